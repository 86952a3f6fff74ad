package unnamed;

import com.edu.dzxc.mvp.ui.activity.RegisterActivity;
import com.edu.dzxc.mvp.ui.fragment.RegisterFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of the phone registration (RegisterActivity, RegisterFragment): the presenter and
 * the vehicle type and area adapters, shared by the screen and the presenter.
 */
@ComponentScope
public interface RegisterComponent {
    void inject(RegisterActivity activity);

    void inject(RegisterFragment fragment);

    interface Builder {
        Builder view(RegisterContract.View2 view);

        Builder appComponent(AppComponent appComponent);

        RegisterComponent build();
    }
}
