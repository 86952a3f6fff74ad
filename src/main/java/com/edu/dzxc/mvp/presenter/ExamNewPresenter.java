/*
 * Sends exam, collection, VIP and payment requests through the injected model and turns each
 * response into view calls. Most handlers follow the same ladder: success data goes to a view
 * method, code "666" to onVipRequired or the VIP screen, a logout to a login prompt, and other
 * failures to showMessage when isShowError allows it. Stream errors go to the injected
 * RxErrorHandler through ErrorHandleSubscriber. The answer sheet lives in sheetAnswers:
 * loadExamQuestion fills it through initAnswerStates, and submitAnswer later overwrites single
 * entries, so questions must be loaded before answers are submitted.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultExamScoreBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;
import com.edu.dzxc.mvp.ui.activity.AnswerNewActivity;
import com.edu.dzxc.mvp.ui.activity.ExamMainActivity;
import com.edu.dzxc.mvp.ui.activity.MistakesNewActivity;
import com.edu.dzxc.mvp.ui.activity.SimulationTestMainActivity;
import com.edu.dzxc.mvp.ui.activity.SpecificNewActivity;
import com.edu.dzxc.mvp.ui.activity.VideoExplanListActivity;
import com.edu.dzxc.mvp.ui.activity.VipNew3Activity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.AnswerSheetAdapter;
import unnamed.ExamResultContract;
import unnamed.RxUtils;
import unnamed.UserPreferences;
import unnamed.ImageLoaderManager;
import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import javax.inject.Inject;

/**
 * Generic presenter over ExamResultContract's model and view types; mModel and mRootView used
 * throughout come from BaseLoginPresenter through the super call.
 */
@ComponentScope
public class ExamNewPresenter extends BaseLoginPresenter<ExamResultContract.Presenter, ExamResultContract.View2> {
    @Inject
    public Application application;
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public AppManager appManager;
    @Inject
    public AnswerSheetAdapter sheetAdapter;
    @Inject
    public ImageLoaderManager imageLoader;

    /**
     * One entry per question of the loaded paper: a log value from the server, null for a question
     * without one, or "c"/"e" once submitAnswer grades it locally. Only initAnswerStates changes
     * its size.
     */
    public ArrayList<String> sheetAnswers = new ArrayList<>();
    /**
     * Filled from the model's getToken at construction; submitAnswer and loadExamScore take their
     * own subjectType parameter, which shadows this field inside them.
     */
    public String subjectType;
    /**
     * Captured once at construction; its getZjcx value is sent with the question, result,
     * collection-check and score requests.
     */
    public User user;

