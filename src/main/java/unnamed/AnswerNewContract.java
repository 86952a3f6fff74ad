/*
 * Declares the practice answer screen's view and model. The model loads a question by mode and
 * filters, sends the current question's state to fetch the next one, clears one question, checks
 * VIP state and lists VIP plans, collects or uncollects by stxh, and saves the reading type. It
 * also creates a VIP order that is paid through Alipay or WeChat. The view shows the question,
 * reacts to collect and VIP changes, and receives the order's JSON for payment. ApiConfig is the
 * same view, also acting as the answer sheet's listener.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipInfoBean;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 练习答题（顺序、精选、专项、错题、收藏）
 */
public interface AnswerNewContract {

    interface View extends ActivityView {

        void showQuestion(ResultQuestionBean question);

        /**
         * The order just created, to be paid by the chosen way.
         */
        void requestPayOrder(String json);

        void startPay(String payInfo);

        void onVipListLoaded(List<ResultVipBean> data);

        void onCollectStateChanged(boolean collect);

        void setVipStatus(boolean status);

        void openVipPage();

        void dismissDialog();

        /**
         * A tap on the answer sheet; position is zero-based.
         */
        void onSimulateItemClick(int position);

        void setWindowAlpha(float value);

        void showVipDialog();

        void showError();

        /** Submits the current answer and moves to question position (1-based); -1 stays. */
        void loadQuestion(android.view.View v, int position);
    }

    /**
     * The same view, as the practice screen names it.
     */
    interface ApiConfig extends View, AnswerSheetAdapter.Listener {

        /**
         * The answer sheet's click goes to onSimulateItemClick.
         */
        @Override
        default void showCount(int position) {
            // The position is passed on unchanged, so it stays zero-based, unlike loadQuestion's
            // one-based position.
            onSimulateItemClick(position);
        }

    }

    interface Model extends BaseModel2 {

        Observable<Resp<ResultQuestionBean>> queryPracticeQuestion(String mode, String zjcx, String kskm, String courseTxt);

        /**
         * The current index, stxh, stda and dtda travel with next and timeRemaining in one
         * request, so one call carries both the answer state and the move.
         */
        Observable<Resp<ResultQuestionBean>> queryNextPracticeQuestion(String mode, String currentIndex, String currentStxh,
                                                                       String currentStda, String currentDtda, String next,
                                                                       String timeRemaining, String zjcx, String kskm, String practiceType);

        Observable<Resp<ResultQuestionBean>> clearOneUserTopic(String currentIndex, String stxh, String mode, String zjcx, String kskm);

        String getToken();

        User getUser();

        /**
         * Lets callers check the stored token before making requests that need it.
         */
        boolean isTokenValid();

        Observable<Resp<Boolean>> queryUserVip(String zjcx, String kskm);

        Observable<Resp<ResultVipInfoBean>> queryEmulateExamInfo(String kskm);

        Observable<BaseResp> saveUserConfig(String readType);

        Observable<BaseResp> collectQuestion(String stxh);

        Observable<BaseResp> cancelCollect(String stxh);

        Observable<Resp<List<ResultVipBean>>> getVipList(String kskm);

        /**
         * The order comes back as a string, which is then passed to the chosen payment call.
         */
        Observable<Resp<String>> addVipOrder(String id);

        Observable<Resp<String>> payByAlipay(String orderCode);

        /**
         * The WeChat call returns a key-value map, while the Alipay call returns a single string.
         */
        Observable<Resp<HashMap<String, String>>> payByWechat(String orderId);
    }
}
