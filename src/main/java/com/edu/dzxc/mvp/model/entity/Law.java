package com.edu.dzxc.mvp.model.entity;

/**
 * <p>
 * 法律法规实体
 * </p>
 *
 */
public class Law {
    /**
     * 法律id
     */
    public String lawRuleId;
    /**
     * 法律名称
     */
    public String lawRuleName;
    /**
     * 法律图片
     */
    public String lawRuleUrl;
    /**
     * 法律简介
     */
    public String lawRuleDesc;

}