    @Inject
    public ExamNewPresenter(ExamResultContract.Presenter model, ExamResultContract.View2 rootView) {
        super(model, rootView);
        user = model.getUser();
        subjectType = model.getToken();
    }
    /**
     * A non-success response is dropped without any message; only stream errors reach
     * errorHandler.
     */
    public void collectQuestion(String orderId) {
        mModel.collectQuestion(orderId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        // Only a successful response counts as collected here.
                        if (resp != null && resp.isSuccess()) {
                            mRootView.showMessage("已收藏成功！");
                            mRootView.setCollected(true);
                        }
                    }
                });
    }

    public void loadQuestionText(String id) {
        // Guests never reach the network: the view's onOneKeyClick is called instead of the
        // addVipOrder request.
        if (UserPreferences.getInstance().isGuest()) {
            mRootView.onOneKeyClick();
        } else {
            mModel.addVipOrder(id)
                    .compose(RxUtils.applySchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {
                        @Override
                        public void onNext(Resp<String> resp) {
                            // Without braces the else chain binds to the inner if, so a null
                            // response is ignored; on success the returned string goes to
                            // showMessage3.
                            if (resp != null)
                                if (resp.isSuccess()) mRootView.showMessage3(resp.getData());
                                else if (resp.isLogout()) mRootView.onOneKeyClick();
                                else if (resp.isShowError(mRootView.getActivity())){
                                    mRootView.showMessage(resp.getMessage());
                                }
                        }
                    });
        }
    }

    public void loadAnswerText(String id) {
        // Same response ladder as loadQuestionText, except that there is no guest check and the
        // success string from payByAlipay is passed to the view's showError.
        mModel.payByAlipay(id)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {
                    @Override
                    public void onNext(Resp<String> resp) {
                        if (resp != null)
                            if (resp.isSuccess()) mRootView.showError(resp.getData());
                            else if (resp.isLogout()) mRootView.onOneKeyClick();
                            else if (resp.isShowError(mRootView.getActivity())){
                                mRootView.showMessage(resp.getMessage());
                            }
                    }
                });
    }

    public void loadMapData(String userId) {
        mModel.payByWechat(userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<HashMap<String, String>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<HashMap<String, String>> resp) {
                        if (resp != null)
                            if (resp.isSuccess()) mRootView.showError(new Gson().toJson(resp.getData()));
                            else if (resp.isLogout()) mRootView.onOneKeyClick();
                            else if (resp.isShowError(mRootView.getActivity())){
                                mRootView.showMessage(resp.getMessage());
                            }
                    }
                });
    }

    // 提交答案
    public void submitAnswer(String index, String questionId, String rightAnswer, String userAnswer, String paperId, String subjectType, String section) {
        // An empty or null userAnswer is sent as null and leaves the sheet entry unchanged.
        String submitted = null;
        if (userAnswer != null && userAnswer.length() > 0) {
            // index is 1-based text: "3" writes sheetAnswers slot 2. A non-numeric index throws
            // NumberFormatException, and an index past the size set by initAnswerStates makes set
            // throw IndexOutOfBoundsException. Grading calls rightAnswer.equals, so rightAnswer
            // must be non-null whenever an answer was given.
            int position = Integer.parseInt(index) - 1;
            // c: 答对, e: 答错
            sheetAnswers.set(position, rightAnswer.equals(userAnswer) ? "c" : "e");
            submitted = userAnswer;
        }
        // The request carries the parameter subjectType, not the field, plus the cached user's
        // zjcx; success goes straight to showQuestions without rebuilding the sheet.
        mModel.getQuestionResult(index, questionId, rightAnswer, submitted, paperId, subjectType, this.user.getZjcx(), section)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultQuestionBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultQuestionBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) mRootView.showQuestions(resp.getData());
                            else if ("666".equals(resp.getCode())) {
                                mRootView.onVipRequired();
                                mRootView.hideLoading();
                            } else if (resp.isLogout()) {
                                mRootView.startLogin(false);
                                mRootView.hideLoading();
                            } else if (resp.isShowError(mRootView.getActivity())){
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the superclass teardown; sheetAdapter, user and
        // sheetAnswers are kept.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    // 获取考试题目
    public void loadExamQuestion(String section) {
        // Success goes through initAnswerStates, which shows the questions and rebuilds
        // sheetAnswers; a shown error also calls onLoadError.
        mModel.getQuestions(user.getZjcx(), section)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultQuestionBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultQuestionBean> resp) {
                        if (resp != null)
                            if (resp.isSuccess()) initAnswerStates(resp.getData());
                            else if ("666".equals(resp.getCode())) {
                                mRootView.onVipRequired();
                                mRootView.hideLoading();
                            } else if (resp.isLogout()) {
                                mRootView.startLogin(false);
                                mRootView.hideLoading();
                            } else if (resp.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(resp.getMessage());
                                mRootView.onLoadError();
                            }
                    }
                });
    }

    // 获取vip列表
    public void loadVipList(String productId) {
        // Success passes the ResultVipBean list to showVipList; a logout calls onOneKeyClick.
        mModel.getVipList(productId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<ResultVipBean>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<List<ResultVipBean>> resp) {
                        if (resp != null)
                            if (resp.isSuccess()) mRootView.showVipList(resp.getData());
                            else if (resp.isLogout()) mRootView.onOneKeyClick();
                            else if (resp.isShowError(mRootView.getActivity())){
                                mRootView.showMessage(resp.getMessage());
                            }

                    }
                });
    }

    /**
     * Returns the model's isVip result directly, with no request.
     */
    public boolean isAlive() {
        return mModel.isVip();
    }

    // 目标跳转
    public void navigateByType(String pushType, String pushId) {
        // Reads the user from UserPreferences, not the cached user field, and opens a screen only
        // on a success response.
        mModel.submitAnswer(UserPreferences.getInstance().getUser().getZjcx(), pushId, pushType)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp != null)
                            if (resp.isSuccess()) {
                                // A switch on a String throws NullPointerException when pushType
                                // is null. Each known type passes pushId as the subjectType extra;
                                // "order" and "selectionlib" both open AnswerNewActivity and
                                // differ only in the userType extra.
                                switch (pushType) {
                                    case "mockExam":
                                        startActivityWithExtras(ExamMainActivity.class, new String[]{pushId});
                                        break;
                                    case "emulateExam":
                                        startActivityWithExtras(SimulationTestMainActivity.class, new String[]{pushId});
                                        break;
                                    case "target":
                                        startActivityWithExtras(SpecificNewActivity.class, new String[]{pushId});
                                        break;
                                    case "order":
                                        startActivityWithExtras(AnswerNewActivity.class, new String[]{pushId, "order"});
                                        break;
                                    case "selectionlib":
                                        startActivityWithExtras(AnswerNewActivity.class, new String[]{pushId, "selectionlib"});
                                        break;
                                    case "wrongCollect":
                                        startActivityWithExtras(MistakesNewActivity.class, new String[]{pushId});
                                        break;
                                    case "videoExplain":
                                        startActivityWithExtras(VideoExplanListActivity.class, new String[]{pushId});
                                        break;
                                }
                                // Runs after the switch for any pushType, so an unrecognised type
                                // opens nothing yet still closes the current activity.
                                mRootView.getActivity().finish();
                            } else if ("666".equals(resp.getCode())) {
                                // Code "666" opens VipNew3Activity with userType "mockExam"
                                // whatever pushType was.
                                startActivityWithExtras(VipNew3Activity.class, new String[]{pushId, "mockExam"});
                            } else if (resp.isLogout()) mRootView.onOneKeyClick();
                            else if (resp.isShowError(mRootView.getActivity())){
                                mRootView.showMessage(resp.getMessage());
                            }
                    }
                });
    }

    public void checkCollected(String answerId) {
        mModel.verifyAnswer(user.getZjcx(), answerId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<Boolean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<Boolean> resp) {
                        // Unlike the other handlers, any response that is neither success nor
                        // logout shows its message without the isShowError check; success passes
                        // the Boolean data to showVip.
                        if (resp != null) {
                            if (resp.isSuccess()) mRootView.showVip(resp.getData());
                            else if (resp.isLogout()) mRootView.startLogin(false);
                            else mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    public void cancelCollect(String questionId) {
        // Mirrors collectQuestion with setCollected(false); a non-success response shows no
        // message.
        mModel.cancelCollect(questionId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        // Only a successful response counts as success.
                        if (resp != null && resp.isSuccess()) {
                            mRootView.showMessage("已成功取消收藏！");
                            mRootView.setCollected(false);
                        }
                    }
                });
    }

    public void deleteRecord(String userId) {
        // The response body is ignored; only stream errors reach errorHandler.
        mModel.saveUserConfig(userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {

                    }
                });
    }

    // 获取考试分数
    public void loadExamScore(String paperId, String subjectType) {
        // Uses the parameter subjectType and the cached user's zjcx; success passes the score bean
        // to showScore.
        mModel.getExamScore(paperId, user.getZjcx(), subjectType)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultExamScoreBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultExamScoreBean> resp) {
                        if (resp != null)
                            if (resp.isSuccess()) mRootView.showScore(resp.getData());
                            else if (resp.isLogout()) {
                                mRootView.startLogin(false);
                                mRootView.hideLoading();
                            } else if (resp.isShowError(mRootView.getActivity())){
                                mRootView.showMessage(resp.getMessage());
                            }
                    }

                });
    }

    /**
     * Builds an Intent for type from the view's activity and starts it for result with request
     * code 2457. No args, a null array, or more than two args add no extras.
     */
    public final void startActivityWithExtras(Class<?> type, String... args) {
        Intent intent = new Intent(mRootView.getActivity(), type);
        if (args != null) {
            // Case 2 has no break, so two args set userType from args[1] and then subjectType from
            // args[0]: {"12","order"} gives subjectType "12" and userType "order".
            switch (args.length) {
                case 2: // 科目 + 子类型
                    intent.putExtra("userType", args[1]);
                case 1:
                    intent.putExtra("subjectType", args[0]);
                    break;
            }
        }
        mRootView.getActivity().startActivityForResult(intent, 2457);
    }

    /**
     * Shows the questions before rebuilding the sheet, then sizes sheetAnswers to exactly
     * testBean.total entries. With total 5 and a log of 3 entries the list becomes [log0, log1,
     * log2, null, null]; log entries past total are dropped, and total 0 leaves it empty.
     */
    public void initAnswerStates(ResultQuestionBean testBean) {
        this.mRootView.showQuestions(testBean);
        this.sheetAnswers.clear();
        // 没有作答记录的题目以 null 占位
        for (int i = 0; i < testBean.total; i++) {
            List<String> log = testBean.getLog();
            if (log.size() > i) this.sheetAnswers.add(log.get(i));
            else this.sheetAnswers.add(null);
        }
        // Hands the rebuilt list to the sheet adapter; submitAnswer later writes into this same
        // field.
        this.sheetAdapter.setAnswers(this.sheetAnswers);
    }
}
