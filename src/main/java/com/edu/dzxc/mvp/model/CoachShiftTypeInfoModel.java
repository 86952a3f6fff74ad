/*
 * Pages through class types by search key and deletes a chosen set of them by id. Both calls fill
 * a request bean, convert it with toRequestBody and send it through the Retrofit ApiService.
 */
package com.edu.dzxc.mvp.model;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.request.RequestShiftTypeDelBean;
import com.edu.dzxc.mvp.model.entity.request.RequestShiftTypeInfoBean;
import com.edu.dzxc.mvp.model.entity.result.ResultShiftTypeInfoBean;
import com.jess.arms.mvp.BaseModel;

import java.util.List;

import unnamed.ApiService;
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import unnamed.ShiftTypeContract;

@ComponentScope
public class CoachShiftTypeInfoModel extends BaseModel implements ShiftTypeContract.ShiftTypePresenter {

    @Inject
    public CoachShiftTypeInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<ResultShiftTypeInfoBean>> queryShiftTypeInfo(String searchKey, int current) {
        RequestShiftTypeInfoBean data = new RequestShiftTypeInfoBean();
        data.current = current;
        // The page size is fixed at 5, so callers choose only the page number. searchKey is
        // written into the bean's condition object, which the bean must already have created.
        data.size = 5;
        data.condition.searchKey = searchKey;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryClassPage(toRequestBody(data));
    }

    @Override
    public Observable<BaseResp> deleteShiftTypes(List<String> classesIds) {
        RequestShiftTypeDelBean shiftTypeDelBean = new RequestShiftTypeDelBean();
        // classesIds must not be null, because Collection.addAll throws on a null argument. The
        // ids are appended to whatever the new bean starts with.
        shiftTypeDelBean.ids.addAll(classesIds);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteClassesByIds(toRequestBody(shiftTypeDelBean));
    }
}
