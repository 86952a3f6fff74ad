/*
 * Dagger-style members injector that sets the Gson and Application fields of a FaceDetectModel
 * from three providers. injectMembers runs the BaseModelMembersInjector Gson injection first, then
 * this class's own Gson injection and finally the Application one. The static inject methods write
 * the fields directly and can also be called on their own.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.model.FaceDetectModel;
import com.google.gson.Gson;

public final class FaceDetectModelMembersInjector implements MembersInjector<FaceDetectModel> {
    public final Provider<Gson> gsonProvider;
    public final Provider<Gson> mGsonProvider;
    public final Provider<Application> mApplicationProvider;

    public FaceDetectModelMembersInjector(Provider<Gson> gsonProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.gsonProvider = gsonProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<FaceDetectModel> create(Provider<Gson> gsonProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FaceDetectModelMembersInjector(gsonProvider, mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(FaceDetectModel instance) {
        // The two Gson values come from separate providers and go to separate injectors, so each
        // one is fetched independently on every injection.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        injectGson(instance, mGsonProvider.get());
        injectApplication(instance, mApplicationProvider.get());
    }

    /**
     * The annotation names the exact field this method writes, FaceDetectModel.mApplication, which
     * must stay accessible from this package.
     */
    @InjectedFieldSignature("com.edu.dzxc.mvp.model.FaceDetectModel.mApplication")
    public static void injectApplication(FaceDetectModel instance, Application application) {
        instance.mApplication = application;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.FaceDetectModel.mGson")
    public static void injectGson(FaceDetectModel instance, Gson gson) {
        instance.mGson = gson;
    }
}
