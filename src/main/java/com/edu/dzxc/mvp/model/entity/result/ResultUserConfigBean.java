/*
 * Holds one user setting, readType, as a string.
 */
package com.edu.dzxc.mvp.model.entity.result;

public class ResultUserConfigBean {

    public String readType;

}
