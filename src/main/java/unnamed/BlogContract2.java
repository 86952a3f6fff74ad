package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultBaseBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;

import java.io.File;
import java.util.List;

public interface BlogContract2 {
    /**
     * Every method has an empty default, so a view overrides only the callbacks it handles; calls
     * it does not override do nothing.
     */
    interface View2 extends ActivityView {

        default void setLoading(boolean isLoading) {}

        default void setLoadMoreEnabled(boolean enabled) {}

        default void showToast(String code) {}

        default void refresh(boolean loadMore) {}

        default void showError(String errorMsg) {}

        default void showResult(String message, int code) {}

        default void onRefreshDone() {
        }

        default void showBlogList(boolean isRefresh, java.util.List<ResultBlogBean.RecordsDTO> list) {
        }

        default void showBlogDetail(ResultBlogBean.RecordsDTO blog) {
        }

        default void showComment(ResultCommentBean.RecordsDTO comment) {

        }

        default void showImages(List<String> list) {

        }

        /**
         * total is a boolean here, not a count.
         */
        default void showCommentList(int page, List<ResultCommentBean.RecordsDTO> records, boolean total) {

        }
    }

    interface Model extends BaseModel2 {
        Observable<Resp<String>> getToken();

        Observable<Resp<List<String>>> uploadImages(List<File> imageFiles);

        Observable<Resp<ResultLoginBean>> refreshUserInfo();

        Observable<Resp<ResultBaseBlogBean>> getBaseBlogList(String userId, String keyword, int page);

        Observable<Resp<ResultBlogBean.RecordsDTO>> getBlogDetail(String blogId);

        Observable<BaseResp> deleteBlog(String blogId);

        Observable<BaseResp> favoriteBlog(String blogId, String favoriteType);

        Observable<BaseResp> updateBlogVisibility(String id, String privacy, boolean isSchool);

        Observable<BaseResp> setBlogStatus(String blogId, boolean status);


        /**
         * Deleting a comment also requires the blog id.
         */
        Observable<BaseResp> deleteComment(String commentId, String blogId);

        Observable<Resp<ResultCommentBean>> getCommentList(String blogId, String userId, int page);

        /**
         * images is one String, while uploadImages emits a List<String>; uploaded URLs need
         * converting before they reach this call. topicIds, by contrast, stays a list.
         */
        Observable<Resp<ResultBlogBean.RecordsDTO>> publishBlog(
                String content,
                String images,

                String title,
                String type,
                String videoImage,
                String videoUrl,

                List<String> topicIds,
                String topicName,
                String categoryId,
                String categoryName);

        Observable<Resp<ResultCommentBean.RecordsDTO>> addComment(String parentId, String content, String blogId, String topId);
    }

}
