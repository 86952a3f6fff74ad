/*
 * Component for injecting ScienceTestNewActivity, depending on AppComponent and
 * SimulatePopupModule. Its Builder binds a ScienceTestContract view instance and takes the
 * AppComponent before build is called.
 */
package unnamed;

import com.edu.dzxc.mvp.ui.activity.ScienceTestNewActivity;
import com.jess.arms.di.component.AppComponent;
import dagger.BindsInstance;

@ComponentScope
@Component2(dependencies = AppComponent.class, modules = SimulatePopupModule.class)
public interface ScienceTestNewActivityComponent {
  void inject(ScienceTestNewActivity activity);

  @Component2.Builder
  interface Builder {
    @BindsInstance
    Builder view(ScienceTestContract.View view);

    Builder appComponent(AppComponent appComponent);

    ScienceTestNewActivityComponent build();
  }

}
