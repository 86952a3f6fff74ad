package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.model.entity.QuestionType;
import com.edu.dzxc.mvp.model.entity.Resp;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract of the collected-questions screen (QuestionsCollectionActivity / QuestionsCollectionPresenter).
 */
public interface QuestionsCollectionView {
    /**
     * What QuestionsCollectionComponent's builder takes: the screen itself, so every View is one.
     */
    interface Module extends ActivityView {
    }

    interface View extends Module {
        /**
         * The total, then the counts of sttx "1", "2" and "3".
         */
        void setCounts(int score, int judge, int single, int multi);

        void setEnable(boolean enable);
    }

    interface Model extends BaseModel2 {
        String getToken();

        Observable<Resp<List<Question>>> queryUserCollections(String token, String appKey, String appSecret, String tklx);

        Observable<BaseResp> deleteUserCollection(String token, String appKey, String appSecret, String stxh);

        void setQuestionType(QuestionType questionType);
    }
}
