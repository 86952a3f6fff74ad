package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultTrainingGroundInfoBean;

import java.util.List;

public interface TrainingGroundContract2 {
    interface TrainingGroundView extends ActivityView {
        /**
         * All view callbacks default to doing nothing, so a view overrides only what it shows.
         */
        default void showRecords(List<ResultTrainingGroundInfoBean.RecordsBean> records, int eTotal) {

        }

        default void showEmpty() {

        }

        default void setLoading(boolean loading) {

        }
    }

    interface TrainingGroundModel extends BaseModel2 {
        Observable<Resp<ResultTrainingGroundInfoBean>> fetchTrainingGroundInfo(String siteId, int pageNum);
        /**
         * Takes a list of site ids, while fetchTrainingGroundInfo takes a single one.
         */
        Observable<BaseResp> submitSelection(List<String> siteId);
    }
}
