/*
 * Ad query keyed by an id and a school id.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestSchoolAdBean {
    public String id;
    public String schoolId;
}
