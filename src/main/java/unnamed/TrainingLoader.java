package unnamed;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.MigrationCache;
import io.rx_cache2.internal.migration.GetClassesToEvictFromMigrations;
import javax.inject.Inject;

/**
 * Runs a five-step chain of Observables, with each flatMap started for every value the previous
 * step emits. It fetches a version with getCacheVersion and passes it with the question list to
 * RankedItemQuery to get a sorted subset. It turns those items into classes through
 * GetClassesToEvictFromMigrations, hands the classes to ClassService.persist, and then calls
 * ClassRepository.refresh. The Integer emitted by refresh is what load() emits.
 */
public final class TrainingLoader {
    public final CacheVersionModel remoteSource;
    public final RankedItemQuery converter;

    /**
     * Created inline rather than from the ApiContext like the other helpers; the type string
     * reaches only ClassService.
     */
    public final GetClassesToEvictFromMigrations dataCache = new GetClassesToEvictFromMigrations();
    public final ClassService classService;
    public final ClassRepository classRepository;
    public final List<MigrationCache> questions;

    @Inject
    public TrainingLoader(ApiContext result,
                   List<MigrationCache> questions,
                   String type) {
        this.remoteSource = new CacheVersionModel(result);
        this.converter = new RankedItemQuery();
        this.questions = questions;
        this.classRepository = new ClassRepository(result);
        this.classService = new ClassService(result, type);
    }

    public Observable<Integer> load() {
        return remoteSource.getCacheVersion()
                .flatMap(new Function<Integer, ObservableSource<List<MigrationCache>>>() {
                    @Override
                    public ObservableSource<List<MigrationCache>> apply(Integer version) throws Exception {
                        return converter.withThresholdAndItems(version, questions).getSortedItemsAboveThreshold();
                    }
                })
                .flatMap(new Function<List<MigrationCache>, ObservableSource<List<Class>>>() {
                    @Override
                    public ObservableSource<List<Class>> apply(List<MigrationCache> items) throws Exception {
                        return dataCache.with(items).react();
                    }
                })
                .flatMap(new Function<List<Class>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(List<Class> classes) throws Exception {
                        return classService.forClasses(classes).persist();
                    }
                })
                .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(Integer result) throws Exception {
                        // The value from persist is ignored, and refresh gets the full constructor
                        // list of questions, not the subset filtered in the first step.
                        return classRepository.forQuestions(questions).refresh();
                    }
                });
    }
}
