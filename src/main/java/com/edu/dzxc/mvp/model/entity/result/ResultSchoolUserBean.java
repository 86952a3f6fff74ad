/*
 * School record extended with a user's account and profile fields. One object holds both the
 * school data, including ResultSchoolBean's getId rule, and the user values such as phone, licence
 * type and flags.
 */
package com.edu.dzxc.mvp.model.entity.result;

public class ResultSchoolUserBean extends ResultSchoolBean {

    public String cid;
    public String kskm;
    public int isGuidance;
    public String phoneNumber;
    public String password;
    public String userName;
    public String phone;
    public String avatar;
    public int sex;
    public String userType;
    public String licenseType;
    public int enable;
    public int km4Lock;
    public int isDel;
}
