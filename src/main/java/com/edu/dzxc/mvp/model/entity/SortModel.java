package com.edu.dzxc.mvp.model.entity;

import java.io.Serializable;

/**
 * An entry of a letter-indexed list (schools, vehicle types). Subclasses map their own fields
 * onto the name getters; letters is the section letter ("A"-"Z" or "#") set by the screen
 * before sorting.
 */
public abstract class SortModel implements Serializable {

    public String id;
    public String letters;

    public abstract String getName();

    public abstract String getFullName();

    public String getId() {
        return id;
    }

    /**
     * Extra text of the entry; entries without any give null.
     */
    public String getContent() {
        return null;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
