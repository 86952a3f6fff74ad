/*
 * Pairs a view contract and a model contract for a paged training-ground list: the model queries
 * one page by site id and deletes by a list of ids, both returning Observables.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultTrainingGroundInfoBean;

import java.util.List;

import io.reactivex.Observable;

public interface TrainingGroundContract2 {
    interface TrainingGroundView extends ActivityView {
        /**
         * All three view methods default to doing nothing, so an implementation overrides only the
         * ones it needs.
         */
        default void showRecords(List<ResultTrainingGroundInfoBean.RecordsBean> records, int eTotal) {

        }

        default void showEmpty() {

        }

        default void setLoading(boolean loading) {

        }
    }

    interface TrainingGroundModel extends BaseModel2 {
        Observable<Resp<ResultTrainingGroundInfoBean>> queryTrainingGroundPage(String siteId, int pageNum);
        /**
         * Takes a list of site ids, while queryTrainingGroundPage takes a single one.
         */
        Observable<BaseResp> deleteTrainingGrounds(List<String> siteId);
    }
}
