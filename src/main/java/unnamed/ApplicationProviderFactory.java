package unnamed;

import android.app.Application;

public final class ApplicationProviderFactory implements Factory<ArrayMap.Builder> {
  public final AppModule module;

  public final Provider2<Application> applicationProvider;

  public ApplicationProviderFactory(AppModule module, Provider2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ArrayMap.Builder get() {
    // The Application is fetched from its provider on each get().
    return provideValue(module, applicationProvider.get());
  }

  public static ApplicationProviderFactory create(AppModule module,
      Provider2<Application> applicationProvider) {
    return new ApplicationProviderFactory(module, applicationProvider);
  }

  /**
   * provideBuilder must not return null; the check fails with this message rather than handing
   * null on.
   */
  public static ArrayMap.Builder provideValue(AppModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideBuilder(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
