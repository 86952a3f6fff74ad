/*
 * Locates a question by two ints, c and s, and can pass between Android components as a
 * Parcelable. Both constructors set c and then s, and CREATOR lets Android rebuild instances from
 * a Parcel.
 */
package com.edu.dzxc.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 题目位置定位
 */
public class Position implements Parcelable{
    public int c;
    public int s;
    public Position(int c, int s) {
        this.c = c;
        this.s = s;
    }
    /**
     * Reads c before s to mirror writeToParcel; swapping the two reads would silently swap the
     * values.
     */
    public Position(Parcel parcel){
        c = parcel.readInt();
        s = parcel.readInt();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(c);
        parcel.writeInt(s);
    }

    /**
     * Android requires this public static field to recreate Position objects; newArray leaves its
     * slots null.
     */
    public static final Creator<Position> CREATOR = new Creator<Position>() {
        @Override
        public Position createFromParcel(Parcel source) {
            return new Position(source);
        }

        @Override
        public Position[] newArray(int size) {
            return new Position[size];
        }
    };

    @Override
    public String toString() {
        return "\"Position\":" +
                "{\"c\":" + c +
                ", \"s\":" + s +
                '}';
    }
}
