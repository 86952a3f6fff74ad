package com.edu.dzxc.mvp.model.entity.result;

public class ResultNoticeBean {
    /**
     * id : 2
     * content : ew3radfa 法规反倒是
     * state : 1
     * title : obj
     * updateBy : 0
     * location : 2
     * createBy : 0
     * createTime : 1617507381166
     * updateTime : 1617507417161
     * link : 432
     * expireStart : 1617331200000
     * expireEnd : 1618243200000
     */

    public int id;
    public String content;
    public int state;
    public String title;
    public String image;
    public int updateBy;
    /**
     * location is text while id is an int.
     */
    public String location;
    public int createBy;
    public long createTime;
    public long updateTime;
    public String link;
    /**
     * Both expiry bounds are epoch milliseconds in the sample; nothing here compares them with the
     * current time.
     */
    public long expireStart;
    public long expireEnd;
}
