/*
 * Holds one page of feed posts plus the paging fields that came with it. getRecords never returns
 * null. Each RecordsDTO turns its raw counts, content and timestamp into display strings through
 * getCountString and two static helpers in ResultCommentBean: unicodeToString and getSendTime.
 * Like and collect counts can be changed in place with changeZanNum and changeCollectCount, so the
 * UI can update without reloading.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 直播流
 */
public class ResultBlogBean implements Serializable {
    /**
     * current : 1
     * asc : false
     * searchCount : true
     * openSort : true
     * size : 10
     * total : 2
     * pages : 1
     * offsetCurrent : 0
     * offset : 0
     * limit : 10
     * orderByField :
     * condition : null
     */

    public int current;
    public boolean asc;
    public boolean searchCount;
    public boolean openSort;
    public int size;
    public int total;
    public int pages;
    public int offsetCurrent;
    public int offset;
    public int limit;
    public String orderByField;
    public Object condition;
    public List<RecordsDTO> records;

    /**
     * Creates and stores an empty list on first call when records is null, so callers can iterate
     * or add without a null check.
     */
    public List<RecordsDTO> getRecords() {
        if (records == null)
            records = new ArrayList<>();
        return records;
    }

    /**
     * One post in the feed. Its display getters return formatted strings rather than the raw int
     * fields, so code that needs the numbers must read the public fields directly.
     */
    public static class RecordsDTO implements Serializable {
        /**
         * status : 1
         * state : 1
         * tags : 凉菜
         * showTimes : 0
         * createTime : 1610179829
         * zanNum : 0
         * content : \u203e\u203e\u5417\u554a\ue856
         * type : 1
         * id : 23
         * city : 济南
         * tokenNew : null
         * authAvatar : null
         * viewCount : 0
         * authPic : null
         * collectCount : 0
         * comment : null
         */

        public int status;
        public int state;
        public String tags;
        public String userId;
        public int showTimes;
        public int type;
        public String id;
        public String city;
        public String tokenNew;
        public List<String> images;
        public String authAvatar;
        public int viewCount;
        public String authPic;
        public int collectCount;
        public ResultCommentBean.RecordsDTO comment;
        public boolean isZan;
        public boolean isCollected;
        /**
         * Kept private so reads go through getContent, which decodes backslash-u escapes.
         */
        private String content;
        /**
         * Kept private so reads go through getCreateTime, which returns relative text rather than
         * the number.
         */
        private long createTime;
        public String userName;
        public int zanNum;
        public String videoCover;
        public String avatar;
        public String video;
        public String catalogId;

        /**
         * Starts at 0, so getCommentCount gives "0" when no count was supplied.
         */
        public int commentsCount = 0;

        public String getCollectCount() {
            return getCountString(collectCount);
        }

        /**
         * Adds or subtracts exactly one. No lower bound is applied, so repeated decrements can go
         * below zero.
         */
        public void changeCollectCount(boolean positive) {
            this.collectCount = collectCount + (positive ? 1 : -1);
        }

        public String getCommentCount() {
            return getCountString(commentsCount);
        }

        /**
         * Filled on demand; getComments creates and keeps an empty list when this is null.
         */
        private List<ResultCommentBean.RecordsDTO> comments;

        public List<ResultCommentBean.RecordsDTO> getComments() {
            if (comments == null)
                comments = new ArrayList<>();
            return comments;
        }

        public String getContent() {
            // Returns "" for null or empty content before calling unicodeToString, because that
            // helper calls contains on its argument.
            return content == null || content.length() == 0 ? "" : ResultCommentBean.unicodeToString(content);
        }

        public String getCreateTime() {
            return ResultCommentBean.getSendTime(createTime);
        }

        public String getViewCount() {
            return getCountString(viewCount);
        }

        public String getZanNum() {
            return getCountString(zanNum);
        }

        /**
         * @param positive 用于点赞
         */
        public void changeZanNum(boolean positive) {
            // Moves the like count by one after a local like or unlike, so getZanNum reflects it
            // right away.
            this.zanNum = zanNum + (positive ? 1 : -1);
        }

        private String getCountString(int value) {
            // Values of 10000 or more become tenths of ten thousand with 万 appended. For example,
            // 12345 / 1000 gives 12, then 12 / 10.0 gives "1.2万", and 10000 gives "1.0万". The
            // integer division drops digits below the hundreds, so 19999 shows "1.9万". Values
            // under 10000 print as plain numbers, such as 9999 as "9999".
            return value / 10000 > 0 ? (value / 1000 / 10.0) + "万" : value + "";
        }

        private List<String> thumbImgs;

        public List<String> getThumbImgs() {
            // Falls back to the full images list when there are no thumbnails. That list may
            // itself be null.
            return thumbImgs == null || thumbImgs.size() == 0 ? images : thumbImgs;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RecordsDTO that = (RecordsDTO) o;
            // Two posts are equal when their id strings match, whatever their other fields hold.
            // So list operations such as contains and remove find a post by id alone.
            return Objects.equals(id, that.id);
        }

        public String getStatus() {
            // Only codes 0 and 2 get their own labels. Every other value, including 1 and unknown
            // codes, shows "通过".
            switch (status) {
                case 0:
                    return "审核中";
                case 2:
                    return "驳回";
                default:
                    return "通过";
            }
        }
    }
}
