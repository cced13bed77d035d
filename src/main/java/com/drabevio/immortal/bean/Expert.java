/*
 * Holds one expert's profile and record figures as 26 String fields, each with a setter/getter
 * pair that stores or returns the value unchanged. Prediction embeds one of these as expertinfo.
 * Both classes carry their own expertid, buycount, followcount, source, winratio and id fields,
 * and nothing links the copies, so keeping them in step is up to whoever fills the objects.
 */
package com.drabevio.immortal.bean;

/**
 * No equals or hashCode is defined, so equality is by identity, and matching two profiles by
 * content means comparing fields such as expertid directly.
 */
public class Expert {

    /**
     * Counts such as buycount, followcount and fanscount are Strings, not numbers. Sorting them as
     * text puts "100" before "20", so parse them before ordering or summing.
     */
    private String buycount;
    private String description;
    private String source;
    private String expname;
    /**
     * Stored as its own field beside d7rr and d30rr. The class computes none of these from the
     * others, so each must be set separately.
     */
    private String d15rr;
    private String d7record;
    private String record;
    private String headimgurl;
    private String d30rr;
    private String id;
    private String tag;
    private String followcount;
    /**
     * Kept apart from id, and the class never copies one into the other, so setting one leaves the
     * other null.
     */
    private String expertid;
    private String advantage;
    private String followred;
    private String fanscount;
    private String maxlzcount;
    /**
     * Any text is accepted, with no check on range or format, so code that reads it as a number
     * must handle values that fail to parse.
     */
    private String winratio;
    private String experttype;
    private String d30pc;
    private String nowsell;
    private String tagimgurl;
    private String lzcount;
    private String d7return;
    private String d7rr;
    /**
     * A String, not a boolean: any value, including null, is stored as given, so tests on it must
     * compare text rather than rely on a true/false type.
     */
    private String isfollow;

    public void setBuycount(String buycount) {
        this.buycount = buycount;
    }

    public String getBuycount() {
        return buycount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setExpname(String expname) {
        this.expname = expname;
    }

    public String getExpname() {
        return expname;
    }

    public void setD15rr(String d15rr) {
        this.d15rr = d15rr;
    }

    public String getD15rr() {
        return d15rr;
    }

    public void setD7record(String d7record) {
        this.d7record = d7record;
    }

    public String getD7record() {
        return d7record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getRecord() {
        return record;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setD30rr(String d30rr) {
        this.d30rr = d30rr;
    }

    public String getD30rr() {
        return d30rr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setFollowcount(String followcount) {
        this.followcount = followcount;
    }

    public String getFollowcount() {
        return followcount;
    }

    public void setExpertid(String expertid) {
        this.expertid = expertid;
    }

    public String getExpertid() {
        return expertid;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setFollowred(String followred) {
        this.followred = followred;
    }

    public String getFollowred() {
        return followred;
    }

    public void setFanscount(String fanscount) {
        this.fanscount = fanscount;
    }

    public String getFanscount() {
        return fanscount;
    }

    public void setMaxlzcount(String maxlzcount) {
        this.maxlzcount = maxlzcount;
    }

    public String getMaxlzcount() {
        return maxlzcount;
    }

    public void setWinratio(String winratio) {
        this.winratio = winratio;
    }

    public String getWinratio() {
        return winratio;
    }

    public void setExperttype(String experttype) {
        this.experttype = experttype;
    }

    public String getExperttype() {
        return experttype;
    }

    public void setD30pc(String d30pc) {
        this.d30pc = d30pc;
    }

    public String getD30pc() {
        return d30pc;
    }

    public void setNowsell(String nowsell) {
        this.nowsell = nowsell;
    }

    public String getNowsell() {
        return nowsell;
    }

    public void setTagimgurl(String tagimgurl) {
        this.tagimgurl = tagimgurl;
    }

    public String getTagimgurl() {
        return tagimgurl;
    }

    public void setLzcount(String lzcount) {
        this.lzcount = lzcount;
    }

    public String getLzcount() {
        return lzcount;
    }

    public void setD7return(String d7return) {
        this.d7return = d7return;
    }

    public String getD7return() {
        return d7return;
    }

    public void setD7rr(String d7rr) {
        this.d7rr = d7rr;
    }

    public String getD7rr() {
        return d7rr;
    }

    public void setIsfollow(String isfollow) {
        this.isfollow = isfollow;
    }

    public String getIsfollow() {
        return isfollow;
    }
}
