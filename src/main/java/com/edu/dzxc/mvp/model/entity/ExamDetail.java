/*
 * Pairs a question bank key with its category name, both strings, and prints them in a quoted
 * form.
 */
package com.edu.dzxc.mvp.model.entity;

public class ExamDetail{
    /**
     * 题库id
     */
    public String dataKey;
    /**
     * 类别名称
     */
    public String dataValue;

    @Override
    public String toString() {
        return "\"ExamDetail\":" +
                "{dataKey='" + dataKey + '\'' +
                ", dataValue='" + dataValue + '\'' +
                '}';
    }
}
