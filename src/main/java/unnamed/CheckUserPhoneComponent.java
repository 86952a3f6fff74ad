package unnamed;

import com.edu.dzxc.mvp.ui.activity.CheckUserPhoneActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects CheckUserPhoneActivity; the view is bound when the component is built.
 */
@ComponentScope
public interface CheckUserPhoneComponent {
    void inject(CheckUserPhoneActivity activity);

    interface Builder {
        Builder view(CheckUserPhoneContract.View view);

        Builder appComponent(AppComponent appComponent);

        CheckUserPhoneComponent build();
    }
}
