/*
 * Holds two int ids, an audio id and a description id, both set by the constructor.
 */
package com.edu.dzxc.mvp.model.entity;

public class Audio{

    public int audioId;
    public int descId;

    public Audio(int audioId, int descId) {
        this.audioId = audioId;
        this.descId = descId;
    }
}
