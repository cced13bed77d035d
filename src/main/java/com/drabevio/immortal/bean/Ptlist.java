package com.drabevio.immortal.bean;

public class Ptlist {

    private String title;
    private String pic;
    private String pt;
    private String lt;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public String getPt() {
        return pt;
    }

    public void setLt(String lt) {
        this.lt = lt;
    }

    public String getLt() {
        return lt;
    }
}
