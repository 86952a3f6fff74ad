/*
 * Fills the injected members of a SpecificNewActivity from two providers. injectMembers gets the
 * presenter first and sets it through BaseActivity_MembersInjector, then gets the adapter and
 * writes it straight into the activity's adapter field. Whether repeated injections share objects
 * depends on how the given providers are scoped.
 */
package unnamed;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.edu.dzxc.mvp.presenter.SpecificNewPresenter;
import com.edu.dzxc.mvp.ui.activity.SpecificNewActivity;

public final class SpecificNewInjector implements MembersInjector<SpecificNewActivity> {
    public final Provider<SpecificAdapter2> adapterProvider;

    public final Provider<SpecificNewPresenter> presenterProvider;

    public SpecificNewInjector(Provider<SpecificNewPresenter> presenterProvider,
                                Provider<SpecificAdapter2> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * The presenter provider comes first here and in the constructor, while the fields are
     * declared in the reverse order.
     */
    public static MembersInjector<SpecificNewActivity> create(
            Provider<SpecificNewPresenter> presenterProvider,
            Provider<SpecificAdapter2> adapterProvider) {
        return new SpecificNewInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(SpecificNewActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        // get is called once per injection, so an unscoped adapter provider gives each activity
        // instance its own adapter.
        injectSpecificAdapter(instance, adapterProvider.get());
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.ui.activity.SpecificNewActivity.adapter")
    public static void injectSpecificAdapter(
            SpecificNewActivity instance, SpecificAdapter2 specificAdapter) {
        // A direct field write, so adapter must stay non-private and assignable from this package.
        instance.adapter = specificAdapter;
    }
}
