package unnamed;

import com.edu.dzxc.mvp.ui.activity.ChooseSchoolActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of the choose-school screen; ChooseSchoolComponent builds it. The view is bound
 * when the component is built.
 */
@ComponentScope
public interface ChooseSchoolComponentApi {
    void inject(ChooseSchoolActivity activity);

    interface Builder {
        Builder withView(ChooseSchoolContract.View view);

        Builder withAppComponent(AppComponent appComponent);

        ChooseSchoolComponentApi build();
    }
}
