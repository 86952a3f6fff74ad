/*
 * One tag record with its type, value, state, audit times as longs and an order. isSel is an extra
 * selection flag.
 */
package com.edu.dzxc.mvp.model.entity.result;

public class ResultTagsBean {

    public String id;
    public String tagType;
    public String tagValue;
    public String state;
    public String createBy;
    public long createTime;
    public String updateBy;
    public long updateTime;
    public int order;

    public boolean isSel;
}
