package com.edu.dzxc.mvp.model.entity.request;

/**
 * Carries two push identifiers, cid and accessToken, alongside the verification code.
 */
public class RequestLoginBean {
    public String code;//"验证码"
    public String phone;//"手机号"
    public String cid;//"个推cid"
    public String accessToken;//"oppo，小米，华为的推送"
    public String appVersion;//"客户端版本号"
    public String platform;//"平台"
    public String address;//"地址"
    public String coordinates;//"坐标"
    public String city;//"城市CODE，非cityCode"
}
