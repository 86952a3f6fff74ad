package unnamed;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyPlanBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;

import io.reactivex.Observable;

/**
 * Contract of ScienceTestMainPresenter, shared by ScienceTestMainActivity, ScienceTestMainEmptyActivity
 * and ScienceTestResultActivity.
 */
public interface ScienceTestMainContract {
    /**
     * Every callback has an empty default, so a screen overrides only the ones it asks for.
     */
    interface View extends ActivityView {
        default void showMyStudyPlan(ResultMyStudyPlanBean planBean) {
        }

        /**
         * The default (ability exam) plan.
         */
        default void showPlanResult(ResultMyStudyPlanBean paperBean) {
        }

        /**
         * The plan loaded by id.
         */
        default void openStudyPlan(ResultMyStudyPlanBean planBean) {
        }

        default void onQuestionLoaded(ResultQuestionBean bean) {
        }
    }

    interface Model extends BaseModel2 {
        String getToken();

        void setUser(User user);

        void updateSession(boolean isSessionValid);

        Observable<Resp<ResultQuestionBean>> startAbilityExam(String type, boolean isPlanQuestion);

        Observable<Resp<ResultMyStudyPlanBean>> queryStudyPlan(String type);

        Observable<Resp<ResultMyStudyPlanBean>> queryMyStudyPlan();

        Observable<Resp<ResultMyStudyPlanBean>> queryMyAbilityExam();
    }
}
