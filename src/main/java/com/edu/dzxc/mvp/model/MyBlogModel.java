/*
 * Backs the user's own blog area. It pages through the user's posts, 10 per page, and fetches
 * their statistics. It also likes, collects, deletes and comments on posts, and manages the shield
 * list. Each write builds a small bean or map, converts it with toRequestBody and returns the
 * ApiService Observable. Boolean flags choose between paired add and remove endpoints. Token and
 * user come from UserPreferences.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestAddZanBean;
import com.edu.dzxc.mvp.model.entity.request.RequestBlogBean;
import com.edu.dzxc.mvp.model.entity.request.RequestSendCommentBean;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogShieldBean;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogStatisticsBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import unnamed.ApiService;
import unnamed.BlogContract;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Inject;
import io.reactivex.Observable;
import unnamed.UserPreferences;

@ComponentScope
public class MyBlogModel extends BaseLoginModel implements BlogContract.Model {
    /**
     * Injected by Dagger with gson; onDestroy() sets both back to null.
     */
    @Inject
    public Application application;
    @Inject
    public Gson gson;

    @Inject
    public MyBlogModel(IRepositoryManager manager) {
        super(manager);
    }

    /**
     * No request body; the list comes back as returned by listBlogBlackList.
     */
    @Override
    public Observable<Resp<List<ResultBlogShieldBean>>> getShieldedBlogs() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listBlogBlackList();
    }

    /**
     * Sends the id under "userId", while addShield sends its id under "blogId", so callers must
     * pass the matching kind of id to each.
     */
    @Override
    public Observable<BaseResp> cancelShield(String id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", id);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).removeFromBlackList(toRequestBody(hashMap));
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    @Override
    public Observable<Resp<ResultBlogStatisticsBean>> getBlogStatistics() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryMyBlogStatistics();
    }


    /**
     * Only the blog's id is sent, under blogId.
     */
    @Override
    public Observable<BaseResp> addShield(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("blogId", id);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addToBlackList(toRequestBody(params));
    }

    /**
     * bZan true calls addBlogLike and false calls cancelBlogLike; blogId and commentId are both
     * sent.
     */
    @Override
    public Observable<BaseResp> updateBlogShield(String blogId, String commentId, boolean bZan) {
        RequestAddZanBean bean = new RequestAddZanBean();
        bean.blogId = blogId;
        bean.commentId = commentId;
        if (bZan)
            return mRepositoryManager.obtainRetrofitService(ApiService.class).addBlogLike(toRequestBody(bean));
        else
            return mRepositoryManager.obtainRetrofitService(ApiService.class).cancelBlogLike(toRequestBody(bean));
    }

    /**
     * Only the id is set on the RequestBlogBean.
     */
    @Override
    public Observable<BaseResp> removeBlog(String id) {
        RequestBlogBean bean = new RequestBlogBean();
        bean.id = id;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteBlog(toRequestBody(bean));
    }

    /**
     * Runs the base cleanup before dropping the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * isCollect picks addBlogCollection or deleteBlogCollection, with only blogId sent.
     */
    @Override
    public Observable<BaseResp> updateBlogStatus(String blogId, boolean isCollect) {
        RequestAddZanBean bean = new RequestAddZanBean();
        bean.blogId = blogId;
        if (isCollect)
            return mRepositoryManager.obtainRetrofitService(ApiService.class).addBlogCollection(toRequestBody(bean));
        else
            return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteBlogCollection(toRequestBody(bean));
    }

    /**
     * Posts a new comment through addBlogComment: comment becomes the content via setContent, and
     * id becomes parentId next to blogId and userId.
     */
    @Override
    public Observable<Resp<ResultCommentBean.RecordsDTO>> getComments(String blogId, String comment, String id, String userId) {
        RequestSendCommentBean requestBlog = new RequestSendCommentBean();
        requestBlog.blogId = blogId;
        requestBlog.setContent(comment);
        requestBlog.parentId = id;
        requestBlog.userId = userId;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addBlogComment(toRequestBody(requestBlog));
    }

    /**
     * pageIndex goes into current unchanged, with a fixed page size of 10, so page n covers items
     * 10n to 10n+9 if the server counts from 0.
     */
    @Override
    public Observable<Resp<ResultBlogBean>> getBlogs(String orderByField, int pageIndex) {
        RequestBlogBean requestBlog = new RequestBlogBean();
        requestBlog.orderByField = orderByField;
        requestBlog.current = pageIndex;
        requestBlog.pageSize = 10;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMyBlogZone(toRequestBody(requestBlog));
    }

    /**
     * Calls markAllMessagesRead with no body, the same endpoint MyMessageListModel.markAllAsRead
     * uses.
     */
    @Override
    public Observable<BaseResp> clearShields() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).markAllMessagesRead();
    }
}
