/*
 * Scoped component that injects SelectCarTypeActivity. Its builder needs the app component and a
 * UserView before build.
 */
package unnamed;

import com.jess.arms.di.component.AppComponent;

import com.edu.dzxc.mvp.ui.activity.SelectCarTypeActivity;

@ComponentScope
public interface SelectCarTypeComponent {
    void inject(SelectCarTypeActivity activity);
    interface Builder {
        Builder dependencies(AppComponent appComponent);
        Builder module(UserContract.UserView view);

        SelectCarTypeComponent build();
    }
}
