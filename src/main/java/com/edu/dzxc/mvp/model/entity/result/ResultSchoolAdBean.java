/*
 * Public-field holder for one school ad record, with its link, state, type, an integer order and a
 * user id.
 */
package com.edu.dzxc.mvp.model.entity.result;

public class ResultSchoolAdBean {

    public String id;
    public String url;
    public String state;
    public String remark;
    public String type;
    public int order;
    public String userId;
}
