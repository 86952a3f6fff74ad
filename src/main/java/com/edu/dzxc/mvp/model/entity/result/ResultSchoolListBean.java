/*
 * One page of a paged school query. total, size, current, pages and the offsets describe the page,
 * and records holds the schools on it. The class is Serializable, and so are the ResultSchoolBean
 * records it holds.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.io.Serializable;
import java.util.List;

public class ResultSchoolListBean implements Serializable {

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
    public List<ResultSchoolBean> records;
}
