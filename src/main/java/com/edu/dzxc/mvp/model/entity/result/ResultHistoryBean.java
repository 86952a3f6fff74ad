/*
 * Holds the user's history summary: pass rate, best score and study days, plus unread messages,
 * auth state, activity score and VIP expiry. The three string fields start as "0" so a new
 * instance shows zero values.
 */
package com.edu.dzxc.mvp.model.entity.result;

public class ResultHistoryBean {
    /**
     * averageTime : null
     * percentOfPass : 0
     * best : 0
     * notFinishOrder : 0
     * studyDay : 1
     */

    public String averageTime = "0";// 答题平均时间 设置为0
    public String percentOfPass = "0";
    public String best = "0";
    public int notFinishOrder;
    public int studyDay;
    public int notReadMsg;
    public String shortName;
    public String authed;
    public int activityScore;
    public boolean hasVip;
    public long vipExpiredTime;

}
