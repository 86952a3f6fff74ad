/*
 * Request body for liking a blog post or one of its comments.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestAddZanBean {
    public String blogId;//"博客id",
    public String commentId;//"评论id"
}
