/*
 * Defines the contract of the class-type screens. The view shows one class and can close itself.
 * The model creates, edits and loads a class, each call returned as an Observable.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultClassBean;

import io.reactivex.Observable;

/**
 * 班型（创建、编辑、详情）
 */
public interface ClassInfoContract {

    interface View extends ActivityView {

        void showClassInfo(ResultClassBean classBean);

        void killMyself();
    }

    /**
     * The same view, as the class details screen names it.
     */
    interface ClassInfoView extends View {

    }

    interface Model extends BaseModel2 {

        /**
         * All fourteen values are Strings passed in this fixed order, so swapping two arguments
         * compiles but sends the wrong data; the created class comes back in the response.
         */
        Observable<Resp<ResultClassBean>> addClass(String createTime, String licenseType, String inAWord, String vehicleType,
                                                   String kskm, String price, String priceDetails, String transport,
                                                   String studentsNum, String trainingTime, String forLicence, String special,
                                                   String suited, String description);

        /**
         * Takes the same fourteen fields as addClass, in the same order, with the class id last;
         * it answers with a plain BaseResp rather than the saved class.
         */
        Observable<BaseResp> editClass(String createTime, String licenseType, String inAWord, String vehicleType,
                                       String kskm, String price, String priceDetails, String transport,
                                       String studentsNum, String trainingTime, String forLicence, String special,
                                       String suited, String description, String id);

        Observable<Resp<ResultClassBean>> queryClass(String classId);
    }
}
