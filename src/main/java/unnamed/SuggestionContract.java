package unnamed;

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
        void onSubmitSuccess();

        void addPhoto(String path);

        void showFeedbackModules(List<ResultFeedbackModulesBean> beans);

        void showFeedbackList(List<ResultSuggestionMainBean.RecordsDTO> list);

        void showFeedbackInfo(ResultSuggestionInfoBean info);

        void onAnswerSubmitted(ResultSuggestionInfoBean.AnswersDTO recordsDTO);

        /**
         * The request ended, whatever its outcome.
         */
        void onFinish();

        void setErrorPageVisible(boolean visibility);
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
