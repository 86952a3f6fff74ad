/*
 * A Dagger members injector for the school manager activity. Each injectMembers call takes a
 * presenter from the stored provider and assigns it through the base activity injector.
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

import com.edu.dzxc.mvp.presenter.SchoolManagerPresenter;
import com.edu.dzxc.mvp.ui.activity.SchoolManagerActivity;

public final class SchoolManagerInjector implements MembersInjector<SchoolManagerActivity> {
    public final Provider<SchoolManagerPresenter> presenterProvider;

    public SchoolManagerInjector(Provider<SchoolManagerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SchoolManagerActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
    }

    /**
     * Same as calling the constructor with the given provider.
     */
    public static MembersInjector<SchoolManagerActivity> create(Provider<SchoolManagerPresenter> presenterProvider) {
        return new SchoolManagerInjector(presenterProvider);
    }
}
