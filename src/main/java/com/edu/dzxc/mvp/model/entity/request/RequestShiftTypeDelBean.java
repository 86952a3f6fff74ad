/*
 * Deletion request listing shift type ids; the list starts empty, not null.
 */
package com.edu.dzxc.mvp.model.entity.request;

import java.util.ArrayList;
import java.util.List;

public class RequestShiftTypeDelBean {
    public List<String> ids = new ArrayList<>();
}
