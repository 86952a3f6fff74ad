/*
 * Describes a course video by id, name, description, cover image and URL, in a form Android can
 * pass between components as a Parcel.
 */
package com.edu.dzxc.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoCompat implements Parcelable {
    public String courseId;
    public String courseName;
    public String courseDesc;
    public String videoImg;
    public String videoUrl;

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one order without
     * the other shifts values into the wrong fields. Because this is the only constructor, every
     * instance is built from a Parcel.
     */
    public VideoCompat(Parcel in) {
        courseId = in.readString();
        courseName = in.readString();
        courseDesc = in.readString();
        videoImg = in.readString();
        videoUrl = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(courseId);
        parcel.writeString(courseName);
        parcel.writeString(courseDesc);
        parcel.writeString(videoImg);
        parcel.writeString(videoUrl);
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate typed arrays.
     */
    public static final Parcelable.Creator<VideoCompat> CREATOR = new Parcelable.Creator<VideoCompat>() {
        @Override
        public VideoCompat createFromParcel(Parcel in) {
            return new VideoCompat(in);
        }

        @Override
        public VideoCompat[] newArray(int size) {
            return new VideoCompat[size];
        }
    };
}
