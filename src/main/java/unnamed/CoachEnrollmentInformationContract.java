/*
 * Pairs the coach enrollment screen, which shows the stored enrollment details and can close
 * itself, with a model that loads those details. The model also saves six String fields, passed in
 * a fixed order, as an Observable.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultCoachEnrollmentInformationBean;

import io.reactivex.Observable;

/**
 * 教练员入驻信息
 */
public interface CoachEnrollmentInformationContract {

    interface View extends ActivityView {

        void showEnrollmentInfo(ResultCoachEnrollmentInformationBean dataBean);

        void killMyself();
    }

    interface Model extends BaseModel2 {

        Observable<Resp<ResultCoachEnrollmentInformationBean>> getEnrollmentInformation();

        Observable<BaseResp> saveEnrollmentInformation(String contact, String introduction, String tags,
                                                       String teachAge, String sex, String transport);
    }
}
