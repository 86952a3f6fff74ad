package unnamed;

/**
 * Each get() makes a new ImageLoaderManager and then sets its strategy. The strategy is a member,
 * not a constructor argument.
 */
public final class ImageLoaderManagerFactory implements Factory<ImageLoaderManager> {
  public final Provider2<ImageLoaderStrategy> appProvider;

  public ImageLoaderManagerFactory(Provider2<ImageLoaderStrategy> appProvider) {
    this.appProvider = appProvider;
  }

  public static ImageLoaderManagerFactory create(Provider2<ImageLoaderStrategy> appProvider) {
    return new ImageLoaderManagerFactory(appProvider);
  }


  /**
   * The returned manager has no strategy set until injectStrategy runs.
   */
  public static ImageLoaderManager newImageLoaderManager() {

    return new ImageLoaderManager();
  }

  @Override
  public ImageLoaderManager get() {
    ImageLoaderManager instance = newImageLoaderManager();
    ImageLoaderManagerInjector.injectStrategy(
        instance, appProvider.get());
    return instance;
  }
}
