/*
 * Version check request carrying the app id and the current version.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestVersionInfoBean {
    public String appId;//"APP_ID",//false
    public String version;//"APP_版本",//false
}
