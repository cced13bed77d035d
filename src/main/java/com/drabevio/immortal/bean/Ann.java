package com.drabevio.immortal.bean;

public class Ann {

    private String bconent;

    public void setBconent(String bconent) {
        this.bconent = bconent;
    }

    public String getBconent() {
        return bconent;
    }
}
