package unnamed;

import com.edu.dzxc.mvp.presenter.CoachShiftTypeInfoPresenter;

/**
 * Makes a CoachShiftTypeInfoPresenter; its error handler is set afterwards by
 * CoachShiftTypeInfoPresenter_MembersInjector.
 */
public final class CoachShiftTypeInfoPresenter_Factory {
    private CoachShiftTypeInfoPresenter_Factory() {
    }

    public static CoachShiftTypeInfoPresenter provideCoachShiftTypeInfoPresenter(
            ShiftTypeContract.ShiftTypePresenter model, ShiftTypeContract.ShiftTypeView rootView) {
        return new CoachShiftTypeInfoPresenter(model, rootView);
    }
}
