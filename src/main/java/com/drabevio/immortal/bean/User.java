package com.drabevio.immortal.bean;

public class User {

    private String userid;
    private String balance;
    private String nickname;
    private String userpic;
    private String vcode;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance() {
        return balance;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getVcode() {
        return vcode;
    }
}
