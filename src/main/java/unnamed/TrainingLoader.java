package unnamed;

import java.util.List;

/**
 * Runs the version, sorting, class loading, persisting and refresh steps in sequence, each
 * starting from the previous one's result.
 */
public final class TrainingLoader {
    public final CacheVersionModel remoteSource;
    public final RankedItemQuery converter;

    public final DataCache dataCache = new DataCache();
    public final ClassService classService;
    public final ClassRepository classRepository;
    public final List<Item> questions;

    @Inject
    public TrainingLoader(ApiContext result,
                   List<Item> questions,
                   String type) {
        // All collaborators are built from the same ApiContext; the DataCache is new per loader.
        this.remoteSource = new CacheVersionModel(result);
        this.converter = new RankedItemQuery();
        this.questions = questions;
        this.classRepository = new ClassRepository(result);
        this.classService = new ClassService(result, type);
    }

    public Observable<Integer> load() {
        return remoteSource.getCacheVersion()
                .k2(new Function<Integer, ObservableSource<List<Item>>>() {
                    @Override
                    public ObservableSource<List<Item>> apply(Integer version) throws Exception {
                        // The cache version serves as the threshold for ranking the given
                        // questions.
                        return converter.withThresholdAndItems(version, questions).getSortedItemsAboveThreshold();
                    }
                })
                .k2(new Function<List<Item>, ObservableSource<List<Class>>>() {
                    @Override
                    public ObservableSource<List<Class>> apply(List<Item> items) throws Exception {
                        return dataCache.forItems(items).loadClasses();
                    }
                })
                .k2(new Function<List<Class>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(List<Class> classes) throws Exception {
                        return classService.forClasses(classes).persist();
                    }
                })
                .k2(new Function<Integer, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(Integer result) throws Exception {
                        // The persist() count is discarded; the emitted value comes from
                        // refreshing the original questions, not the ranked subset.
                        return classRepository.forQuestions(questions).refresh();
                    }
                });
    }
}
