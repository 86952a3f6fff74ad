package com.edu.dzxc.mvp.model.entity.request;

/**
 * All three fields are strings and stay null until the caller sets them.
 */
public class RequestVideoListBean {
    /**
     * "id": "string", //城市名称
     * "licenseType": "string", //驾照类型
     * "kskm": "string" //考试科目
     */
    public String id;
    public String licenseType;
    public String kskm;
}
