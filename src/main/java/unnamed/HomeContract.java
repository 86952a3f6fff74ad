/*
 * Pairs the home screen's view callbacks with its data source. The presenter side calls HomeView
 * for session data, stored location and server requests, and pushes results to HomeFragmentView.
 * Most requests return RxJava Observables wrapping Resp or BaseResp, while token, user, city and
 * position are read and written synchronously.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Position;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultBannerBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCheckSchoolAuthBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCourseBean;
import com.edu.dzxc.mvp.model.entity.result.ResultFirstPageBean;
import com.edu.dzxc.mvp.model.entity.result.ResultFirstPageExBean;
import com.edu.dzxc.mvp.model.entity.result.ResultHistoryBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyPlanBean;
import com.edu.dzxc.mvp.model.entity.result.ResultNoticeBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolAuthBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVersionInfoBean;
import com.edu.dzxc.mvp.ui.fragment.PrepareTestFragment;

import java.util.List;

import io.reactivex.Observable;

public interface HomeContract {
    /**
     * Most callbacks default to no-ops, so a screen overrides only what it displays. showTests must be
     * implemented.
     */
    interface HomeFragmentView extends ActivityView {
        default void onAuthChecked() {}
        default void setUser(User user){}
        default void showBanners(List<ResultBannerBean> data) {}
        default void showFirstPage(ResultFirstPageBean data) {}
        default void showFirstPageExtra(ResultFirstPageExBean data) {}
        default void showCount(int countUser) {}
        default void showVersionInfo(ResultVersionInfoBean info) {}
        default void showEmpty() {}
        default void onNotice(ResultNoticeBean data){};

        void showTests(List<PrepareTestFragment.SubjectConfig> tests);
        default void showHistoryResult(ResultHistoryBean history) {}

        /**
         * Redeclared with FragmentActivity as the return type, so home views must hand back a
         * FragmentActivity.
         */
        @Override
        FragmentActivity getActivity();
    }

    /**
     * Home screen data source: session state, stored city and position, and server calls returned
     * as Observable. Calls with a token parameter take the token from the caller.
     */
    interface HomeView extends BaseModel2 {
        String getToken();

        User getUser();

        /**
         * Login state is read directly from the data source, not through a request.
         */
        boolean isLogin();

        String getLastCity();

        /**
         * Stores the selected city code; getLastCity reads the stored city back.
         */
        void setCityCode(String cityCode);

        void setUser(User user);

        /**
         * Lets the data source drive a refreshing flag; only a boolean is passed.
         */
        void setRefreshing(boolean refresh);

        Observable<Resp<User>> queryUser(String licenseType, String kskm);

        Observable<Resp<Boolean>> checkStatus(String mobile, String code);

        Observable<Resp<List<ResultBannerBean>>> getBanners();

        /**
         * Basic and extra first-page data take the same token and city code, so callers can
         * request both for one city.
         */
        Observable<Resp<ResultFirstPageBean>> getFirstPage(String token, String cityCode);

        Observable<Resp<ResultFirstPageExBean>> getFirstPageExtra(String token, String cityCode);

        Observable<Resp<ResultVersionInfoBean>> getVersionInfo(String currCode);

        Observable<Resp<ResultHistoryBean>> getHistory(String token, String type);

        /**
         * Acts on a record chosen by its id string; the boolean is the new collect state.
         */
        Observable<BaseResp> updateStatus(String completeId, boolean isCollect);

        Observable<BaseResp> updateSetting(String token, String usertag, boolean status);

        Observable<Resp<ResultCourseBean>> getCourses(String token);

        Observable<Resp<ResultCheckSchoolAuthBean>> checkSchoolAuth(String token);

        /**
         * Removes one record by its id; the result carries no data, only a BaseResp.
         */
        Observable<BaseResp> deleteItem(String userComplateId);

        Observable<Resp<ResultSchoolAuthBean>> getSchoolAuth();

        Observable<BaseResp> submitReport(String token, String errorId, String testMsg);

        Observable<Resp<ResultNoticeBean>> getNotices();

        Observable<Resp<User>> getUserInfo(String token);

        /**
         * Unlike the requests, the position for a city code is returned directly, with no
         * Observable.
         */
        Position getPosition(String cityCode);

        /**
         * Saves a position together with a caller-supplied token, with no result returned.
         */
        void savePosition(Position position, String token);

        Observable<Resp<ResultMyStudyPlanBean>> getStudyPlan();
    }
}
