package unnamed;

import com.edu.dzxc.mvp.ui.activity.SettingActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects SettingActivity. The builder takes the view and the AppComponent dependency before
 * build().
 */
@ComponentScope
public interface SettingComponent {

  void inject(SettingActivity activity);

  interface Builder {
    Builder view(SettingContract.View view);

    Builder appComponent(AppComponent appComponent);

    SettingComponent build();
  }
}
