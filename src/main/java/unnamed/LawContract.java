package unnamed;

import com.edu.dzxc.mvp.model.entity.Law;
import com.edu.dzxc.mvp.model.entity.Resp;

import java.util.List;

import io.reactivex.Observable;

/**
 * The law list: the laws of a licence type and subject.
 */
public interface LawContract {

    /** The view as the law-list adapter sees it. */
    interface ContractView extends ActivityView {
    }

    interface View extends ContractView {
    }

    /** The name the law screen implements; the same view. */
    interface LawView extends View {
    }

    interface Model extends BaseModel2 {

        String getToken();

        Observable<Resp<List<Law>>> getLawRuleInfo(String zjcx, String kskm, String mock);
    }

    /** The model as the law module binds it. */
    interface ContractPresenter extends Model {
    }
}
