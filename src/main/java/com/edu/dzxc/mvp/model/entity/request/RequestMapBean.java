/*
 * Map search filters: licence type, price and teaching-age ranges, sort mode, longitude and
 * latitude, distance and sex. All are strings, so an unset range can be sent empty.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestMapBean {
    public String licenseType;
    public String minPrice;//最小价格,没有设置为空
    public String maxPrice;//最大价格,没有设置为空
    public String minTeachAge;//最小教龄,没有设置为空
    public String maxTeachAge;//最大教龄,没有设置为空
    public String sortMode;//": "sort",//sort,'sort_desc','distance',''
    public String longitude;//经度
    public String latitude;//纬度
    public String distance;//距离,没有设置为0
    public String sex;
}
