/*
 * Holds home-page figures: best score, progress, error count and two video explanation fields. Its
 * getters turn best and process into display text with score and question-count units.
 */
package com.edu.dzxc.mvp.model.entity.result;

public class ResultFirstPageBean {
    /**
     * best : 68
     * process : 12/500
     */

    private int best;
    private String process;
    public String abilityExam;
    private int errorNum;
    public String videoExplain_show1;
    public String videoExplain_show2;

    public int getBest() {
        return best;
    }

    public String getBestString() {
        // Both branches give the same pattern. For example, 68 gives "68分/上次成绩", and 0 gives
        // "0分/上次成绩".
        if(best == 0){
            return "0分/上次成绩";
        }else {
            return best + "分/上次成绩";
        }
    }

    public int getErrorNum() {
        return errorNum;
    }

    public String getProcess() {
        // A null or empty process shows "0题/0题".
        if (process == null || process.isEmpty()) {
            return "0题/0题";
        } else {
            // Splits process on "/". The part before it is the questions done and the part after
            // is the total, so "12/500" becomes "12题/500题".
            String temp = process.split("/")[0] + "题/";//已做过/提醒未做题
            temp += process.split("/")[1] + "题";//总题
            return temp;
        }
    }

    public void setBest(int best) {
        this.best = best;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getVideoExplain_show1() {
        return videoExplain_show1;
    }

    public void setVideoExplain_show1(String videoExplain_show1) {
        this.videoExplain_show1 = videoExplain_show1;
    }

    public String getVideoExplain_show2() {
        return videoExplain_show2;
    }

    public void setVideoExplain_show2(String videoExplain_show2) {
        this.videoExplain_show2 = videoExplain_show2;
    }
}
