/*
 * Holds the error-book and collection counts, a result string and per-type breakdown entries.
 */
package com.edu.dzxc.mvp.model.entity;

import java.util.List;

public class MistakesCount {

    public int total;
    public int errorbook;
    public int collection;
    public String strResult;
    public List<AnaysisBean> anaysis;

    @Override
    public String toString() {
        // Prints only strResult; the counts and the breakdown list are left out.
        return "\""+"MistakesCount"+"\":" +
                "{strResult='" + strResult + '\'' +
                '}';
    }

    public static class AnaysisBean {
        public String type;
        public String value;
        public int count;
    }
}
