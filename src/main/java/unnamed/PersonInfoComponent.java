package unnamed;

import com.edu.dzxc.mvp.ui.activity.EditNameActivity;
import com.edu.dzxc.mvp.ui.activity.PersonInfoActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of the profile screens on PersonInfoPresenter (profile and nickname).
 */
@ComponentScope
public interface PersonInfoComponent {
    void inject(PersonInfoActivity activity);

    void inject(EditNameActivity activity);

    interface Builder {
        Builder view(PersonInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        PersonInfoComponent build();
    }
}
