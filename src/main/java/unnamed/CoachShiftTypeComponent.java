package unnamed;

import com.edu.dzxc.mvp.ui.activity.CoachShiftTypeActivity;
import com.edu.dzxc.mvp.ui.activity.CoachShiftTypeInfoMoreActivity;

/**
 * Component of the two coach shift type screens; DaggerCoachShiftTypeComponent builds it.
 */
public interface CoachShiftTypeComponent {

    static DaggerCoachShiftTypeComponent.Builder builder() {
        return DaggerCoachShiftTypeComponent.builder();
    }

    void inject(CoachShiftTypeActivity activity);

    void inject(CoachShiftTypeInfoMoreActivity activity);
}
