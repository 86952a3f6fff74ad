package unnamed;

import com.edu.dzxc.mvp.presenter.CoachShiftTypePresenter;

/**
 * Makes a CoachShiftTypePresenter; its error handler is set afterwards by
 * CoachShiftTypePresenterMembersInjector.
 */
public final class CoachShiftTypePresenterFactory {
    private CoachShiftTypePresenterFactory() {
    }

    public static CoachShiftTypePresenter newInstance(ClassInfoContract.Model model, ClassInfoContract.View rootView) {
        return new CoachShiftTypePresenter(model, rootView);
    }
}
