/*
 * Guest session data: platform, app version, cid, coordinates, city and address.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestGuestBean {
    public String platform;
    public String appVersion;
    public String cid;
    public String coordinates;
    public String city;
    public String address;
}
