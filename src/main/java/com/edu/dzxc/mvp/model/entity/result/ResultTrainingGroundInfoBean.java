/*
 * Paged list of training grounds. Each RecordsBean keeps snake_case fields such as name_pinyin and
 * school_id, plus an isSel flag. Its equals and hashCode use the id alone, so sets holding
 * selected records match them by id.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.util.List;
import java.util.Objects;

public class ResultTrainingGroundInfoBean  {

    public int total;
    public int size;
    public int current;
    public Object orderByField;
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

        public String id;
        public String name;
        public String coordinates;
        public String status;
        public String location;
        public String name_pinyin;
        public String school_id;
        public String kskm;
        public String pic;

        public boolean isSel;

        /**
         * Requires the exact RecordsBean class. Two records with null ids compare equal, and isSel
         * never affects the result.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if ((obj == null) || (getClass() != obj.getClass()))
                return false;
            RecordsBean proxy = (RecordsBean) obj;
            return Objects.equals(id, proxy.id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id);
        }
    }
}
