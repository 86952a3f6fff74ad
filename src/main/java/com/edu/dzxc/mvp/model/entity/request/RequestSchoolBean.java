/*
 * School data: full and short name, address, coordinates with longitude first, city path and
 * district code.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestSchoolBean {
    public String schoolName;//":"驾校名称",//false
    public String shortName;//":"驾校简称",//false
    public String address;//":"地址",//false
    public String coordinates;//":"坐标,经度在前 (121.12 , 30.12) ",//false
    public String city;//":"城市简称，上海市_上海市_黄浦区",//false
    public String location;//":"区县code",//false
}
