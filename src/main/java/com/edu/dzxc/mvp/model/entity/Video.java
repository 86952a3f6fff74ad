/*
 * Describes one video record: its subject type, introduction, address, state and creation date.
 */
package com.edu.dzxc.mvp.model.entity;

public class Video {
    public String id;
    public String subjectType;
    public String videoIntroduction;
    public String videoAddress;
    public String state;
    public String createDate;
}
