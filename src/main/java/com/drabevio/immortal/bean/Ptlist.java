package com.drabevio.immortal.bean;

/**
 * Read-only record of title, pic, pt and lt strings; it has no setters, so only reflection-based
 * parsing fills it.
 */
public class Ptlist {

    private String title;
    private String pic;
    private String pt;
    private String lt;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPt() {
        return pt;
    }

    public String getLt() {
        return lt;
    }
}
