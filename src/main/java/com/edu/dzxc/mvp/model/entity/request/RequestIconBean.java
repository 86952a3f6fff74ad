/*
 * Icon request by id, with a region-path name that is used when signing.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestIconBean {
    public String id;
    public String signTypeName;//"签约时使用",//"[上海市_上海市_黄浦区]"
}
