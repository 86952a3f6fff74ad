/*
 * Drives a question-category screen: it holds fourteen special categories in a fixed order and
 * four simple ones, loads classification data into the injected adapter, and opens AnswerActivity
 * for a chosen category. The constructor reads the user and token from the model once, then fills
 * both maps through initQuestionTypes. The start methods look a category up by its label.
 * startAnswer checks that the category holds questions, hands it to the model and sends the view
 * an intent. onDestroy drops the injected references, so no request that uses them should be
 * started afterwards.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.QuestionType;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultTopicClassifyBean;
import com.edu.dzxc.mvp.ui.activity.AnswerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.MyBlogContract;
import unnamed.RxUtils;
import unnamed.SpecificAdapter2;

@ComponentScope
public class SpecificNewPresenter extends BaseLoginPresenter<MyBlogContract.Model, MyBlogContract.View2> {
    @Inject
    public Application application;
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public ImageLoaderManager imageLoader;
    @Inject
    public AppManager appManager;
    @Inject
    public SpecificAdapter2 adapter;
    /**
     * Read once in the constructor from the model, so later changes to the stored user are not
     * seen here; loadClassifyList reads zjcx from this copy.
     */
    public User user;
    public String token;
    /**
     * A linked map, so iteration, and with it toTypeList, follows the order of the puts in
     * initQuestionTypes.
     */
    public final Map<String, QuestionType> specialTypeMap;
    public final HashMap<String, QuestionType> simpleTypeMap;

    @Inject
    public SpecificNewPresenter(MyBlogContract.Model model, MyBlogContract.View2 view) {
        super(model, view);
        user = model.getUser();
        token = model.getToken();

        // Both maps must exist before initQuestionTypes runs, since it writes straight into them;
        // the capacities match the 14 and 4 entries put there.
        specialTypeMap = new LinkedHashMap<>(14);
        simpleTypeMap = new HashMap<>(4);
        initQuestionTypes();
    }

    public Map<String, QuestionType> getSimpleTypeMap() {
        return simpleTypeMap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
    }


    /**
     * Copies the special map's values into a new list in insertion order, so callers may reorder
     * or trim the list without touching the map, while the QuestionType objects stay shared with
     * it.
     */
    public final List<QuestionType> toTypeList(ResultTopicClassifyBean bean) {
        final List<QuestionType> levelTypeList = new ArrayList<>(14);
        levelTypeList.addAll(specialTypeMap.values());
        return levelTypeList;
    }


    public void loadClassifyList(String classifyType) {
        mModel.getTopicClassify(user.getZjcx(), classifyType)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<ResultTopicClassifyBean>>>(rxErrorHandler) {
                    @Override
                    public void onNext(Resp<List<ResultTopicClassifyBean>> value) {
                        // A null response is dropped without feedback, and request failures never
                        // reach onNext because rxErrorHandler handles them. On logout the view's
                        // onOneKeyClick is called, and other failures show a message only when the
                        // response says the error is to be shown for this activity.
                        if (value != null) {
                            if (value.isSuccess()) {
                                adapter.setData(value.getData());
                            } else if (value.isLogout()) {
                                mRootView.onOneKeyClick();
                            } else if (value.isShowError(mRootView.getActivity())) {
                                mRootView.showMessage(value.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 初始化问题类型列表
     */
    public final void initQuestionTypes() {
        // Each key equals the label of its QuestionType. Calling this again replaces every entry
        // with a fresh QuestionType, so any question lists held by the old objects are lost.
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
        // A null type, a missing list or an empty list all end here with a message, so
        // AnswerActivity is only opened for a category that has at least one question.
        if ((type == null) || (type.questionList == null) || (type.questionList.size() == 0)) {
            mRootView.showMessage("无法练习");
            return;
        }
        // The chosen category goes to the model; the intent itself carries only the user type.
        mModel.selectQuestionType(type);
        Intent intent = new Intent(application, AnswerActivity.class);
        // Prefixes the user type with P; for example a userType of "2" is sent as "P2".
        intent.putExtra("userType", "P" + userType);
        mRootView.handleIntent(intent);
    }


    public void startSimpleAnswer(String userType, String type) {
        // An unknown label yields null, which startAnswer turns into the message instead of an
        // exception.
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
