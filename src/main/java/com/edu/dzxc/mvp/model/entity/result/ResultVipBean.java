/*
 * One VIP plan with its price as a double, plus an extra choose flag for selection state.
 */
package com.edu.dzxc.mvp.model.entity.result;

public class ResultVipBean {

    public String id;
    public String name;
    public String desc;
    public String label;
    public double price;
    public String img;
    public String effective;
    public String agreement;
    public String sign;

    public boolean choose;
}
