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

/**
 * MVP contract for the home screen: the view the fragment implements and the data access it relies
 * on.
 */
public interface HomeContract {
    /**
     * Most callbacks default to no-ops, so a screen overrides only what it displays. showTests and
     * showHistory must be implemented.
     */
    interface HomeFragmentView extends ActivityView {
        default void onRetry() {}
        default void setUser(User user){}
        default void showBanners(List<ResultBannerBean> data) {}
        default void showFirstPage(ResultFirstPageBean data) {}
        default void showFirstPageExtra(ResultFirstPageExBean data) {}
        default void showCount(int countUser) {}
        default void showVersionInfo(ResultVersionInfoBean info) {}
        default void showEmpty() {}
        default void showNotice(ResultNoticeBean data){};

        void showTests(List<PrepareTestFragment.SubjectConfig> tests);
        void showHistory(ResultHistoryBean history);

        /**
         * Narrows the inherited getActivity to return a FragmentActivity.
         */
        @Override
        FragmentActivity getActivity();
    }

    /**
     * Home screen data source: session state, stored city and position, and server calls returned
     * as ResponseStream. Calls with a token parameter take the token from the caller.
     */
    interface HomeView extends BaseModel2 {
        String getToken();

        User getCurrentUser();

        boolean isLogin();

        String getLastCity();

        void setCityCode(String cityCode);

        void setUser(User user);

        void setRefreshing(boolean refresh);

        ResponseStream<Resp<User>> login(String mobile, String logCode);

        ResponseStream<Resp<Boolean>> checkStatus(String mobile, String code);

        ResponseStream<Resp<List<ResultBannerBean>>> getBanners();

        ResponseStream<Resp<ResultFirstPageBean>> getFirstPage(String token, String cityCode);

        ResponseStream<Resp<ResultFirstPageExBean>> getFirstPageExtra(String token, String cityCode);

        ResponseStream<Resp<ResultVersionInfoBean>> getVersionInfo(String currCode);

        ResponseStream<Resp<ResultHistoryBean>> getHistory(String token, String type);

        /**
         * Write calls like this return BaseResp, with no typed payload.
         */
        ResponseStream<BaseResp> updateStatus(String completeId, boolean isCollect);

        ResponseStream<BaseResp> updateSetting(String token, String usertag, boolean status);

        ResponseStream<Resp<ResultCourseBean>> getCourses(String token);

        ResponseStream<Resp<ResultCheckSchoolAuthBean>> checkSchoolAuth(String token);

        ResponseStream<BaseResp> deleteItem(String userComplateId);

        ResponseStream<Resp<ResultSchoolAuthBean>> getSchoolAuth();

        ResponseStream<BaseResp> submitReport(String token, String errorId, String testMsg);

        ResponseStream<Resp<ResultNoticeBean>> getNotices();

        ResponseStream<Resp<User>> getUserInfo(String token);

        /**
         * Unlike the server calls, the position lookup and save are synchronous and return no
         * stream.
         */
        Position getPosition(String cityCode);

        void savePosition(Position position, String token);

        ResponseStream<Resp<ResultMyStudyPlanBean>> getStudyPlan();
    }
}
