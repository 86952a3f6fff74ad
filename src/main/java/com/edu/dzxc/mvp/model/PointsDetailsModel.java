package com.edu.dzxc.mvp.model;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.request.RequestPointsDetailsBean;
import com.edu.dzxc.mvp.model.entity.result.ResultPointsDetailsBean;

import unnamed.ApiService;
import unnamed.PointsDetailsContract;
import unnamed.i1;
import unnamed.pl0;
import unnamed.q11;
import unnamed.vi0;

@i1
public class PointsDetailsModel extends BaseLoginModel implements PointsDetailsContract.Model {

    @pl0
    public PointsDetailsModel(vi0 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q11<Resp<ResultPointsDetailsBean>> queryPointsDetails(String licenseType, int page) {
        RequestPointsDetailsBean bean = new RequestPointsDetailsBean();
        bean.current = page;
        bean.size = 30;
        bean.condition = new RequestPointsDetailsBean.ConditionDTO();
        bean.condition.model = licenseType;
        return mRepositoryManager.a(ApiService.class).queryAScorePage(V2(bean));
    }
}
