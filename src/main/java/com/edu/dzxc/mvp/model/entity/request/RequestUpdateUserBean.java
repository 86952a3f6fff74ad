/*
 * Profile update: city, licence, subject and coach flag; seekCoach defaults to "1".
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestUpdateUserBean {
    public String city;//"城市代码",//true
    public String licenseType;//"驾照类型",//false
    public String kskm;//false
    public boolean hasCoach;
    public String seekCoach = "1";  //否
}
