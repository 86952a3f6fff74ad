package unnamed;

/**
 * The cache graph's module for its one flag: whether expired data may be served when the loader
 * gives nothing (read through BooleanProviderFactory).
 */
public class BooleanModule {
    private final boolean useExpiredDataIfLoaderNotAvailable;

    public BooleanModule(boolean useExpiredDataIfLoaderNotAvailable) {
        this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
    }

    public Boolean provideBoolean() {
        return useExpiredDataIfLoaderNotAvailable;
    }
}
