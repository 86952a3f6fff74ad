/*
 * Paged list of class records, with the search key kept in condition. Each RecordsBean holds its
 * fields as strings plus a local isSel flag. A record counts as equal to another only by id, so
 * set and list lookups match records even when the other fields or the flag differ.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.util.List;
import java.util.Objects;

public class ResultShiftTypeInfoBean {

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
    public ConditionBean condition;
    public List<RecordsBean> records;


    /**
     * Typed condition holding only the search key, where the other paged beans use a raw Object.
     */
    public static class ConditionBean{
        public String searchKey;
    }

    public static class RecordsBean {

        public String id;
        public String name;
        public String className;
        public String kskm;
        public String licenseType;
        public String price;
        public String special;
        public String inAWord;
        public String suited;
        public String appointment;
        public String transport;
        public String studentsNum;
        public String dateLength;
        public String trainingTime;
        public String state;
        public String userId;

        /**
         * This flag is not part of equals or hashCode, so toggling it never moves a record within
         * a HashSet.
         */
        public boolean isSel;

        /**
         * Requires the exact RecordsBean class. Two records with null ids compare equal.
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
