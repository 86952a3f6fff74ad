/*
 * Backs the community feature: blog lists, details and comments, publishing and editing posts,
 * likes, collections, views, complaints, blacklisting and image uploads, plus unlockSubject4 and
 * the upload signature. Each method builds a request bean, a map or multipart parts and returns
 * the Retrofit Observable unchanged, so subscribing and threading are up to the caller. The blog
 * list reads licence data from the shared UserPreferences user. It extends BaseLoginModel rather
 * than BaseModel.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.request.RequestAddZanBean;
import com.edu.dzxc.mvp.model.entity.request.RequestBlogBean;
import com.edu.dzxc.mvp.model.entity.request.RequestCommentBean;
import com.edu.dzxc.mvp.model.entity.request.RequestSendBlogBean;
import com.edu.dzxc.mvp.model.entity.request.RequestSendCommentBean;
import com.edu.dzxc.mvp.model.entity.result.ResultBaseBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiService;
import unnamed.BlogContract2;
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import unnamed.UserPreferences;

@ComponentScope
public class CommunityModel extends BaseLoginModel implements BlogContract2.Model {

    @Inject
    public CommunityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<ResultBaseBlogBean>> getBaseBlogList(String catalogId, String orderByField, int current) {
        RequestBlogBean requestBlogBean = new RequestBlogBean();
        // licenseType comes from getZjcx() and kskm from the stored user, not from the caller.
        // Each list request therefore carries the signed-in user's values.
        requestBlogBean.licenseType = UserPreferences.getInstance().getUser().getZjcx();
        requestBlogBean.kskm = UserPreferences.getInstance().getUser().kskm;
        requestBlogBean.catalogId = catalogId;
        requestBlogBean.current = current;
        // The page size is fixed at 10 and type at 1. The caller chooses only the catalog, the
        // sort field and the page number.
        requestBlogBean.pageSize = 10;
        requestBlogBean.type = 1;
        requestBlogBean.orderByField = orderByField;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryBlogPage(toRequestBody(requestBlogBean));
    }

    @Override
    public Observable<Resp<ResultBlogBean.RecordsDTO>> publishBlog(String id, String catalogId, String content, String video, String videoCover, String title, List<String> images, String type,
                                                                   String city, String tags) {
        RequestSendBlogBean requestSendBlogBean = new RequestSendBlogBean();
        requestSendBlogBean.catalogId = catalogId;
        requestSendBlogBean.setContent(content);
        requestSendBlogBean.video = video;
        requestSendBlogBean.videoCover = videoCover;
        requestSendBlogBean.title = title;
        requestSendBlogBean.images = images;
        requestSendBlogBean.type = type;
        requestSendBlogBean.city = city;
        requestSendBlogBean.tags = tags;
        // Without an id the blog is new, otherwise the existing one is edited
        if (id == null) {
            return mRepositoryManager.obtainRetrofitService(ApiService.class).addBlog(toRequestBody(requestSendBlogBean));
        } else {
            // id is set only on the edit path, so an add request never carries one.
            requestSendBlogBean.id = id;
            return mRepositoryManager.obtainRetrofitService(ApiService.class).editBlog(toRequestBody(requestSendBlogBean));
        }
    }

    @Override
    public Observable<Resp<ResultBlogBean.RecordsDTO>> getBlogDetail(String blogId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", blogId);
        // The detail is looked up with a map holding the single key id.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryBlogDetail(toRequestBody(params));
    }

    @Override
    public Observable<Resp<ResultCommentBean>> getCommentList(String blogId, String commentId, int current) {
        RequestCommentBean requestCommentBean = new RequestCommentBean();
        requestCommentBean.blogId = blogId;
        requestCommentBean.commentId = commentId;
        requestCommentBean.current = current;
        // Comments are fetched thirty per request. commentId is passed through as given, next to
        // blogId.
        requestCommentBean.size = 30;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryCommentPage(toRequestBody(requestCommentBean));
    }

    @Override
    public Observable<BaseResp> addBlogView(String blogId) {
        // A view is recorded with only blogId filled in.
        RequestAddZanBean requestAddZanBean = new RequestAddZanBean();
        requestAddZanBean.blogId = blogId;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addBlogView(toRequestBody(requestAddZanBean));
    }

    @Override
    public Observable<BaseResp> updateBlogVisibility(String blogId, String commentId, boolean open) {
        RequestAddZanBean requestAddZanBean = new RequestAddZanBean();
        requestAddZanBean.blogId = blogId;
        requestAddZanBean.commentId = commentId;
        // open selects the endpoint: true calls addBlogLike and false calls cancelBlogLike. Both
        // calls send the same bean with blogId and commentId.
        if (open) {
            return mRepositoryManager.obtainRetrofitService(ApiService.class).addBlogLike(toRequestBody(requestAddZanBean));
        } else {
            return mRepositoryManager.obtainRetrofitService(ApiService.class).cancelBlogLike(toRequestBody(requestAddZanBean));
        }
    }

    @Override
    public Observable<BaseResp> addBlogComplaint(String blogId, String remark) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("blogId", blogId);
        // The remark argument goes out under the reason key.
        params.put("reason", remark);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addBlogComplaint(toRequestBody(params));
    }

    @Override
    public Observable<BaseResp> addToBlackList(String blogId, String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("blogId", blogId);
        params.put("userId", userId);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addToBlackList(toRequestBody(params));
    }

    @Override
    public Observable<Resp<List<String>>> uploadImages(List<File> files) {
        // Performs the same multipart upload as CoachImageModel.uploadFiles: one part per file,
        // and one list of strings comes back.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadImages(BaseModel.createFileParts(files));
    }

    @Override
    public Observable<BaseResp> setBlogStatus(String blogId, boolean collect) {
        RequestAddZanBean requestAddZanBean = new RequestAddZanBean();
        requestAddZanBean.blogId = blogId;
        // When collect is true, addBlogCollection is called; otherwise deleteBlogCollection is
        // called. Unlike the like toggle, this bean carries only blogId.
        if (collect) {
            return mRepositoryManager.obtainRetrofitService(ApiService.class).addBlogCollection(toRequestBody(requestAddZanBean));
        } else {
            return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteBlogCollection(toRequestBody(requestAddZanBean));
        }
    }

    @Override
    public Observable<Resp<ResultCommentBean.RecordsDTO>> addComment(String blogId, String content, String parentId, String userId) {
        RequestSendCommentBean requestSendCommentBean = new RequestSendCommentBean();
        requestSendCommentBean.blogId = blogId;
        requestSendCommentBean.setContent(content);
        // parentId and userId are copied as given. content goes through setContent, as in
        // publishBlog, rather than a direct field write.
        requestSendCommentBean.parentId = parentId;
        requestSendCommentBean.userId = userId;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addBlogComment(toRequestBody(requestSendCommentBean));
    }

    @Override
    public Observable<Resp<ResultLoginBean>> unlockSubject4() {
        // Takes no arguments and returns a Resp of ResultLoginBean.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).unlockSubject4();
    }

    @Override
    public Observable<Resp<String>> getBlogSignature() {
        // Calls the same getBlogSignature endpoint as CoachImageModel.getSignature.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBlogSignature();
    }

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    /**
     * Releases the injected Gson and Application after BaseLoginModel's teardown. No request
     * method here reads either field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
