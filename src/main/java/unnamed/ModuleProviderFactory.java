/*
 * Supplies a LoadingDialog by passing the view from its provider to
 * ScoreModule.provideLoadingDialog. Preconditions.checkNotNull turns a null result into a
 * NullPointerException that carries the given message. Every get call invokes the module method
 * again, so the same dialog is not returned twice unless the module returns one.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleProviderFactory implements Factory<LoadingDialog> {
  public final Provider<ScoreContract.View2> providerProvider;

  public ModuleProviderFactory(Provider<ScoreContract.View2> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static ModuleProviderFactory create(Provider<ScoreContract.View2> providerProvider) {
    return new ModuleProviderFactory(providerProvider);
  }

  public static LoadingDialog proxyProvideLoadingDialog(ScoreContract.View2 view) {
    return Preconditions.checkNotNull(
        ScoreModule.provideLoadingDialog(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoadingDialog get() {
    return proxyProvideLoadingDialog(providerProvider.get());
  }
}
