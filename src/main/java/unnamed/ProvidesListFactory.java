/*
 * Dagger factory for AnswerSheetAdapter. On every get() it pulls an ApiConfig and a path list from
 * its two providers and passes them through providesList to PopupModule.createSimulateAdapter, so
 * no adapter is cached between calls.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.Provides;
import javax.inject.Provider;
import java.util.List;

public final class ProvidesListFactory implements Factory<AnswerSheetAdapter> {
    public final Provider<AnswerNewContract.ApiConfig> dataSourceProvider;
    public final Provider<List<String>> pathsProvider;

    public ProvidesListFactory(Provider<AnswerNewContract.ApiConfig> dataSourceProvider, Provider<List<String>> pathsProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.pathsProvider = pathsProvider;
    }

    public static ProvidesListFactory create(Provider<AnswerNewContract.ApiConfig> dataSourceProvider, Provider<List<String>> pathsProvider) {
        return new ProvidesListFactory(dataSourceProvider, pathsProvider);
    }

    public static AnswerSheetAdapter providesList(AnswerNewContract.ApiConfig config, List<String> paths) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so neither providesList nor get() ever returns null.
        return Preconditions.checkNotNull(PopupModule.createSimulateAdapter(config, paths), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnswerSheetAdapter get() {
        return providesList(this.dataSourceProvider.get(), this.pathsProvider.get());
    }
}
