package com.edu.dzxc.mvp.model.entity.result;

/**
 * Both status values are string codes, so compare them with equals, not ==.
 */
public class ResultCheckSchoolAuthBean {
    /**
     * 当前用户是否已经被认证 Y已认证（有人绑定）  N未认证（未被某人绑定）
     */
    public String authUser;
    /**
     * 当前用户的认证状态 0默认值（未绑定） 1审核中 2通过 3驳回
     */
    public String authStatusSelf;
}
