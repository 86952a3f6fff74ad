/*
 * Declares the sparring-service screen's contract: the view is given the current service settings,
 * and the model opens the service with eight string fields, changes its status and reads the
 * current settings back, each as an RxJava Observable.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultSparringServiceBean;

import io.reactivex.Observable;

/**
 * 陪练服务
 */
public interface CoachSparringServiceContract {

    interface View2 extends ActivityView {

        /**
         * Takes the same bean type that getSparringService returns inside a Resp.
         */
        void showSparringService(ResultSparringServiceBean sparringServiceBean);
    }

    /**
     * The same view under the name the component binds.
     */
    interface View extends View2 {

    }

    interface Model extends BaseModel2 {

        /**
         * Every setting is passed as a String, so the eight arguments must be given in this exact
         * order.
         */
        Observable<BaseResp> openSparringService(String sparringCoach, String timeOfStudy, String notCoachTimes,
                                                 String transportAllowance, String trainingPrice, String sparringFee,
                                                 String datePicker, String vehicleType);

        Observable<BaseResp> updateSparringServiceStatus(String status);

        Observable<Resp<ResultSparringServiceBean>> getSparringService();
    }
}
