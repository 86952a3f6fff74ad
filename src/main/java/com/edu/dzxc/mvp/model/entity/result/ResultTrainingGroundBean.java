/*
 * Training ground record with its location, three geohash-level fields, owning school, status,
 * three picture fields and audit fields.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.util.List;

public class ResultTrainingGroundBean {

    public String id;
    public String name;
    public String coordinates;
    public String geo5km;
    public String geo1km;
    public String geo40km;
    public String geohash;
    public String location;
    public String namePinyin;
    public String schoolId;
    public String kskm;
    public String status;
    public String pic1;
    public String pic2;
    public String pic3;
    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;

    /**
     * images is a separate list; nothing in this class fills it from pic1 to pic3.
     */
    public List<String> images;
}
