/*
 * Declares the screen callbacks and the data calls for viewing, adding and deleting school
 * members. View2 lists the results a screen can receive, with empty defaults, and View extends it
 * with nothing added. Model exposes the fetch, upload, delete and add operations as Observables,
 * for a caller to subscribe to and pass the results on to the view callbacks.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolPeopleBean;

import io.reactivex.Observable;

public interface SchoolPeopleContract {
    interface View2 extends ActivityView {
        /**
         * Empty defaults let an implementing screen override only the callbacks it handles; the
         * others do nothing.
         */
        default void onPhotoUploaded(String url) {}
        default void onNoData() {}
        default void onSchoolPeopleLoaded(ResultSchoolPeopleBean resp) {}
    }

    /**
     * The edit screen (SchoolPeopleActivity).
     */
    interface View extends View2 {
    }

    interface Model extends BaseModel2 {
        /**
         * The Resp wrapper carries the ResultSchoolPeopleBean type that onSchoolPeopleLoaded
         * accepts.
         */
        Observable<Resp<ResultSchoolPeopleBean>> fetchSchoolPeople(String id);
        /**
         * The Resp payload is a String, the same type onPhotoUploaded accepts.
         */
        Observable<Resp<String>> uploadImage(String path);
        /**
         * Yields a bare BaseResp with no payload, unlike the two fetch-style calls above.
         */
        Observable<BaseResp> deleteSchoolMember(String id);

        /**
         * Every value is passed as a string, the teaching years included. coachId is sent only
         * when it is not null.
         */
        Observable<BaseResp> addSchoolMember(String name,
                                             String post,
                                             String phone,
                                             String identityNumber,
                                             String sex,
                                             String personPhoto,
                                             String teachAge,
                                             String teachLicense,
                                             String schoolId,
                                             String coachId);
    }
}
