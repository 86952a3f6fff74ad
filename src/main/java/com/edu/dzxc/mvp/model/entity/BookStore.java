/*
 * Holds one book store entry as strings: an id, a remark, a QR-code image URL and a purchase link.
 * toString prints all four in a quoted, JSON-like form.
 */
package com.edu.dzxc.mvp.model.entity;

public class BookStore{

    /**
     * 主键
     */
    public String id;
    /**
     * 级别名称
     */
    public String bookRemark;
    /**
     * 图片url
     */
    public String bookQrCodeUrl;
    /**
     * 购买连接
     */
    public String buyUrl;

    @Override
    public String toString() {
        return "\"BookStore\":" +
                "{id='" + id + '\'' +
                ", bookRemark='" + bookRemark + '\'' +
                ", bookQrCodeUrl='" + bookQrCodeUrl + '\'' +
                ", buyUrl='" + buyUrl + '\'' +
                '}';
    }
}
