/*
 * Component interface under ComponentScope that depends on AppComponent. Its builder takes the
 * view instance, bound with BindsInstance, and the AppComponent before build. The component
 * injects into PrepareTestActivity.
 */
package unnamed;

import com.edu.dzxc.mvp.ui.activity.PrepareTestActivity;
import com.jess.arms.di.component.AppComponent;
import dagger.BindsInstance;

@ComponentScope
@Component2(dependencies = AppComponent.class)
public interface PrepareTestComponent {
  void inject(PrepareTestActivity activity);

  @Component2.Builder
  interface Builder {
    @BindsInstance
    Builder view(PrepareTestView.View view);

    Builder appComponent(AppComponent appComponent);

    PrepareTestComponent build();
  }
}
