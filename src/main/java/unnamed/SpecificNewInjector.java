package unnamed;

import com.edu.dzxc.mvp.presenter.SpecificNewPresenter;
import com.edu.dzxc.mvp.ui.activity.SpecificNewActivity;

/**
 * Injects SpecificNewActivity with a presenter and then a SpecificAdapter2, both from the given
 * providers.
 */
public final class SpecificNewInjector implements MembersInjector2<SpecificNewActivity> {
    public final Provider2<SpecificAdapter2> adapterProvider;

    public final Provider2<SpecificNewPresenter> presenterProvider;

    public SpecificNewInjector(Provider2<SpecificNewPresenter> presenterProvider,
                                Provider2<SpecificAdapter2> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector2<SpecificNewActivity> create(
            Provider2<SpecificNewPresenter> presenterProvider,
            Provider2<SpecificAdapter2> adapterProvider) {
        return new SpecificNewInjector(presenterProvider, adapterProvider);
    }

    /**
     * Each call asks both providers, presenter first.
     */
    @Override
    public void injectMembers(SpecificNewActivity instance) {
        AnswerMembers.injectPresenter(instance, presenterProvider.get());
        injectSpecificAdapter(instance, adapterProvider.get());
    }

    /**
     * The field is written directly from another package, so specificAdapter must stay public.
     */
    @InjectedFieldSignature2("com.edu.dzxc.mvp.ui.activity.SpecificNewActivity.specificAdapter")
    public static void injectSpecificAdapter(
            SpecificNewActivity instance, SpecificAdapter2 specificAdapter) {
        instance.specificAdapter = specificAdapter;
    }
}
