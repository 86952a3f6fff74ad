/*
 * Contract for video screens. Its view has three callbacks that default to no-ops, so an
 * implementer overrides only the ones it needs. Its model exposes Observables for video detail,
 * watch state, the video list, and updating or adding a watch record.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoDetailBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoListBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoStateBean;

import java.util.List;

import io.reactivex.Observable;

public interface VideoContract {

    interface VideoView2 extends ActivityView {
        default void onVideoDetail(ResultVideoDetailBean detailBean) {
        }

        default void onVideoState(ResultVideoStateBean result) {
        }

        default void onVideoList(List<ResultVideoListBean> list) {
        }
    }

    interface VideoModel extends BaseModel2 {

        /**
         * Every argument is a String, so a swap still compiles.
         */
        Observable<Resp<ResultVideoDetailBean>> getVideoDetail(String videoId, String kskm, String licenseType);

        /**
         * Both arguments are Strings, so swapping videoId and videoTime still compiles.
         */
        Observable<Resp<ResultVideoStateBean>> getVideoState(String videoId, String videoTime);

        Observable<Resp<List<ResultVideoListBean>>> getVideoList(String kskm, String licenseType);

        /**
         * This method and addVideoRecord take identical String arguments in the same order, so
         * calling one in place of the other still compiles.
         */
        Observable<BaseResp> updateVideoRecord(String videoId, String videoTime, String pauseNode);

        Observable<BaseResp> addVideoRecord(String videoId, String videoTime, String pauseNode);

    }
}
