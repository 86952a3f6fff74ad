/*
 * Extends the coach authentication request fields with the school and coach ids, review status and
 * denial details. It also lists the students who still need authentication.
 */
package com.edu.dzxc.mvp.model.entity.result;

import com.edu.dzxc.mvp.model.entity.CoachPeopleBean;
import com.edu.dzxc.mvp.model.entity.request.RequestCoachAuthBean;

import java.util.List;

// 教练认证
public class ResultCoachAuthBean extends RequestCoachAuthBean {
    public String drivingSchoolId;
    public String coachId;
    public String status;
    public String denyReason;
    public String denyOption;
    public String shortName;
    public String schoolName;
    /**
     * 还需认证的学员
     */
    public List<CoachPeopleBean> authStudents;


}
