/*
 * Read-only holder for a count, a title and a list of content strings; with no setters or
 * constructor, its fields get values only through reflection, as Gson does.
 */
package com.drabevio.immortal.bean;

import java.util.List;

public class AiCount {

    private String nowcount;
    private String title;
    private List<String> content;

    public String getNowcount() {
        return nowcount;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getContent() {
        return content;
    }
}
