/*
 * Request for fetching or answering questions: exam source, licence, subject, remaining time,
 * paging, and the current question's index, answers and direction.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestQuestionBean {
    public int correctNumToDelete;

    /**
     * Defaults to false, and correctNumToDelete defaults to 0, so both must be set explicitly.
     */
    public boolean correctToDelete =false;
    public String comeFrom;//7仿真模拟考试，8历年真题考试，9随机模拟考试，10标记题目考试
    public String licenseType;//C1,C2
    public String kskm;
    public String timeRemaining;
    public String stfl;
    public String pageIndex;
    public String pageSize;
    public String moduleType;
    public String currentIndex;
    public String currentDtda;
    public String currentStxh;
    public String currentStda;
    public String next;
    public String practiceType;
}
