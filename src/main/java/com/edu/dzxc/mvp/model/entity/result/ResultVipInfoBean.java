/*
 * A user's VIP type, with start and end times as strings.
 */
package com.edu.dzxc.mvp.model.entity.result;

public class ResultVipInfoBean {

    public String vipType;
    public String startTime;
    public String endTime;
}
