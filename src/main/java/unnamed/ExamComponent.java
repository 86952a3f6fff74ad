/*
 * Dagger component that injects ExamActivity from an AppComponent dependency and DialogModule; the
 * builder needs the AppComponent and the AnswerContract.View2 instance before build().
 */
package unnamed;

import com.jess.arms.di.component.AppComponent;
import dagger.BindsInstance;
import dagger.Component;
import com.edu.dzxc.mvp.ui.activity.ExamActivity;

@ComponentScope
@Component(dependencies = AppComponent.class,modules = DialogModule.class)
@Deprecated
public interface ExamComponent {
    void inject(ExamActivity activity);

    @Component.Builder
    interface Builder{
        Builder setAppComponent(AppComponent appComponent);

        @BindsInstance
        Builder setModule(AnswerContract.View2 view);

        ExamComponent build();
    }
}
