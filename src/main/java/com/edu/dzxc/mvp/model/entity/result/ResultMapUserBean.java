/*
 * Holds one user pin on the map: contact details, organization, coordinates, distance and profile
 * fields. It also carries the vip and recommend flags.
 */
package com.edu.dzxc.mvp.model.entity.result;

public class ResultMapUserBean {
    /**
     * phone : 11111111111
     * organization : 的撒谎范德萨发
     * latitude : 29.543794
     * id : 1382379123723123
     * labels : ["11"]
     * name : 大灰狼
     * teachAge : 0
     * distance : 1.304458774428504
     * residence : 济南
     * longitude : 112.561505
     * sex : 0
     */

    public String phone;
    public String organization;
    /**
     * Latitude, longitude and distance are kept as strings, so callers must parse them before any
     * arithmetic.
     */
    public String latitude;
    public String id;
    public String name;
    public String teachAge;
    public String distance;
    public String residence;
    public String longitude;
    public String sex;
    public String driverType;
    public String teachLicense;
    public String avatar;
    public String classPrice;
    public String[] labels;
    public boolean vip;// 判断是否为机构用户
    public boolean recommend;
}
