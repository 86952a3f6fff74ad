package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.MistakesCount;
import com.edu.dzxc.mvp.model.entity.Resp;

import io.reactivex.Observable;

/**
 * Contract of the wrong-answer and favourites counts (MistakesPresenter, MistakesModel). The
 * screens also pass themselves as a MistakesCollectionContract.View.
 */
public interface MistakesContract {
    interface View extends MistakesCollectionContract.View {
        /**
         * The count of one list. MistakesFragment writes this one; screens that write
         * showMistakesCount get it from there.
         */
        default void showCount(MistakesCount count) {
            showMistakesCount(count);
        }

        default void showMistakesCount(MistakesCount count) {
        }
    }

    interface MistakesView extends View {
    }

    interface Model extends BaseModel2 {
        String getToken();

        Observable<Resp<MistakesCount>> getMistakesCount(String moduleType, String licenseType, String kskm);

        Observable<BaseResp> clearMistakes(String moduleType, String licenseType, String kskm);

        void setMistakesEnabled(boolean enabled);

        boolean isMistakesEnabled();
    }

    interface MistakesModel extends Model {
    }
}
