/*
 * Groups questions under a type label and a resource id, starting with an empty mutable list so
 * items can be added without a null check.
 */
package com.edu.dzxc.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class QuestionType{
    public int resId;
    public String type;
    public List<Question> questionList;

    public QuestionType(int resId, String type) {
        this.resId = resId;
        this.type = type;
        questionList = new ArrayList<>();
    }

    @Override
    public String toString() {
        return "\"QuestionType\":" +
                "{\"resId\":" + resId +
                ", type='" + type + '\'' +
                ", \"questionList\":" + questionList +
                '}';
    }
}
