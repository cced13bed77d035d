package com.drabevio.immortal.bean;

import java.util.List;

public class AiCount {

    private String nowcount;
    private String title;
    private List<String> content;

    public void setNowcount(String nowcount) {
        this.nowcount = nowcount;
    }

    public String getNowcount() {
        return nowcount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public List<String> getContent() {
        return content;
    }
}
