/*
 * A factory for TrainingLoader: each get() builds a new loader from the current values of three
 * providers (an ApiContext, a list of MigrationCache and a String), reading each once in that
 * order.
 */
package unnamed;

import java.util.List;

import io.rx_cache2.MigrationCache;

public final class TrainingLoaderFactory implements Factory<TrainingLoader> {
    public final Provider2<ApiContext> presenterProvider;
    public final Provider2<List<MigrationCache>> itemsProvider;
    public final Provider2<String> stringProvider;

    public TrainingLoaderFactory(Provider2<ApiContext> presenterProvider, Provider2<List<MigrationCache>> itemsProvider, Provider2<String> stringProvider) {
        this.presenterProvider = presenterProvider;
        this.itemsProvider = itemsProvider;
        this.stringProvider = stringProvider;
    }

    public static TrainingLoaderFactory create(Provider2<ApiContext> presenterProvider, Provider2<List<MigrationCache>> itemsProvider, Provider2<String> stringProvider) {
        return new TrainingLoaderFactory(presenterProvider, itemsProvider, stringProvider);
    }

    @Override
    public TrainingLoader get() {
        // presenterProvider supplies the ApiContext despite its name; the arguments keep the order
        // in which the fields are declared.
        return new TrainingLoader(this.presenterProvider.get(), this.itemsProvider.get(), this.stringProvider.get());
    }
}
