/*
 * Holds one labelled entry of an Ai forecast: a single labname string and four string lists, each
 * set and read by reference through a plain accessor pair.
 */
package com.drabevio.immortal.bean;

import java.util.List;

public class Forecastlist {
    private String labname;
    /**
     * Nothing here ties the lengths of labvalue, labhit, labshow and labcheck together, so code
     * that pairs them by index must check each size itself.
     */
    private List<String> labvalue;
    private List<String> labhit;
    private List<String> labshow;
    private List<String> labcheck;

    public List<String> getLabcheck() {
        return labcheck;
    }

    public void setLabcheck(List<String> labcheck) {
        this.labcheck = labcheck;
    }

    public List<String> getLabvalue() {
        return labvalue;
    }

    public void setLabvalue(List<String> labvalue) {
        this.labvalue = labvalue;
    }

    public List<String> getLabhit() {
        return labhit;
    }

    public void setLabhit(List<String> labhit) {
        this.labhit = labhit;
    }

    public String getLabname() {
        return labname;
    }

    public void setLabname(String labname) {
        this.labname = labname;
    }

    public List<String> getLabshow() {
        return labshow;
    }

    public void setLabshow(List<String> labshow) {
        this.labshow = labshow;
    }
}
