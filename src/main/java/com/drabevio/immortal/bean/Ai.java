/*
 * Carries the AI block attached to an AIMatch: scalar values as Strings, three string lists and a
 * list of Forecastlist entries, each exposed through a plain getter/setter pair. Lists are stored
 * and returned by reference with no copying, so adding to getForecastlist() changes this object.
 */
package com.drabevio.immortal.bean;

import java.util.List;

public class Ai {
    private String aitype;
    private String aihitrant;
    private String fresult;
    private String price;
    private List<String> aimodeltype;
    private String aifid;
    /**
     * This labname holds a list of strings, while Forecastlist.labname is a single String, so the
     * shared name does not mean the types match.
     */
    private List<String> labname;
    private String aiouttype;

    /**
     * Null until set, so reading code must handle null as well as an empty list.
     */
    private List<Forecastlist> forecastlist;

    public List<Forecastlist> getForecastlist() {
        return forecastlist;
    }

    public void setForecastlist(List<Forecastlist> forecastlist) {
        this.forecastlist = forecastlist;
    }

    public String getAifid() {
        return aifid;
    }

    public void setAifid(String aifid) {
        this.aifid = aifid;
    }

    public String getAitype() {
        return aitype;
    }

    public void setAitype(String aitype) {
        this.aitype = aitype;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<String> getAimodeltype() {
        return aimodeltype;
    }

    public void setAimodeltype(List<String> aimodeltype) {
        this.aimodeltype = aimodeltype;
    }

    public String getAihitrant() {
        return aihitrant;
    }

    public void setAihitrant(String aihitrant) {
        this.aihitrant = aihitrant;
    }

    public List<String> getLabname() {
        return labname;
    }

    public void setLabname(List<String> labname) {
        this.labname = labname;
    }

    public String getFresult() {
        return fresult;
    }

    public void setFresult(String fresult) {
        this.fresult = fresult;
    }

    public String getAiouttype() {
        return aiouttype;
    }

    public void setAiouttype(String aiouttype) {
        this.aiouttype = aiouttype;
    }
}
