/*
 * Holds a user's name, avatar, and comment, like and collect totals, all as strings.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.io.Serializable;

public class ResultBlogStatisticsBean implements Serializable {
    public String userName;
    public String commentNum;
    public String avatar;
    public String zanNum;
    public String collectNum;
}
