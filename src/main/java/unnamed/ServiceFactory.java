/*
 * Dagger factory whose get() takes a FaceDetectContracts.FaceDetectView from its provider and
 * returns the LoadingDialog that FaceDetectModule.provideLoadingDialog builds for it, with a new
 * call each time.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<LoadingDialog> {
    public final Provider<FaceDetectContracts.FaceDetectView> provider;

    public ServiceFactory(Provider<FaceDetectContracts.FaceDetectView> provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(Provider<FaceDetectContracts.FaceDetectView> provider) {
        return new ServiceFactory(provider);
    }

    public static LoadingDialog provideService(FaceDetectContracts.FaceDetectView view) {
        // A null dialog becomes a NullPointerException with this message instead of a null result.
        return Preconditions.checkNotNull(
                FaceDetectModule.provideLoadingDialog(view),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoadingDialog get() {
        return provideService(provider.get());
    }
}
