/*
 * Holds one icon group: its name, a count, sample items and a completion percent string.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.util.List;

public class ResultIconGroupBean {
    public String groupName;
    // 左右列表参数 点击大图标进入下级目录 参数
    public int count;
    public List<String> sample;
    public String finishPercent;
}
