/*
 * A Dagger members injector that writes a BaseImageLoaderStrategy into the strategy field of an
 * existing ImageLoaderManager. injectMembers pulls a strategy from the provider on each call and
 * passes it to the static injectStrategy, which can also be called directly with a strategy
 * already in hand.
 */
package unnamed;

import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Sets the injected loading strategy of an ImageLoaderManager that already exists.
 */
public final class ImageLoaderManagerInjector implements MembersInjector<ImageLoaderManager> {
    public final Provider<BaseImageLoaderStrategy> strategyProvider;

    public ImageLoaderManagerInjector(Provider<BaseImageLoaderStrategy> strategyProvider) {
        this.strategyProvider = strategyProvider;
    }

    public static MembersInjector<ImageLoaderManager> create(Provider<BaseImageLoaderStrategy> strategyProvider) {
        return new ImageLoaderManagerInjector(strategyProvider);
    }

    @Override
    public void injectMembers(ImageLoaderManager instance) {
        injectStrategy(instance, strategyProvider.get());
    }

    @InjectedFieldSignature("unnamed.ImageLoaderManager.strategy")
    public static void injectStrategy(ImageLoaderManager instance, BaseImageLoaderStrategy strategy) {
        // Overwrites any strategy the manager held before.
        instance.strategy = strategy;
    }
}
