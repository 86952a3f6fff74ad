/*
 * Wraps the ability-exam flow and a few account calls. Each network method fills a request bean or
 * map, passes it to toRequestBody, calls an ApiService method and returns that Retrofit Observable
 * without subscribing, so nothing is sent until the caller subscribes. The token, user and guest
 * state are read from the UserPreferences singleton on every call instead of being held in fields.
 * A session opens with getQuestions, advances with getNextQuestion and ends with getExamScore. No
 * position or answer state is kept between those calls, so it must be passed in each time.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestCollectBean;
import com.edu.dzxc.mvp.model.entity.request.RequestKm4CheckBean;
import com.edu.dzxc.mvp.model.entity.request.RequestQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultExamScoreBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipInfoBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiService;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Inject;
import timber.log.Timber;
import io.reactivex.Observable;
import unnamed.ScienceTestContract;
import unnamed.UserPreferences;

@ComponentScope
public class ScienceTestNewModel extends VipNewModel implements ScienceTestContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    /**
     * Dagger builds the model around the shared repository manager and field-injects gson and
     * application after the constructor returns, so both are still null inside it.
     */
    @Inject
    public ScienceTestNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<ResultExamScoreBean>> getExamScore(String timeRemaining, String licenseType, String kskm) {
        // The three arguments go one-to-one onto the bean and are sent to submitAbilityExam; bean
        // fields not set here keep their defaults.
        RequestQuestionBean questionBean = new RequestQuestionBean();
        questionBean.licenseType = licenseType;
        questionBean.kskm = kskm;
        questionBean.timeRemaining = timeRemaining;
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .submitAbilityExam(toRequestBody(questionBean));
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    @Override
    public boolean isTokenValid() {
        // Validity comes from the guest flag alone; the stored token is not read or checked.
        boolean valid = !UserPreferences.getInstance().isGuest();
        Timber.d("isTokenValid->%s",valid);
        return valid;
    }

    @Override
    public Observable<Resp<Boolean>> checkPurchase(String licenseType, String kskm) {
        // Sends licenseType and kskm to queryUserVip; the answer arrives as a Resp whose data is a
        // Boolean.
        RequestQuestionBean questionBean = new RequestQuestionBean();
        questionBean.licenseType = licenseType;
        questionBean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .queryUserVip(toRequestBody(questionBean));
    }

    @Override
    public Observable<BaseResp> checkKm4(String licenseType, String kskm, String moduleType) {
        // RequestKm4CheckBean adds moduleType to the two usual fields; the reply is a BaseResp, so
        // only its status is available to the caller.
        RequestKm4CheckBean questionBean = new RequestKm4CheckBean();
        questionBean.licenseType = licenseType;
        questionBean.kskm = kskm;
        questionBean.moduleType = moduleType;
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .checkExamUser(toRequestBody(questionBean));
    }

    @Override
    public Observable<Resp<ResultVipInfoBean>> getVipInfo(String kskm) {
        RequestQuestionBean questionBean = new RequestQuestionBean();
        // The license type is not a parameter: it is read from the stored user's getZjcx at call
        // time, and only kskm comes from the caller.
        questionBean.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        questionBean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .toEmulateExam(toRequestBody(questionBean));
    }

    @Override
    public Observable<BaseResp> submitFeedback(String readType) {
        // The setting goes out as a generic name/value pair saved through saveUserConfig: readType
        // "1" gives {"paramName1": "readType", "paramValue1": "1"}.
        Map<String, String> params = new HashMap<>();
        params.put("paramName1", "readType");
        params.put("paramValue1", readType);
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .saveUserConfig(toRequestBody(params));
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are dropped so the destroyed
        // model no longer holds them.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResp> collectQuestion(String stxh) {
        // Collecting and uncollecting send the same one-field bean with the question's stxh,
        // differing only in the ApiService method called.
        RequestCollectBean requestCollectBean = new RequestCollectBean();
        requestCollectBean.stxh = stxh;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).collectQuestion(toRequestBody(requestCollectBean));
    }

    @Override
    public Observable<Resp<ResultQuestionBean>> getQuestions(String licenseType, String kskm) {
        // Opens the session through openAbilityExam with only licenseType and kskm; later steps go
        // through getNextQuestion.
        RequestQuestionBean questionBean = new RequestQuestionBean();
        questionBean.licenseType = licenseType;
        questionBean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).openAbilityExam(toRequestBody(questionBean));
    }

    @Override
    public Observable<BaseResp> uncollectQuestion(String stxh) {
        RequestCollectBean requestCollectBean = new RequestCollectBean();
        requestCollectBean.stxh = stxh;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).cancelCollect(toRequestBody(requestCollectBean));
    }

    @Override
    public Observable<Resp<ResultQuestionBean>> getNextQuestion(String currentIndex, String currentStxh, String currentStda,
                                                                String currentDtda, String next, String timeRemaining,
                                                                String licenseType, String kskm) {
        // All eight values are copied unchanged as Strings; nothing is parsed or checked here, so
        // an index or answer in the wrong format is sent as given.
        RequestQuestionBean questionBean = new RequestQuestionBean();
        questionBean.currentIndex = currentIndex;
        questionBean.currentStxh = currentStxh;
        questionBean.currentStda = currentStda;
        questionBean.currentDtda = currentDtda;
        questionBean.next = next;
        questionBean.timeRemaining = timeRemaining;
        questionBean.licenseType = licenseType;
        questionBean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).nextAbilityExamQuestion(toRequestBody(questionBean));
    }
}
