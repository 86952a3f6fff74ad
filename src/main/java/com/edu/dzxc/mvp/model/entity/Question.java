/*
 * Holds one exam question with coded fields for form, type, stem, four options, answer,
 * explanation, image and knowledge category. Its methods turn the codes into Chinese labels and
 * build the text to be read aloud. stsx 1 or 2 selects text or picture form, and sttx 1 to 3
 * selects true-false, single or multiple choice. Unknown codes give an empty label, and each
 * switch throws on a null code.
 */
package com.edu.dzxc.mvp.model.entity;

public class Question{
    /**
     * id : 无作用id
     * stxh : 题序号
     * stsx : 2：图片题   1:文字题
     * sttx : 题型  1，2，3 判断题，单选题，多选题
     * stnr : 题内容
     * xzdaa : 选择答案A
     * xzdab : 选择答案B
     * xzdac : 选择答案C
     * xzdad : 选择答案D
     * stda ：题答案
     * stjx：题解析
     * txlj：图片连接
     */

    public String id;
    public String stxh;
    /**
     * 2：图片题   1:文字题
     */
    public String stsx;
    public String sttx;
    public String stnr;
    public String xzdaa;
    public String xzdab;
    public String xzdac;
    public String xzdad;
    public String stda;
    public String stjx;
    /**
     * 图片链接
     */
    public String txlj;
    /**
     * 知识点分类
     */
    public String zsdfl;

    public String getPlainType(){
        switch (stsx){
            case "1":
                return "文字题";
            case "2":
                return "图片题";
        }
        return "";
    }

    /**
     * Only stsx "1" counts as plain; "2" and any unknown code both return false.
     */
    public boolean isPlain(){
        switch (stsx){
            case "1":return true;
            case "2":return false;
            default:
                return false;
        }
    }

    public String getType(){
        switch (sttx){
            case "1":
                return "判断题";
            case "2":
                return "单选题";
            case "3":
                return "多选题";
        }
        return "";
    }

    /**
     * Short labels matching getType without the trailing question character.
     */
    public String getQuestionType(){
        switch (sttx){
            case "1":
                return "判断";
            case "2":
                return "单选";
            case "3":
                return "多选";
        }
        return "";
    }

    /**
     * Appends the stem, then each option as letter, text and a dash pair; a stem X in a true-false
     * question gives "XA、对——B、错——". Null or empty options are skipped, so a three-option question
     * reads A to C only. Other type codes yield the stem alone, and a null stem is appended as
     * "null".
     */
    public String getSpeakStr(){
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(stnr);
        switch (sttx){
            case "1":
                stringBuffer.append("A、对——");
                stringBuffer.append("B、错——");
                break;
            case "2":
            case "3":
                if (xzdaa != null && xzdaa.length() >0) stringBuffer.append("A、" + this.xzdaa + "——");
                if (xzdab != null && xzdab.length() >0) stringBuffer.append("B、" + this.xzdab + "——");
                if (xzdac != null && xzdac.length() >0) stringBuffer.append("C、" + this.xzdac + "——");
                if (xzdad != null && xzdad.length() >0) stringBuffer.append("D、" + this.xzdad + "——");
                break;
        }
        return stringBuffer.toString();
    }

    @Override
    public String toString() {
        // zsdfl is not included in this output.
        return "\"Question\":" +
                "{id='" + id + '\'' +
                ", stxh='" + stxh + '\'' +
                ", stsx='" + stsx + '\'' +
                ", sttx='" + sttx + '\'' +
                ", stnr='" + stnr + '\'' +
                ", xzdaa='" + xzdaa + '\'' +
                ", xzdab='" + xzdab + '\'' +
                ", xzdac='" + xzdac + '\'' +
                ", xzdad='" + xzdad + '\'' +
                ", stda='" + stda + '\'' +
                ", stjx='" + stjx + '\'' +
                ", txlj='" + txlj + '\'' +
                '}';
    }
}
