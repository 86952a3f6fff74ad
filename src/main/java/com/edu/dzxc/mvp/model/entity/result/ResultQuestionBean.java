/*
 * Holds a practice or exam question session: position, counters, score statistics, two answer
 * logs, the current topic, the user and the topic analysis. Some state is local only:
 * timeRemaining starts at 2700 and collect at false. The log getters never return null.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultQuestionBean implements Serializable {

    /**
     * currentIndex" : 59,
     * time"       : 45,
     * log"        : [""],
     * dalog"      : [""],
     * scoreAverage": "98",
     * examCount"  : "99",
     * passPercent": "99",
     * total"      : 1500,
     * correct"    : 1200,
     * error"      : 285,
     * notAnswer"  : 15,
     * topic"      : {},
     * user"       : {}
     */
    public int currentIndex;
    /**
     * Starts at 2700 on each new instance unless the incoming data or a caller overwrites it.
     */
    public int timeRemaining = 2700;// 本地计算
    private List<String> dalog;
    private List<String> log;
    public String scoreAverage;
    public String examCount;
    public String passPercent;
    public int total;
    public int correct;
    public int error;

    public int notAnswer;
    public TopicBean topic;// 当前数据
    public UserBean user;
    public TopicAnalyzeBean topicAnalyze;

    public boolean collect = false;//本地收藏问题

    public List<String> getDalog() {
        // When dalog is null this returns a new empty list without storing it, so items added to
        // that list are not kept in the bean. Use setDalog to store a list.
        return dalog == null ? new ArrayList<>() : dalog;
    }

    public List<String> getLog() {
        // Same as getDalog: a null log yields a fresh, unstored empty list.
        return log == null ? new ArrayList<>() : log;
    }

    public void setDalog(List<String> dalog) {
        this.dalog = dalog;
    }

    public void setLog(List<String> log) {
        this.log = log;
    }

    public static class UserBean implements Serializable {
        /**
         * type : C1
         * sex : 男
         * kskm : 2
         */

        public String id;
        public String avatar;
        public String type;
        public String name;
        public String sex;
        public String kskm;
    }

    /**
     * Analysis text, tips and extended tips for the current topic.
     */
    public static class TopicAnalyzeBean implements Serializable {
        /**
         * skillExt : 对于初学操车者，都知道与车尾的距离即越短越危险，但是最多短到多少却说不清楚。其实是很有道理的，车尾距离越短，一旦发生意外就越没有安全保障，入库时形式复杂，如果突发状况会很棘手，如碰到人，无法快速的判断险情，如车门打开与否，因此保留一公分之内的距离十分必要
         * topicSkill : 白刷软件的朋友们看好，机动车驾驶证科目四考试，老是会有函数差一公分的题目出现
         * topicAnaly : 掌握苦力怕函数以理解为，输出为负则考试不过关，直接训斥
         */
        public String topicAnaly;
        public String topicSkill;
        public String skillExt;
    }

    /**
     * One question: text, image, video, four option texts, the answer fields and the question type
     * that selects the prompt.
     */
    public static class TopicBean implements Serializable {
        /**
         * question                   : "大小为G1,G2,G3的负载,用移相全桥拓扑产生的失真电流..."
         * selectA                    : "B"
         * selectB                    : "A"
         * selectC                    : "C"
         * selectD                    : "C"
         * stxh                       : "6"
         * answer                     : "55"
         * dtda                       : "8"
         * questionType               : "单选题"(根据选项展示判断)
         * （单选题(没有questionType)/多选题（多选题按钮）/判断题（是非按钮））
         */
        public String img;
        public String dtda;
        public String question;
        public String selectA;
        public String selectB;
        public String selectC;
        public String selectD;
        public String stxh;
        public String answer;
        public String questionType;//(没有questionType)/多选题（多选题按钮）/判断题（是非按钮）
        public String video;

        public String getQuestionTypeInfo() {
            // A missing questionType gets the single-choice prompt.
            if (questionType == null)
                return "本题为单选题，请在备选答案中选择一个你认为正确的答案！";
            // Only "多选题" and "判断题" get their own prompts. Any other value falls back to the
            // single-choice prompt.
            switch (questionType) {
                case "多选题":
                    return "本题为多选题，请在备选答案中选择多个你认为正确的答案！";
                case "判断题":
                    return "本题为判断题，请判断对错！";
                default:
                    return "本题为单选题，请在备选答案中选择一个你认为正确的答案！";
            }
        }

        public boolean hasData() {
            // True only when dtda is non-null and non-empty, so even "0" counts as data.
            return dtda!=null && dtda.length() > 0;// 明确回答 这个值大于0时就有数据
        }
    }
}
