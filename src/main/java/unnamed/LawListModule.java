/*
 * Provides a LawAdapter for Dagger by passing a LawContract view and a list of Law entries to
 * LawModule.provideLawAdapter. The result is checked for null before it is returned.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.Law;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LawListModule implements Factory<LawAdapter> {
  public final Provider<LawContract.View> moduleProvider;

  public final Provider<List<Law>> lawsProvider;

  public LawListModule(Provider<LawContract.View> moduleProvider, Provider<List<Law>> lawsProvider) {
    this.moduleProvider = moduleProvider;
    this.lawsProvider = lawsProvider;
  }

  public static LawListModule create(Provider<LawContract.View> moduleProvider, Provider<List<Law>> lawsProvider) {
    return new LawListModule(moduleProvider, lawsProvider);
  }

  /**
   * If provideLawAdapter returns null, checkNotNull throws a NullPointerException with this
   * message instead of passing the null on.
   */
  public static LawAdapter provideLawModel(LawContract.View module, List<Law> laws) {
    return Preconditions.checkNotNull(
        LawModule.provideLawAdapter(module, laws), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LawAdapter get() {
    // Queries both providers on every call, so each get() can yield a new adapter.
    return provideLawModel(moduleProvider.get(), lawsProvider.get());
  }
}
