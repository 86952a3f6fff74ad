package unnamed;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultPointsDetailsBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract of the points-details list (PointsDetailsFragment / PointsDetailsPresenter).
 */
public interface PointsDetailsContract {
    interface View extends ActivityView {
        void showPointsDetails(boolean isRefresh, List<ResultPointsDetailsBean.RecordsDTO> records);

        /**
         * Ends the refresh / load-more state after a page request, whatever its outcome.
         */
        void setLoading(boolean loading);
    }

    /**
     * The name PointsDetailsFragment implements.
     */
    interface PointsDetailsView extends View {
    }

    interface Model extends BaseModel2 {
        Observable<Resp<ResultPointsDetailsBean>> queryPointsDetails(String licenseType, int page);
    }
}
