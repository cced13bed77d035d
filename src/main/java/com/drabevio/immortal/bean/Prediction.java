/*
 * Holds one prediction: its own descriptive and status fields, an embedded Expert as expertinfo,
 * and a list of Forecast items, each with its nested play types and items. All values pass through
 * plain setter/getter pairs with no checks. The nested Expert and the list are stored and returned
 * by reference, so changes made through getExpertinfo() or getForecastitems() alter this object.
 * Only the implicit no-argument constructor exists, so every reference field starts null and
 * saleprice starts at 0.
 */
package com.drabevio.immortal.bean;

import java.util.List;

/**
 * Uses identity equality, since no equals or hashCode is defined, so removing duplicate
 * predictions by id needs an explicit key.
 */
public class Prediction {

    private String enjoy;
    private String buycount;
    private String summary;
    private String tabtype;
    /**
     * This expertid is a separate copy from expertinfo.getExpertid(). Setting one never updates
     * the other, so they can disagree, or one can be null while the other is set.
     */
    private String expertid;
    private String id;
    private String passtype;
    /**
     * This is the only int field. 0 is both the default and a possible real price, so a missing
     * value and a zero price look the same.
     */
    private int saleprice;
    /**
     * begintime, endtime and publishtime are kept as raw Strings, with no parsing or ordering
     * check, so nothing stops endtime from being earlier than begintime.
     */
    private String endtime;
    private String begintime;
    private String source;
    private String issueno;
    private String title;
    private String winratio;
    private String lotterytype;
    private String refund;
    private String dbno;
    /**
     * Text rather than a boolean, so readers must compare its String value and allow for null.
     */
    private String isright;
    private String gametype;
    private String followcount;
    private String publishtime;

    private Expert expertinfo;

    /**
     * Null until set, so iterating getForecastitems() on a fresh object throws
     * NullPointerException. Check for null before looping.
     */
    private List<Forecast> forecastitems;

    public String getEnjoy() {
        return enjoy;
    }

    public void setEnjoy(String enjoy) {
        this.enjoy = enjoy;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getExpertid() {
        return expertid;
    }

    public void setExpertid(String expertid) {
        this.expertid = expertid;
    }

    public String getPasstype() {
        return passtype;
    }

    public void setPasstype(String passtype) {
        this.passtype = passtype;
    }

    public String getBuycount() {
        return buycount;
    }

    public void setBuycount(String buycount) {
        this.buycount = buycount;
    }

    public int getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(int saleprice) {
        this.saleprice = saleprice;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getIssueno() {
        return issueno;
    }

    public void setIssueno(String issueno) {
        this.issueno = issueno;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWinratio() {
        return winratio;
    }

    public void setWinratio(String winratio) {
        this.winratio = winratio;
    }

    public String getDbno() {
        return dbno;
    }

    public void setDbno(String dbno) {
        this.dbno = dbno;
    }

    public String getIsright() {
        return isright;
    }

    public void setIsright(String isright) {
        this.isright = isright;
    }

    public String getGametype() {
        return gametype;
    }

    public void setGametype(String gametype) {
        this.gametype = gametype;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public String getLotterytype() {
        return lotterytype;
    }

    public void setLotterytype(String lotterytype) {
        this.lotterytype = lotterytype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTabtype() {
        return tabtype;
    }

    public void setTabtype(String tabtype) {
        this.tabtype = tabtype;
    }

    public Expert getExpertinfo() {
        return expertinfo;
    }

    public void setExpertinfo(Expert expertinfo) {
        this.expertinfo = expertinfo;
    }

    public String getFollowcount() {
        return followcount;
    }

    public void setFollowcount(String followcount) {
        this.followcount = followcount;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public List<Forecast> getForecastitems() {
        return forecastitems;
    }

    public void setForecastitems(List<Forecast> forecastitems) {
        this.forecastitems = forecastitems;
    }
}
