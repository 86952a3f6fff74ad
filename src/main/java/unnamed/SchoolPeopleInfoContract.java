/*
 * The model fetches one school's staff, filtered by user type, as a whole list in one response.
 * The view receives that list, and separately a flag for the empty page.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolPeopleBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract of the school staff list (SchoolPeopleInfoActivity / SchoolPeopleInfoPresenter).
 */
public interface SchoolPeopleInfoContract {
    interface View extends ActivityView {
        void onPeopleListLoaded(List<ResultSchoolPeopleBean> peopleList);

        void showEmptyPage(boolean bool);
    }

    interface Model extends BaseModel2 {
        Observable<Resp<List<ResultSchoolPeopleBean>>> querySchoolMemberPage(String userType, String schoolId);
    }
}
