/*
 * Holds a user name, phone and identity card number, each starting empty rather than null.
 */
package com.edu.dzxc.mvp.model.entity;

public class CoachPeopleBean {
    public  String userName = "";
    public String phone = "";
    public String identityCardNumber = "";

}
