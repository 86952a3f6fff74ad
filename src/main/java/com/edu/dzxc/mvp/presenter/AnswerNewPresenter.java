/*
 * Drives a question-practice screen: it forwards favoriting, payment-order, VIP and question
 * requests to the model and turns each response into view callbacks. Every request is bound to the
 * view's lifecycle, and failures go to the injected RxErrorHandler. Most handlers branch the same
 * way: on success they call a view callback, on logout they prompt login, and otherwise they show
 * the message if resp.isShowError allows it. The answers and answerStates lists are shared state,
 * indexed by question number minus one. showQuestion sizes them to the question total, and
 * submitAnswer then overwrites single entries, so showQuestion must run before submitAnswer.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.AnswerSheetAdapter;
import unnamed.AnswerNewContract;
import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import javax.inject.Inject;
import unnamed.UserPreferences;
import unnamed.RxUtils;

@ComponentScope
public class AnswerNewPresenter extends BaseLoginPresenter<AnswerNewContract.Model, AnswerNewContract.View> {
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager dataCache;
    @Inject
    public AppManager cacheManager;
    /**
     * Receives the answers list each time showQuestion rebuilds it.
     */
    @Inject
    public AnswerSheetAdapter answerListHolder;
    /**
     * Holds the server's log entry for each question, or null, and is overwritten locally with "c"
     * or "e" as answers are submitted.
     */
    public ArrayList<String> answers = new ArrayList<>();
    /**
     * Keeps locally marked results across reloads that have the same total, because showQuestion
     * clears it only when its size differs from the total.
     */
    public ArrayList<String> answerStates = new ArrayList<>();
    /**
     * Read once from the model at construction. Every request that passes user.getZjcx() needs
     * this to be non-null.
     */
    public User user;
    public String questionKey;

    @Inject
    public AnswerNewPresenter(AnswerNewContract.Model model, AnswerNewContract.View rootView) {
        super(model, rootView);
        // Later changes to the model's user are not seen, because only this captured reference is
        // used.
        this.user = model.getUser();
        this.questionKey = model.getToken();
    }

    public void addFavorite(String id) {
        mModel.collectQuestion(id).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp != null && resp.isSuccess()) {
                            mRootView.showMessage("已收藏成功！");
                            mRootView.onCollectStateChanged(true);
                        }
                    }
                });
    }

    public void loadAnswer(String id) {
        // Guests go straight to the one-key login prompt and no order request is sent.
        if (UserPreferences.getInstance().isGuest()) {
            mRootView.onOneKeyClick();
            return;
        }
        // The order's data string from a successful response goes to requestPayOrder.
        mModel.addVipOrder(id).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<String> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.requestPayOrder(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else if (resp.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    public void loadNote(String id) {
        // A successful response's string data is handed unchanged to startPay.
        mModel.payByAlipay(id).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<String>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<String> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.startPay(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else if (resp.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    public void loadStatistics(String id) {
        mModel.payByWechat(id).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<HashMap<String, String>>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<HashMap<String, String>> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // The map is serialized to JSON, so startPay gets a String just as
                                // in loadNote; for example, a map {k=v} arrives as {"k":"v"}.
                                mRootView.startPay(new Gson().toJson(resp.getData()));
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else if (resp.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * A null or empty index means no choice was made: the lists stay untouched and a null user
     * answer is sent. Otherwise number must parse as an integer no larger than the list sizes, or
     * parseInt or set throws. Example: number "3", answerId "B", index "B" sets entry 2 of both
     * lists to "c"; index "A" would set "e".
     */
    public void submitAnswer(String zjcx, String number, String toeknId, String answerId, String index, String countTime, String answerType, String ksztfh, String flow) {
        String userAnswer = null;
        if (index != null && index.length() > 0) {
            boolean isRight = answerId.equals(index);
            answers.set(Integer.parseInt(number) - 1, isRight ? "c" : "e");
            answerStates.set(Integer.parseInt(number) - 1, isRight ? "c" : "e");

            userAnswer = index;
        }
        mModel.queryNextPracticeQuestion(zjcx, number, toeknId, answerId, userAnswer, countTime, answerType, user.getZjcx(), ksztfh, flow).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultQuestionBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<ResultQuestionBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // The view is called directly here, unlike loadQuestion, so the
                                // locally marked lists are not rebuilt from the new response.
                                mRootView.showQuestion(resp.getData());
                            } else if ("666".equals(resp.getCode())) {
                                mRootView.openVipPage();
                                mRootView.hideLoading();
                            } else if (resp.isLogout()) {
                                mRootView.startLogin(false);
                                mRootView.hideLoading();
                            } else if (resp.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    public void loadQuestion(String ksztfh, String number, String flow) {
        // Clearing first makes showQuestion rebuild answerStates as all nulls, which drops earlier
        // local marks.
        answerStates.clear();
        mModel.queryPracticeQuestion(ksztfh, user.getZjcx(), number, flow).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultQuestionBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<ResultQuestionBean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // This goes through the presenter's showQuestion, so both lists
                                // and the adapter are refreshed.
                                showQuestion(resp.getData());
                            } else if ("666".equals(resp.getCode())) {
                                mRootView.openVipPage();
                                mRootView.hideLoading();
                            } else if (resp.isLogout()) {
                                mRootView.startLogin(false);
                                mRootView.hideLoading();
                            } else if (resp.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(resp.getMessage());
                                // Only this error branch also dismisses the dialog.
                                mRootView.dismissDialog();
                            }
                        }
                    }
                });
    }

    public void loadVipInfo(String ct) {
        mModel.getVipList(ct).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<ResultVipBean>>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<List<ResultVipBean>> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.onVipListLoaded(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else if (resp.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    public boolean isLoggedIn() {
        return mModel.isTokenValid();
    }

    public void checkCollected(String ksztfh) {

        // On success the Boolean data becomes the view's VIP status.
        mModel.queryUserVip(user.getZjcx(), ksztfh).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<Boolean>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<Boolean> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                mRootView.setVipStatus(resp.getData());
                            } else if (resp.isLogout()) {
                                mRootView.startLogin(false);
                            } else {
                                mRootView.showMessage(resp.getMessage());

                            }
                        }
                    }
                });
    }


    public void removeFavorite(String id) {
        mModel.cancelCollect(id).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp != null && resp.isSuccess()) {
                            mRootView.showMessage("已成功取消收藏！");
                            mRootView.onCollectStateChanged(false);
                        }
                    }
                });
    }

    public void loadNextQuestion(String ksztfh, String max, String sortOrder, String key) {

        // On success the data is assumed to be non-null. A null topic only hides the loading
        // indicator and leaves the lists as they were.
        mModel.clearOneUserTopic(ksztfh, max, sortOrder, user.getZjcx(), key).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<ResultQuestionBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<ResultQuestionBean> resp) {
                        if (resp != null && resp.isSuccess()) {
                            if (resp.getData().topic == null) {
                                mRootView.hideLoading();
                            } else {
                                showQuestion(resp.getData());
                            }
                        }
                    }
                });
    }

    public void reportError(String ksztfh) {
        // The response body is ignored; failures still reach the error handler.
        mModel.saveUserConfig(ksztfh).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {

                    }
                });
    }

    /**
     * Example: total 5 with a log of [x, y] gives answers [x, y, null, null, null]. If
     * answerStates held 3 entries, it is cleared and refilled with 5 nulls; if it already held 5,
     * it is kept as it is.
     */
    public void showQuestion(ResultQuestionBean questionBean) {
        if (questionBean == null) {
            return;
        }
        // The view is shown the question before the lists are rebuilt.
        mRootView.showQuestion(questionBean);
        // answers is rebuilt on every call, so earlier local "c"/"e" marks in it are replaced by
        // the server log.
        answers.clear();
        if (answerStates.size() != questionBean.total) {
            answerStates.clear();
        }
        for (int i = 0; i < questionBean.total; i++) {
            if (questionBean.getLog().size() > i) {
                answers.add(questionBean.getLog().get(i));
            } else {
                answers.add(null);
            }
            if (answerStates.size() <= i) {
                answerStates.add(null);
            }
        }
        answerListHolder.setAnswers(answers);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped after the base cleanup.
        this.rxErrorHandler = null;
        this.cacheManager = null;
        this.dataCache = null;
        this.application = null;
    }
}
