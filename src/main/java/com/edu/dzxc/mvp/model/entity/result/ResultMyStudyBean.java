/*
 * Holds a study summary: study days, read and unread counts with percents, and collection, error
 * and exam counts. It also carries two paged score lists, one per exam kind, which share the
 * ScorePageBean shape.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.util.List;

public class ResultMyStudyBean {

    /**
     * studyDay : 4
     * emulateExamScorePage : {"asc":false,"current":1,"searchCount":true,"openSort":true,"size":10,"total":1,"pages":1,"offsetCurrent":0,"offset":0,"limit":10,"orderByField":null,"records":[{"timelength":"5:30","timestamp":1615447736218,"score":77}],"condition":null}
     * readed : 5118
     * total : 5118
     * unreaded : 0
     * unreadedPercent : 0
     * readedPercent : 100
     * collection : 1
     * errors : 0
     * examCount : 1
     * mockExamScorePage : {"asc":false,"current":1,"searchCount":true,"openSort":true,"size":10,"total":4,"pages":1,"offsetCurrent":0,"offset":0,"limit":10,"orderByField":null,"records":[{"timelength":"5:30","timestamp":1615447736218,"score":77},{"timelength":"5:30","timestamp":1615447735483,"score":93},{"timelength":"0:15","timestamp":1615374710502,"score":53},{"timelength":"0:15","timestamp":1615374466457,"score":53}],"condition":null}
     */

    public int studyDay;
    public int readed;
    public int total;
    public int unreaded;
    public int unreadedPercent;
    public int readedPercent;
    public int collection;
    public int errors;
    public int examCount;
    /**
     * Filled from emulateExamScorePage. The next field reads mockExamScorePage. Both have the same
     * paging shape.
     */
    public ScorePageBean emulateExamScorePage;
    public ScorePageBean mockExamScorePage;

    /**
     * Standard paging fields plus a list of score records. The sample shows 10 per page, where
     * total counts records across all pages.
     */
    public static class ScorePageBean {
        /**
         * asc : false
         * current : 1
         * searchCount : true
         * openSort : true
         * size : 10
         * total : 1
         * pages : 1
         * offsetCurrent : 0
         * offset : 0
         * limit : 10
         * orderByField : null
         * records : [{"timelength":"5:30","timestamp":1615447736218,"score":77}]
         * condition : null
         */

        public boolean asc;
        public int current;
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
        public List<RecordsBean> records;

        /**
         * One exam attempt: the score, a time length text such as "5:30", and a timestamp.
         */
        public static class RecordsBean {
            /**
             * timelength : 5:30
             * timestamp : 1615447736218
             * score : 77
             */

            public String timestamp;
            public String timelength;
            public int score;
        }
    }
}
