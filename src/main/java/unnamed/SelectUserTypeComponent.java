package unnamed;

import com.jess.arms.di.component.AppComponent;

import com.edu.dzxc.mvp.ui.activity.SelectUserTypeActivity;

/**
 * Injects SelectUserTypeActivity with what AppComponent exposes; the view is bound when the
 * component is built.
 */
@ComponentScope
public interface SelectUserTypeComponent {
    void inject(SelectUserTypeActivity activity);

    interface Builder {
        Builder module(SelectUserTypeContract.View view);

        Builder dependencies(AppComponent appComponent);

        SelectUserTypeComponent build();
    }
}
