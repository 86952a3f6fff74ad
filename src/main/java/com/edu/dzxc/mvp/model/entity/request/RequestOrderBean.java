/*
 * Order request: id when creating an order, orderId when querying one, plus platform, licence type
 * and payment type.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestOrderBean {
    public String id;//sign ID
    public String orderId;//查询订单时使用
    public String platform;//"平台",//android,apple,harmonyos
    public String licenseType;//"驾照类型",//"A1,A2,A3,B1,B2,C1,C2,D,E"
    public String payType;
}
