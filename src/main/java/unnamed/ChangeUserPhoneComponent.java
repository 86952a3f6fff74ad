/*
 * Declares the injection component of the three change-phone activities, with one inject overload
 * for each activity type. Its Builder takes the screen's view and the AppComponent, and build()
 * yields the component that fills those activities.
 */
package unnamed;

import com.edu.dzxc.mvp.ui.activity.ChangeUserPhoneActivity;
import com.edu.dzxc.mvp.ui.activity.ChangeUserPhoneAuthActivity;
import com.edu.dzxc.mvp.ui.activity.ChangeUserPhoneMenuActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of the change-phone screens on ChangeUserPhonePresenter.
 */
@ComponentScope
public interface ChangeUserPhoneComponent {
    void inject(ChangeUserPhoneActivity activity);

    void inject(ChangeUserPhoneAuthActivity activity);

    void inject(ChangeUserPhoneMenuActivity activity);

    interface Builder {
        Builder view(ChangeUserPhoneContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChangeUserPhoneComponent build();
    }
}
