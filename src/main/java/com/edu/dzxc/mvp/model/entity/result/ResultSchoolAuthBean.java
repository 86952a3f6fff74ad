/*
 * Extends the request-side auth bean with the school names, status and deny details of an
 * authentication result, so one object holds both the sent and the returned fields.
 */
package com.edu.dzxc.mvp.model.entity.result;

import com.edu.dzxc.mvp.model.entity.request.RequestSchoolAuthBean;

public class ResultSchoolAuthBean extends RequestSchoolAuthBean{

    public String shortName;
    public String schoolName;
    public String drivingSchoolId;
    public String status;
    public String denyOption;
    public String denyReason;
    public String authType;
}
