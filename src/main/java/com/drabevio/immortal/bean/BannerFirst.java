/*
 * Holds one banner entry as six String fields, each reachable through a setter and getter with no
 * validation, so an unset field reads back as null.
 */
package com.drabevio.immortal.bean;

public class BannerFirst {

    private String btitle;
    private String bconent;
    private String id;
    private String ltype;
    private String pic;

    /**
     * Both url and pic are kept as plain text, and nothing here checks that either one parses as
     * an address.
     */
    private String url;

    public void setBtitle(String btitle) {
        this.btitle = btitle;
    }

    public String getBtitle() {
        return btitle;
    }

    public void setBconent(String bconent) {
        this.bconent = bconent;
    }

    public String getBconent() {
        return bconent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }

    public void setLtype(String ltype) {
        this.ltype = ltype;
    }

    public String getLtype() {
        return ltype;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
