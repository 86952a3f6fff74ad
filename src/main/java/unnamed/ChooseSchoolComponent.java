package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.ChooseSchoolModel;
import com.edu.dzxc.mvp.presenter.ChooseSchoolPresenter;
import com.edu.dzxc.mvp.ui.activity.ChooseSchoolActivity;
import com.google.gson.Gson;

/**
 * Builds the choose-school screen from an app component and a view, and hands a presenter to
 * ChooseSchoolActivity.
 */
public final class ChooseSchoolComponent implements ChooseSchoolComponentApi {

    public qd1<vi0> dataManagerProvider;
    public qd1<Gson> gsonProvider;
    public qd1<Application> applicationProvider;
    public qd1<ChooseSchoolModel> chooseSchoolModelProvider;
    public final y6 appComponent;
    public final ChooseSchoolContract.View view;

    public ChooseSchoolComponent(y6 appComponent,
                                 ChooseSchoolContract.View view) {
        this.view = view;
        this.appComponent = appComponent;
        // initialize reads only its arguments, not the fields, so the two assignments above need
        // not come first.
        initialize(appComponent, view);
    }

    public static ChooseSchoolComponentApi.Builder createBuilder() {
        return new Builder();
    }

    @Override
    public void inject(ChooseSchoolActivity chooseSchoolActivity) {
        injectActivity(chooseSchoolActivity);
    }

    /**
     * Runs providePresenter and injectPresenter again on every call, and nothing here keeps the
     * result.
     */
    public final ChooseSchoolPresenter getPresenter() {
        return injectPresenter(ChooseSchoolModule.providePresenter(chooseSchoolModelProvider.get(), view));
    }

    public final void initialize(y6 appComponent,
                                 ChooseSchoolContract.View view) {
        this.dataManagerProvider = new DataManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The same gsonProvider fills two parameters. Argument order must match the factory, and
        // swapping two arguments of the same type would still compile.
        this.chooseSchoolModelProvider =
                i20.b(
                        ChooseSchoolPresenterFactory.create(
                                dataManagerProvider, gsonProvider, gsonProvider, applicationProvider));
    }

    public final ChooseSchoolActivity injectActivity(ChooseSchoolActivity instance) {
        // getPresenter runs once per injection, so each injected activity gets the presenter built
        // for that call.
        ActivityInjector.injectPresenter(instance, getPresenter());
        return instance;
    }

    public final ChooseSchoolPresenter injectPresenter(ChooseSchoolPresenter instance) {
        // The value from appComponent.h() goes through vb1.c with the non-null message before it
        // is bound.
        PresenterBinder.bindPresenter(instance, vb1.c(appComponent.h(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder implements ChooseSchoolComponentApi.Builder {
        public ChooseSchoolContract.View view;

        public y6 appComponent;

        public Builder() {}

        @Override
        public Builder withView(ChooseSchoolContract.View view) {
            this.view = vb1.b(view);
            return this;
        }

        @Override
        public Builder withAppComponent(y6 appComponent) {
            this.appComponent = vb1.b(appComponent);
            return this;
        }

        @Override
        public ChooseSchoolComponentApi build() {
            // Both setters should have run first. Each value is passed to vb1.a with its class
            // before the component is made.
            vb1.a(view, ChooseSchoolContract.View.class);
            vb1.a(appComponent, y6.class);
            return new ChooseSchoolComponent(appComponent, view);
        }
    }

    /**
     * Each provider asks appComponent again on every get() and stores nothing.
     */
    public static class DataManagerProvider implements qd1<vi0> {
        public final y6 appComponent;

        public DataManagerProvider(y6 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public vi0 get() {
            return vb1.c(appComponent.k(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements qd1<Gson> {
        public final y6 appComponent;

        public GsonProvider(y6 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return vb1.c(appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements qd1<Application> {
        public final y6 appComponent;

        public ApplicationProvider(y6 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return vb1.c(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
