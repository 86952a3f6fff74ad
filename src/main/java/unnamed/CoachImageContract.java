package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;

/**
 * 教练图片、视频
 */
public interface CoachImageContract {

    /**
     * The presenter's view. CoachImageActivity only shows images; CoachAddImageActivity (a
     * {@link View}) uploads them, so each callback does nothing unless a screen writes it.
     */
    interface View2 extends ActivityView {

        /**
         * The urls of the images just uploaded.
         */
        default void addImageList(List<String> list) {

        }

        /**
         * The signature that a video upload needs.
         */
        default void onUploadKey(String key) {

        }

        default void addImages(List<String> images) {

        }
    }

    interface View extends View2 {

    }

    interface Model extends BaseModel2 {

        Observable<BaseResp> addVideos(List<String> video, List<String> background, String statusType, String userId);

        Observable<BaseResp> addPics(List<String> urls, String statusType, String userId);

        Observable<Resp<List<String>>> uploadFiles(List<File> files);

        Observable<Resp<String>> getSignature();
    }
}
