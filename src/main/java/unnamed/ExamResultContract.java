/*
 * Contract between the exam result screens and their data layer. Presenter declares the data
 * calls, each returning an RxJava Observable of a response wrapper, plus synchronous access to
 * token, user and VIP state. View2 declares what the screen must display, and inherits VIP and
 * answer-sheet callbacks from its supertypes.
 */
package unnamed;

import io.reactivex.Observable;
import android.view.View;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultExamScoreBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipInfoBean;

public interface ExamResultContract {

    /**
     * Extends VipContract.Model, so the token, user and feedback methods marked Override come from
     * that interface.
     */
    interface Presenter extends VipContract.Model {
        Observable<BaseResp> collectQuestion(String id);

        Observable<BaseResp> cancelCollect(String id);

        Observable<BaseResp> saveUserConfig(String mode);

        Observable<Resp<ResultExamScoreBean>> getExamScore(String paperType, String paperId, String id);

        /**
         * All eight arguments are passed as strings, including the paging values num, pageNow and
         * pageSize.
         */
        public Observable<Resp<ResultQuestionBean>> getQuestionResult(String paperType, String id,
                                                                      String isFalse,
                                                                      String questionId, String num, String pageNow, String pageSize, String type);

        public Observable<Resp<ResultQuestionBean>> getQuestions(String questionType, String userId);

        @Override
        String getToken();

        @Override
        User getUser();

        public Observable<BaseResp> submitAnswer(String paperType, String scoreId, String reviewResult);

        Observable<Resp<ResultVipInfoBean>> getVipInfo(String vipType);

        /**
         * Unlike the Observable-returning calls, VIP state is answered synchronously.
         */
        boolean isVip();

        public Observable<Resp<Boolean>> verifyAnswer(String questionId, String optionId);

        @Override
        Observable<BaseResp> submitFeedback(String content);
    }

    /**
     * Screens implementing this also receive AnswerSheetAdapter.Listener callbacks and the VIP
     * view methods.
     */
    interface View2 extends VipContract.View2, AnswerSheetAdapter.Listener {

        void setCollected(boolean b);

        void setRate(float v);

        void showCount(int count);

        void showQuestions(ResultQuestionBean resultQuestionBean);

        void showItem(View item, int position);

        void showScore(ResultExamScoreBean resultExamScoreBean);

        void showVip(boolean vip);

        void onVipRequired();

        void onLoadError();

        /**
         * The exam screen sells VIP but shows no buyer list, so the buyer names are not used here.
         */
        @Override
        default void showVipUsers(java.util.List<String> users) {
        }
    }
}
