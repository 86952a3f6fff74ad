/*
 * Defines the study summary contract. MyStudyView shows the loaded study data, an error hint and
 * toasts, and the Model fetches the study records for one kskm value along with the user and
 * token.
 */
package unnamed;

import android.content.Intent;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyBean;

import io.reactivex.Observable;

/**
 * Contract of the study summary (MyStudyPresenter, MyStudyModel, MyStudyActivity).
 */
public interface MyStudyContract {
    interface View extends ActivityView {
    }

    interface MyStudyView extends View {
        void showStudyData(ResultMyStudyBean data);

        void showToast(String message);

        /**
         * Messages from the base view are shown as toasts.
         */
        @Override
        default void showMessage(String message) {
            showToast(message);
        }

        void closeActivity();

        void showErrorHint();

        /**
         * There is no loading indicator: the default does nothing.
         */
        default void showLoading() {
        }

        /**
         * Starting an activity is routed to handleIntent.
         */
        default void launchActivity(Intent intent) {
            handleIntent(intent);
        }
    }

    interface Model extends BaseModel2 {
        Observable<Resp<ResultMyStudyBean>> getStudyRecords(String kskm);

        String getToken();

        User getUser();
    }

    interface Builder extends Model {
    }

    interface MyStudyModel extends Model {
    }
}
