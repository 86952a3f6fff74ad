/*
 * Describes one purchase order with an id, buyer, payment type and account, amount, payment state
 * and creation time, all as strings. toString prints every field in a quoted form.
 */
package com.edu.dzxc.mvp.model.entity;

/**
 * <p>
 * 订单模型
 * </p>
 *
 */
public class Order{
    /**
     * 主键ID
     */
    public String id;
    /**
     * 购买用户id
     */
    public String userid;
    /**
     * 支付类型
     */
    public String paytype;
    /**
     * 金额
     */
    public String fee;
    /**
     * 支付账号
     */
    public String payaccount;
    /**
     * 支付状态
     */
    public String paystate;
    /**
     * 创建时间
     */
    public String createdate;

    @Override
    public String toString() {
        return "\"Order\":" +
                "{id='" + id + '\'' +
                ", userid='" + userid + '\'' +
                ", paytype='" + paytype + '\'' +
                ", fee='" + fee + '\'' +
                ", payaccount='" + payaccount + '\'' +
                ", paystate='" + paystate + '\'' +
                ", createdate='" + createdate + '\'' +
                '}';
    }
}
