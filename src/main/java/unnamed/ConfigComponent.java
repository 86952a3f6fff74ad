package unnamed;

import com.edu.dzxc.mvp.ui.activity.ConfigActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects ConfigActivity; the view is bound when the component is built.
 */
@ComponentScope
public interface ConfigComponent {
    void inject(ConfigActivity activity);

    interface Builder {
        Builder view(UserContract2.Presenter view);

        Builder appComponent(AppComponent appComponent);

        ConfigComponent build();
    }
}
