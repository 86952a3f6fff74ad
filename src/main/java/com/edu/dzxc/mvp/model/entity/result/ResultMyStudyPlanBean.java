package com.edu.dzxc.mvp.model.entity.result;

public class ResultMyStudyPlanBean extends ResultExamScoreBean {
    public int emulateExamCount;
    public int errorNum;
    /**
     * 顺序练习总进度
     */
    public String processOfSelectionlib;
    /**
     * 章节练习进度<ul>
     * <li> processOfOrder 章节练习总进度 </li>
     * <li> modules 各个板信息  分为chapterNum(章) pageNum(第(页)) moduleCn(名称)</li>
     * </ul>
     */
    public String modules;

    public int abilityExamScore;
    public int passPercent;
    public int emulateExamMaxScore;
    /**
     * 能力评估考试<ul>
     * <li> score: 100;分数</li>
     * <li> remark: "该项目完成23%, 智能计划学习进度23%"; 描述信息</li>
     * </ul>
     */
    public String abilityExam;
    public String suggestion;
    public String processOfOrder;
    private String abilityExamPassPercent;

    @Override
    public int getAbilityExamPassPercent() {
        // A non-empty string overrides the base value and must parse as an integer, or
        // NumberFormatException is thrown. Null or empty falls back to percentOfPass.
        return abilityExamPassPercent == null || abilityExamPassPercent.isEmpty() ? super.getAbilityExamPassPercent() : Integer.parseInt(abilityExamPassPercent);
    }

    @Override
    public String getScore() {
        // A missing score falls back to abilityExamScore as text, so 0 gives "0".
        return score == null || score.isEmpty() ? (abilityExamScore + "") : score;
    }
}
