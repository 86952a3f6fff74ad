package unnamed;

import java.util.List;

public final class ProvidesListFactory implements Factory<AnswerListHolder> {
    public final Provider2<AnswerNewContract.ApiConfig> dataSourceProvider;
    public final Provider2<List<String>> pathsProvider;

    public ProvidesListFactory(Provider2<AnswerNewContract.ApiConfig> dataSourceProvider, Provider2<List<String>> pathsProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.pathsProvider = pathsProvider;
    }

    public static ProvidesListFactory create(Provider2<AnswerNewContract.ApiConfig> dataSourceProvider, Provider2<List<String>> pathsProvider) {
        return new ProvidesListFactory(dataSourceProvider, pathsProvider);
    }

    public static AnswerListHolder providesList(AnswerNewContract.ApiConfig config, List<String> paths) {
        return NullChecks.checkNotNull(AnswerNewModule.providesList(config, paths), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnswerListHolder get() {
        return providesList(this.dataSourceProvider.get(), this.pathsProvider.get());
    }
}
