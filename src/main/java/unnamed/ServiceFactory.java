package unnamed;

/**
 * Supplies a LoadingDialog from FaceDetectModule. The view is read from the provider on each get()
 * call and never cached.
 */
public final class ServiceFactory implements w70<LoadingDialog> {
    public final qd1<FaceDetectContracts.FaceDetectView> provider;

    public ServiceFactory(qd1<FaceDetectContracts.FaceDetectView> provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(qd1<FaceDetectContracts.FaceDetectView> provider) {
        return new ServiceFactory(provider);
    }

    public static LoadingDialog provideService(FaceDetectContracts.FaceDetectView view) {
        return vb1.c(
                FaceDetectModule.provideLoadingDialog(view),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoadingDialog get() {
        return provideService(provider.get());
    }
}
