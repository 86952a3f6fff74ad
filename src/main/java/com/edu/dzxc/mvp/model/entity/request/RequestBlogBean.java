/*
 * Blog list query with catalog, sort field, paging, type, exam subject and licence filters.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestBlogBean {
    public String catalogId;
    public String orderByField;
    public int pageSize;
    public int current;
    public String id;
    public int type;
    public String kskm;
    public String licenseType;
}
