package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.GeoInfo;
import com.edu.dzxc.mvp.model.entity.User;

import java.util.List;

import io.reactivex.Observable;

/**
 * Completing the user profile: name, phone and address, with the region lists for the picker.
 */
public interface CompleteInfoContract {

    interface View extends ActivityView {

        /** The region picker's lists, aligned by index. */
        void showAddressPicker(List<GeoInfo> geoInfos, List<List<String>> cityNames, List<List<List<String>>> areaNames);

        void fillUserInfo(User userInfo);
    }

    /** The name the profile screen implements; the same view. */
    interface CompleteInfoModel extends View {
    }

    interface Model extends BaseModel2 {

        String getToken();

        User getUser();

        void setUser(User user);

        Observable<BaseResp> completeInfo(String token, String appKey, String appSecret, String userName, String phone, String city, String address);

        /** The regions read from the app's assets. */
        List<GeoInfo> getGeoInfoList();
    }
}
