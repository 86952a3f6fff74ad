/*
 * Contract for the certification screens: View2, and View as its alias, receive coach and school
 * authorisation results, upload paths and failure messages through callbacks. Model declares the
 * RxJava Observable calls that fetch, submit and upload authorisation data.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.request.RequestCoachAuthBean;
import com.edu.dzxc.mvp.model.entity.request.RequestSchoolAuthBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCoachAuthBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolAuthBean;

import io.reactivex.Observable;

public interface CertificationContract {
    interface View2 extends ActivityView {

        /**
         * Each callback has an empty default body, so an implementing view overrides only the
         * results it actually shows.
         */
        default void onCoachAuthLoaded(ResultCoachAuthBean bean) {
        }

        default void onUploadSuccess(String path) {
        }

        default void onSchoolAuthLoaded(ResultSchoolAuthBean bean) {
        }

        default void onAuthFailed(String message) {
        }

    }

    /**
     * The same view, as the certification result screen names it.
     */
    interface View extends View2 {

    }

    //定义要实现的功能和需要传入的数据
    interface Model extends BaseModel2 {

        Observable<Resp<ResultCoachAuthBean>> fetchCoachAuthInfo();

        /**
         * Submission calls emit a plain BaseResp, while the fetch and upload calls wrap a typed
         * payload in Resp.
         */
        Observable<BaseResp> submitCoachAuth(RequestCoachAuthBean authBean);

        Observable<Resp<String>> fetchAuthStatus();

        Observable<Resp<String>> uploadAuthImage(String path);

        Observable<BaseResp> submitSchoolAuth(RequestSchoolAuthBean schoolAuthBean);

        Observable<Resp<ResultSchoolAuthBean>> fetchSchoolAuthInfo();
    }
}
