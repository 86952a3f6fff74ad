package com.edu.dzxc.mvp.model.entity.result;

/**
 * Every field is kept as text as received, price and student count included, so any arithmetic
 * needs parsing first.
 */
public class ResultClassBean {
    /**
     * trainingTime : 五大颂
     * name : 五年高考三年模拟
     * licenseType : 193
     * description : 倒萨范德萨
     * kskm : 特训2
     * vehicleType : 23243
     * transport : 22343
     * inAWord : 收益5234234
     * suited : 适合人士高层3453全333333
     * forLicence : 要点23
     * special : 特色56
     * priceDetails : 价格详情43
     * studentsNum : 班级人数3333
     * price : 价格4444
     */

    public String trainingTime;
    public String name;
    public String licenseType;
    public String description;
    public String kskm;
    public String vehicleType;
    public String transport;
    public String inAWord;
    public String suited;
    public String forLicence;
    public String special;
    public String priceDetails;
    public String studentsNum;
    public String price;
}
