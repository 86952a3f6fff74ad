/*
 * Declares the view and data contracts for loading, submitting, saving and uploading images for a
 * training ground. Each data call returns an Observable wrapped in Resp or BaseResp.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultTrainingGroundBean;

import java.util.List;

import io.reactivex.Observable;

public interface TrainingGroundContract {
    interface TrainingGroundView extends ActivityView {

        /**
         * Default no-ops, so views only override the loading hooks they need.
         */
        default void onLoadComplete() {
        }

        default void setLoading(boolean loading) {
        }

        /**
         * Unlike the hooks above, these two must be implemented by every view.
         */
        void showMessage2(String message);

        void showTrainingGround(ResultTrainingGroundBean data);
    }

    interface TrainingGroundPresenterContract extends BaseModel2 {

        Observable<Resp<ResultTrainingGroundBean>> loadTrainingGround(String id);

        /**
         * Submit returns the training-ground data and takes a business licence argument. Save
         * returns only a BaseResp and takes a remark and an apply status instead.
         */
        Observable<Resp<ResultTrainingGroundBean>> submitTrainingGround(String id, String name, String address, String areaStr, List<String> videos, String businessLicense);

        Observable<BaseResp> saveTrainingGround(String id, String name, String address, String areaStr, List<String> videos, String remark, String applyStatus);

        /**
         * Uploads one image from a local path, and the response wraps a String.
         */
        Observable<Resp<String>> uploadImage(String path);

    }
}
