package com.drabevio.immortal.bean;

public class Ltlist {

    private String title;
    private String lt;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setLt(String lt) {
        this.lt = lt;
    }

    public String getLt() {
        return lt;
    }
}
