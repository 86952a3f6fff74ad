/*
 * A Dagger factory that creates a PresenterTarget and fills its five dependencies through
 * InjectionHelper. Retrofit and RxCache go through DoubleCheck.lazy rather than a direct get. The
 * application and the two builder objects are fetched from their providers at once.
 */
package unnamed;

import android.app.Application;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import io.rx_cache2.internal.RxCache;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PresenterTargetFactory implements Factory<PresenterTarget> {
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<RxCache> rxCacheProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<lf.a> clientBuilderProvider;
    public final Provider<IRepositoryManager.a> interceptorBuilderProvider;

    public PresenterTargetFactory(Provider<Retrofit> retrofit, Provider<RxCache> rxCache, Provider<Application> application, Provider<lf.a> clientBuilder, Provider<IRepositoryManager.a> interceptorBuilder) {
        this.retrofitProvider = retrofit;
        this.rxCacheProvider = rxCache;
        this.applicationProvider = application;
        this.clientBuilderProvider = clientBuilder;
        this.interceptorBuilderProvider = interceptorBuilder;
    }

    @Override
    public PresenterTarget get() {
        // Created with no constructor arguments; every dependency arrives through the injection
        // calls below.
        PresenterTarget instance = newInstance();
        // The providers are wrapped here rather than called, so get does not invoke them for these
        // two.
        InjectionHelper.injectRetrofit(instance, DoubleCheck.lazy(this.retrofitProvider));
        InjectionHelper.injectRxCache(instance, DoubleCheck.lazy(this.rxCacheProvider));
        InjectionHelper.injectApplication(instance, this.applicationProvider.get());
        InjectionHelper.injectClientBuilder(instance, this.clientBuilderProvider.get());
        InjectionHelper.injectInterceptorBuilder(instance, this.interceptorBuilderProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; nothing is fetched until get is called.
     */
    public static PresenterTargetFactory create(Provider<Retrofit> retrofit, Provider<RxCache> rxCache, Provider<Application> application, Provider<lf.a> clientBuilder, Provider<IRepositoryManager.a> interceptorBuilder) {
        return new PresenterTargetFactory(retrofit, rxCache, application, clientBuilder, interceptorBuilder);
    }

    /**
     * Builds a bare instance with no injection applied.
     */
    public static PresenterTarget newInstance() {
        return new PresenterTarget();
    }
}
