package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyPlanBean;

import io.reactivex.Observable;

/**
 * Contract of the study plan screen: the plan views and the module check before a plan item
 * opens its screen.
 */
public interface StudyPlanContract {
    interface View extends ActivityView {
        void showStudyPlan(ResultMyStudyPlanBean bean);

        void close();
    }

    interface Model extends BaseModel2 {
        Observable<BaseResp> checkExamUser(String licenseType, String kskm, String moduleType);

        Observable<Resp<ResultMyStudyPlanBean>> queryStudyPlan();

        Observable<Resp<ResultMyStudyPlanBean>> queryMyStudyPlan();

        Observable<Resp<ResultMyStudyPlanBean>> queryMyAbilityExam();
    }
}
