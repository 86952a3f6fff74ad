/*
 * The view shows one ResultSchoolManagerBean. The model loads that bean and saves three free-text
 * fields, answering with a bare BaseResp that carries no data back.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolManagerBean;

import io.reactivex.Observable;

/**
 * Contract of the school profile screen (SchoolManagerActivity / SchoolManagerPresenter).
 */
public interface SchoolManagerContract {
    interface View extends ActivityView {
        void showSchoolInfo(ResultSchoolManagerBean bean);
    }

    interface Model extends BaseModel2 {
        Observable<Resp<ResultSchoolManagerBean>> querySchoolEnrollment();

        Observable<BaseResp> saveSchoolEnrollment(String address, String introduce, String schoolTips);
    }
}
