/*
 * Holds a coach's enrollment profile: school names, counts, teaching age, contact details and
 * picture URLs. Its tags, classes and training grounds use the nested types of
 * ResultSchoolManagerBean.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.util.List;

public class ResultCoachEnrollmentInformationBean {
    public String schoolName;
    public String shortName;
    public String classesNum;
    public String traningGroundsNum;
    public String teachAge;
    public String schoolPicsNum;
    public String sex;
    public String transport;
    public String enrollmentPhone;
    public boolean partnerTraining;
    public String selfDescription;
    public List<String> schoolPics;
    public List<ResultSchoolManagerBean.TagsBean> tags;
    public List<ResultSchoolManagerBean.ClassesBean> classes;
    public List<ResultSchoolManagerBean.TraningGroundsBean> traningGrounds;
    public List<String> tagsChoose;

    /**
     * Tag entry with an id and a display value.
     */
    public static class TagsBean {

        public String id;
        public String value;

    }

    /**
     * Class entry with its name, price, transport, special features and id.
     */
    public static class ClassesBean {
        public String name;
        public String price;
        public String transport;
        public String special;
        public String id;
    }

    /**
     * Training ground entry with its name, picture, exam subject, location and id.
     */
    public static class TraningGroundsBean {
        public String name;
        public String pic;
        public String kskm;
        public String location;
        public String id;
    }

}
