/*
 * Wires the object graph behind CacheComponent: initialize turns the CacheModule held by the
 * builder into providers, and presenter() assembles a Presenter from them. Module-backed providers
 * and several composed ones are wrapped in DoubleCheck.provider, while the ApiClientFactory,
 * RepositoryHelper, CacheClientFactory, SessionManager and MediaHelper factories are kept
 * unwrapped. Construction goes through ComponentBuilder, whose build refuses to run without a
 * module. initialize only connects providers; instances are requested through get() in the build
 * methods.
 */
package unnamed;

import io.victoralbertos.jolyglot.JolyglotGenerics;

import java.io.File;
import java.util.List;

public final class DaggerComponentImpl implements CacheComponent {
    public Provider2<CacheStore> modelProvider;
    public Provider2<File> fileProvider;
    public ApiClientFactory presenterCache;
    public Provider2<ClientConfig> gsonProvider;
    public Provider2<JolyglotGenerics> contextProvider;
    public RepositoryHelper repositoryHelper;
    public Provider2<ApiContext> dataSourceProvider;
    public CacheClientFactory clientFactory;
    public Provider2<String> tokenProvider;
    public SessionManager sessionManager;
    public Provider2<Integer> pageSizeProvider;
    public Provider2<CacheSizeEvictor> cacheProvider;
    public MediaHelper mediaHelper;
    public Provider2<CacheFacade> resultProvider;
    public Provider2<Boolean> networkProvider;
    public Provider2<Preferences> settingsProvider;
    public Provider2<List<Item>> listProvider;
    public CacheModule module;

    public DaggerComponentImpl(ComponentBuilder componentBuilder) {
        initialize(componentBuilder);
    }

    /**
     * Order matters: each provider is created after every provider it receives, for example
     * repositoryHelper needs fileProvider, presenterCache and contextProvider, and
     * dataSourceProvider then needs repositoryHelper; moving a line above its inputs would pass
     * still-null fields.
     */
    public final void initialize(ComponentBuilder componentBuilder) {
        this.module = ComponentBuilder.getModule(componentBuilder);

        this.modelProvider = DoubleCheck.provider(CacheStoreProvidesFactory.create(ComponentBuilder.getModule(componentBuilder)));

        this.fileProvider = DoubleCheck.provider(FileProvidesFactory.create(ComponentBuilder.getModule(componentBuilder)));

        this.gsonProvider = DoubleCheck.provider(ClientConfigProvidesFactory.create(ComponentBuilder.getModule(componentBuilder)));

        this.presenterCache = ApiClientFactory.create(this.gsonProvider);

        this.contextProvider = DoubleCheck.provider(JolyglotProvidesFactory.create(ComponentBuilder.getModule(componentBuilder)));

        this.repositoryHelper = RepositoryHelper.create(this.fileProvider, this.presenterCache, this.contextProvider);

        this.dataSourceProvider = DoubleCheck.provider(ApiContextProvidesFactory.create(ComponentBuilder.getModule(componentBuilder), this.repositoryHelper));

        this.clientFactory = CacheClientFactory.create(this.modelProvider, this.dataSourceProvider);

        this.tokenProvider = DoubleCheck.provider(TokenProvidesFactory.create(ComponentBuilder.getModule(componentBuilder)));

        // DefaultProviderFactory.create() is called here and again for settingsProvider, so each
        // consumer gets the result of its own call.
        this.sessionManager = SessionManager.create(this.modelProvider, this.dataSourceProvider, this.clientFactory, DefaultProviderFactory.create(), this.tokenProvider);

        this.pageSizeProvider = DoubleCheck.provider(PageSizeProvidesFactory.create(ComponentBuilder.getModule(componentBuilder)));

        this.cacheProvider = DoubleCheck.provider(CacheSizeEvictorFactory.create(this.modelProvider, this.dataSourceProvider, this.pageSizeProvider, this.tokenProvider));

        this.mediaHelper = MediaHelper.create(this.modelProvider, this.dataSourceProvider, this.pageSizeProvider, this.cacheProvider, this.tokenProvider);

        this.resultProvider = DoubleCheck.provider(CacheFacadeFactory.create(this.clientFactory, this.sessionManager, this.mediaHelper));

        this.networkProvider = DoubleCheck.provider(BooleanProviderFactory.create(ComponentBuilder.getModule(componentBuilder)));

        this.settingsProvider = DoubleCheck.provider(QuadProviderFactory.create(this.modelProvider, this.dataSourceProvider, DefaultProviderFactory.create(), this.tokenProvider));

        this.listProvider = DoubleCheck.provider(ListProvidesFactory.create(ComponentBuilder.getModule(componentBuilder)));

    }

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    /**
     * Each call makes a new TrainingLoader from the current values of its three providers.
     */
    public final TrainingLoader buildTrainingLoader() {
        return new TrainingLoader(this.dataSourceProvider.get(), this.listProvider.get(), this.tokenProvider.get());
    }

    public final Repository buildRepository() {
        return new Repository(this.modelProvider.get(), this.dataSourceProvider.get(), this.contextProvider.get());
    }

    /**
     * Arguments evaluate left to right, so the three providers are resolved before a fresh
     * Repository and TrainingLoader are built for this presenter.
     */
    public final Presenter buildPresenter() {
        return new Presenter(this.resultProvider.get(), this.networkProvider.get(), this.settingsProvider.get(), buildRepository(), buildTrainingLoader());
    }

    /**
     * Every call builds a new Presenter and passes it through PresenterProvidesFactory.provide
     * with the stored module.
     */
    @Override
    public PresenterApi presenter() {
        return PresenterProvidesFactory.provide(this.module, buildPresenter());
    }

    public static final class ComponentBuilder {
        public CacheModule module;

        public ComponentBuilder() {
        }

        public static CacheModule getModule(ComponentBuilder componentBuilder) {
            return componentBuilder.module;
        }

        /**
         * Throws IllegalStateException naming CacheModule when setModule was never called.
         */
        public CacheComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(CacheModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerComponentImpl(this);
        }

        /**
         * Returns this so the call can chain into build.
         */
        public ComponentBuilder setModule(CacheModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
