/*
 * Declares the two sides of a topic and question screen. View2 is what a presenter drives for
 * loading state, messages and navigation, and Model supplies the token, the user and reactive
 * streams of questions and topic classifications.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.model.entity.QuestionType;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultTopicClassifyBean;

import java.util.List;

import io.reactivex.Observable;

public interface MyBlogContract {

    interface View2 extends ActivityView {
        /**
         * titleId is ignored; only the one-argument showMessage is reached.
         */
        default void showMessage(String message,String titleId) {
            showMessage(message);
        }

        void showLoading();

        /**
         * Forwards to the inherited hideLoading with no other work.
         */
        default void hideLoading7() {
            hideLoading();
        }

        /**
         * A topic was tapped: opens the answer page on that topic.
         */
        void openAnswerPage(String title, String userType);


    }

    interface Model extends BaseModel2 {
        String getToken();

        User getUser();

        void selectQuestionType(QuestionType questionType);

        /**
         * 问题简答列表
         */
        Observable<Resp<List<Question>>> getQuestions(String kskm, String jd, String km, String qType);

        /**
         * 问题分类列表集合
         */
        Observable<Resp<List<ResultTopicClassifyBean>>> getTopicClassify(String licenseType, String kskm);

    }

}
