/*
 * Paged points detail query; condition stays null until it is set, and it carries a model.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestPointsDetailsBean {
    public int size;
    public ConditionDTO condition;
    public int current;

    public static class ConditionDTO {
        public String model;

    }
}
