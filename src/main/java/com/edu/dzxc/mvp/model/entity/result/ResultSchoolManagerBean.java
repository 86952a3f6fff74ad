/*
 * Bundles a school's profile data: pictures, videos, enrollment phone and self description, tags,
 * proof photos, classes, training grounds and team members. Each kind of list entry has its own
 * nested holder type. Most lists sit beside an int count field; these counts are stored values,
 * not computed from the lists.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.util.List;

public class ResultSchoolManagerBean {

    /**
     * 驾校图片
     */
    public List<String> schoolShowPics;
    /**
     * This count is kept apart from schoolShowPics, and nothing in this class keeps the two in
     * step.
     */
    public int schoolShowPicsNum;

    /**
     * 驾校视频
     */
    public List<SchoolVideosBean> schoolVideos;
    public int schoolVideosNum;

    /**
     * 自我介绍
     */
    public String enrollmentPhone,selfDescription;

    /**
     * 驾校标签
     */
    public List<TagsBean> tags;
    /**
     * tagsChoose is a plain string list, separate from tags and their isSel flags; no code here
     * links the two.
     */
    public List<String> tagsChoose;

    /**
     * 凭证照片
     */
    public List<String> schoolPics;
    public int schoolPicsNum;

    /**
     * 驾校班级信息
     */
    public List<ClassesBean> classes;

    /**
     * 教学环境
     */
    public List<TraningGroundsBean> traningGrounds;
    public int traningGroundsNum;

    /**
     * 教学团队信息
     */
    public List<TeamMembersBean> teamMembers;
    public int teamMembersNum;

    public String shortName;
    public String schoolName;



    /**
     * Pairs each video URL with its cover image.
     */
    public static class SchoolVideosBean {

        public String videoCover;
        public String videoUrl;
    }
    public static class ClassesBean {

        public String id;
        public String inAWord;
        public String name;
        public String belongTo;
        /**
         * Price is a whole int here, while other beans in this package hold price as a String or a
         * double.
         */
        public int price;
        public String state;
        public String special;
        public String transport;
    }

    public static class TagsBean {

        public String id;
        public String value;
        /**
         * The selection flag lives on each tag object, so the selection state travels with the
         * list.
         */
        public boolean isSel;
    }

    public static class TeamMembersBean {

        public String userName;
        public String personPhoto;
        public String teachLicence;
        public String teachAge;
        public String phone;
        public String coachId;
        public String authenticationId;
        public String avatar;
        public String post;
    }

    public static class TraningGroundsBean {

        public String id;
        public String name;
        public String pic;
        public String kskm;
        public String location;
        public String belongTo;
    }
}
