package unnamed;

public final class ModuleProviderFactory implements Factory<LoadingDialog> {
  public final Provider2<ScoreContract.View2> providerProvider;

  public ModuleProviderFactory(Provider2<ScoreContract.View2> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static ModuleProviderFactory create(Provider2<ScoreContract.View2> providerProvider) {
    return new ModuleProviderFactory(providerProvider);
  }

  /**
   * A null from ScoreModule.provideLoadingDialog fails in checkNotNull instead of being handed
   * out.
   */
  public static LoadingDialog proxyProvideLoadingDialog(ScoreContract.View2 view) {
    return Preconditions.checkNotNull(
        ScoreModule.provideLoadingDialog(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoadingDialog get() {
    // The module method is called again on every get, with no caching here.
    return proxyProvideLoadingDialog(providerProvider.get());
  }
}
