/*
 * Declares the view and model contracts for an answering screen. The view is told the current
 * index, time left, score and load results. The model supplies the token and user, fetches
 * questions, saves and uploads answers as RxJava Observables, and keeps a collected flag.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;

import java.util.List;

import io.reactivex.Observable;

public interface AnswerContract {
    interface View extends ActivityView {
        void showEmpty();
        /**
         * The empty default lets implementers skip overriding it when they show no progress
         * indicator.
         */
        default void hideProgress() {
        }

        void setCurrentIndex(int index);

        void setTimeLeft(int time);

        void setScore(float score);

        void showLoadFailed();

        void hideLoadingDialog();
    }

    /** The name the exam screen implements; the same view. */
    interface View2 extends View {
    }

    interface Model extends BaseModel2 {

        String getToken();
        User getUser();
        Observable<BaseResp> saveAnswer(String paperId, String questionId, String answer, String ts);

        Observable<BaseResp> uploadAnswer(String paperId, String ts, String token, String sign);
        Observable<Resp<List<Question>>> getQuestions(String token, String paperId, String page, String ts);

        void setCollected(boolean isCollected);

        boolean isCollected();
    }
}
