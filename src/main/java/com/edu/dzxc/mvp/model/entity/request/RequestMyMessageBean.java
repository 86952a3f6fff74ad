/*
 * Paged message query; page values are strings, and type selects the category.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestMyMessageBean {
    public String pageIndex;
    public String pageSize;
    public String id;
    public String type;//2:互动消息
}
