/*
 * Supplies the home screen with server data and locally stored login state. Each network method
 * fills a request bean or map with the license type, kskm value or id it is given. It then turns
 * that into a body with the inherited toRequestBody and returns the ApiService Observable without
 * subscribing to it. Local state is kept in two stores: UserPreferences holds the token, user,
 * guest flag and saved positions, and SpUtils holds the "subjectType" string. findNoDataException
 * lets callers pull a NoDataException out of combined RxJava errors.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.app.utils.NoDataException;
import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Position;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestAddZanBean;
import com.edu.dzxc.mvp.model.entity.request.RequestBlogBean;
import com.edu.dzxc.mvp.model.entity.request.RequestFirstPageBean;
import com.edu.dzxc.mvp.model.entity.request.RequestKm4CheckBean;
import com.edu.dzxc.mvp.model.entity.request.RequestMyStudyBean;
import com.edu.dzxc.mvp.model.entity.request.RequestQuestionBean;
import com.edu.dzxc.mvp.model.entity.request.RequestUpdateUserBean;
import com.edu.dzxc.mvp.model.entity.request.RequestVersionInfoBean;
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
import com.google.gson.Gson;

import io.reactivex.exceptions.CompositeException;

import java.util.HashMap;
import java.util.List;

import unnamed.ApiService;
import unnamed.ComponentScope;
import unnamed.HomeContract;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Inject;
import io.reactivex.Observable;
import unnamed.SpUtils;
import unnamed.UserPreferences;

@ComponentScope
public class MainModel extends BaseLoginModel implements HomeContract.HomeView {
    /**
     * Injected by Dagger together with gson, and set back to null by onDestroy().
     */
    @Inject
    public Application application;
    @Inject
    public Gson gson;

    /**
     * Hands the repository manager to BaseLoginModel; every network method below reaches
     * ApiService through it as mRepositoryManager.
     */
    @Inject
    public MainModel(IRepositoryManager manager) {
        super(manager);
    }

    /**
     * Whatever the parameter name suggests, this writes the guest flag, so passing true makes
     * isLogin() return false until the flag is written again.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        UserPreferences.getInstance().setGuest(refreshing);
    }

    /**
     * queryNotice is called with no arguments, so the request carries nothing from this method.
     */
    @Override
    public Observable<Resp<ResultNoticeBean>> getNotices() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("location", getUser().city);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryNotice();
    }

    /**
     * Sends the license type and kskm value in a RequestQuestionBean to queryFirstView;
     * getFirstPage, checkStatus and queryUser build the same two-field bean for other endpoints.
     */
    @Override
    public Observable<Resp<ResultHistoryBean>> getHistory(String type, String progress) {
        RequestQuestionBean bean = new RequestQuestionBean();
        bean.licenseType = type;
        bean.kskm = progress;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryFirstView(toRequestBody(bean));
    }

    /**
     * Picks a sort field from progress before sending: "1" gives "latest", "4" gives "km2" and "F"
     * gives "km3".
     */
    @Override
    public Observable<Resp<ResultFirstPageExBean>> getFirstPageExtra(String type, String progress) {
        RequestFirstPageBean request = new RequestFirstPageBean();
        request.licenseType = type;
        request.kskm = progress;
        // A null progress throws NullPointerException here, because a switch on a String calls its
        // hashCode.
        switch (progress) {
            case "1":
                request.orderByField = "latest";
                break;
            case "4":
                request.orderByField = "km2";
                break;
            case "F":
                request.orderByField = "km3";
                break;
            // Any other progress, such as "2", leaves orderByField at whatever the bean defaults
            // to.
            default:
                break;
        }
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryFirstPageEx(toRequestBody(request));
    }

    /**
     * Stored under "subjectType", the key the home tabs write and getLastCity() reads. The
     * presenter passes the subject type here.
     */
    @Override
    public void setCityCode(String cityCode) {
        SpUtils.putString("subjectType", cityCode);
    }

    /**
     * Only the city field of the update bean is set; the response carries a User.
     */
    @Override
    public Observable<Resp<User>> getUserInfo(String city) {
        RequestUpdateUserBean bean = new RequestUpdateUserBean();
        bean.city = city;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).modifyUser(toRequestBody(bean));
    }

    /**
     * The id travels as the single "id" key of a map body.
     */
    @Override
    public Observable<Resp<ResultCheckSchoolAuthBean>> checkSchoolAuth(String id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkSchoolAuthDetail(toRequestBody(hashMap));
    }

    /**
     * Always asks for the same slice of the catalog: current 0, pageSize 30 and type 3, whatever
     * the caller's list state.
     */
    @Override
    public Observable<Resp<ResultCourseBean>> getCourses(String catalogId) {
        RequestBlogBean bean = new RequestBlogBean();
        bean.catalogId = catalogId;
        bean.current = 0;
        bean.pageSize = 30;
        bean.type = 3;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryCoursePage(toRequestBody(bean));
    }

    /**
     * No request body; the banner list comes back wrapped in Resp.
     */
    @Override
    public Observable<Resp<List<ResultBannerBean>>> getBanners() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryBanners();
    }

    /**
     * Same bean shape as getHistory, sent to queryFirstPage.
     */
    @Override
    public Observable<Resp<ResultFirstPageBean>> getFirstPage(String type, String progress) {
        RequestQuestionBean request = new RequestQuestionBean();
        request.licenseType = type;
        request.kskm = progress;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryFirstPage(toRequestBody(request));
    }

    /**
     * Scans only the children of a CompositeException and returns the first NoDataException found,
     * in list order.
     */
    public final NoDataException findNoDataException(Throwable throwable) {
        if (throwable instanceof CompositeException) {
            List<Throwable> throwables = ((CompositeException) throwable).getExceptions();
            for (Throwable tem : throwables) {
                if (tem instanceof NoDataException) {
                    return (NoDataException) tem;
                }
            }
        }
        // Reached for any throwable that is not a CompositeException, including a bare
        // NoDataException, and for a composite with no NoDataException inside.
        return null;
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    /**
     * True unless the guest flag (which setRefreshing() writes) is set.
     */
    @Override
    public boolean isLogin() {
        return !UserPreferences.getInstance().isGuest();
    }

    /**
     * The Boolean in the response is passed through unchanged for the caller to read.
     */
    @Override
    public Observable<Resp<Boolean>> checkStatus(String type, String progress) {
        RequestQuestionBean bean = new RequestQuestionBean();
        bean.licenseType = type;
        bean.kskm = progress;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUserVip(toRequestBody(bean));
    }

    /**
     * mode becomes moduleType next to the license type and kskm value in a RequestKm4CheckBean.
     */
    @Override
    public Observable<BaseResp> submitReport(String type, String progress, String mode) {
        RequestKm4CheckBean bean = new RequestKm4CheckBean();
        bean.licenseType = type;
        bean.kskm = progress;
        bean.moduleType = mode;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkExamUser(toRequestBody(bean));
    }

    /**
     * isAdd chooses the endpoint: true calls addBlogLike and false calls cancelBlogLike, both with
     * blogId and commentId.
     */
    @Override
    public Observable<BaseResp> updateSetting(String blogId, String commentId, boolean isAdd) {
        RequestAddZanBean bean = new RequestAddZanBean();
        bean.blogId = blogId;
        bean.commentId = commentId;
        if (isAdd) {
            return mRepositoryManager.obtainRetrofitService(ApiService.class).addBlogLike(toRequestBody(bean));
        } else {
            return mRepositoryManager.obtainRetrofitService(ApiService.class).cancelBlogLike(toRequestBody(bean));
        }
    }

    /**
     * The id is put under the "token" key and sent to the logout endpoint.
     */
    @Override
    public Observable<BaseResp> deleteItem(String id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", id);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).logout(toRequestBody(hashMap));
    }

    /**
     * Returns the value last stored under "subjectType" by setCityCode() or the home tabs.
     */
    @Override
    public String getLastCity() {
        return SpUtils.getString("subjectType");
    }

    /**
     * Takes the license type from getZjcx() and the kskm value from the stored user at call time,
     * so it reflects the last setUser().
     */
    @Override
    public Observable<Resp<ResultMyStudyPlanBean>> getStudyPlan() {
        RequestMyStudyBean bean = new RequestMyStudyBean();
        bean.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        bean.kskm = UserPreferences.getInstance().getUser().kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryMyStudyPlan(toRequestBody(bean));
    }

    @Override
    public Observable<Resp<ResultSchoolAuthBean>> getSchoolAuth() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).querySchoolAuth();
    }

    /**
     * Reads the Position stored under key; savePosition writes one under cityCode, so the two keys
     * must match for a round trip.
     */
    @Override
    public Position getPosition(String key) {
        return UserPreferences.getInstance().getPosition(key);
    }

    /**
     * Runs the base cleanup first and then drops the injected references; any later use of gson or
     * application sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The app id is a fixed string, and only the version varies between calls.
     */
    @Override
    public Observable<Resp<ResultVersionInfoBean>> getVersionInfo(String version) {
        RequestVersionInfoBean requestVersionInfo = new RequestVersionInfoBean();
        requestVersionInfo.appId = "com.edu.dzxc";
        requestVersionInfo.version = version;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkVersion(toRequestBody(requestVersionInfo));
    }

    /**
     * isAdd picks addBlogCollection or deleteBlogCollection; only blogId is set on the bean.
     */
    @Override
    public Observable<BaseResp> updateStatus(String blogId, boolean isAdd) {
        RequestAddZanBean bean = new RequestAddZanBean();
        bean.blogId = blogId;
        if (isAdd) {
            return mRepositoryManager.obtainRetrofitService(ApiService.class).addBlogCollection(toRequestBody(bean));
        } else {
            return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteBlogCollection(toRequestBody(bean));
        }
    }

    /**
     * Persists the user, which getUser() and getStudyPlan() read back afterwards.
     */
    @Override
    public void setUser(User user) {
        UserPreferences.getInstance().setUser(user);
    }

    @Override
    public void savePosition(Position position, String cityCode) {
        UserPreferences.getInstance().setPosition(position, cityCode);
    }


    /**
     * Same two-field bean as getFirstPage, with processType going into kskm.
     */
    @Override
    public Observable<Resp<User>> queryUser(String licenseType, String processType) {
        RequestQuestionBean bean = new RequestQuestionBean();
        bean.licenseType = licenseType;
        bean.kskm = processType;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUser(toRequestBody(bean));
    }
}
