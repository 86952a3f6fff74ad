package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultVehicleBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Training vehicles: the list of vehicle types and adding a new one.
 */
public interface CoachTrainingVehicleContract {

    interface View extends ActivityView {

        void showVehicles(List<ResultVehicleBean> list);

        /** Called once a vehicle type has been added. */
        void onVehicleRemoved();
    }

    /** The name the vehicle screen implements; the same view. */
    interface Model2 extends View {
    }

    interface Model extends BaseModel2 {

        Observable<Resp<List<ResultVehicleBean>>> getVehicleTypes();

        Observable<BaseResp> addVehicleType(String vehicleType);
    }
}
