/*
 * Holds one price option as strings: key, name, three type fields, value, id, parent code, remark,
 * validity, table-update flag and time, permission flag and default-selection flag. toString
 * prints every field under the label Deal rather than Price.
 */
package com.edu.dzxc.mvp.model.entity;

/**
 * <p>
 * 价格信息
 * </p>
 *
 */
public class Price{
    /**
     * 名称
     */
    public String datakey;
    /**
     * 编码
     */
    public String dataname;
    /**
     * 类型
     */
    public String datatype;
    /**
     * Two further type fields with no description; they are stored and printed like the rest.
     */
    public String datatype2;
    public String datatype3;
    /**
     * 价格
     */
    public String datavalue;
    /**
     * 主键
     */
    public String id;
    /**
     * 上级主键
     */
    public String parantcode;
    /**
     * 备注
     */
    public String remark;
    /**
     * 是否有效
     */
    public String state;
    /**
     * 是否做表更新
     */
    public String swapstate;
    /**
     * 表更新日期
     */
    public String swaptime;
    /**
     * 权限标识位
     */
    public String swaptype;
    /**
     * 是否默认选择
     */
    public String xssx;

    @Override
    public String toString() {
        // The output is labelled Deal, so log searches for Price will not match this text.
        return "\"Deal\":" +
                "{datakey='" + datakey + '\'' +
                ", dataname='" + dataname + '\'' +
                ", datatype='" + datatype + '\'' +
                ", datatype2='" + datatype2 + '\'' +
                ", datatype3='" + datatype3 + '\'' +
                ", datavalue='" + datavalue + '\'' +
                ", id='" + id + '\'' +
                ", parantcode='" + parantcode + '\'' +
                ", remark='" + remark + '\'' +
                ", state='" + state + '\'' +
                ", swapstate='" + swapstate + '\'' +
                ", swaptime='" + swaptime + '\'' +
                ", swaptype='" + swaptype + '\'' +
                ", xssx='" + xssx + '\'' +
                '}';
    }
}
