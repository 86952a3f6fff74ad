/*
 * Builds practice-question requests for the newer answer screen and sends them to server paths
 * chosen from a mode string, on top of VipNewModel. queryPracticeQuestion and
 * queryNextPracticeQuestion take the same steps. They fill a RequestQuestionBean and add
 * auto-delete settings for modes containing "wrong". They split mode into moduleType and an
 * optional stfl and pick the path with getPracticeUrl. They then post to that path, the second one
 * with "/next" appended. The other methods send VIP, exam-info, config, collection and clear
 * requests, and read token, user and validity from UserPreferences.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestCollectBean;
import com.edu.dzxc.mvp.model.entity.request.RequestQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipInfoBean;
import com.google.gson.Gson;

import java.util.HashMap;

import unnamed.AnswerNewContract;
import unnamed.ApiService;
import unnamed.ComponentScope;
import unnamed.UserPreferences;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import timber.log.Timber;

@ComponentScope
public class AnswerNewModel extends VipNewModel implements AnswerNewContract.Model {
    @Inject
    public Gson gson2;
    @Inject
    public Application application4;

    @Inject
    public AnswerNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<ResultQuestionBean>> queryPracticeQuestion(String mode, String zjcx, String kskm, String courseTxt) {
        final RequestQuestionBean requestQuestionBean = new RequestQuestionBean();
        requestQuestionBean.practiceType = courseTxt;
        requestQuestionBean.licenseType = zjcx;
        requestQuestionBean.kskm = kskm;

        // The match is case-sensitive and checks for a substring. So "wrong" and "wronglib" carry
        // the auto-delete count and switch, while "practiceOfWrongTopic" does not.
        if (mode.contains("wrong")) {
            requestQuestionBean.correctNumToDelete = UserPreferences.getInstance().getAutoDeleteNum();
            requestQuestionBean.correctToDelete = UserPreferences.getInstance().isAutoDeleteSwitch();
        }

        // mode is "moduleType" or "moduleType|stfl"
        String[] mode2 = mode.split("\\|");
        // split always returns at least one element, even for an empty mode, so index 0 is always
        // present. For example, "wrong|abc" gives moduleType "wrong" and stfl "abc". Any piece
        // after the second is ignored.
        requestQuestionBean.moduleType = mode2[0];

        if (mode2.length > 1) {
            requestQuestionBean.stfl = mode2[1];
        }

        // The path is chosen from moduleType before the override below. So "practiceOfWrongTopic"
        // posts to app/mnksEx/practiceOfWrongTopic while its body says moduleType "order". The
        // override compares the whole mode, so "practiceOfWrongTopic|x" keeps its own moduleType.
        String url = getPracticeUrl(requestQuestionBean.moduleType);

        if ("practiceOfWrongTopic".equals(mode)) {
            requestQuestionBean.moduleType = "order";
        }

        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .queryByPath(url, toRequestBody(requestQuestionBean));
    }

    @Override
    public Observable<Resp<ResultQuestionBean>> queryNextPracticeQuestion(String mode, String currentIndex, String currentStxh,
                                                                   String currentStda, String currentDtda, String next,
                                                                   String timeRemaining, String zjcx, String kskm, String practiceType) {
        final RequestQuestionBean requestQuestionBean = new RequestQuestionBean();
        requestQuestionBean.practiceType = practiceType;
        requestQuestionBean.currentIndex = currentIndex;
        requestQuestionBean.currentStxh = currentStxh;
        requestQuestionBean.currentStda = currentStda;
        requestQuestionBean.currentDtda = currentDtda;
        requestQuestionBean.next = next;
        requestQuestionBean.timeRemaining = timeRemaining;
        requestQuestionBean.licenseType = zjcx;
        requestQuestionBean.kskm = kskm;

        // The same auto-delete and mode handling as queryPracticeQuestion is repeated here, so the
        // next-question body describes the module and settings exactly as the first request did.
        if (mode.contains("wrong")) {
            requestQuestionBean.correctNumToDelete = UserPreferences.getInstance().getAutoDeleteNum();
            requestQuestionBean.correctToDelete = UserPreferences.getInstance().isAutoDeleteSwitch();
        }

        String[] mode2 = mode.split("\\|");
        requestQuestionBean.moduleType = mode2[0];
        if (mode2.length > 1) {
            requestQuestionBean.stfl = mode2[1];
        }

        String url = getPracticeUrl(requestQuestionBean.moduleType);

        if ("practiceOfWrongTopic".equals(mode)) {
            requestQuestionBean.moduleType = "order";
        }

        // The next-question path is the practice path plus "/next". For example, mode "random"
        // posts to "app/mnks/practice/next".
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .queryResultByPath(url + "/next", toRequestBody(requestQuestionBean));
    }

    /**
     * Maps a module type to a server path. Any value not listed, including an empty string, falls
     * to practiceClassify. For example, "hplib" gives app/mnks/practiceRank and "collect" gives
     * app/mnks/practiceOfProblemSet. A null argument throws NullPointerException in the string
     * switch.
     */
    public final String getPracticeUrl(String mode) {
        switch (mode) {
            case "wronglib":
            case "selectionlib":
            case "hplib":
                return "app/mnks/practiceRank";

            case "random":
            case "order":
                return "app/mnks/practice";

            case "wrong":
            case "collect":
                return "app/mnks/practiceOfProblemSet";

            case "practiceOfWrongTopic":
                return "app/mnksEx/practiceOfWrongTopic";

            default:
                return "app/mnks/practiceClassify";
        }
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
        // Each check is logged at debug level through Timber before its result is returned.
        boolean isTokenValid = UserPreferences.getInstance().isValid();
        Timber.d("isTokenValid->%s", isTokenValid);
        return isTokenValid;
    }

    @Override
    public Observable<Resp<Boolean>> queryUserVip(String zjcx, String kskm) {
        final RequestQuestionBean requestQuestionBean = new RequestQuestionBean();
        requestQuestionBean.licenseType = zjcx;
        requestQuestionBean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUserVip(toRequestBody(requestQuestionBean));
    }

    @Override
    public Observable<Resp<ResultVipInfoBean>> queryEmulateExamInfo(String kskm) {
        final RequestQuestionBean requestQuestionBean = new RequestQuestionBean();
        // The licence type here comes from the stored user, whereas queryUserVip takes zjcx from
        // its caller.
        requestQuestionBean.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        requestQuestionBean.kskm = kskm;

        return mRepositoryManager.obtainRetrofitService(ApiService.class).toEmulateExam(toRequestBody(requestQuestionBean));
    }

    @Override
    public Observable<BaseResp> saveUserConfig(String readType) {
        // The read type is sent as the pair paramName1 "readType" and paramValue1, the same
        // parameter name that BaseLoginModel.getUserConfig sends.
        HashMap hashMap = new HashMap();
        hashMap.put("paramName1", "readType");
        hashMap.put("paramValue1", readType);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).saveUserConfig(toRequestBody(hashMap));
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then only this class's own gson2 and application4 are
        // cleared.
        super.onDestroy();
        this.gson2 = null;
        this.application4 = null;
    }

    @Override
    public Observable<BaseResp> collectQuestion(String stxh) {
        // collectQuestion and cancelCollect send the same body, holding only the question's stxh,
        // and differ only in the endpoint.
        final RequestCollectBean requestCollectBean = new RequestCollectBean();
        requestCollectBean.stxh = stxh;

        return mRepositoryManager.obtainRetrofitService(ApiService.class).collectQuestion(toRequestBody(requestCollectBean));
    }

    @Override
    public Observable<BaseResp> cancelCollect(String stxh) {
        final RequestCollectBean requestCollectBean = new RequestCollectBean();
        requestCollectBean.stxh = stxh;

        return mRepositoryManager.obtainRetrofitService(ApiService.class).cancelCollect(toRequestBody(requestCollectBean));
    }

    @Override
    public Observable<Resp<ResultQuestionBean>> clearOneUserTopic(String currentIndex, String stxh, String mode, String zjcx, String kskm) {
        final RequestQuestionBean requestQuestionBean = new RequestQuestionBean();
        requestQuestionBean.currentIndex = currentIndex;
        requestQuestionBean.currentStxh = stxh;

        // Only the part of mode before "|" is kept, as moduleType. stfl is dropped, and no
        // auto-delete settings are added here.
        String[] mode2 = mode.split("\\|");
        requestQuestionBean.moduleType = mode2[0];
        requestQuestionBean.licenseType = zjcx;
        requestQuestionBean.kskm = kskm;

        return mRepositoryManager.obtainRetrofitService(ApiService.class).clearOneUserTopic(toRequestBody(requestQuestionBean));
    }
}
