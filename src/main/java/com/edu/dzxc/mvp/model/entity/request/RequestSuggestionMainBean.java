/*
 * Paged feedback list query by licence type and exam subject.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestSuggestionMainBean {
    public int current;
    public int pageSize;
    public String licenseType;
    public String kskm;
}
