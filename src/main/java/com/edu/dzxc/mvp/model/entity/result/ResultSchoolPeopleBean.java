/*
 * Staff member of a school. Equality and hashing use the id alone, so collections treat two beans
 * with the same id as one person. getPostStr turns the post code into a Chinese label.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.util.Objects;

public class ResultSchoolPeopleBean {

    public String id;
    public String post;
    public String teachLicense;
    public String teachAge;
    public String identityNumber;
    public String name;
    public String sex;
    public String phone;
    public String photo;


    /**
     * Requires the exact same class, so a subclass instance never equals a base one. Two beans
     * with null ids are equal because Objects.equals(null, null) is true.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || (getClass() != obj.getClass()))
            return false;
       ResultSchoolPeopleBean proxy = (ResultSchoolPeopleBean) obj;
        return Objects.equals(id, proxy.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }


    /**
     * Checks for null before the switch, because switching on a null String throws. A null or
     * unknown post falls back to the coach label, so post "teacher" yields 教练.
     */
    public String getPostStr(){
        if (post == null) {
            return "教练";
        }
        switch (post){
            case "coach":
                return "教练";
            case "enrollment":
                return "招生";
            case "rector":
                return "校长";
            case "master":
                return "负责人";
            default:
                return "教练";
        }
    }
}
