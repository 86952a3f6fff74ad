package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoDetailBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoListBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoStateBean;

import java.util.List;

public interface VideoContract {

    /**
     * The callbacks are no-op defaults, so a view overrides only the ones it needs.
     */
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
         * These calls take userId then token, while updateVideoRecord and addVideoRecord take
         * token first. Every argument is a String, so a swap still compiles.
         */
        Observable<Resp<ResultVideoDetailBean>> getVideoDetail(String userId, String token, String videoId);

        Observable<Resp<ResultVideoStateBean>> getVideoState(String userId, String token);

        Observable<Resp<List<ResultVideoListBean>>> getVideoList(String userId, String token);

        Observable<BaseResp> updateVideoRecord(String token, String videoId, String userId);

        Observable<BaseResp> addVideoRecord(String token, String videoId, String userId);

    }
}
