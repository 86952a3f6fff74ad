/*
 * Holds the users for the map, the push radius in kilometres and an auth status string.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.util.List;

public class ResultMapBean {
    public List<ResultMapUserBean> users;
    // 该推送半径 是由服务上进行处理后 生成的半径（km)
    public int radius;
    public String authStatus;
}
