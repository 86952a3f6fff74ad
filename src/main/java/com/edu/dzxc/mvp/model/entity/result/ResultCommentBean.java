/*
 * Holds one page of comments plus paging fields. It also provides two static helpers that
 * ResultBlogBean uses too: getSendTime turns a timestamp into relative or dated text, and
 * unicodeToString decodes backslash-u escapes. Each RecordsDTO can hold child replies in sons,
 * reachable through getSons, which never returns null.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ResultCommentBean implements Serializable {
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
    public String condition;
    public String orderByField;

    private List<RecordsDTO> records;

    /**
     * Creates and stores an empty list when records is null, so later additions stay in the bean.
     */
    public List<RecordsDTO> getRecords() {
        if (records == null)
            records = new ArrayList<>();
        return records;
    }

    /**
     * One comment. Its identity is commentId, but getId falls back to it only when id is missing.
     */
    public static class RecordsDTO implements Serializable {
        public int state;

        // 公社帖子的评论
        public String blogId;
        public String userId;
        public String avatar;
        public String parentId;
        public int status;
        public String authAvatar;
        public String authPic;
        public String content;
        public String zan;
        public boolean isZan;

        // 公社帖子的评论
        private String commentId;
        private String id;
        private long createTime;

        public String userName;
        private int zanNum;
        private List<RecordsDTO> sons;
        public int total = 0;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RecordsDTO that = (RecordsDTO) o;
            // Equality and hashCode both use commentId alone, so the two stay consistent in sets
            // and maps. Two comments whose commentId is null compare equal.
            return Objects.equals(commentId, that.commentId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(commentId);
        }

        public String getContent() {
            return ResultCommentBean.unicodeToString(content);
        }

        public String getCreateTime() {
            return ResultCommentBean.getSendTime(createTime);
        }

        public String getId() {
            // Prefers id and returns commentId only when id is null, so both comment shapes yield
            // an identifier.
            return id == null ? commentId : id;
        }

        public List<RecordsDTO> getSons() {
            if (sons == null)
                sons = new ArrayList<>();
            return sons;
        }

        public String getZanNum() {
            return getCountString(zanNum);
        }

        public void changeZanNum(boolean positive){
            // Moves the like count by exactly one, with no lower bound.
            this.zanNum = zanNum + (positive ? 1 :-1);
        }

        private String getCountString(int value) {
            // Same formatting as the post counts: 25000 / 1000 = 25, then 25 / 10.0 gives "2.5万",
            // and values under 10000 print as is.
            return value / 10000 > 0 ? (value / 1000 / 10.0) + "万" : value + "";
        }

    }

    /**
     * Checks from largest unit down. Over 365 days it returns a full year-month-day date, over one
     * day a month-day date, over one hour "N小时前", over one minute "N分钟前", and otherwise "刚刚". For
     * example, 5400 seconds ago gives hour 1, so the result is "1小时前". The argument is read as
     * epoch milliseconds, matching System.currentTimeMillis.
     */
    public static String getSendTime(long startTime) {
        long currentTime = System.currentTimeMillis();
        long sec = (currentTime - startTime) / 1000;
        long hour = sec / 3600;
        long day = hour / 24;
        if (day / 365 > 0) { // 年
            // A new SimpleDateFormat is built on each call. The date uses the default locale and
            // the default time zone.
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(startTime);
        }
        if (day > 0) { // 天
            return new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(startTime);
        }
        if (hour > 0) { // 小时
            return hour + "小时前";
        }
        long minute = sec / 60;
        if (minute > 0) { // 分
            return minute + "分钟前";
        }
        // 刚刚
        return "刚刚";
    }

    public static String unicodeToString(String str) {
        // Returns the input unchanged when it holds no literal backslash-u, avoiding the split
        // work.
        if (!str.contains("\\u"))
            return str;
        StringBuffer sb = new StringBuffer();
        String[] ss = str.split("\\\\u");
        sb.append(ss[0]);
        for (int i = 1; i < ss.length; i++) {
            String temp = ss[i];
            // Left-pads short pieces with zeros. For example, "41" becomes "0041", which parses to
            // 'A'. The first four characters are then read as a hex code and the rest is appended
            // as plain text, so "0041xy" yields "Axy".
            while (temp.length() < 4) {
                temp = "0" + temp;
            }
            sb.append((char) Integer.parseInt(temp.substring(0, 4), 16));
            sb.append(temp.substring(4));
        }
        return sb.toString();
    }
}
