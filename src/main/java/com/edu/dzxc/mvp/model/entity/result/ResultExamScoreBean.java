/*
 * Holds an exam result: remaining time, pass rate, score, error count, result text and a breakdown
 * of errors by question type. Two of its getters are overridden by ResultMyStudyPlanBean, which
 * supplies other fields when its own are empty.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultExamScoreBean implements Serializable {
    /**
     * timeRemain : 0
     * percentOfPass : 10
     * score : 94
     * errors : 3
     * errorAnaysis : [{"count":1,"type":"selectR"},{"count":0,"type":"trim"},{"count":2,"type":"select"},{"count":0,"type":"judgment"}]
     * result : failed
     */

    public int timeRemain;
    public int percentOfPass;
    public String score;
    public int errors;
    public String result;

    private List<ErrorAnaysisBean> errorAnaysis;

    /**
     * Returns percentOfPass here. A subclass may replace this with its own parsed value.
     */
    public int getAbilityExamPassPercent() {
        return percentOfPass;
    }

    public String getScore() {
        return score;
    }

    /**
     * Creates and stores an empty list when none arrived, so callers never see null.
     */
    public List<ErrorAnaysisBean> getErrorAnaysis() {
        if (errorAnaysis == null)
            errorAnaysis = new ArrayList<>();
        return errorAnaysis;
    }

    /**
     * One row of the error breakdown: how many questions of a given type were wrong.
     */
    public static class ErrorAnaysisBean implements Serializable{
        /**
         * count : 1
         * type : selectR
         */

        public int count;
        public String type;
    }
}
