package com.edu.dzxc.mvp.model.entity.result;

import java.util.List;

/**
 * Paged list of the user's points records (gained by posting, spent on unlocking).
 */
public class ResultPointsDetailsBean {
    public int current;
    public int size;
    public int total;
    public int pages;
    public List<RecordsDTO> records;

    public static class RecordsDTO {
        public String id;
        public String title;
        public int score;
        public long createTime;
    }
}
