/*
 * Reply to feedback: text, parent reply, feedback id and shown id.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestSuggestionDetailsBean {
    public String content;
    public String parentId;
    public String feedbackId;
    public String feedbackShowId;
}
