/*
 * Component for injecting LawActivity, depending on AppComponent and LawModule. Its Builder binds
 * the LawContract view instance and takes the AppComponent before build is called.
 */
package unnamed;

import com.edu.dzxc.mvp.ui.activity.LawActivity;
import com.jess.arms.di.component.AppComponent;

import dagger.BindsInstance;

@ComponentScope
@Component2(dependencies = AppComponent.class, modules = LawModule.class)
public interface LawActivityComponent {
  void inject(LawActivity activity);

  @Component2.Builder
  interface Builder {
    @BindsInstance
    Builder view(LawContract.View view);

    Builder appComponent(AppComponent appComponent);

    LawActivityComponent build();
  }
}
