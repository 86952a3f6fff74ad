package unnamed;

import com.edu.dzxc.mvp.presenter.ChooseSchoolPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the choose-school presenter from the screen's model and view.
 */
@Module
public final class ChooseSchoolModule {
    private ChooseSchoolModule() {
    }

    @Provides
    public static ChooseSchoolPresenter providePresenter(ChooseSchoolContract.Model model, ChooseSchoolContract.View view) {
        return new ChooseSchoolPresenter(model, view);
    }
}
