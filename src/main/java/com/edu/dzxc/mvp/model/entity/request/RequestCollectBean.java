/*
 * Request body that names one question-bank entry to collect.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestCollectBean {
    public String stxh;//题库编号
}
