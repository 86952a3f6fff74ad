/*
 * Paged list of score records. The paging fields describe the page. Each RecordsBean keeps
 * timestamp, time length and score as strings, so callers must parse them before doing any
 * arithmetic.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.util.List;

public class ResultScoreBean {

    public int total;
    public int size;
    public int current;
    public String orderByField;
    public boolean asc;
    public boolean searchCount;
    public int pages;
    public int offset;
    public int offsetCurrent;
    public boolean openSort;
    public int limit;
    public Object condition;
    public List<RecordsBean> records;

    public static class RecordsBean {

        public String timestamp;
        public String timelength;
        public String score;
    }
}
