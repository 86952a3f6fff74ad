package unnamed;

import com.jess.arms.di.component.AppComponent;
import dagger.BindsInstance;

import com.edu.dzxc.mvp.ui.activity.SchoolPeopleActivity;
import com.edu.dzxc.mvp.ui.activity.SchoolPeopleInfoMoreActivity;

/**
 * One component injects both activities. build() needs the view instance and the AppComponent it
 * depends on.
 */
@ComponentScope
@Component2(
    modules = SchoolPeopleModule.class,
    dependencies = AppComponent.class
)
public interface SchoolPeopleComponent {

    void inject(SchoolPeopleActivity activity);

    void inject(SchoolPeopleInfoMoreActivity activity);

    @Component2.Builder
    interface Builder {

        // 通过@BindsInstance注解将View的实例绑定到Component中
        @BindsInstance
        Builder schoolPeopleModule(SchoolPeopleContract.View2 view);

        /**
         * AppComponent is listed under dependencies, so it must be supplied before build().
         */
        Builder appComponent(AppComponent appComponent);
        SchoolPeopleComponent build();
    }
}
