package unnamed;

import com.edu.dzxc.mvp.model.entity.result.ResultLawRuleBean;

import java.util.List;

/**
 * Where LawRulePresenter puts the law rules it loaded: the law-rule list shows them.
 */
public interface LawRuleDataSource {

    void saveLawRules(List<ResultLawRuleBean> lawRules);
}
