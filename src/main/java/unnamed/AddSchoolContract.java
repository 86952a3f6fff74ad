/*
 * Declares the add-school screen's contract. The model's addSchool sends six text fields and
 * returns an Observable of the saved school, and the view has onSchoolSaved to take such a school.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolBean;

import io.reactivex.Observable;

/**
 * 添加驾校
 */
public interface AddSchoolContract {

    interface View extends ActivityView {

        void onSchoolSaved(ResultSchoolBean schoolBean);
    }

    interface Model extends BaseModel2 {

        Observable<Resp<ResultSchoolBean>> addSchool(String city, String address, String location,
                                                     String coordinates, String shortName, String schoolName);
    }
}
