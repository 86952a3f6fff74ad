package com.edu.dzxc.mvp.model.entity;

/**
 * A key/value option: read from the server (contact times, user types), or built from a name and
 * a code (areas, licence types).
 */
public class Data {
    public String key;
    public String value;

    public Data(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * ArrayAdapter shows this text, the name of a built option.
     */
    @Override
    public String toString() {
        return key;
    }
}
