/*
 * Holds one exam result much like ExamScore, but createDate is a java.util.Date rather than a
 * string, and the class is not Parcelable. toString prints the date through Date.toString, without
 * quotes.
 */
package com.edu.dzxc.mvp.model.entity;

import java.util.Date;

public class Score{

    public String id;
    public String userId;
    public String userType;
    public Date createDate;
    public String duration;
    public String score;
    public String accuracy;
    public String total;
    public String correctNumber;
    public String wrongNumber;
    public String scoreImages;

    @Override
    public String toString() {
        return  "\"Score\":" +
                "{id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", userType='" + userType + '\'' +
                ", \"createDate\":" + createDate +
                ", duration='" + duration + '\'' +
                ", score='" + score + '\'' +
                ", accuracy='" + accuracy + '\'' +
                ", total='" + total + '\'' +
                ", correctNumber='" + correctNumber + '\'' +
                ", wrongNumber='" + wrongNumber + '\'' +
                ", scoreImages='" + scoreImages + '\'' +
                '}';
    }
}
