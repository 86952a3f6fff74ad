package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultCheckSchoolAuthBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMapLocationInfoBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMapUserBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract of the coach map (MapPresenter, MapModel). MapFragment and MapPlaceChooseActivity
 * implement it as MapContractView, each showing only part of it.
 */
public interface MapContract {
    interface View extends ActivityView {
        /**
         * An auth status or check result as the server sent it.
         */
        default void onResult(Object result) {
        }

        /**
         * The school is certified, by another user.
         */
        default void onAuthorizedByOther() {
        }

        default void showLocationInfo(ResultMapLocationInfoBean info) {
        }

        default void showMapUsers(List<ResultMapUserBean> mapUsers) {
        }
    }

    interface MapContractView extends View {
    }

    interface Model extends BaseModel2 {
        Observable<Resp<ResultMapLocationInfoBean>> getMapLocationInfo(double latitude, double longitude);

        Observable<Resp<List<ResultMapUserBean>>> getMapUsers(String longitude, String latitude,
                                                             String sortMode, String gender,
                                                             String licenseType, String distance,
                                                             String teachingTime, String teachingTime_,
                                                             String price, String price_);

        Observable<Resp<ResultCheckSchoolAuthBean>> checkSchoolAuth(String id);

        Observable<Resp<String>> getBlankIdInfo();

        String getToken();

        Observable<Resp<String>> getBlankIdStatus();

        Observable<BaseResp> removeRecord(String itemId);

        void setUser(User user);
    }
}
