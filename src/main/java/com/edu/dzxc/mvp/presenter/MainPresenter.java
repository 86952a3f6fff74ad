/*
 * Home-screen presenter that turns model requests into view updates, screen launches and changes
 * to the locally stored user. Most request methods follow one path: call an mModel method that
 * returns an observable, compose it with RxUtils.bindToLifecycle(mRootView), and subscribe with an
 * ErrorHandleSubscriber whose stream errors go to the injected RxErrorHandler. In onNext, success
 * feeds the view or an adapter, isLogout() calls mRootView.onOneKeyClick(), and anything else
 * shows the server message. User state lives in both mModel.getUser() and UserPreferences, and
 * refreshed users are written to UserPreferences before the view sees them.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.MessageEvent;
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
import com.edu.dzxc.mvp.ui.activity.AnswerNewActivity;
import com.edu.dzxc.mvp.ui.activity.ExamMainActivity;
import com.edu.dzxc.mvp.ui.activity.MistakesNewActivity;
import com.edu.dzxc.mvp.ui.activity.ScienceTestMainEmptyActivity;
import com.edu.dzxc.mvp.ui.activity.ScienceTestResultActivity;
import com.edu.dzxc.mvp.ui.activity.SimulationTestMainActivity;
import com.edu.dzxc.mvp.ui.activity.SpecificNewActivity;
import com.edu.dzxc.mvp.ui.activity.StudyPlanActivity;
import com.edu.dzxc.mvp.ui.activity.VideoExplanListActivity;
import com.edu.dzxc.mvp.ui.activity.VipNew3Activity;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import unnamed.HomeContract;
import unnamed.ImageLoaderManager;
import unnamed.ImageOptionsBuilder;
import javax.inject.Inject;
import timber.log.Timber;
import javax.inject.Named;
import androidx.annotation.NonNull;
import unnamed.RxUtils;
import unnamed.SubjectAdapter;
import unnamed.UserPreferences;

@ComponentScope
public class MainPresenter extends BaseLoginPresenter<HomeContract.HomeView, HomeContract.HomeFragmentView> {
    /**
     * The injector sets these fields after the constructor runs, so the constructor must not use
     * them; onDestroy nulls four of them, so no request should be started after it.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager serviceManager;
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager imageLoader;
    @Inject
    @Named("subject2")
    public SubjectAdapter subject2Adapter;
    @Inject
    @Named("subject3")
    public SubjectAdapter subject3Adapter;

    /**
     * Constructor injection hands the model and view to the base presenter; the methods below
     * reach them through the inherited mModel and mRootView.
     */
    @Inject
    public MainPresenter(HomeContract.HomeView model, HomeContract.HomeFragmentView rootView) {
        super(model, rootView);
    }

    /**
     * Fire-and-forget status upload: onNext ignores the response, so a rejected update is not
     * reported and only stream errors reach errorHandler.
     */
    public void reportStatus(String code, boolean value) {
        mModel.updateStatus(code, value)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {

                    }
                });
    }

    /**
     * Works like reportStatus but sends a string value and a validity flag through updateSetting;
     * the response body is likewise discarded.
     */
    public void reportStatusWithCode(String code, String value, boolean valid) {
        mModel.updateSetting(code, value, valid)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {

                    }
                });
    }

    /**
     * 修改城市
     *
     * @param cityName
     */
    public void updateCity(String cityName) {
        // The city goes to the server first, and the cached user changes only after isSuccess(),
        // so a failed request leaves the stored city as it was. A null response is ignored
        // silently.
        mModel.getUserInfo(cityName)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<User>>(errorHandler) {
                    @Override
                    public void onNext(Resp<User> userResp) {
                        if (userResp != null) {
                            if (userResp.isSuccess()) {
                                // Reads, changes and writes back the cached user; UserPreferences
                                // must already hold a user, because user.city is assigned without
                                // a null check.
                                User user = UserPreferences.getInstance().getUser();
                                user.city = cityName;
                                UserPreferences.getInstance().setUser(user);
                                // Posts an empty MessageEvent under the "changeSubjectType" tag on
                                // the default EventBus, which notifies any subscriber registered
                                // for that tag after the new city has been stored.
                                EventBus.getDefault().post(new MessageEvent(""), "changeSubjectType");
                            } else {
                                mRootView.showMessage(userResp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {

        // Without a current user there is no license class or subject to query with, so the
        // refresh is skipped.
        if (getCurrentUser() == null) {
            return;
        }

        // The model user's zjcx and kskm are the query keys; each getCurrentUser() call goes back
        // to mModel.
        mModel.queryUser(getCurrentUser().getZjcx(), getCurrentUser().getKskm())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<User>>(errorHandler) {
                    @Override
                    public void onNext(Resp<User> userResp) {
                        if (userResp != null) {
                            if (userResp.isSuccess()) {
                                User user = UserPreferences.getInstance().getUser();
                                // userType is copied every time, while the fields below are merged
                                // only when the server sent a non-null value, so missing fields
                                // keep their cached values. Example: a response with city null and
                                // avatar "a.png" keeps the stored city and replaces only the
                                // avatar.
                                UserPreferences.getInstance().setUserType(userResp.getData().userType);
                                if (userResp.getData().licenseType != null) {
                                    user.licenseType = userResp.getData().licenseType;
                                }

                                if (userResp.getData().city != null) {
                                    user.city = userResp.getData().city;
                                }

                                if (userResp.getData().avatar != null) {
                                    user.avatar = userResp.getData().avatar;
                                }

                                if (userResp.getData().username != null) {
                                    user.username = userResp.getData().username;
                                }

                                if (userResp.getData().hasCoach != null) {
                                    user.hasCoach = userResp.getData().hasCoach;
                                }

                                if (userResp.getData().schoolId != null) {
                                    user.schoolId = userResp.getData().schoolId;
                                }

                                if (userResp.getData().coachId != null) {
                                    user.coachId = userResp.getData().coachId;
                                }


                                // vip is recomputed from the vips list rather than merged: a null
                                // or empty list sets it false, and one or more entries set it
                                // true.
                                user.vip = userResp.getData().vips != null && userResp.getData().vips.size() > 0;
                                // The merged user is stored before setUser runs, so anything that
                                // reads UserPreferences during setUser already gets the new
                                // values.
                                UserPreferences.getInstance().setUser(user);
                                mRootView.setUser(user);
                            } else if (userResp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(userResp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 刷新vip状态
     */
    public void refreshVipStatus() {

        // Two guards skip the request: having no user, and isVipUser() returning true, which
        // happens whenever mModel.isLogin() is false.
        if (getCurrentUser() == null) {
            return;
        }

        if (this.isVipUser()) {
            return;
        }

        mModel.checkStatus(getCurrentUser().getZjcx(), getCurrentUser().getKskm())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<Boolean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<Boolean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                User user = UserPreferences.getInstance().getUser();
                                // Only the vip flag is overwritten from resp.getData(); the rest
                                // of the cached user is kept as it is.
                                user.vip = resp.getData();
                                UserPreferences.getInstance().setUser(user);
                                mRootView.setUser(user);
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    public boolean isVipUser() {
        return !mModel.isLogin();
    }

    public User getCurrentUser() {
        return mModel.getUser();
    }

    /**
     * Dereferences mModel.getUser() directly, so callers must make sure a user exists or this
     * throws a NullPointerException.
     */
    public String getLicenseClass() {
        return mModel.getUser().getZjcx();
    }

    public void saveUserPosition(Position position, String subjectType) {
        mModel.savePosition(position, subjectType);
    }

    /**
     * Positions are stored per subject type, and each lookup is logged through Timber at error
     * level together with the subject type, even when the result is null.
     */
    public Position getUserPosition(String subjectType) {
        Position position = mModel.getPosition(subjectType);
        Timber.e("userType->%s\t%s", subjectType, position);
        return position;
    }

    public void saveSubjectType(String subjectType) {
        mModel.setCityCode(subjectType);
    }

    /**
     * The token and the valid flag are cleared before the user is, and mRootView.onOneKeyClick() runs
     * last, once local state is already empty.
     */
    public void logout() {
        UserPreferences.getInstance().setToken(null);
        UserPreferences.getInstance().setValid(false);
        mModel.setUser(null);
        mRootView.onOneKeyClick();
    }

    /**
     * subjectType picks the adapter when the data arrives: "1" goes to subject2Adapter, "2" to
     * subject3Adapter, and for any other value the fetched courses are dropped. subjectType must
     * be non-null because equals is called on it.
     */
    public void loadCourses(final String subjectType) {
        mModel.getCourses(subjectType)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultCourseBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultCourseBean> courseBeanResp) {
                        if (courseBeanResp != null) {
                            if (courseBeanResp.isSuccess()) {
                                if (subjectType.equals("1")) {
                                    // Only the records list of the response reaches the adapter;
                                    // on success getData() must not be null.
                                    subject2Adapter.setNewData(courseBeanResp.getData().records);
                                } else if (subjectType.equals("2")) {
                                    subject3Adapter.setNewData(courseBeanResp.getData().records);
                                }
                            } else if (courseBeanResp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(courseBeanResp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Every image goes through the same builder with a fixed radius of 40, and the circle flag and
     * placeholder resource are passed straight into the options. The Application context is used
     * rather than the view's activity.
     */
    public void loadImage(ImageView imageView, String url, @DrawableRes int placeholder, boolean circle) {
        imageLoader.loadImage(application,
                ImageOptionsBuilder
                        .builder()
                        .url(url)
                        .imageRadius(40)
                        .imageView(imageView)
                        .isCircle(circle)
                        .placeholder(placeholder)
                        .build());
    }

    /**
     * A usage report is submitted first and the screen opens only on a successful response, so the
     * server decides whether each module may open. getCurrentUser() is not checked for null here,
     * unlike in loadBanners.
     */
    public void openModule(final String moduleType, final String subjectType) {
        mModel.submitReport(getCurrentUser().getZjcx(), subjectType, moduleType)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        if (baseResp != null) {
                            if (baseResp.isSuccess()) {
                                // Each known moduleType maps to one screen. "selectionlib" and
                                // "order" both open AnswerNewActivity and differ only in the
                                // second extra, which startActivityWithExtras stores under
                                // "userType". An unknown moduleType on success opens nothing.
                                switch (moduleType) {
                                    case "selectionlib":
                                        startActivityWithExtras(AnswerNewActivity.class, subjectType, "selectionlib");
                                        break;
                                    case "videoExplain": // 视频讲解
                                        startActivityWithExtras(VideoExplanListActivity.class, subjectType);
                                        break;
                                    case "target":
                                        startActivityWithExtras(SpecificNewActivity.class, subjectType);
                                        break;
                                    case "mockExam":// 模拟考试
                                        startActivityWithExtras(ExamMainActivity.class, subjectType);
                                        break;
                                    case "wrongCollect": // 错题集
                                        startActivityWithExtras(MistakesNewActivity.class, subjectType);
                                        break;
                                    case "order":
                                        startActivityWithExtras(AnswerNewActivity.class, subjectType, "order");
                                        break;
                                    case "emulateExam": // 模拟测试
                                        startActivityWithExtras(SimulationTestMainActivity.class, subjectType);
                                        break;
                                }
                            } else if ("666".equals(baseResp.getCode())) {
                                startActivityWithExtras(VipNew3Activity.class, subjectType, moduleType);
                            } else if (baseResp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                // Other failures show their message only when isShowError allows
                                // it for the current activity.
                                if (baseResp.isShowError(mRootView.getActivity())) {
                                    mRootView.showMessage(baseResp.getMessage());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Skipped when there is no current user; on success the banner list goes straight to
     * showBanners.
     */
    public void loadBanners() {
        if (getCurrentUser() == null) {
            return;
        }
        mModel.getBanners()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<ResultBannerBean>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<List<ResultBannerBean>> listResp) {
                        if (listResp != null) {
                            if (listResp.isSuccess()) {
                                mRootView.showBanners(listResp.getData());
                            } else if (listResp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(listResp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * The response is not checked for null and there is no logout branch, so any non-success
     * result, a logout included, is shown as a message.
     */
    public void loadVersionInfo(String subjectType) {
        mModel.getVersionInfo(subjectType)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultVersionInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Resp<ResultVersionInfoBean> resultVersionInfoBeanResp) {
                        if (resultVersionInfoBeanResp.isSuccess()) {
                            mRootView.showVersionInfo(resultVersionInfoBeanResp.getData());
                        } else {
                            mRootView.showMessage(resultVersionInfoBeanResp.getMessage());
                        }
                    }
                });
    }

    /**
     * The guard checks UserPreferences, while both requests read the user from mModel. The two
     * requests run independently, so showFirstPage and showFirstPageExtra can arrive in either
     * order, and one can fail while the other succeeds.
     */
    public void loadFirstPage(String subjectType) {
        if (UserPreferences.getInstance().getUser() == null) {
            return;
        }
        mModel.getFirstPage(getCurrentUser().getZjcx(), subjectType)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultFirstPageBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultFirstPageBean> firstPageBeanResp) {
                        if (firstPageBeanResp != null) {
                            if (firstPageBeanResp.isSuccess()) {
                                mRootView.showFirstPage(firstPageBeanResp.getData());
                            } else if (firstPageBeanResp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(firstPageBeanResp.getMessage());
                            }
                        }
                    }
                });

        // Unlike the first request, a logout response here is only shown as a message and does not
        // call onOneKeyClick.
        mModel.getFirstPageExtra(getCurrentUser().getZjcx(), subjectType)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultFirstPageExBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultFirstPageExBean> exBeanResp) {
                        if (exBeanResp != null) {
                            if (exBeanResp.isSuccess()) {
                                mRootView.showFirstPageExtra(exBeanResp.getData());
                            } else {
                                mRootView.showMessage(exBeanResp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Failures and null responses are dropped silently; the view hears only about successful
     * notices.
     */
    public void loadNotice() {
        if (UserPreferences.getInstance().getUser() == null) {
            return;
        }
        mModel.getNotices()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultNoticeBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultNoticeBean> listResp) {
                        if (listResp != null && listResp.isSuccess()) {
                            mRootView.onNotice(listResp.getData());
                        }
                    }
                });
    }

    /**
     * Success alone does not lead to onAuthChecked: the response message must exactly equal the
     * fixed text literal, and any other success message calls showEmpty.
     */
    public void checkSchoolCertification() {
        mModel.getSchoolAuth()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultSchoolAuthBean>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Resp<ResultSchoolAuthBean> resultSchoolAuthBeanResp) {
                        if (resultSchoolAuthBeanResp.isSuccess()) {
                            if ("该驾校已有认证".equals(resultSchoolAuthBeanResp.getMessage())) {
                                mRootView.onAuthChecked();
                            } else {
                                mRootView.showEmpty();
                            }
                        } else {
                            mRootView.showMessage(resultSchoolAuthBeanResp.getMessage());
                        }
                    }
                });
    }

    // 检查驾校是否有权限
    public void checkSchoolAuth() {
        // schoolId is read from the cached user without a null check, so a stored user must exist.
        // onAuthChecked needs both conditions below: authStatusSelf equal to its fixed literal and
        // authUser equal to "other"; any other combination calls showEmpty.
        mModel.checkSchoolAuth(UserPreferences.getInstance().getUser().schoolId)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultCheckSchoolAuthBean>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Resp<ResultCheckSchoolAuthBean> resultVersionInfoBeanResp) {
                        if (resultVersionInfoBeanResp.isSuccess()) {
                            if ("审核成功".equals(resultVersionInfoBeanResp.getData().authStatusSelf) &&
                                    "other".equals(resultVersionInfoBeanResp.getData().authUser)) {
                                mRootView.onAuthChecked();
                            } else {
                                mRootView.showEmpty();
                            }
                        } else {
                            mRootView.showMessage(resultVersionInfoBeanResp.getMessage());
                        }
                    }
                });
    }

    public void onRefresh() {

    }

    /**
     * Uses the same user guard and the same success, logout and message branches as loadBanners,
     * with the license class and subject type as query keys.
     */
    public void loadHistory(String subjectType) {
        if (getCurrentUser() == null) {
            return;
        }
        mModel.getHistory(getCurrentUser().getZjcx(), subjectType)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultHistoryBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultHistoryBean> historyBeanResp) {
                        if (historyBeanResp != null) {
                            if (historyBeanResp.isSuccess()) {
                                mRootView.showHistoryResult(historyBeanResp.getData());
                            } else if (historyBeanResp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(historyBeanResp.getMessage());
                            }
                        }
                    }
                });
    }

    public String getAccessToken() {
        return mModel.getLastCity();
    }

    /**
     * subjectType is not sent with the request; it is only passed on to the screen that opens.
     * abilityExam picks the screen: "none" opens the empty test screen, "finish" opens the result
     * screen, and any other value, null included, opens StudyPlanActivity with the whole plan
     * under "data".
     */
    public void loadStudyPlan(String subjectType) {
        mModel.getStudyPlan()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultMyStudyPlanBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultMyStudyPlanBean> respResultMyStudyPlanBean) {
                        if (respResultMyStudyPlanBean != null) {
                            if (respResultMyStudyPlanBean.isSuccess()) {

                                if ("none".equals(respResultMyStudyPlanBean.getData().abilityExam)) {
                                    startActivityWithExtras(ScienceTestMainEmptyActivity.class, subjectType);
                                } else if ("finish".equals(respResultMyStudyPlanBean.getData().abilityExam)) {
                                    startActivityWithExtras(ScienceTestResultActivity.class, subjectType);
                                } else {
                                    Intent intent = new Intent(mRootView.getActivity(), StudyPlanActivity.class);
                                    intent.putExtra("subjectType", subjectType);
                                    intent.putExtra("data", respResultMyStudyPlanBean.getData());
                                    // Sets the intent up by hand rather than through
                                    // startActivityWithExtras, because it needs the extra "data"
                                    // entry, but it keeps the same request code.
                                    mRootView.getActivity().startActivityForResult(intent, 0x999);
                                }
                            } else if (respResultMyStudyPlanBean.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else {
                                mRootView.showMessage(respResultMyStudyPlanBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * The base cleanup runs first, then the injected references are dropped; subject2Adapter and
     * subject3Adapter stay set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.serviceManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Extras are positional: one argument becomes "subjectType", and two become "subjectType"
     * (first) and "userType" (second). Any other count, zero included, adds no extras. Example:
     * startActivityWithExtras(AnswerNewActivity.class, "1", "order") gives subjectType "1" and
     * userType "order".
     */
    public final void startActivityWithExtras(Class<?> cls, String... extras) {
        Intent intent = new Intent(mRootView.getActivity(), cls);
        if (extras != null) {
            switch (extras.length) {
                case 1://一个参数
                    intent.putExtra("subjectType", extras[0]);
                    break;
                case 2:
                    intent.putExtra("userType", extras[1]);
                    intent.putExtra("subjectType", extras[0]);
                    break;
            }
        }
        // Every screen opened here, and the study plan screen, uses request code 0x999, so the
        // hosting activity cannot tell them apart by request code alone.
        mRootView.getActivity().startActivityForResult(intent, 0x999);
    }
}
