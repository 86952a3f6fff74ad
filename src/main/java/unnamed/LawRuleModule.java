package unnamed;

import com.edu.dzxc.mvp.model.entity.result.ResultLawRuleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The list the law-rule adapter shows and the presenter fills.
 */
public final class LawRuleModule {

    public static List<ResultLawRuleBean> provideLawRuleList() {
        return new ArrayList<>();
    }
}
