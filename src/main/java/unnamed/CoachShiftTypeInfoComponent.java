package unnamed;

import com.edu.dzxc.mvp.ui.activity.CoachShiftTypeInfoActivity;

/**
 * Component of the coach shift type list screen; DaggerCoachShiftTypeInfoComponent builds it.
 */
public interface CoachShiftTypeInfoComponent {

    static DaggerCoachShiftTypeInfoComponent.Builder builder() {
        return DaggerCoachShiftTypeInfoComponent.builder();
    }

    void inject(CoachShiftTypeInfoActivity activity);
}
