package com.edu.dzxc.mvp.model.entity.result;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Paged list of the user's messages.
 */
public class ResultMyMessageListBean implements Serializable {
    public int current;
    public int size;
    public int total;
    public int pages;
    public List<RecordsDTO> records;

    public static class RecordsDTO implements Serializable {
        public String id;
        /**
         * "3" is an order message; anything else is a system message.
         */
        public String type;
        /**
         * "0" is unread, "1" read.
         */
        public String status;
        public String title;
        public String content;
        public long timestamp;

        /**
         * Identity is the id alone, so a page loaded twice adds no rows.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RecordsDTO that = (RecordsDTO) o;
            return Objects.equals(id, that.id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id);
        }
    }
}
