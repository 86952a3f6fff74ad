/*
 * Holds the pause value as a string, not a boolean.
 */
package com.edu.dzxc.mvp.model.entity.result;

public class ResultVideoStateBean {

    public String pause;
}
