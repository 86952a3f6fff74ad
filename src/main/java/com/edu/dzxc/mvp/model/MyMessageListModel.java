/*
 * Backs the message list. It pages messages 10 at a time, loads one message by id, and marks one
 * or all messages as read. Page values travel as strings in a RequestMyMessageBean converted with
 * toRequestBody. The token and user are read from UserPreferences.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestMyMessageBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMyMessageListBean;
import com.google.gson.Gson;

import unnamed.ApiService;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Inject;
import unnamed.MyMessageListContract;
import io.reactivex.Observable;
import unnamed.UserPreferences;

@ComponentScope
public class MyMessageListModel extends BaseLoginModel implements MyMessageListContract.Model {
    /**
     * Injected with gson and cleared along with it in onDestroy().
     */
    @Inject
    public Application application;
    @Inject
    public Gson gson;

    @Inject
    public MyMessageListModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    /**
     * Both paging values are sent as strings: pageIndex 3 becomes "3", and the page size is always
     * "10".
     */
    @Override
    public Observable<Resp<ResultMyMessageListBean>> getMessageList(int pageIndex) {
        RequestMyMessageBean bean = new RequestMyMessageBean();
        bean.pageIndex = "" + pageIndex;
        bean.pageSize = "10";
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryMessageView(toRequestBody(bean));
    }

    /**
     * Only the id is set on the bean.
     */
    @Override
    public Observable<BaseResp> markAsRead(String id) {
        RequestMyMessageBean bean = new RequestMyMessageBean();
        bean.id = id;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).markMessageRead(toRequestBody(bean));
    }

    /**
     * Sends only the id; the response holds a single RecordsDTO rather than a page.
     */
    @Override
    public Observable<Resp<ResultMyMessageListBean.RecordsDTO>> getMessageDetail(String messageId) {
        RequestMyMessageBean bean = new RequestMyMessageBean();
        bean.id = messageId;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryMessage(toRequestBody(bean));
    }

    /**
     * Runs the base cleanup before nulling the injected fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * No body is sent; the endpoint marks every message read.
     */
    @Override
    public Observable<BaseResp> markAllAsRead() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).markAllMessagesRead();
    }
}
