/*
 * Wraps one page of feed posts under pageData, a single ResultBlogBean.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.io.Serializable;

// 直播流
public class ResultBaseBlogBean implements Serializable {
    public ResultBlogBean pageData;
}
