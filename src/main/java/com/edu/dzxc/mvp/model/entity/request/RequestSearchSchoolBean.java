/*
 * School search by a name keyword within a city given by name or code.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestSearchSchoolBean {
    public String nameLike;//":"名称关键字",//false
    public String city;//":"城市名称或编码"
}
