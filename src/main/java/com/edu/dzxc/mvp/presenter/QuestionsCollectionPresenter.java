/*
 * Manages the user's collected questions. loadQuestions fetches them, keeps them in questionList
 * and shows totals per question type. clearCollection deletes them all on the server and resets
 * the view. startAnswerByType filters questionList and passes the result to the answer screen
 * through the model. questionList is the state these calls share, so practice can only start after
 * a load that returned at least one question. Server replies follow the pattern used elsewhere:
 * success, logout leading to login, and otherwise the server message.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.model.entity.QuestionType;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.ui.activity.AnswerActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.ComponentScope;
import unnamed.ImageLoaderManager;
import unnamed.QuestionsCollectionView;
import unnamed.RxUtils;
import com.jess.arms.integration.AppManager;
import javax.inject.Inject;

@ComponentScope
public class QuestionsCollectionPresenter extends BaseLoginPresenter<QuestionsCollectionView.Model,QuestionsCollectionView.View> {
    @Inject
    public QuestionsCollectionPresenter(QuestionsCollectionView.Model model,QuestionsCollectionView.View rootView){
        super(model,rootView);
    }
    @Inject
    public RxErrorHandler errorHandler;//用于框架内部使用的统一的错误处理类
    @Inject
    public Application application;
    @Inject
    public ImageLoaderManager appManager;
    @Inject
    public AppManager cacheHelper;

    /**
     * Null until a non-empty load succeeds, and set back to null after a successful clear.
     */
    public List<Question> questionList;
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.cacheHelper = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * 加载题库
     */
    public void loadQuestions(String collectionType){
        mModel.queryUserCollections(mModel.getToken(),"YOUR_APP_ID","YOUR_APP_SECRET",collectionType)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp<List<Question>>>(errorHandler) {
                    @Override
                    public void onNext(Resp<List<Question>> resp) {
                        if (resp!=null){
                            if (resp.isSuccess()){
                                // A missing or empty list leaves the previous questionList, the
                                // counts and the enabled state as they were.
                                if (resp.getData()!=null&&resp.getData().size()>0){
                                    questionList=resp.getData();
                                    // Example: questions of types 1, 1 and 3 give ints {2, 0, 1},
                                    // shown with a total of 3.
                                    int[] ints=countQuestionTypes(questionList);
                                    mRootView.setCounts(questionList.size(),ints[0],ints[1],ints[2]);
                                    mRootView.setEnable(true);
                                }
                            }else if (resp.isLogout()){
                                mRootView.startLogin(false);
                            }else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 清空收藏
     */
    public void clearCollection(){
        // Asks the server to delete every collected question, using "all" as the collection type.
        mModel.deleteUserCollection(mModel.getToken(),"YOUR_APP_ID","YOUR_APP_SECRET","all")
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp!=null){
                            if (resp.isSuccess()){
                                mRootView.showMessage(resp.getMessage());
                                // All counts are zeroed and practice is disabled so the view
                                // matches the emptied collection.
                                mRootView.setCounts(0, 0, 0, 0);
                                mRootView.setEnable(false);
                                questionList=null;
                            }else if (resp.isLogout()){
                                mRootView.startLogin(false);
                            }else {
                                mRootView.showMessage(resp.getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * 按题目类型统计收藏题量
     */
    public final int[] countQuestionTypes(List<Question> list){
        // Types "1", "2" and "3" are counted into slots 0, 1 and 2. Any other sttx value, null
        // included, lands in no slot, so the three counts can add up to less than list.size(). A
        // null list throws.
        int[] ints={0,0,0};
        for (Question question:list){
            if ("1".equals(question.sttx)){
                ints[0]++;
            }else if ("2".equals(question.sttx)){
                ints[1]++;
            }else if ("3".equals(question.sttx)){
                ints[2]++;
            }
        }
        return ints;
    }

    /**
     * @param questionType 选择的题目类型
     */
    public void startAnswerByType(String questionType){
        QuestionType questionTypeEntity=null;
        if (questionList!=null&& questionList.size()>0){
            // The entry gets id -1 and the collection label. A questionType of "0" keeps every
            // question, and any other value keeps only questions whose sttx equals it.
            questionTypeEntity=new QuestionType(-1,"收藏");
            List<Question> filterList=new ArrayList<>();
            if ("0".equals(questionType)){
                // The "0" case passes questionList itself, not a copy.
                questionTypeEntity.questionList=questionList;
            }else {
                for (Question question:questionList){
                    if (questionType.equals(question.sttx)){
                        filterList.add(question);
                    }
                }
                questionTypeEntity.questionList=filterList;
            }
        }
        // This covers two cases: nothing loaded yet, and a type with no matching questions, such
        // as type "2" when only types 1 and 3 were collected.
        if (questionTypeEntity==null||questionTypeEntity.questionList==null||questionTypeEntity.questionList.size()==0){
            mRootView.showMessage("无法练习");
            return;
        }
        // The chosen questions travel through the model, not the intent. The intent only carries
        // userType "S" and is handed to the view's handleIntent.
        mModel.setQuestionType(questionTypeEntity);
        Intent intent=new Intent(application, AnswerActivity.class);
        intent.putExtra("userType","S");
        mRootView.handleIntent(intent);
    }
}
