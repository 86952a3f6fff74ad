/*
 * Paging parameters; size defaults to ten, and current is zero until it is set.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestPageBean {
    public int size = 10;//":"10",
    public int current;//":"1"
}
