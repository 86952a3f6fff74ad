/*
 * Dependency-injection factory that produces a LoadingDialog through
 * MistakesModule.provideLoadingDialog, using the MistakesView that its provider returns.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideServiceFactory implements Factory<LoadingDialog> {
  public final Provider<MistakesContract.MistakesView> provider;

  public ProvideServiceFactory(Provider<MistakesContract.MistakesView> provider) {
    this.provider = provider;
  }

  public static ProvideServiceFactory create(Provider<MistakesContract.MistakesView> provider) {
    return new ProvideServiceFactory(provider);
  }

  public static LoadingDialog provideInstance(MistakesContract.MistakesView provider) {
    // A null from the module method becomes a NullPointerException with this message, so callers
    // never receive a null dialog.
    return Preconditions.checkNotNull(MistakesModule.provideLoadingDialog(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoadingDialog get() {
    // This class caches nothing, so each get() calls the module method again.
    return provideInstance(provider.get());
  }
}
