/*
 * Serves a course page and its comments: it loads one course page by catalog id, adds or cancels a
 * like, posts a comment and pages through comments. Each request fills a bean and passes it
 * through the inherited toRequestBody to ApiService. getToken and getUser read from the
 * UserPreferences singleton on every call. Page sizes are fixed at 30 in both paged queries, but
 * only queryComments takes its page number from the caller.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestAddZanBean;
import com.edu.dzxc.mvp.model.entity.request.RequestBlogBean;
import com.edu.dzxc.mvp.model.entity.request.RequestCommentBean;
import com.edu.dzxc.mvp.model.entity.request.RequestSendCommentBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCourseBean;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.CommentContract;
import unnamed.ComponentScope;
import unnamed.UserPreferences;

@ComponentScope
public class VideoListModel extends BaseModel implements CommentContract.Model {
    @Inject public Gson gson;
    @Inject public Application application;

    @Inject
    public VideoListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // gson and application are null after onDestroy.
        this.gson = null;
        this.application = null;
    }


    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public Observable<Resp<ResultCourseBean>> queryCoursePage(String courseId) {
        RequestBlogBean requestBody = new RequestBlogBean();
        requestBody.catalogId = courseId;
        // The course page is always requested from current 0 with pageSize 30 and type 3, so no
        // later page can be reached through this method.
        requestBody.current = 0;
        requestBody.pageSize = 30;
        requestBody.type = 3;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .queryCoursePage(toRequestBody(requestBody));
    }

    @Override
    public Observable<BaseResp> updateBlogLike(String id, String parentId, boolean isAdd) {
        // Both branches send the same bean, with blogId from id and commentId from parentId; isAdd
        // true goes to addBlogLike and false to cancelBlogLike.
        RequestAddZanBean requestBody = new RequestAddZanBean();
        requestBody.blogId = id;
        requestBody.commentId = parentId;
        if (isAdd) {
            return mRepositoryManager
                    .obtainRetrofitService(ApiService.class)
                    .addBlogLike(toRequestBody(requestBody));
        }

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .cancelBlogLike(toRequestBody(requestBody));
    }

    @Override
    public Observable<Resp<ResultCommentBean.RecordsDTO>> addComment(String blogId,
                                                                     String content,
                                                                     String commentId,
                                                                     String replyTarget) {
        RequestSendCommentBean requestBody = new RequestSendCommentBean();
        requestBody.blogId = blogId;
        // content is the only field set through a setter; the others are assigned as public
        // fields.
        requestBody.setContent(content);
        // The commentId argument becomes parentId and replyTarget is sent as userId.
        requestBody.parentId = commentId;
        requestBody.userId = replyTarget;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .addBlogComment(toRequestBody(requestBody));
    }

    @Override
    public Observable<Resp<ResultCommentBean>> queryComments(String catalogId,
                                                             String commentId,
                                                             int pageNum) {
        RequestCommentBean requestBody = new RequestCommentBean();
        // The catalogId argument is written to blogId, and commentId is passed through as given.
        requestBody.blogId = catalogId;
        requestBody.commentId = commentId;
        requestBody.current = pageNum;
        // This bean names its page size size rather than pageSize; it is fixed at 30 while current
        // is the caller's pageNum.
        requestBody.size = 30;

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .queryCommentPage(toRequestBody(requestBody));
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }
}
