/*
 * Read-only holder for the single string bconent, filled only through reflection since it has no
 * setter.
 */
package com.drabevio.immortal.bean;

public class Ann {

    private String bconent;

    public String getBconent() {
        return bconent;
    }
}
