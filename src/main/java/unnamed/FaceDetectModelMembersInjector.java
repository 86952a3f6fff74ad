package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.FaceDetectModel;
import com.google.gson.Gson;

public final class FaceDetectModelMembersInjector implements MembersInjector<FaceDetectModel> {
    public final Provider2<Gson> gsonProvider;
    public final Provider2<Gson> mGsonProvider;
    public final Provider2<Application> mApplicationProvider;

    public FaceDetectModelMembersInjector(Provider2<Gson> gsonProvider, Provider2<Gson> mGsonProvider, Provider2<Application> mApplicationProvider) {
        this.gsonProvider = gsonProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<FaceDetectModel> create(Provider2<Gson> gsonProvider, Provider2<Gson> mGsonProvider, Provider2<Application> mApplicationProvider) {
        return new FaceDetectModelMembersInjector(gsonProvider, mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(FaceDetectModel instance) {
        // Base-class Gson injection runs before the subclass fields. gsonProvider and
        // mGsonProvider are separate, so the base field and mGson can hold different Gson
        // instances.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        injectGson(instance, mGsonProvider.get());
        injectApplication(instance, mApplicationProvider.get());
    }

    /**
     * Assigns the field directly, with no null check. A null from the provider is stored as it is.
     */
    @FieldSignature("com.edu.dzxc.mvp.model.FaceDetectModel.mApplication")
    public static void injectApplication(FaceDetectModel instance, Application application) {
        instance.mApplication = application;
    }

    @FieldSignature("com.edu.dzxc.mvp.model.FaceDetectModel.mGson")
    public static void injectGson(FaceDetectModel instance, Gson gson) {
        instance.mGson = gson;
    }
}
