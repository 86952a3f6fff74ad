/*
 * Declares the two sides of an exam-result screen. The view shows loading state, progress, a
 * score, a question index, questions or an empty state. The model fetches exam scores, exam
 * questions and practice questions as Observables of Resp wrappers, and exposes the current user
 * and token.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultExamScoreBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;

import io.reactivex.Observable;

public interface ExamResultContract2 {
    interface ExamResultView extends ActivityView {

        void hideLoading5();

        void setProgress(float percent);

        void showExamScore(ResultExamScoreBean results);

        void showQuestionIndex(int i);

        void showQuestions(ResultQuestionBean questionBeans);

        void showEmpty();
    }

    interface ExamResultModel extends BaseModel2 {
        /**
         * The response arrives wrapped in Resp, so callers unwrap the ResultExamScoreBean before
         * passing it to showExamScore.
         */
        Observable<Resp<ResultExamScoreBean>> getExamScore(String uid, String type);

        /**
         * All eight filters are plain strings, and every call must pass them in this order because
         * the types give no protection against swapping.
         */
        Observable<Resp<ResultQuestionBean>> getExamQuestions(String uid,
                                                              String model,
                                                              String mod_battery,
                                                              String train_id,
                                                              String mode,
                                                              String subject,
                                                              String practice_data_id,
                                                              String practice_data_names);


        Observable<Resp<ResultQuestionBean>> getPracticeQuestions(String uid, String je_training);


        /**
         * These two accessors are synchronous, unlike the fetch methods, which return Observables.
         */
        User getUser();

        String getToken();
    }
}
