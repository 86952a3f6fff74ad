/*
 * The view adds nothing to ActivityView; the model returns the rule list as an Observable server
 * response and also gives the token and the user.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultLawRuleBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * The law-rule page: the list of traffic law rules.
 */
public interface LawRuleContract {

    interface LawRuleContractView extends ActivityView {
    }

    interface Model extends BaseModel2 {

        Observable<Resp<List<ResultLawRuleBean>>> queryLawRules();

        String getToken();

        User getUser();
    }
}
