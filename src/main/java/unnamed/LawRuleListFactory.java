/*
 * Dagger factory for the law rule list. The one shared factory lives in a holder class, and every
 * get call asks LawRuleModule for the list again, failing with the given message if it returns
 * null.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.result.ResultLawRuleBean;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LawRuleListFactory implements Factory<List<ResultLawRuleBean>> {
  public static final class InstanceHolder {
    public static final LawRuleListFactory INSTANCE = new LawRuleListFactory();

    public static LawRuleListFactory getInstance() {
      return INSTANCE;
    }
  }

  public static LawRuleListFactory create() {
    return InstanceHolder.getInstance();
  }

  public static List<ResultLawRuleBean> provideLawRuleList() {
    return Preconditions.checkNotNull(LawRuleModule.provideLawRuleList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<ResultLawRuleBean> get() {
    return provideLawRuleList();
  }
}
