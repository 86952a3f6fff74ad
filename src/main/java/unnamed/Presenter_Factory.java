/*
 * Dagger factory that builds a new Presenter on each get() from five dependencies, each pulled
 * from its own provider at that moment. Providers are called in constructor-argument order.
 * Whatever scoping the providers carry decides whether presenters share dependencies.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class Presenter_Factory implements Factory<Presenter> {
  public final Provider<CacheFacade> sourceProvider;

  public final Provider<Boolean> flagProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<Repository> repositoryProvider;

  public final Provider<TrainingLoader> trainingLoaderProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so no dependency is created before
   * a presenter is requested.
   */
  public Presenter_Factory(Provider<CacheFacade> sourceProvider, Provider<Boolean> flagProvider,
      Provider<Preferences> preferencesProvider, Provider<Repository> repositoryProvider,
      Provider<TrainingLoader> trainingLoaderProvider) {
    this.sourceProvider = sourceProvider;
    this.flagProvider = flagProvider;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.trainingLoaderProvider = trainingLoaderProvider;
  }

  @Override
  public Presenter get() {
    return new Presenter(sourceProvider.get(), flagProvider.get(), preferencesProvider.get(), repositoryProvider.get(), trainingLoaderProvider.get());
  }

  public static Presenter_Factory create(Provider<CacheFacade> sourceProvider,
      Provider<Boolean> flagProvider, Provider<Preferences> preferencesProvider,
      Provider<Repository> repositoryProvider, Provider<TrainingLoader> trainingLoaderProvider) {
    return new Presenter_Factory(sourceProvider, flagProvider, preferencesProvider, repositoryProvider, trainingLoaderProvider);
  }
}
