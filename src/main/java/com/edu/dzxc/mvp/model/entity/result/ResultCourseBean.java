/*
 * Holds one page of course posts with paging fields. Each record carries its author, timestamps,
 * text, video, images and state as the server sent them.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.io.Serializable;
import java.util.List;

public class ResultCourseBean implements Serializable {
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
    public List<RecordsDTO> records;

    public static class RecordsDTO implements Serializable {
        public String createBy;

        /**
         * Kept as a raw long. Unlike the post and comment beans, no getter formats it.
         */
        public long createTime;
        public String updateBy;
        public int state;
        public String id;
        public String title;
        public String userId;
        public String videoRid;
        public int status;
        public String content;
        public String video;
        public List<String> images;
        public int type;
        public String avatar;
        public String videoCover;
        public String catalogId;
        /**
         * Typed as Object, so whatever JSON shape arrives is kept without a fixed type.
         */
        public Object imagesRid;
        public String zan;
    }
}
