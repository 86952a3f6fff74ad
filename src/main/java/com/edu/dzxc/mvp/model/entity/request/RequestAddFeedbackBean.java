/*
 * Request body for submitting feedback: module, text, remark, location and up to six image slots.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestAddFeedbackBean {
    public String module;
    public String content;
    public String remark;
    public String location;
    public String img_1;
    public String img_2;
    public String img_3;
    public String img_4;
    public String img_5;
    public String img_6;
}
