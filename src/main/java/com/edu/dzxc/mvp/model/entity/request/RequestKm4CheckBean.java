/*
 * Subject-four check by licence, subject and module; index starts at 1.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestKm4CheckBean {
    public String licenseType;
    public String kskm;
    public String moduleType;
    public int index = 1;
}
