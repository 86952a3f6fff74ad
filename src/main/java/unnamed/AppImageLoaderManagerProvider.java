package unnamed;

import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

/**
 * Gives the components an ImageLoaderManager on the app's image-loading strategy (the AppComponent
 * has only the framework's ImageLoader).
 */
public final class AppImageLoaderManagerProvider implements Provider<ImageLoaderManager> {
    public final AppComponent appComponent;

    public AppImageLoaderManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ImageLoaderManager get() {
        ImageLoaderManager manager = new ImageLoaderManager();
        manager.strategy = appComponent.imageLoader().getLoadImgStrategy();
        return manager;
    }
}
