/*
 * Declares a ComponentScope Dagger component for StudentUnlockActivity that draws its bindings
 * from StudentUnlockModule and from the AppComponent dependency. @BindsInstance makes the given
 * view injectable wherever StudentUnlockContract.View is requested.
 */
package unnamed;

import com.jess.arms.di.component.AppComponent;
import dagger.BindsInstance;
import dagger.Component;

import com.edu.dzxc.mvp.ui.activity.StudentUnlockActivity;

@ComponentScope
@Component(modules = StudentUnlockModule.class, dependencies = AppComponent.class)
public interface StudentUnlockComponent {
    void inject(StudentUnlockActivity activity);
    /**
     * Builder takes the view and a AppComponent app component before build().
     */
    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder view(StudentUnlockContract.View view);
        Builder appComponent(AppComponent appComponent);
        StudentUnlockComponent build();
    }
}
