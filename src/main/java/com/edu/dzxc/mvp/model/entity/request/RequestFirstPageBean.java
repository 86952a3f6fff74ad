/*
 * Home page query by sort field, exam subject and licence type.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestFirstPageBean {
    public String orderByField;
    public String kskm;
    public String licenseType;
}
