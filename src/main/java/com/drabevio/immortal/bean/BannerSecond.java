package com.drabevio.immortal.bean;

public class BannerSecond {

    private String pic;
    private String id;

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
