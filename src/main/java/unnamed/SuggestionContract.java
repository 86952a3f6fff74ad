package unnamed;

import com.jess.arms.utils.ArmsUtils;
import androidx.annotation.NonNull;
import android.content.Intent;
import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultFeedbackModulesBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionInfoBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionMainBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionManagerBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract of the feedback screens: submitting feedback with photos, the public feedback list, my
 * feedback and comments, a feedback's detail, and answering or commenting on it.
 */
public interface SuggestionContract {
    interface View extends ActivityView {
        default void onSubmitSuccess() {
        }

        default void addPhoto(String path) {
        }

        default void showFeedbackModules(List<ResultFeedbackModulesBean> beans) {
        }

        default void showFeedbackList(List<ResultSuggestionMainBean.RecordsDTO> list) {
        }

        default void showFeedbackInfo(ResultSuggestionInfoBean info) {
        }

        default void onAnswerSubmitted(ResultSuggestionInfoBean.AnswersDTO recordsDTO) {
        }

        /**
         * The request ended, whatever its outcome.
         */
        default void onFinish() {
        }

        default void setErrorPageVisible(boolean visibility) {
        }

        default void showLoading() {
        }

        default void launchActivity(@NonNull Intent intent) {
            ArmsUtils.startActivity(intent);
        }
    }

    /**
     * The name the my-feedback adapter's provider takes; the same view.
     */
    interface View2 extends View {
    }

    interface Model extends BaseModel2 {
        Observable<Resp<List<ResultSuggestionInfoBean>>> queryFeedbacks(String licenseType, int current);

        Observable<Resp<String>> uploadImage(String imagePath);

        Observable<BaseResp> addFeedback(String content, String module, String location, String remark,
                                         List<String> imgList);

        Observable<Resp<List<ResultFeedbackModulesBean>>> queryFeedbackModules();

        Observable<Resp<ResultSuggestionMainBean>> queryFeedbackFirstPage(String licenseType, String kskm, int current);

        Observable<Resp<ResultSuggestionManagerBean>> manageFeedback(String licenseType, String kskm);

        Observable<Resp<ResultSuggestionInfoBean.AnswersDTO>> answerFeedback(String feedbackId, String content);

        Observable<Resp<ResultSuggestionInfoBean.AnswersDTO>> commentFeedback(String feedbackId, String content);

        Observable<Resp<ResultSuggestionInfoBean>> queryFeedbackDetail(String feedbackId, String showFeedbackId);
    }
}
