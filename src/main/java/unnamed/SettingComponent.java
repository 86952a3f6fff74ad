package unnamed;

import com.edu.dzxc.mvp.ui.activity.SettingActivity;

/**
 * Injects SettingActivity. The builder takes the module and the AppComponent dependency before
 * build().
 */
@ComponentScope
@Component2(
  modules = SettingModule.class,
  dependencies = AppComponent.class
)
public interface SettingComponent {

  void inject(SettingActivity activity);

  @Component2.Builder
  interface SettingComponentBuilder {
    @MethodOrParameterAnnotation
    SettingComponentBuilder module(SettingModules.Module module);

    SettingComponentBuilder appComponent(AppComponent appComponent);

    SettingComponent build();
  }
}
