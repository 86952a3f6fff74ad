package unnamed;

import com.edu.dzxc.mvp.ui.activity.IconActivity;
import com.edu.dzxc.mvp.ui.activity.IconInfoActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * The sign screens: the group page, the sign list and the sign pager share one presenter type.
 */
public interface IconComponent {

    void inject(IconActivity activity);

    void inject(IconInfoActivity activity);

    void inject(IconFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(IconContract.IconContractView view);

        IconComponent build();
    }
}
