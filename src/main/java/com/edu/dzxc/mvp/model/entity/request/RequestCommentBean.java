/*
 * Paged comment query for a blog, optionally scoped to one comment.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestCommentBean {
    public int current;
    public int size;
    public String blogId;
    public String commentId;
}
