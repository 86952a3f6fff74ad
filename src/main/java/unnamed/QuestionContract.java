package unnamed;

import io.reactivex.Observable;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.model.entity.QuestionType;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;

import java.util.List;

public interface QuestionContract {
    interface QuestionView extends BaseModel2 {
        /**
         * Fetches questions filtered by type, title and two column values, wrapped in a Resp.
         */
        Observable<Resp<List<Question>>> queryQuestions(String type, String title, String col1, String col2);

        void showQuestionType(QuestionType question);

        /**
         * The subject and user the question query is made for.
         */
        String getSubject();
        User getUser();
    }

    /**
     * The model side under the name SpecificModel implements.
     */
    interface Model extends QuestionView {
    }

    interface QuestionPresenter extends ActivityView {

        void hideLoading6();

        void showMessage6(String message);

        void showLoading();

    }
}
