/*
 * Flat record of one sparring service tied to a coach id. It holds licence type, price, vehicle
 * details, time length, status and audit fields, all as strings, including price and delFlag.
 */
package com.edu.dzxc.mvp.model.entity.result;

public class ResultSparringServiceBean {

    public String id;
    public String coachId;
    public String type;
    public String licenceType;
    public String price;
    public String trainingVehicle;
    public String vehicleSupport;
    public String timeLength;
    public String status;
    public String remark;
    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public String delFlag;
}
