/*
 * Collects certification data for one request: up to three people (A, B and C) with names, phones
 * and ID numbers, plus references to uploaded photos and documents. initPeople copies a list of
 * people into the lettered fields and returns this, so it can be chained while the request is
 * built.
 */
package com.edu.dzxc.mvp.model.entity.request;

import com.edu.dzxc.mvp.model.entity.CoachPeopleBean;

import java.util.List;

public class RequestCoachAuthBean {
    public String drivingLicenceA;
    public String userNameA;
    public String phoneA;
    public String identityCardNumberA;

    public String drivingLicenceB;
    public String userNameB;
    public String phoneB;
    public String identityCardNumberB;

    public String userNameC;
    public String phoneC;
    public String identityCardNumberC;


    // 个人照片
    public String personalPhoto;
    // 身份证
    public String identityCardA;
    public String identityCardB;
    //A证，从教证
    public String coachLicence;
    public String vehicleLicenceA;
    //B证，驾龄证明
    public String vehicleLicenceB;

    //企业信息
    public String userName;
    public String schoolId;
    //营业执照
    public String businessLicense;
    //教培类证件
    public String businessCertificate;
    //安全承诺书
    public String commitmentLetter;

    /**
     * The list needs at least three entries: index 0 fills the A fields, 1 the B fields and 2 the
     * C fields. A shorter list throws IndexOutOfBoundsException, and entries after the third are
     * ignored.
     */
    public RequestCoachAuthBean initPeople(List<CoachPeopleBean> people) {
        this.userNameA = people.get(0).userName;
        this.phoneA = people.get(0).phone;
        this.identityCardNumberA = people.get(0).identityCardNumber;

        this.userNameB = people.get(1).userName;
        this.phoneB = people.get(1).phone;
        this.identityCardNumberB = people.get(1).identityCardNumber;

        this.userNameC = people.get(2).userName;
        this.phoneC = people.get(2).phone;
        this.identityCardNumberC = people.get(2).identityCardNumber;
        return this;
    }
}
