/*
 * Version check result: status, update log, force flag, version string and url.
 */
package com.edu.dzxc.mvp.model.entity.result;

public class ResultVersionInfoBean {

    public int status;
    public String updateLog;
    public boolean forceStatus;
    public String version;
    public String url;
}
