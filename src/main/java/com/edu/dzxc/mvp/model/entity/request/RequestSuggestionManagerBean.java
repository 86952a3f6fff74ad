/*
 * Feedback management query keyed by exam subject and licence type.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestSuggestionManagerBean {
    public String kskm;
    public String licenseType;
}
