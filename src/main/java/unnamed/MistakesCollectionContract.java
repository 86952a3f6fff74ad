package unnamed;

import android.content.Intent;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.MistakesCount;
import com.edu.dzxc.mvp.model.entity.Resp;

import io.reactivex.Observable;

/**
 * Contract of the legacy mistakes screen (MistakesCollectionPresenter, MistakesCollectionModel),
 * which counts and clears the exam mistakes through the form endpoints.
 */
public interface MistakesCollectionContract {
    interface View extends ActivityView {
        /**
         * The count as the server's text.
         */
        default void showScore(String score) {
        }

        default void showLoading() {
        }

        default void finishActivity() {
        }

        default boolean isCancelable() {
            return true;
        }

        default void startIntent(Intent intent) {
            handleIntent(intent);
        }
    }

    interface Model extends BaseModel2 {
        String getToken();

        Observable<BaseResp> clearCollection(String stxh, String token, String appKey, String appSecret);

        Observable<Resp<MistakesCount>> getMistakesCount(String token, String appKey, String appSecret);

        void setMistakesEnabled(boolean enabled);

        boolean isMistakesEnabled();
    }
}
