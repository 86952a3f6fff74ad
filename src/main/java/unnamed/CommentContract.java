package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCourseBean;

import io.reactivex.Observable;

/**
 * Contract of the video course screen: the course's chapters, its comments, likes and replies.
 */
public interface CommentContract {
    interface View extends ActivityView {
        void onCommentSent();

        /**
         * A comment load ended, whatever its outcome.
         */
        void onRefreshComplete();
    }

    /**
     * The name the video course screen implements; the same view.
     */
    interface CommentView extends View {
    }

    interface Model extends BaseModel2 {
        Observable<Resp<ResultCourseBean>> queryCoursePage(String courseId);

        Observable<BaseResp> updateBlogLike(String id, String parentId, boolean isAdd);

        Observable<Resp<ResultCommentBean.RecordsDTO>> addComment(String blogId, String content,
                                                                  String commentId, String replyTarget);

        Observable<Resp<ResultCommentBean>> queryComments(String catalogId, String commentId, int pageNum);

        String getToken();

        User getUser();
    }
}
