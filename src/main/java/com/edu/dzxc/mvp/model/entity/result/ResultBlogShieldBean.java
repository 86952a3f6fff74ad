/*
 * Holds a user's id, nickname and avatar URL.
 */
package com.edu.dzxc.mvp.model.entity.result;

public class ResultBlogShieldBean {
    /**
     * 用户id
     */
    public String id;
    /**
     * 用户昵称
     */
    public String name;
    /**
     * 用户头像
     */
    public String avatar;
}
