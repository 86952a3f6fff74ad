/*
 * Menu entry for a study plan, built with a constructor. One constructor fills a progress row with
 * a label, maximum and current progress. The other fills a counted row with a number. Both take
 * the title, subtitle and an int image id.
 */
package com.edu.dzxc.mvp.model.entity.result;

public class ResultStudyPlanMenuBean {

    /**
     * 标题
     */
    public String title;
    public String subTitle;

    /**
     * 进度
     */
    public String label;
    public int maxProgress;
    public int progress;

    /**
     * 数量
     */
    public int number;

    /**
     * 图片id
     */
    public int menuImgId;


    /**
     * Progress-row form; number stays at its Java default of 0.
     */
    public ResultStudyPlanMenuBean(String title, String subTitle, String label, int maxProgress, int progress, int menuImgId) {
        this.title = title;
        this.subTitle = subTitle;
        this.maxProgress = maxProgress;
        this.label = label;
        this.progress = progress;
        this.menuImgId = menuImgId;
    }

    /**
     * Counted-row form; label stays null, and maxProgress and progress stay 0.
     */
    public ResultStudyPlanMenuBean(String title, String subTitle, int number, int menuImgId) {
        this.title = title;
        this.subTitle = subTitle;
        this.number = number;
        this.menuImgId = menuImgId;
    }
}
