/*
 * Carries one mock exam result, stored entirely as strings, from the score and accuracy to the
 * answer counts and an image reference. It can move between Android components as a Parcelable or
 * be turned into JSON with Gson. The Parcel constructor and writeToParcel must handle the same
 * eleven fields in the same order, because strings in a Parcel carry no names.
 */
package com.edu.dzxc.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * <p>
 * 模拟考试成绩
 * </p>
 *
 */
public class ExamScore implements Parcelable {
    /**
     * No-argument constructor that leaves every field null, for callers or Gson to fill.
     */
    public ExamScore() {

    }
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * shift values into the wrong fields without any error.
     */
    public ExamScore(Parcel parcel){
        id = parcel.readString();
        userId = parcel.readString();
        userType = parcel.readString();
        createDate = parcel.readString();
        duration = parcel.readString();
        score = parcel.readString();
        accuracy = parcel.readString();
        total = parcel.readString();
        correctNumber = parcel.readString();
        wrongNumber = parcel.readString();
        scoreImages = parcel.readString();
    }
    /**
     * 主键ID
     */
    public String id;
    /**
     * 用户id
     */
    public String userId;
    /**
     * 用户类型
     */
    public String userType;
    /**
     * 考试日期
     */
    public String createDate;

    /**
     * 考试时长
     */
    public String duration;

    /**
     * 分数
     */
    public String score;
    /**
     * 正确率
     */
    public String accuracy;
    /**
     * 总题
     */
    public String total;

    /**
     * 正确数量
     */
    public String correctNumber;
    /**
     * 错误数量
     */
    public String wrongNumber;
    /**
     * 成绩对图片
     */
    public String scoreImages;

    public String toJson(){
        // Builds a new Gson on each call and serialises the public fields by name; by Gson's
        // default, null fields are omitted from the output.
        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        return "\"ExamScore\":" +
                "{id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", userType='" + userType + '\'' +
                ", createDate='" + createDate + '\'' +
                ", duration='" + duration + '\'' +
                ", score='" + score + '\'' +
                ", accuracy='" + accuracy + '\'' +
                ", total='" + total + '\'' +
                ", correctNumber='" + correctNumber + '\'' +
                ", wrongNumber='" + wrongNumber + '\'' +
                ", scoreImages='" + scoreImages + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(userType);
        dest.writeString(createDate);
        dest.writeString(duration);
        dest.writeString(score);
        dest.writeString(accuracy);
        dest.writeString(total);
        dest.writeString(correctNumber);
        dest.writeString(wrongNumber);
        dest.writeString(scoreImages);
    }

    /**
     * Android rebuilds instances through this public static CREATOR field. newArray only
     * allocates, so its slots start null.
     */
    public static final Parcelable.Creator<ExamScore> CREATOR = new Parcelable.Creator<ExamScore>() {
        @Override
        public ExamScore createFromParcel(Parcel source) {
            return new ExamScore(source);
        }
        @Override
        public ExamScore[] newArray(int size) {
            return new ExamScore[size];
        }
    };
}
