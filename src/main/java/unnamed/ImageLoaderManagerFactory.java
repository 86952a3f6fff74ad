/*
 * Builds ImageLoaderManager for Dagger: it creates the manager with no arguments, then injects the
 * loading strategy from the held provider.
 */
package unnamed;

import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageLoaderManagerFactory implements Factory<ImageLoaderManager> {
  public final Provider<BaseImageLoaderStrategy> appProvider;

  public ImageLoaderManagerFactory(Provider<BaseImageLoaderStrategy> appProvider) {
    this.appProvider = appProvider;
  }

  public static ImageLoaderManagerFactory create(Provider<BaseImageLoaderStrategy> appProvider) {
    return new ImageLoaderManagerFactory(appProvider);
  }


  /**
   * The manager has no strategy set yet; get() supplies one afterwards.
   */
  public static ImageLoaderManager newImageLoaderManager() {

    return new ImageLoaderManager();
  }

  @Override
  public ImageLoaderManager get() {
    ImageLoaderManager instance = newImageLoaderManager();
    // The strategy is set after construction, so each get() returns a new manager carrying the
    // provider's current strategy.
    ImageLoaderManagerInjector.injectStrategy(
        instance, appProvider.get());
    return instance;
  }
}
