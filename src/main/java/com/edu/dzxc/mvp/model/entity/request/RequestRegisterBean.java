/*
 * Registration data: phone, verification code, city code and licence type.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestRegisterBean {
    public String phone;
    public String code;
    public String city;//"城市code"
    public String licenseType;//"驾照类型"
}
