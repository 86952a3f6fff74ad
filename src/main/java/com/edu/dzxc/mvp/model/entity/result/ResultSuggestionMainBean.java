/*
 * Paged list of suggestion posts, with long paging fields. Each RecordsDTO holds one post's
 * question, topic options, comment count as a string and six image fields. getImgList packs the
 * non-empty images into a list.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.util.ArrayList;
import java.util.List;

public class ResultSuggestionMainBean {

    public long total;
    public long size;
    public long current;
    public String orderByField;
    public boolean asc;
    public boolean searchCount;
    public long pages;
    public long offset;
    public long offsetCurrent;
    public boolean openSort;
    public long limit;
    public Object condition;
    public List<RecordsDTO> records;

    /**
     * One post in the page. It has the same image handling as ResultSuggestionInfoBean but carries
     * its own feedbackShowId and commentCount.
     */
    public static class RecordsDTO {

        public String topicImage;
        public String topicQuestion;
        public String commentCount;
        public String topicType;
        public String topicSelectA;
        public String topicSelectB;
        public String topicSelectC;
        public String topicSelectD;
        public String topicAnswer;
        public String feedbackShowId;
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


        /**
         * Cache for getImgList; it stays null until the first call.
         */
        private List<String> imgList;

        /**
         * Built on the first call and cached. It keeps img1 to img6 in order and skips null and
         * empty strings, so a post with only img2 "x" and img5 "y" gives [x, y]. Later changes to
         * the fields are ignored.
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
}
