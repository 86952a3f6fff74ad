/*
 * Presents the same fourteen special and four simple question categories, but fills them itself.
 * loadQuestions fetches the questions for a key built from the user's zjcx and the given kmdz.
 * groupQuestions then sorts each question into the category lists, and the special categories go
 * to the injected adapter. Both maps are built once in the constructor by initQuestionTypes, and
 * groupQuestions appends to the QuestionType lists they hold. The start methods look a category up
 * by label and, through startAnswer, hand it to the model and open AnswerActivity when it has
 * questions.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.edu.dzxc.R;
import com.edu.dzxc.app.DefinitionException;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.model.entity.QuestionType;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.ui.activity.AnswerActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import io.reactivex.disposables.Disposable;
import unnamed.ErrorMessageUtils;
import unnamed.ImageLoaderManager;
import javax.inject.Inject;
import timber.log.Timber;
import io.reactivex.Observer;
import unnamed.QuestionContract;
import unnamed.RxUtils;
import unnamed.SpecificAdapter;

/**
 * @deprecated 作废的类
 *
 */
@Deprecated
@ComponentScope
public class SpecificPresenter extends BaseLoginPresenter<QuestionContract.QuestionView, QuestionContract.QuestionPresenter> {
    @Inject
    public Application application;
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public ImageLoaderManager imageLoader;
    @Inject
    public AppManager appManager;
    @Inject
    public SpecificAdapter adapter;
    /**
     * Read once from the model at construction; user supplies the zjcx used in the query key.
     */
    public User user;
    /**
     * Sent with every query that loadQuestions makes.
     */
    public String token;
    public final Map<String, QuestionType> specialTypeMap;
    public final HashMap<String, QuestionType> simpleTypeMap;

    @Inject
    public SpecificPresenter(QuestionContract.QuestionView model, QuestionContract.QuestionPresenter view) {
        super(model, view);
        user = model.getUser();
        token = model.getSubject();

        specialTypeMap = new LinkedHashMap<>(14);
        simpleTypeMap = new HashMap<>(4);
        initQuestionTypes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
    }

    public Map<String, QuestionType> getSimpleTypeMap() {
        return simpleTypeMap;
    }

    /**
     * Adds each question to up to three lists and returns only the special types, in insertion
     * order. The lists are appended to and never cleared here, and data must be non-null;
     * loadQuestions only calls this with a non-empty list.
     */
    public final List<QuestionType> groupQuestions(List<Question> data) {
        Question question;
        QuestionType questionType;
        for (int i = 0, size = data.size(); i < size; i++) {
            question = data.get(i);

            // Only a zsdfl that is one of the fourteen special keys files the question under a
            // special category; any other value skips this step.
            if (specialTypeMap.containsKey(question.zsdfl)) {
                questionType = specialTypeMap.get(question.zsdfl);
                questionType.questionList.add(question);
            }

            // The lookup result is used without a null check, so getPlainType() must return one of
            // the four simple keys. For example, a question with zsdfl 速度题 and plain type 单选题
            // lands in both of those lists.
            questionType = simpleTypeMap.get(question.getPlainType());
            questionType.questionList.add(question);

            // Unlike the plain type, getType() may name no simple category, and then nothing is
            // added.
            questionType = simpleTypeMap.get(question.getType());
            if (questionType != null) {
                questionType.questionList.add(question);
            }
        }
        final List<QuestionType> levelTypeList = new ArrayList<>(14);
        levelTypeList.addAll(specialTypeMap.values());
        return levelTypeList;
    }

