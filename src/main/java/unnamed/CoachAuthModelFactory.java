package unnamed;

public final class CoachAuthModelFactory implements Factory<ClassRepository> {
    public final Provider2<ApiContext> modelProvider;

    public CoachAuthModelFactory(Provider2<ApiContext> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static CoachAuthModelFactory create(Provider2<ApiContext> modelProvider) {
        return new CoachAuthModelFactory(modelProvider);
    }

    public static ClassRepository newInstance(ApiContext apiContext) {
        return new ClassRepository(apiContext);
    }

    @Override
    public ClassRepository get() {
        // Every call builds a new ClassRepository. Nothing is cached at this level.
        return newInstance(modelProvider.get());
    }
}
