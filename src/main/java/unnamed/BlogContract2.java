/*
 * Declares the contract for the blog and community screens. It has view callbacks that a presenter
 * drives and model calls that return RxJava Observables. View2 gives every callback an empty
 * default body, so a screen overrides only the callbacks it uses. CommunityView and CommunityModel
 * add nothing to View2 and act as separate view types. Model extends BaseModel2 with blog,
 * comment, image and account operations. Results come wrapped in Resp when they carry a payload,
 * or in BaseResp when they do not.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultBaseBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;

public interface BlogContract2 {
    /**
     * Each default is a no-op, so calling a callback that a screen does not override has no effect
     * and raises no error.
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

        default void showCommentList(int page, List<ResultCommentBean.RecordsDTO> records, boolean total) {

        }
    }

    /** The release screen's view. */
    interface CommunityView extends View2 {
    }

    /** The reply screen's view (a view, despite the name). */
    interface CommunityModel extends View2 {
    }

    interface Model extends BaseModel2 {
        Observable<Resp<String>> getBlogSignature();

        /**
         * Takes all the local files at once and yields a single response holding a list of strings
         * for the whole batch, not one response per file.
         */
        Observable<Resp<List<String>>> uploadImages(List<File> imageFiles);

        Observable<Resp<ResultLoginBean>> unlockSubject4();

        Observable<Resp<ResultBaseBlogBean>> getBaseBlogList(String catalogId, String orderByField, int current);

        Observable<Resp<ResultBlogBean.RecordsDTO>> getBlogDetail(String blogId);

        Observable<BaseResp> addBlogView(String blogId);

        Observable<BaseResp> addBlogComplaint(String blogId, String remark);

        Observable<BaseResp> updateBlogVisibility(String blogId, String commentId, boolean open);

        Observable<BaseResp> setBlogStatus(String blogId, boolean collect);

        Observable<BaseResp> addToBlackList(String blogId, String userId);

        Observable<Resp<ResultCommentBean>> getCommentList(String blogId, String commentId, int current);

        /**
         * All arguments except images are strings, so callers must keep this exact order: id,
         * catalogId, content, video, videoCover, title, images, type, city, tags.
         */
        Observable<Resp<ResultBlogBean.RecordsDTO>> publishBlog(String id, String catalogId, String content, String video, String videoCover, String title,
                                                                List<String> images, String type, String city, String tags);

        Observable<Resp<ResultCommentBean.RecordsDTO>> addComment(String blogId, String content, String parentId, String userId);
    }

}
