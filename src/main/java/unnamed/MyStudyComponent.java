/*
 * Declares the scoped injection component for MyStudyActivity, whose Builder takes a
 * MyStudyContract.MyStudyView bound as an instance and an AppComponent dependency before build.
 */
package unnamed;

import com.edu.dzxc.mvp.ui.activity.MyStudyActivity;
import com.jess.arms.di.component.AppComponent;
import dagger.BindsInstance;

@ComponentScope
@Component2(modules = MyStudyModule.class, dependencies = AppComponent.class)
public interface MyStudyComponent {
    void inject(MyStudyActivity activity);

    @Component2.Builder
    interface Builder {
        @BindsInstance
        Builder view(MyStudyContract.MyStudyView view);

        Builder appComponent(AppComponent appComponent);

        MyStudyComponent build();
    }
}
