package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Icon;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultIconGroupBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Traffic signs: the sign groups, the signs of a group, and marking a sign as read.
 */
public interface IconContract {

    interface View extends ActivityView {
    }

    /** The name the sign screens implement; the same view. */
    interface IconContractView extends View {
    }

    interface Model extends BaseModel2 {

        Observable<Resp<List<ResultIconGroupBean>>> queryTrafficSigns();

        Observable<Resp<ArrayList<Icon>>> queryTrafficSignsByGroup(String id);

        Observable<BaseResp> markTrafficSignRead(String id);

        String getToken();

        User getUser();
    }
}
