/*
 * MVP contract for the shift-type screen. The view interface adds list and loading callbacks, all
 * defaulting to no-ops. The model-side interface returns Observables for a paged query by name and
 * for deleting several ids.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultShiftTypeInfoBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * ================================================
 * 班别类型
 *
 * ================================================
 */
public interface ShiftTypeContract {

    interface ShiftTypeView extends ActivityView{

        /**
         * Empty defaults let views override only what they use.
         */
        default void showShiftTypes(List<ResultShiftTypeInfoBean.RecordsBean> data,int count){

        }
        default void showLoading(boolean pullToRefresh){

        }
        default void hideLoading2(){

        }
    }

    //Model 层定义接口, 外部只需关心 Model 返回的数据, 无需关心内部细节, 及是否使用缓存
    interface ShiftTypePresenter extends BaseModel2{

        Observable<Resp<ResultShiftTypeInfoBean>> queryShiftTypeInfo(String shiftName, int pageNo);

        Observable<BaseResp> deleteShiftTypes(List<String> ids);
    }
}
