package unnamed;

/**
 * Builds a new Presenter on every get(), asking each provider for its value at that moment. How
 * the providers are scoped decides which dependencies are shared between presenters.
 */
public final class Presenter_Factory implements Factory<Presenter> {
  public final Provider2<CacheFacade> sourceProvider;

  public final Provider2<Boolean> flagProvider;

  public final Provider2<Preferences> preferencesProvider;

  public final Provider2<Repository> repositoryProvider;

  public final Provider2<TrainingLoader> trainingLoaderProvider;

  public Presenter_Factory(Provider2<CacheFacade> sourceProvider, Provider2<Boolean> flagProvider,
      Provider2<Preferences> preferencesProvider, Provider2<Repository> repositoryProvider,
      Provider2<TrainingLoader> trainingLoaderProvider) {
    this.sourceProvider = sourceProvider;
    this.flagProvider = flagProvider;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.trainingLoaderProvider = trainingLoaderProvider;
  }

  @Override
  public Presenter get() {
    // Arguments follow the order of the Presenter constructor's parameters.
    return new Presenter(sourceProvider.get(), flagProvider.get(), preferencesProvider.get(), repositoryProvider.get(), trainingLoaderProvider.get());
  }

  public static Presenter_Factory create(Provider2<CacheFacade> sourceProvider,
      Provider2<Boolean> flagProvider, Provider2<Preferences> preferencesProvider,
      Provider2<Repository> repositoryProvider, Provider2<TrainingLoader> trainingLoaderProvider) {
    return new Presenter_Factory(sourceProvider, flagProvider, preferencesProvider, repositoryProvider, trainingLoaderProvider);
  }
}
