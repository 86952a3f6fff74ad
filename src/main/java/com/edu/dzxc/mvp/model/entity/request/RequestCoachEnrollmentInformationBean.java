/*
 * Coach enrollment details: school, year, sparring service, transfer method and phone.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestCoachEnrollmentInformationBean {
    public String schoolId;
    public String year;
    public String sparringService;
    public String transferMethod;
    public String phone;
}
