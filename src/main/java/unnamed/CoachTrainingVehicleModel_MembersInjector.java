/*
 * Field injector for CoachTrainingVehicleModel that holds one provider per dependency. On
 * injectMembers it fills the base-type Gson first, then sets the model's own Gson and Application
 * fields. The static inject methods let other generated code set a single field without creating
 * an injector instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import android.app.Application;

import com.edu.dzxc.mvp.model.CoachTrainingVehicleModel;
import com.google.gson.Gson;

public final class CoachTrainingVehicleModel_MembersInjector
        implements MembersInjector<CoachTrainingVehicleModel> {
    /**
     * Supplies the Gson that is handed to the base-type injection step; despite its name it
     * provides a Gson, not a repository manager.
     */
    public final Provider<Gson> repositoryManagerProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public CoachTrainingVehicleModel_MembersInjector(
            Provider<Gson> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<CoachTrainingVehicleModel> create(
            Provider<Gson> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new CoachTrainingVehicleModel_MembersInjector(
                repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(CoachTrainingVehicleModel instance) {
        // Base-type fields go first, so this type's own assignments below run after them, and each
        // provider's get() is called once per injection.
        BaseModelMembersInjector.injectGson(instance, repositoryManagerProvider.get());
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.CoachTrainingVehicleModel.gson")
    public static void injectGson(CoachTrainingVehicleModel instance, Gson gson) {
        instance.mGson = gson;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.CoachTrainingVehicleModel.application")
    public static void injectApplication(
            CoachTrainingVehicleModel instance, Application application) {
        instance.application = application;
    }
}
