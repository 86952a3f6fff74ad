/*
 * Declares the view and model sides of the mistakes exercise. The View adds paging, title,
 * fail-icon and window-dimming calls to the mistakes collection view. The Model loads the exercise
 * questions and removes a mistake, both as Observables.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract of the legacy mistakes exercise (MistakesExercisePresenter, MistakesExerciseModel).
 * MistakesExerciseActivity implements it as MistakesModel.
 */
public interface MistakesExerciseContract {
    interface View extends MistakesCollectionContract.View {
        void showNoMistakes();

        void setWindowAlpha(float alpha);

        void setCurrentPage(int index);

        void hideFailIcon();

        void showFailIcon();

        void updateTitle(int index);
    }

    /**
     * MistakesModel and MistakesView add nothing of their own; each is the View under another
     * name.
     */
    interface MistakesModel extends MistakesView {
    }

    interface MistakesView extends View {
    }

    interface Model extends BaseModel2 {
        Observable<BaseResp> removeMistake(String stxh, String token, String appKey, String appSecret);

        boolean isMistakesEnabled();

        String getToken();

        User getUser();

        Observable<Resp<List<Question>>> getExerciseQuestions(String token, String appKey, String appSecret);
    }
}
