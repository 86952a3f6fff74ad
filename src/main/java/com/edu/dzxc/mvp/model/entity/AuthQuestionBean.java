package com.edu.dzxc.mvp.model.entity;

/**
 * One entry of the certification help list: a title, its text and, where there is one, the
 * address of a template to download.
 */
public class AuthQuestionBean {
    public String title;
    public String context;
    public String url;

    public AuthQuestionBean(String title, String context, String url) {
        this.title = title;
        this.context = context;
        this.url = url;
    }
}
