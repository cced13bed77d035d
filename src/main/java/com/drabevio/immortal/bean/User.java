/*
 * Read-only profile of userid, balance, nickname, userpic and vcode strings; these match the keys
 * Utils.saveInfo reads from a login reply, though saveInfo reads the JSON directly and does not
 * use this class.
 */
package com.drabevio.immortal.bean;

public class User {

    private String userid;
    private String balance;
    private String nickname;
    private String userpic;
    private String vcode;

    public String getUserid() {
        return userid;
    }

    public String getBalance() {
        return balance;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserpic() {
        return userpic;
    }

    public String getVcode() {
        return vcode;
    }
}
