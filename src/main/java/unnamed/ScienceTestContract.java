/*
 * Declares what the ability-test screen, its presenter and its model must offer one another. The
 * view receives questions, collect state, VIP and payment steps and the exam score. It also serves
 * as the answer sheet's listener. The model supplies the token and user, question paging,
 * collecting, purchase and VIP checks, and order and payment requests. Each call returns an RxJava
 * Observable that wraps a Resp or a BaseResp.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultExamScoreBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipInfoBean;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * The ability test (ScienceTestNewActivity, ScienceTestNewPresenter, ScienceTestNewModel).
 */
public interface ScienceTestContract {

    /**
     * Because View extends AnswerSheetAdapter.Listener, the activity itself can be handed to the
     * answer sheet as its listener, with no separate callback object.
     */
    interface View extends ActivityView, AnswerSheetAdapter.Listener {
        void showQuestion(ResultQuestionBean resultQuestionBean);

        void setCollected(boolean collect);

        void setReadAllowed(boolean allowed);

        void showVipPayDialog();

        void onOrderCreated(String orderId);

        void startPayment(String payInfo);

        void onVipListLoaded(List<ResultVipBean> data);

        void onExamScoreLoaded(ResultExamScoreBean bean);

        void showLoadError();

        void onAnswerCardItemClick(int position);

        /**
         * The answer card's click goes to onAnswerCardItemClick.
         */
        @Override
        default void showCount(int position) {
            onAnswerCardItemClick(position);
        }

        void setWindowAlpha(float alpha);

        void jumpToQuestion(android.view.View v, int position);

        void gotoVipPage();

        void onPayCancelled();

        void onLoadComplete();
    }

    interface Model extends BaseModel2 {
        /**
         * The remaining time goes as a String, so callers must format it before the call.
         */
        Observable<Resp<ResultExamScoreBean>> getExamScore(String timeRemaining, String licenseType, String kskm);

        String getToken();

        User getUser();

        /**
         * The subject (kskm) of the signed-in user.
         */
        default String getSubjectType() {
            // Needs a signed-in user, because the result of getUser() is dereferenced with no null
            // check.
            return getUser().getKskm();
        }

        boolean isTokenValid();

        Observable<Resp<Boolean>> checkPurchase(String licenseType, String kskm);

        Observable<BaseResp> checkKm4(String licenseType, String kskm, String moduleType);

        Observable<Resp<ResultVipInfoBean>> getVipInfo(String kskm);

        Observable<BaseResp> collectQuestion(String stxh);

        Observable<BaseResp> uncollectQuestion(String stxh);

        Observable<Resp<ResultQuestionBean>> getQuestions(String licenseType, String kskm);

        /**
         * Every argument is a String, including the index and the remaining time, so callers
         * convert numbers before calling.
         */
        Observable<Resp<ResultQuestionBean>> getNextQuestion(String currentIndex, String currentStxh, String currentStda,
                                                            String currentDtda, String next, String timeRemaining,
                                                            String licenseType, String kskm);

        Observable<Resp<String>> addVipOrder(String id);

        Observable<Resp<String>> payByAlipay(String orderCode);

        /**
         * Alipay hands back one string, but WeChat returns a map of values, so each needs its own
         * handling before startPayment.
         */
        Observable<Resp<HashMap<String, String>>> payByWechat(String orderId);

        Observable<Resp<List<ResultVipBean>>> getVipList(String kskm);
    }
}
