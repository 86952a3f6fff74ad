package unnamed;

import com.edu.dzxc.mvp.presenter.SchoolManagerPresenter;
import com.edu.dzxc.mvp.ui.activity.SchoolManagerActivity;

/**
 * Hands the activity its presenter when members are injected.
 */
public final class SchoolManagerInjector implements ku0<SchoolManagerActivity> {
    public final qd1<SchoolManagerPresenter> presenterProvider;

    public SchoolManagerInjector(qd1<SchoolManagerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void a(SchoolManagerActivity instance) {
        // Asks the provider on every call and sets the result on the activity.
        AnswerMembers.injectMembers(instance, this.presenterProvider.get());
    }

    public static ku0<SchoolManagerActivity> create(qd1<SchoolManagerPresenter> presenterProvider) {
        return new SchoolManagerInjector(presenterProvider);
    }
}
