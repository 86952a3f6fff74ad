/*
 * Declares the old answer screen's view and model. The view joins AnswerView, which is all the
 * adapters use, with AnswerResultView, and adds image loading, window dimming, a failure icon and
 * page moves. The model fetches question lists filtered by zjcx, kskm, practiceType and courseTxt:
 * all questions, weekly mistakes or the user's collections. It also adds or removes a collected
 * question by collectStxh, and keeps the question type, the token, the user and a Position per
 * zjcx.
 */
package unnamed;

import android.widget.ImageView;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Position;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.model.entity.QuestionType;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract of the old answer screen (AnswerActivity, AnswerModel, AnswerAdapter, QuestionAdapter2).
 */
public interface AnswerContract2 {
    /** What the adapters see of the screen: only its activity. */
    interface AnswerView extends ActivityView {
    }

    /**
     * Adapters depending only on AnswerView see just the activity, not these screen calls.
     */
    interface View extends AnswerView, AnswerResultView {
        void initData();

        /** Offers to continue from the saved position. */
        void promptResumePosition();

        void loadImage(ImageView iv, String url);

        void setWindowAlpha(float alpha);

        void initListeners();

        void hideFailIcon();

        void showFailIcon();

        void updatePage(int position);

        void refreshPage();

        void refreshStoreIcon(int position);

        void setCurrentPage(int currentPage);
    }

    interface AnswerModel2 extends BaseModel2 {
        Observable<Resp<List<Question>>> getQuestionsByZjcx(String zjcx, String kskm, String practiceType, String courseTxt);

        Observable<Resp<List<Question>>> queryWeeklyMistakes(String zjcx, String kskm, String practiceType, String courseTxt);

        Observable<Resp<List<Question>>> queryUserCollections(String zjcx, String kskm, String practiceType, String courseTxt);

        /**
         * Collecting and uncollecting return a bare BaseResp with no data, unlike the list
         * queries.
         */
        Observable<BaseResp> setUserCollectInfo(String zjcx, String kskm, String practiceType, String collectStxh);

        Observable<BaseResp> deleteUserCollection(String zjcx, String kskm, String practiceType, String collectStxh);

        QuestionType getQuestionType();

        void setQuestionType(QuestionType questionType);

        String getToken();

        User getUser();

        void setPosition(Position position, String zjcx);

        Position getPosition(String zjcx);
    }
}
