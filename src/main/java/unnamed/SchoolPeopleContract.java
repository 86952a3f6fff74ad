package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolPeopleBean;

public interface SchoolPeopleContract {
    /**
     * Every callback has an empty default, so a view overrides only the ones it needs.
     */
    interface View2 extends ActivityView {
        default void showMessage5(String message) {}
        default void onNoData() {}
        default void onSchoolPeopleLoaded(ResultSchoolPeopleBean resp) {}
    }

    interface Model extends BaseModel2 {
        Observable<Resp<ResultSchoolPeopleBean>> fetchSchoolPeople(String tp);
        Observable<Resp<String>> fetchSchoolTip(String tp);
        Observable<BaseResp> fetchStatus(String traineeIds);

        /**
         * Every evaluation value is passed as a string, including the numeric scores and
         * rewardAmount.
         */
        Observable<BaseResp> submitEvaluation(String tp,
                                              String comprehensiveProductionScore,
                                              String subjectExpressPositiveScore,
                                              String trainingItemTypeId,
                                              String trainingItemId,
                                              String commentScore,
                                              String commentRemark,
                                              String complaintTypeId,
                                              String rewardTypeId,
                                              String rewardAmount);
    }
}
