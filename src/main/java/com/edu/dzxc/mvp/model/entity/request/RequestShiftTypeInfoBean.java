/*
 * Paged shift type query; condition is created up front, so searchKey can be set directly.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestShiftTypeInfoBean {
    public int size;
    public ConditionBean condition = new ConditionBean();
    public int current;

    public static class ConditionBean {
        public String searchKey;
    }
}