    public void loadQuestions(String kmdz) {
        // The query key is the first character of the user's zjcx followed by kmdz, so zjcx must
        // be non-empty; for example zjcx "AB" with kmdz "3" gives "A3".
        mModel.queryQuestions(token, "YOUR_APP_ID", "YOUR_APP_KEY", user.getZjcx().substring(0, 1) + kmdz)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<Resp<List<Question>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Resp<List<Question>> value) {
                        // showLoading runs for every response, whatever its outcome; nothing in
                        // this observer hides it again.
                        mRootView.showLoading();
                        if (value.isSuccess()) {
                            // A success with null or empty data leaves the adapter as it was and
                            // only reports a caught exception to crash reporting.
                            if ((value.getData() != null) && (value.getData().size() > 0)) {
                                List<QuestionType> questionTypes = groupQuestions(value.getData());
                                adapter.setData(questionTypes);
                            } else {
                                CrashReport.postCatchedException(new DefinitionException(value.getClass(), "getQuestions"));
                            }
                        } else if (value.isLogout()) {
                            // A logged-out response goes to startLogin(false) instead of showing a
                            // message.
                            mRootView.startLogin(false);
                        } else {
                            mRootView.showMessage(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.tag("Catch-Error").e(e);
                        // Unknown-host and timeout errors only call onLoadError. Every other
                        // error is shown as a message from ErrorMessageUtils.
                        if ((e instanceof UnknownHostException) || (e instanceof SocketTimeoutException)) {
                            mRootView.onLoadError();
                        } else {
                            mRootView.showMessage(ErrorMessageUtils.getMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 初始化问题类型列表
     */
    public final void initQuestionTypes() {
        // Keys equal the labels of their QuestionType, so groupQuestions and the start methods
        // must match these exact strings.
        specialTypeMap.put("时间题", new QuestionType(R.drawable.ic_time_type, "时间题"));
        specialTypeMap.put("速度题", new QuestionType(R.drawable.ic_speed_type, "速度题"));
        specialTypeMap.put("距离题", new QuestionType(R.drawable.ic_distance_type, "距离题"));
        specialTypeMap.put("罚款题", new QuestionType(R.drawable.ic_forfeit_type, "罚款题"));
        specialTypeMap.put("标志题", new QuestionType(R.drawable.ic_sign_type, "标志题"));
        specialTypeMap.put("手势题", new QuestionType(R.drawable.ic_gesture_type, "手势题"));
        specialTypeMap.put("信号题", new QuestionType(R.drawable.ic_signal_type, "信号题"));
        specialTypeMap.put("记分题", new QuestionType(R.drawable.ic_score_type, "记分题"));
        specialTypeMap.put("酒驾题", new QuestionType(R.drawable.ic_wine_type, "酒驾题"));
        specialTypeMap.put("标线题", new QuestionType(R.drawable.ic_line_type, "标线题"));
        specialTypeMap.put("灯光题", new QuestionType(R.drawable.ic_light_type, "灯光题"));
        specialTypeMap.put("装置题", new QuestionType(R.drawable.ic_equipment_type, "装置题"));
        specialTypeMap.put("路况题", new QuestionType(R.drawable.ic_road_type, "路况题"));
        specialTypeMap.put("仪表题", new QuestionType(R.drawable.ic_meter_type, "仪表题"));

        simpleTypeMap.put("单选题", new QuestionType(R.drawable.ic_meter_type, "单选题"));
        simpleTypeMap.put("文字题", new QuestionType(R.drawable.ic_meter_type, "文字题"));
        simpleTypeMap.put("图片题", new QuestionType(R.drawable.ic_meter_type, "图片题"));
        simpleTypeMap.put("判断题", new QuestionType(R.drawable.ic_meter_type, "判断题"));
    }


    public final void startAnswer(String userType, QuestionType type) {
        // A null type, a missing list or an empty list all end here with a message, so the answer
        // screen only opens for a category that has questions.
        if ((type == null) || (type.questionList == null) || (type.questionList.size() == 0)) {
            mRootView.showMessage("无法练习");
            return;
        }
        // The category goes to the model through showQuestionType before the intent is built.
        mModel.showQuestionType(type);
        Intent intent = new Intent(application, AnswerActivity.class);
        // The user type travels with a leading P; "1" becomes "P1".
        intent.putExtra("userType", "P" + userType);
        mRootView.handleIntent(intent);
    }


    public void startSimpleAnswer(String userType, String type) {
        // An unknown label gives null, which startAnswer rejects with its message.
        QuestionType questionType = simpleTypeMap.get(type);
        Timber.e("type->%s\tquestionType->%s", type, questionType);
        startAnswer(userType, questionType);
    }


    public void startSpecialAnswer(String userType, String type) {
        QuestionType questionType = specialTypeMap.get(type);
        Timber.e("type->%s\tquestionType->%s", type, questionType);
        startAnswer(userType, questionType);
    }

}
