/*
 * Detail of one suggestion: its question, topic options and answer, up to six image fields and the
 * replies in AnswersDTO. Two getters turn nullable data into ready lists. getAnswers swaps a
 * missing list for an empty stored one. getImgList collects the non-empty image fields once and
 * caches them.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultSuggestionInfoBean implements Serializable {

    public String topicImage;
    public String topicQuestion;
    public String topicType;
    public String topicSelectA;
    public String topicSelectB;
    public String topicSelectC;
    public String topicSelectD;
    public String topicAnswer;
    public boolean isAnswer;
    public String question;
    public String answer;
    public long createTime;
    public String userName;
    public String userAvatar;
    public String img1;
    public String img2;
    public String img3;
    public String img4;
    public String img5;
    public String img6;

    public List<AnswersDTO> answers;



    public static class AnswersDTO implements Serializable {

        public String parentId;
        public String authAvatar;
        public String userAvatar;
        public String content;
        public long createTime;
        public String userName;
        public String authPic;
        public String id;
        public boolean isGuanFang;
    }


    /**
     * When answers is null, creates and stores an empty list, so callers can iterate or add
     * without a null check. Items added to the returned list stay in the bean.
     */
    public List<AnswersDTO> getAnswers() {
        if(answers==null){
            answers = new ArrayList<>();
        }
        return answers;
    }

    /**
     * Cache for getImgList; it is null until the first call.
     */
    private List<String> imgList;

    /**
     * Builds the list on the first call and caches it, skipping null and empty strings. For
     * example, img1 "a", img2 "", img3 null and img4 "b" give [a, b]. Changes to the img fields
     * after that first call are not picked up.
     */
    public List<String> getImgList() {
        if(imgList==null){
            imgList = new ArrayList<>();
            if(img1!=null&&img1.length()>0){
                imgList.add(img1);
            }
            if(img2!=null&&img2.length()>0){
                imgList.add(img2);
            }
            if(img3!=null&&img3.length()>0){
                imgList.add(img3);
            }
            if(img4!=null&&img4.length()>0){
                imgList.add(img4);
            }
            if(img5!=null&&img5.length()>0){
                imgList.add(img5);
            }
            if(img6!=null&&img6.length()>0){
                imgList.add(img6);
            }
        }
        return imgList;
    }
}
