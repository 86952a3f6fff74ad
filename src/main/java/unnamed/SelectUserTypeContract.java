/*
 * Declares the user-type choice screen. The view needs nothing beyond ActivityView, and the model
 * logs in with the chosen position.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;

import io.reactivex.Observable;

/**
 * Contract of the user-type choice (SelectUserTypeActivity / SelectUserTypePresenter).
 */
public interface SelectUserTypeContract {
    interface View extends ActivityView {
    }

    interface Model extends BaseModel2 {
        /**
         * Returns the login result wrapped in Resp for the position the user picked.
         */
        Observable<Resp<ResultLoginBean>> login(String position);
    }
}
