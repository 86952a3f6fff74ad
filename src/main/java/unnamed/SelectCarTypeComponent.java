package unnamed;

import com.edu.dzxc.mvp.ui.activity.SelectCarTypeActivity;

/**
 * Component for the car type screen. The view is bound as a UserContract.UserView instance when
 * the component is built.
 */
@ComponentScope
@Component2(dependencies = AppComponent.class, modules = SelectCarTypeModule.class)
public interface SelectCarTypeComponent {
    void inject(SelectCarTypeActivity activity);

    @Component2.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        @BoundInstance
        Builder view(UserContract.UserView view);

        SelectCarTypeComponent build();
    }
}
