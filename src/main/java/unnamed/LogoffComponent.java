package unnamed;

import com.edu.dzxc.mvp.ui.activity.LogoffActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects LogoffActivity (account cancellation); the view is bound when the component is built.
 */
@ComponentScope
public interface LogoffComponent {
    void inject(LogoffActivity activity);

    interface Builder {
        Builder view(LogoffContract.CancelAccountView view);

        Builder appComponent(AppComponent appComponent);

        LogoffComponent build();
    }
}
