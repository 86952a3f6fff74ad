package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.VipNewModel;
import com.google.gson.Gson;

/**
 * Fills fields at two levels: the base classes' gson and application, then VipNewModel's own mGson
 * and mApplication, each from its own provider.
 */
public final class VipNewModelMembersInjector implements MembersInjector<VipNewModel> {
    public final Provider2<Gson> gsonProvider;
    public final Provider2<Application> applicationProvider;
    public final Provider2<Gson> mGsonProvider;
    public final Provider2<Application> mApplicationProvider;

    public VipNewModelMembersInjector(Provider2<Gson> gsonProvider, Provider2<Application> applicationProvider, Provider2<Gson> mGsonProvider, Provider2<Application> mApplicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<VipNewModel> create(Provider2<Gson> gsonProvider, Provider2<Application> applicationProvider, Provider2<Gson> mGsonProvider, Provider2<Application> mApplicationProvider) {
        return new VipNewModelMembersInjector(gsonProvider, applicationProvider, mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(VipNewModel instance) {
        // Base class fields are set before the subclass fields. Providers are queried on every
        // injectMembers call.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        BaseAppModelMembersInjector.injectApplication(instance, applicationProvider.get());
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    @FieldSignature("com.edu.dzxc.mvp.model.VipNewModel.mApplication")
    public static void injectMApplication(VipNewModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    @FieldSignature("com.edu.dzxc.mvp.model.VipNewModel.mGson")
    public static void injectMGson(VipNewModel instance, Gson mGson) {
        instance.mGson = mGson;
    }
}
