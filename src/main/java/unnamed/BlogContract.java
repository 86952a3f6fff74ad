/*
 * Defines the contract between a blog screen and its data layer. View2 receives pages of blogs,
 * the refresh state and a finish signal, with optional hooks for statistics, shield lists,
 * comments and an empty state. Model exposes Rx streams for listing blogs, statistics, status
 * changes, removal, shield changes and comments, plus access to the locally stored user and token.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogShieldBean;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogStatisticsBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;

import java.util.List;

import io.reactivex.Observable;

public interface BlogContract {
    interface View2 extends ActivityView {
        void showBlogs(boolean loadMore, List<ResultBlogBean.RecordsDTO> blogs);
        void setRefreshing2(boolean refreshing);
        void onFinish();

        // 可选：当需要显示统计数据时实现
        default void showStatistics(ResultBlogStatisticsBean statistics) {
            // 默认空实现
        }

        // 可选：当需要显示屏蔽列表时实现
        default void showShields(List<ResultBlogShieldBean> shields) {
            // 默认空实现
        }

        // 可选：当需要显示评论时实现
        default void showComment(ResultCommentBean.RecordsDTO comments) {
            // 默认空实现
        }

        /**
         * Does nothing by default, so a view with no empty-state display need not override it.
         */
        default void showEmptyState() {
        }
    }

    interface Model extends BaseModel2 {
        Observable<Resp<ResultBlogBean>> getBlogs(String userId,int currentPage);
        Observable<Resp<ResultBlogStatisticsBean>> getBlogStatistics();
        Observable<BaseResp> updateBlogStatus(String blogId,boolean isPublic);
        Observable<BaseResp> removeBlog(String blogId);
        Observable<BaseResp> updateBlogShield(String shieldUserId, String shieldContent, boolean isPublic);
        Observable<Resp<ResultCommentBean.RecordsDTO>> getComments(String blogId, String userId, String pageNumber, String content);
        User getUser();
        Observable<BaseResp> cancelShield(String shieldId);//取消屏蔽
        Observable<BaseResp> addShield(String content);//添加屏蔽
        Observable<Resp<List<ResultBlogShieldBean>>> getShieldedBlogs();//获取屏蔽信息
        Observable<BaseResp> clearShields();//清空屏蔽信息
        /**
         * The id of the stored user, or null when there is none.
         */
        default String getCurrentUserId() {
            // getUser is called twice, so an implementation must return the same stored user both
            // times for the null check and the read to agree.
            return getUser() == null ? null : getUser().id;
        }
        String getToken();
    }

}
