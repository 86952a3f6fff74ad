/*
 * Vehicle type entry for the shared SortModel handling. getName and getFullName both return
 * vehicleType, and the id comes from SortModel. The image fields and createTime are untyped
 * Objects.
 */
package com.edu.dzxc.mvp.model.entity.result;

import com.edu.dzxc.mvp.model.entity.SortModel;

import java.io.Serializable;
import java.util.Objects;

public class ResultVehicleBean extends SortModel implements Serializable {

    public String vehicleType;
    public Object img1;
    public Object img2;
    public Object img3;
    public String state;
    public int createBy;
    public Object createTime;
    public int updateBy;
    public long updateTime;

    @Override
    public String getFullName() {
        return vehicleType;
    }

    @Override
    public String getName() {
        return vehicleType;
    }

    /**
     * Hashes by the getId value from SortModel alone, so vehicles with the same id land in the
     * same hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getId());
    }
}
