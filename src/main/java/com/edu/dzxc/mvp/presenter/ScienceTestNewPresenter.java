/*
 * Drives a question-practice screen: it fetches questions and answer logs from the model, keeps a
 * per-question correctness list in step with the answer sheet adapter, and routes VIP purchase,
 * payment, favourites and module launches through the view. Every network call is bound to the
 * view's lifecycle and handled by an ErrorHandleSubscriber. Each response then branches into
 * success, code "666" (VIP pay dialog or VIP screen), logout, or a displayable error. loadQuestion
 * must succeed before submitAnswer grades anything, because restoreQuestion is what sizes the
 * answers list that submitAnswer indexes into. Module launches flow from openModule to checkModule
 * to launchActivity.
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

import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import javax.inject.Inject;
import unnamed.RxUtils;
import unnamed.ScienceTestContract;
import unnamed.AnswerSheetAdapter;
import unnamed.UserPreferences;

@ComponentScope
public class ScienceTestNewPresenter extends BaseLoginPresenter<ScienceTestContract.Model, ScienceTestContract.View> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager imageLoader;
    @Inject
    public AppManager appManager;
    @Inject
    public AnswerSheetAdapter answerSheet; // datasource for update answersheet property

    /**
     * restoreQuestion sizes this list to the question total, with null standing for an unanswered
     * question.
     */
    public ArrayList<String> answers = new ArrayList<>(); // per-question marks: "c" correct, "e" wrong
    public User user;  // current user
    public String subjectType; // current user's subject type

    @Inject
    public ScienceTestNewPresenter(ScienceTestContract.Model model, ScienceTestContract.View view) {
        // The user and subject type are read from the model once, here; later requests use these
        // cached values, except openModule, which reads the user from UserPreferences.
        super(model, view);
        user = model.getUser();
        subjectType = model.getSubjectType();
    }

    /**
     * num is 1-based and must fall within the sheet filled by restoreQuestion. For example, num "3"
     * marks answers index 2. A non-numeric num throws NumberFormatException, and a num past the
     * sheet size throws IndexOutOfBoundsException.
     */
    public void submitAnswer(String num, String id, String key, String answer, String type, String isExam, String position) {
        // Only a non-empty answer is graded, by exact string comparison with key: with key "A",
        // answer "A" stores "c" and answer "AB" stores "e". A null or empty answer leaves the mark
        // unchanged and is sent as null.
        if (answer != null && answer.length() > 0) {
            answers.set(Integer.parseInt(num) - 1, key.equals(answer) ? "c" : "e");
        } else {
            answer = null;
        }

        // The request is sent whether or not the answer was graded, so a skipped question still
        // fetches and shows the returned question; unlike loadQuestion, success here does not
        // rebuild the sheet.
        mModel.getNextQuestion(num, id, key, answer, type, isExam, user.getZjcx(), position)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultQuestionBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultQuestionBean> result) {
                        if (result != null) {
                            if (result.isSuccess()) {
                                mRootView.showQuestion(result.getData());
                            } else if ("666".equals(result.getCode())) {
                                mRootView.showVipPayDialog();
                                mRootView.hideLoading();
                            } else if (result.isLogout()) {
                                mRootView.startLogin(false);
                                mRootView.hideLoading();
                            } else if (result.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                });
    }

    public void addCollection(String answer_id) {
        mModel.collectQuestion(answer_id).compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
            @Override
            public void onNext(BaseResp result) {
                if (result != null && result.isSuccess()) {
                    // Only a successful response is handled as a success.
                    mRootView.showMessage("已收藏成功！");
                    mRootView.setCollected(true);
                }
            }
        });
    }

    /**
     * Asks the model whether this user may read the given answer and passes the boolean to
     * setReadAllowed.
     */
    public void checkFavorite(String answer_id) {
        mModel.checkPurchase(user.getZjcx(), answer_id)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<Boolean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<Boolean> result) {
                        if (result != null) {
                            if (result.isSuccess()) {
                                mRootView.setReadAllowed(result.getData());
                            } else if (result.isLogout()) {
                                mRootView.startLogin(false);
                            } else {
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                });
    }

    public void removeCollection(String id) {
        mModel.uncollectQuestion(id)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp result) {
                        if (result != null && result.isSuccess()) {
                            mRootView.showMessage("已成功取消收藏！");
                            mRootView.setCollected(false);
                        }
                    }
                });
    }

    public void createOrder(String id) {
        // Guests are sent to the one-key login flow without any request, and a logout response
        // from the order call takes the same route.
        if (UserPreferences.getInstance().isGuest()) {
            mRootView.onOneKeyClick();
        } else {
            mModel.addVipOrder(id)
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {
                        @Override
                        public void onNext(Resp<String> result) {
                            if (result != null) {
                                if (result.isSuccess()) {
                                    mRootView.onOrderCreated(result.getData());
                                } else if (result.isLogout()) {
                                    mRootView.onOneKeyClick();
                                } else if (result.isShowError(mRootView.getActivity())) {
                                    mRootView.showMessage(result.getMessage());
                                }
                            }
                        }
                    });
        }

    }

    public void getAliPayInfo(String id) {
        mModel.payByAlipay(id)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(errorHandler) {
                    @Override
                    public void onNext(Resp<String> result) {
                        if (result != null) {
                            if (result.isSuccess()) {
                                // The Alipay payload string is handed to startPayment unchanged.
                                mRootView.startPayment(result.getData());
                            } else if (result.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else if (result.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                });
    }

    public void getWxPayInfo(String id) {
        mModel.payByWechat(id)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<HashMap<String, String>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<HashMap<String, String>> result) {
                        if (result != null) {
                            if (result.isSuccess()) {
                                // The WeChat parameters arrive as a map and are serialized to
                                // JSON, so startPayment receives a string for both payment
                                // channels.
                                mRootView.startPayment(new Gson().toJson(result.getData()));
                            } else if (result.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else if (result.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                });
    }

    public void loadQuestion(String id) {
        mModel.getQuestions(user.getZjcx(), id)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultQuestionBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultQuestionBean> result) {
                        if (result != null) {
                            if (result.isSuccess()) {
                                // Success rebuilds the whole answer sheet through restoreQuestion,
                                // whereas submitAnswer only shows the returned question.
                                restoreQuestion(result.getData());
                            } else if ("666".equals(result.getCode())) {
                                mRootView.showVipPayDialog();
                                mRootView.hideLoading();
                            } else if (result.isLogout()) {
                                mRootView.startLogin(false);
                                mRootView.hideLoading();
                            } else if (result.isShowError(mRootView.getActivity())) {
                                // Only a displayable error marks the screen as failed to load; a
                                // null response, or an error that isShowError rejects, leaves the
                                // view as it is.
                                mRootView.showMessage(result.getMessage());
                                mRootView.showLoadError();
                            }
                        }
                    }
                });
    }

    public void loadVipList(String subId) {
        mModel.getVipList(subId)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<ResultVipBean>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<List<ResultVipBean>> result) {
                        if (result != null) {
                            if (result.isSuccess()) {
                                mRootView.onVipListLoaded(result.getData());
                            } else if (result.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else if (result.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                });
    }

    public boolean isLogin() {
        return mModel.isTokenValid();
    }

    public void openModule(String openType, String subjectType) {
        // The user comes from UserPreferences rather than the cached user field, and the
        // subjectType parameter shadows the field of the same name.
        mModel.checkKm4(UserPreferences.getInstance().getUser().getZjcx(), subjectType, openType)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp result) {
                        if (result != null) {
                            if (result.isSuccess()) {
                                // On success the chosen module opens first and the current
                                // activity is then finished, so the user moves straight from this
                                // screen to the module.
                                checkModule(openType, subjectType);
                                mRootView.getActivity().finish();
                            } else if ("666".equals(result.getCode())) {
                                // Code "666" opens the VIP screen with openType as the second
                                // extra, which launchActivity stores under "userType".
                                launchActivity(VipNew3Activity.class, subjectType, openType);
                            } else if (result.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else if (result.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                });
    }

    public void loadExamScore(String examId, String title) {
        mModel.getExamScore(examId, user.getZjcx(), title)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultExamScoreBean>>(errorHandler) {
                    @Override
                    public void onNext(Resp<ResultExamScoreBean> result) {
                        if (result != null) {
                            if (result.isSuccess()) {
                                mRootView.onExamScoreLoaded(result.getData());
                            } else if (result.isLogout()) {
                                // Only the logout branch hides the loading indicator here.
                                mRootView.startLogin(false);
                                mRootView.hideLoading();
                            } else if (result.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                });
    }

    private void checkModule(String openType, String subjectType) {
        // Unknown openType values open nothing, and a null openType throws NullPointerException
        // from the string switch. Both "selectionlib" and "order" open AnswerNewActivity and pass
        // openType on as the second extra.
        switch (openType) {
            case "videoExplain":    // 视频讲解
                launchActivity(VideoExplanListActivity.class, subjectType);
                break;
            case "selectionlib": // 题库选题
                launchActivity(AnswerNewActivity.class, subjectType, openType);
                break;
            case "wrongCollect": // 我的错题
                launchActivity(MistakesNewActivity.class, subjectType);
                break;
            case "emulateExam": // 模拟考试
                launchActivity(SimulationTestMainActivity.class, subjectType);
                break;
            case "mockExam": // 模拟考试
                launchActivity(ExamMainActivity.class, subjectType);
                break;
            case "order":   // 顺序练习
                launchActivity(AnswerNewActivity.class, subjectType, openType);
                break;
            case "target": // 专项练习
                launchActivity(SpecificNewActivity.class, subjectType);
                break;
            default:
                break;
        }
    }

    public void restoreQuestion(ResultQuestionBean data) {
        // The question is shown first, then answers is rebuilt to exactly data.total entries,
        // copying log marks by position and padding with null. For example, total 5 with a log of
        // two marks gives [log0, log1, null, null, null]. A log longer than total is cut off at
        // total, and a total of zero leaves the list empty.
        mRootView.showQuestion(data);
        answers.clear();
        for (int i = 0; i < data.total; i++) {
            if (data.getLog().size() > i) {
                answers.add((String) data.getLog().get(i));
            } else {
                answers.add(null);
            }
        }
        // The rebuilt list is handed to the answer sheet adapter so the sheet reflects the
        // restored marks.
        answerSheet.setAnswers(answers);
    }

    // extras: subject type, optionally followed by user type
    public final void launchActivity(Class<?> cls, String... extras) {
        Intent intent = new Intent(mRootView.getActivity(), cls);
        if (extras != null) {
            int length = extras.length;
            // Exactly one extra sets subjectType, and exactly two set subjectType and userType.
            // Zero, or three or more, extras add nothing to the intent.
            if (length != 1) {
                if (length == 2) {
                    intent.putExtra("userType", extras[1]);
                    intent.putExtra("subjectType", extras[0]);
                }
            } else {
                intent.putExtra("subjectType", extras[0]);
            }
        }
        // The activity is started for a result with the fixed request code 2457, and the view's
        // activity receives that code in its result callback.
        mRootView.getActivity().startActivityForResult(intent, 2457);
    }

    @Override
    public void onDestroy() {
        // The injected references are cleared after the base teardown, so the presenter stops
        // holding the error handler, app manager, image loader and application.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
