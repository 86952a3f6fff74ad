package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Data;
import com.edu.dzxc.mvp.model.entity.Resp;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract of the student demand screen: the identity list, the contact-time options and the
 * demand submission.
 */
public interface StudentDemandContract {
    interface View extends ActivityView {
        void showUserTypes(List<Data> data);

        void showTimeOptions(List<Data> data);

        void showSubmitResult(BaseResp data);
    }

    /**
     * The name the screen's component takes; the same view.
     */
    interface StudentDemandView extends View {
    }

    interface Model extends BaseModel2 {
        Observable<Resp<List<Data>>> getDemandList();

        Observable<Resp<List<Data>>> getDemandData();

        Observable<BaseResp> submitDemand(String timePref, String studentDesires,
                                          String wantTrainPlace, String placeId,
                                          String licenseType, String createrMp,
                                          String position);
    }
}
