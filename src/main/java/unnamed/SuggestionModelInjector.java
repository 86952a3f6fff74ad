package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.SuggestionModel;
import com.google.gson.Gson;

public final class SuggestionModelInjector implements ku0<SuggestionModel> {
    public final qd1<Gson> gsonProvider;

    public final qd1<Gson> gsonProvider2;

    public final qd1<Application> applicationProvider;

    public SuggestionModelInjector(
            qd1<Gson> gsonProvider, qd1<Gson> gsonProvider2, qd1<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.gsonProvider2 = gsonProvider2;
        this.applicationProvider = applicationProvider;
    }

    public static ku0<SuggestionModel> create(
            qd1<Gson> gsonProvider,
            qd1<Gson> gsonProvider2,
            qd1<Application> applicationProvider) {
        return new SuggestionModelInjector(gsonProvider, gsonProvider2, applicationProvider);
    }

    /**
     * gsonProvider fills the base-model field through BaseModelMembersInjector, and gsonProvider2
     * fills the field named on SuggestionModel. The base field is set first, so the
     * SuggestionModel field is written last.
     */
    @Override
    public void a(SuggestionModel instance) {
        BaseModelMembersInjector.injectGson(
                instance, gsonProvider.get());
        injectGson(instance, gsonProvider2.get());
        injectApplication(instance, applicationProvider.get());
    }

    @ql0("com.edu.dzxc.mvp.model.SuggestionModel.mGson")
    public static void injectGson(SuggestionModel instance, Gson gson) {
        instance.mGson = gson;
    }

    @ql0("com.edu.dzxc.mvp.model.SuggestionModel.mApplication")
    public static void injectApplication(SuggestionModel instance, Application application) {
        instance.mApplication = application;
    }
}
