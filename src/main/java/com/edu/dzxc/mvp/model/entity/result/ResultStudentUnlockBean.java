/*
 * Single-flag result saying whether a student is unlocked; Java initialises the flag to false.
 */
package com.edu.dzxc.mvp.model.entity.result;

public class ResultStudentUnlockBean {
    public boolean unlock;
}
