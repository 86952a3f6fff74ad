/*
 * Holds one top-level law category: its description, URL, sort order and name.
 */
package com.edu.dzxc.mvp.model.entity.result;

// 法律法规一级分类
public class ResultLawRuleBean {
    public String lawDesc;
    public String lawURL;
    public int order;
    public String lawName;
}
