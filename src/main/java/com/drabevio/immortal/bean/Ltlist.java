package com.drabevio.immortal.bean;

/**
 * Read-only title and lt strings; with no setters, only reflection-based parsing fills them.
 */
public class Ltlist {

    private String title;
    private String lt;

    public String getTitle() {
        return title;
    }

    public String getLt() {
        return lt;
    }
}
