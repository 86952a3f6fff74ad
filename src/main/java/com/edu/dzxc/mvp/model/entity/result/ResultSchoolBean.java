/*
 * School record that plugs into the shared SortModel handling. getName gives the short name,
 * getFullName the full school name and getContent the location text. getId picks schoolId, or the
 * inherited id when schoolId is null. The class is Serializable, so the whole record can be stored
 * or passed on as one object.
 */
package com.edu.dzxc.mvp.model.entity.result;

import com.edu.dzxc.mvp.model.entity.SortModel;

import java.io.Serializable;
import java.util.Objects;

public class ResultSchoolBean extends SortModel implements Serializable {

    public String namePinyin;
    public String shortName;
    public String schoolName;
    public String address;
    public String contact;
    public String coordinates;
    public String city;
    public String status;
    public String createTime;
    public String updateTime;
    public String geo40km;
    public String geo5km;
    public String geo1km;
    public String geohash;
    public String location;

    public String schoolId;

    @Override
    public String getName() {
        return shortName;
    }

    @Override
    public String getFullName() {
        return schoolName;
    }

    /**
     * 优先使用 schoolId，为空时退回 id
     */
    @Override
    public String getId() {
        return schoolId == null ? id : schoolId;
    }

    @Override
    public String getContent() {
        return location;
    }

    @Override
    public int hashCode() {
        // Hashes the same value getId picks, so a bean with schoolId set hashes by schoolId even
        // when the inherited id differs.
        return Objects.hash(getId());
    }
}
