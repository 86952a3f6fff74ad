/*
 * Holds a user's profile as received from the server and fills gaps in it with fallbacks: the exam
 * subject becomes "1" when unset, the display name falls back from userName to username to phone,
 * and the licence class falls back from zjcx to licenseType to "C1". The label methods call these
 * getters, so they never switch on null.
 */
package com.edu.dzxc.mvp.model.entity;

import java.util.List;

public class User {
    public String id;
    public String kskm;//"当前考试科目"
    public String userName;//"姓名-后端应该取数据库的userName，没值就取username，再没有取phone"
    public String user_pwd;//"报名密码"
    public String pay_type;//"支付类型"
    public String secretKey;
    public String coachId;//"教练ID"
    private String zjcx;//"准驾车型"
    public String phone;//"手机号"
    public String username;//"用户名"
    public String userType;//"用户类型"
    public String address;//"地址"
    public String isValid;//"是否有效"
    public String city;//"城市CODE"
    public String sfzmhm;//"身份证号码"
    public String birthDay;//"出生日期"
    public String createTime;
    public String avatar;//"用户图像"
    public String km4Lock;//"科目四解锁状态"
    public String hasCoach;
    public String licenseType;
    public String schoolId;

    public List<VipsDTO> vips;
    /**
     * A null subject is reported as "1", which keeps the switch in getKskmString from ever seeing
     * null.
     */
    public String getKskm() {
        if (kskm == null) {
            return "1";
        }
        return kskm;
    }

    public String getKskmString() {
        String mKskm;
        // Any code other than "4" or "F" gets the subject-one label; for example "2" yields 科目一,
        // the same as "1".
        switch (getKskm()) {
            case "1":
                mKskm = "科目一";
                break;
            case "4":
                mKskm = "科目四";
                break;
            case "F":
                mKskm = "满分学习";
                break;
            default:
                mKskm = "科目一";
        }
        return mKskm;
    }

    public boolean vip;

    public String getUserName() {
        // Returns the first non-null of userName, username and phone; an empty string counts as
        // set and is returned unchanged.
        return userName == null ? username == null ? phone : username : userName;
    }

    public static class VipsDTO {
        public String vipType;
        public String vipTime;
    }

    public String getZjcx() {
        // A user with neither zjcx nor licenseType set is treated as a C1 holder, which
        // getZjcxString labels 小车.
        return zjcx == null ? licenseType == null ? "C1" : licenseType : zjcx;
    }

    public String getZjcxString() {
        String mZjcx;
        // D, E and F map to motorcycle, A1, A3 and B1 to bus, A2 and B2 to truck, and C6 to light
        // trailer; every other code, C1 and C2 included, gets the car label.
        switch (getZjcx()) {
            case "D":
            case "E":
            case "F":
                mZjcx = "摩托车";
                break;
            case "A1":
            case "A3":
            case "B1":
                mZjcx = "客车";
                break;
            case "B2":
            case "A2":
                mZjcx = "货车";
                break;
            case "C6":
                mZjcx = "轻型牵引挂车";
                break;
            default:
                mZjcx = "小车";
                break;
        }
        return mZjcx;
    }

    public void setKskm(String kskm) {
        this.kskm = kskm;
    }

    public void setZjcx(String zjcx) {
        this.zjcx = zjcx;
    }

    @Override
    public String toString() {
        // Prints the resolved getZjcx value rather than the raw field, and prints vip as a bare
        // boolean.
        return "\"User\":{" +
                "id='" + id + '\'' +
                ", userName='" + userName + '\'' +
                ", sfzmhm='" + sfzmhm + '\'' +
                ", phone='" + phone + '\'' +
                ", userType='" + userType + '\'' +
                ", createTime='" + createTime + '\'' +
                ", address='" + address + '\'' +
                ", secretKey='" + secretKey + '\'' +
                ", isValid='" + isValid + '\'' +
                ", zjcx='" + getZjcx() + '\'' +
                ", user_pwd='" + user_pwd + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", \"vip\":" + vip +
                '}';
    }
}
