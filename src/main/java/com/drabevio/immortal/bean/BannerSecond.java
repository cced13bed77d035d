package com.drabevio.immortal.bean;

/**
 * Read-only pic and id strings; with no setters, only reflection-based parsing fills them.
 */
public class BannerSecond {

    private String pic;
    private String id;

    public String getPic() {
        return pic;
    }

    public String getId() {
        return id;
    }
}
