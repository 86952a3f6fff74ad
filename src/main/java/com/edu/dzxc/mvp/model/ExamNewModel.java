/*
 * Backs the mock-exam flow: starting a paper, moving question by question, submitting for a score,
 * and collecting or un-collecting single questions. Every network method fills a request bean or a
 * string map, converts it with the inherited toRequestBody, and returns the unsubscribed Retrofit
 * Observable. Exam progress such as the current index, the answers and the remaining time is not
 * held here. The caller passes that progress as strings into each getQuestionResult and
 * getExamScore call.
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

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.ExamResultContract;
import unnamed.UserPreferences;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;
import timber.log.Timber;

/**
 * 模拟考试的Model
 * 类包名 com.edu.dzxc.mvp.model <br>
 */
@ComponentScope
public class ExamNewModel extends VipNewModel implements ExamResultContract.Presenter {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public ExamNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Starts a mock exam through startMockExam with the caller's license type (zjcx) and kskm.
     * getVipInfo differs: it takes the license type from the stored user.
     */
    @Override
    public Observable<Resp<ResultQuestionBean>> getQuestions(String zjcx, String kskm) {
        RequestQuestionBean requestBean = new RequestQuestionBean();
        requestBean.licenseType = zjcx;
        requestBean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).startMockExam(toRequestBody(requestBean));
    }

    /**
     * Posts the license type and kskm to queryUserVip and yields the server's Boolean wrapped in a
     * Resp.
     */
    @Override
    public Observable<Resp<Boolean>> verifyAnswer(String licenseType, String kskm) {
        RequestQuestionBean requestBean = new RequestQuestionBean();
        requestBean.licenseType = licenseType;
        requestBean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUserVip(toRequestBody(requestBean));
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
    public Observable<BaseResp> submitAnswer(String licenseType, String kskm, String moduleType) {
        RequestKm4CheckBean requestBean = new RequestKm4CheckBean();
        requestBean.licenseType = licenseType;
        requestBean.kskm = kskm;
        requestBean.moduleType = moduleType;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkExamUser(toRequestBody(requestBean));
    }

    /**
     * Returns the stored guest flag, the same value LoginModel.hasUser returns, and logs it at
     * debug level first.
     */
    @Override
    public boolean isVip() {
        boolean isVip = UserPreferences.getInstance().isGuest();
        Timber.d("isTokenValid->%s", isVip);
        return isVip;
    }

    /**
     * Reads the license type from the stored user at call time, so the caller supplies only kskm;
     * the request goes to toEmulateExam.
     */
    @Override
    public Observable<Resp<ResultVipInfoBean>> getVipInfo(String kskm) {
        RequestQuestionBean requestBean = new RequestQuestionBean();
        requestBean.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        requestBean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).toEmulateExam(toRequestBody(requestBean));
    }

    /**
     * Copies all eight strings unchanged into one RequestQuestionBean and posts it to
     * nextMockExamQuestion. None are parsed or checked here, so the formatting of values such as
     * the index or the remaining time is up to the caller.
     */
    @Override
    public Observable<Resp<ResultQuestionBean>> getQuestionResult(String currentIndex, String currentStxh, String currentStda, String currentDtda, String next, String timeRemaining, String licenseType, String kskm) {
        RequestQuestionBean requestBean = new RequestQuestionBean();
        requestBean.currentIndex = currentIndex;
        requestBean.currentStxh = currentStxh;
        requestBean.currentStda = currentStda;
        requestBean.currentDtda = currentDtda;
        requestBean.next = next;
        requestBean.timeRemaining = timeRemaining;
        requestBean.licenseType = licenseType;
        requestBean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).nextMockExamQuestion(toRequestBody(requestBean));
    }

    /**
     * Sends only the license type, kskm and remaining time to submitMockExam; no answers are
     * included in this request body.
     */
    @Override
    public Observable<Resp<ResultExamScoreBean>> getExamScore(String timeRemaining, String licenseType, String kskm) {
        RequestQuestionBean requestBean = new RequestQuestionBean();
        requestBean.licenseType = licenseType;
        requestBean.kskm = kskm;
        requestBean.timeRemaining = timeRemaining;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).submitMockExam(toRequestBody(requestBean));
    }

    /**
     * Sends the pair paramName1=readType and paramValue1=mode; LoginModel.getUserConfig asks for
     * the same readType parameter name.
     */
    @Override
    public Observable<BaseResp> saveUserConfig(String mode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("paramName1", "readType");
        map.put("paramValue1", mode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).saveUserConfig(toRequestBody(map));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * collectQuestion and cancelCollect build the same RequestCollectBean, holding only the
     * question's stxh, and differ only in endpoint.
     */
    @Override
    public Observable<BaseResp> collectQuestion(String stxh) {
        RequestCollectBean requestBean = new RequestCollectBean();
        requestBean.stxh = stxh;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).collectQuestion(toRequestBody(requestBean));
    }

    @Override
    public Observable<BaseResp> cancelCollect(String stxh) {
        RequestCollectBean requestBean = new RequestCollectBean();
        requestBean.stxh = stxh;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).cancelCollect(toRequestBody(requestBean));
    }
}
