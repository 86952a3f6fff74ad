/*
 * Groups two contracts: StudyView fetches questions by unit ID, fetches the study plan and submits
 * answers, each as an Observable of a response, and also covers token, user and loading;
 * QuestionCallback is an ActivityView with an optional question-loaded hook.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyPlanBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;

import io.reactivex.Observable;

public interface StudyContract {
    interface StudyView extends BaseModel2 {
        Observable<Resp<ResultQuestionBean>> queryQuestion(String unitId);
        Observable<Resp<ResultMyStudyPlanBean>> queryStudyPlan();
        Observable<BaseResp> submitAnswer(String type, String questionId, String userAnswer);
        String getToken();
        void setUser(User user);
        void setLoading(boolean b);
    }

    interface QuestionCallback  extends ActivityView{
        /**
         * The default body does nothing, so implementers override it only when they need the
         * loaded questions.
         */
        default void onQuestionLoaded(ResultQuestionBean resultQuestionBean){};
    }
}
