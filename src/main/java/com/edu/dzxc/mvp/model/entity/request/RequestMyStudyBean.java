/*
 * Paged query for study records, filtered by licence, subject and module.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestMyStudyBean {
    public String pageIndex;
    public String pageSize;
    public String licenseType;
    public String kskm;
    public String moduleType;
}
