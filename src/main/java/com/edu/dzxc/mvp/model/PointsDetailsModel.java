/*
 * Requests one page of points details filtered by license type, sending a request bean built from
 * the page number.
 */
package com.edu.dzxc.mvp.model;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.request.RequestPointsDetailsBean;
import com.edu.dzxc.mvp.model.entity.result.ResultPointsDetailsBean;

import unnamed.ApiService;
import unnamed.PointsDetailsContract;
import unnamed.ComponentScope;
import javax.inject.Inject;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

@ComponentScope
public class PointsDetailsModel extends BaseLoginModel implements PointsDetailsContract.Model {

    @Inject
    public PointsDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<ResultPointsDetailsBean>> queryPointsDetails(String licenseType, int page) {
        RequestPointsDetailsBean bean = new RequestPointsDetailsBean();
        bean.current = page;
        // The page size is fixed at 30, so the caller chooses only which page, through current.
        bean.size = 30;
        // The condition object must be created before model can be set on it; licenseType is sent
        // as condition.model.
        bean.condition = new RequestPointsDetailsBean.ConditionDTO();
        bean.condition.model = licenseType;
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryAScorePage(toRequestBody(bean));
    }
}
