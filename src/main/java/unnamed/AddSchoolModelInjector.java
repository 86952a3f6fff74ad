package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.AddSchoolModel;
import com.google.gson.Gson;

public final class AddSchoolModelInjector implements ku0<AddSchoolModel> {
    public final qd1<Gson> gsonProvider;

    public final qd1<Gson> gsonProvider2;

    public final qd1<Application> applicationProvider;

    public AddSchoolModelInjector(
            qd1<Gson> gsonProvider, qd1<Gson> gsonProvider2, qd1<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.gsonProvider2 = gsonProvider2;
        this.applicationProvider = applicationProvider;
    }

    public static ku0<AddSchoolModel> create(
            qd1<Gson> gsonProvider,
            qd1<Gson> gsonProvider2,
            qd1<Application> applicationProvider) {
        return new AddSchoolModelInjector(gsonProvider, gsonProvider2, applicationProvider);
    }

    /**
     * gsonProvider fills the base-model field through BaseModelMembersInjector, and gsonProvider2
     * fills the field named on AddSchoolModel. The base field is set first, so the AddSchoolModel
     * field is written last.
     */
    @Override
    public void a(AddSchoolModel instance) {
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        injectGson(instance, gsonProvider2.get());
        injectApplication(instance, applicationProvider.get());
    }

    @ql0("com.edu.dzxc.mvp.model.AddSchoolModel.mGson")
    public static void injectGson(AddSchoolModel instance, Gson gson) {
        instance.mGson = gson;
    }

    @ql0("com.edu.dzxc.mvp.model.AddSchoolModel.mApplication")
    public static void injectApplication(AddSchoolModel instance, Application application) {
        instance.mApplication = application;
    }
}
