/*
 * Wraps the feedback endpoints of ApiService: image upload, adding feedback, listing modules,
 * paging the feedback list, managing, answering, commenting and reading details. uploadImage sends
 * a multipart file part. The other implemented methods fill a request bean and pass it through the
 * inherited toRequestBody. Only queryFeedbackModules reads the stored user from UserPreferences,
 * and it does so only for users whose type is "student". Every other value comes from the caller's
 * arguments.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.request.RequestAddFeedbackBean;
import com.edu.dzxc.mvp.model.entity.request.RequestSuggestionDetailsBean;
import com.edu.dzxc.mvp.model.entity.request.RequestSuggestionMainBean;
import com.edu.dzxc.mvp.model.entity.request.RequestSuggestionManagerBean;
import com.edu.dzxc.mvp.model.entity.result.ResultFeedbackModulesBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionInfoBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionMainBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionManagerBean;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.ComponentScope;
import unnamed.SuggestionContract;
import unnamed.UserPreferences;

@ComponentScope
public class SuggestionModel extends BaseModel implements SuggestionContract.Model {
    @Inject public Gson gson;
    @Inject public Application application;

    @Inject
    public SuggestionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<List<ResultSuggestionInfoBean>>> queryFeedbacks(String licenseType, int current) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once onDestroy runs, gson and application are null for the rest of this instance's life.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<Resp<String>> uploadImage(String imagePath) {
        // The path is wrapped in a File and sent as the multipart part named "uploadFile"; the
        // path is not checked for existence here.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getImageUrlByImage(
                        BaseModel.createFilePart("uploadFile", new File(imagePath))
                );
    }

    @Override
    public Observable<BaseResp> addFeedback(String content,
                                            String module,
                                            String location,
                                            String remark,
                                            List<String> imgList) {
        RequestAddFeedbackBean requestBody = new RequestAddFeedbackBean();
        requestBody.content = content;
        requestBody.module = module;
        requestBody.location = location;
        requestBody.remark = remark;
        // A null or empty list leaves all six img fields unset, so feedback can be sent without
        // images.
        if (imgList != null && !imgList.isEmpty()) {
            // Intentional fall-through: each case also fills all lower image slots
            switch (imgList.size()) {
                // default shares the body of case 6, so a list longer than six fills only img_1 to
                // img_6 and the rest are dropped; for example, 8 URLs set img_6 from index 5 down
                // to img_1 from index 0, while 3 URLs enter at case 3 and set img_3, img_2 and
                // img_1 from indexes 2, 1 and 0.
                default:
                case 6: requestBody.img_6 = imgList.get(5);
                case 5: requestBody.img_5 = imgList.get(4);
                case 4: requestBody.img_4 = imgList.get(3);
                case 3: requestBody.img_3 = imgList.get(2);
                case 2: requestBody.img_2 = imgList.get(1);
                case 1: requestBody.img_1 = imgList.get(0);
            }
        }

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .addFeedback(toRequestBody(requestBody));
    }

    @Override
    public Observable<Resp<List<ResultFeedbackModulesBean>>> queryFeedbackModules() {
        RequestSuggestionManagerBean requestBody = new RequestSuggestionManagerBean();
        // The constant is compared first, so a null user type gives false; for non-student users
        // the bean is sent with licenseType and kskm left unset.
        if ("student".equals(UserPreferences.getInstance().getUserType())) {
            requestBody.licenseType = UserPreferences.getInstance().getUser().getZjcx();
            requestBody.kskm = UserPreferences.getInstance().getUser().kskm;
        }

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .queryFeedbackModules(toRequestBody(requestBody));
    }

    @Override
    public Observable<Resp<ResultSuggestionMainBean>> queryFeedbackFirstPage(String licenseType, String kskm, int current) {
        RequestSuggestionMainBean requestBody = new RequestSuggestionMainBean();
        requestBody.licenseType = licenseType;
        requestBody.kskm = kskm;
        requestBody.current = current;
        // The page size is fixed at 30, and current is sent as given, so the caller decides which
        // number the first page has.
        requestBody.pageSize = 30;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .queryFeedbackFirstPage(toRequestBody(requestBody));
    }

    @Override
    public Observable<Resp<ResultSuggestionManagerBean>> manageFeedback(String licenseType, String kskm) {
        RequestSuggestionManagerBean requestBody = new RequestSuggestionManagerBean();
        requestBody.licenseType = licenseType;
        requestBody.kskm = kskm;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .manageFeedback(toRequestBody(requestBody));
    }

    @Override
    public Observable<Resp<ResultSuggestionInfoBean.AnswersDTO>> answerFeedback(String feedbackId,
                                                                                String content) {
        RequestSuggestionDetailsBean requestBody = new RequestSuggestionDetailsBean();
        requestBody.content = content;
        // The id is stored in feedbackId here, whereas commentFeedback stores its same-named
        // argument in feedbackShowId.
        requestBody.feedbackId = feedbackId;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .answerFeedback(toRequestBody(requestBody));
    }

    @Override
    public Observable<Resp<ResultSuggestionInfoBean.AnswersDTO>> commentFeedback(String feedbackId,
                                                                                 String content) {
        RequestSuggestionDetailsBean requestBody = new RequestSuggestionDetailsBean();
        requestBody.content = content;
        // Although the parameter is named feedbackId, its value is written to feedbackShowId, not
        // feedbackId.
        requestBody.feedbackShowId = feedbackId;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .commentFeedback(toRequestBody(requestBody));
    }

    @Override
    public Observable<Resp<ResultSuggestionInfoBean>> queryFeedbackDetail(String feedbackId, String showFeedbackId) {
        RequestSuggestionDetailsBean requestBody = new RequestSuggestionDetailsBean();
        requestBody.feedbackId = feedbackId;
        // Both ids are sent together, and either may be null if the caller has only one.
        requestBody.feedbackShowId = showFeedbackId;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .queryFeedbackDetail(toRequestBody(requestBody));
    }
}
