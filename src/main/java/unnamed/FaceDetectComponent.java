/*
 * Dagger component that injects FaceDetectActivity, taking shared bindings from AppComponent and
 * the screen's bindings from FaceDetectModule.
 */
package unnamed;

import com.jess.arms.di.component.AppComponent;
import dagger.BindsInstance;
import dagger.Component;

import com.edu.dzxc.mvp.ui.activity.FaceDetectActivity;

@ComponentScope
@Component(dependencies = AppComponent.class, modules = FaceDetectModule.class)
public interface FaceDetectComponent {
    void inject(FaceDetectActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);
        /**
         * Binds the passed view as an instance, so module providers can take FaceDetectView as a
         * parameter; build() fails if appComponent was not set.
         */
        @BindsInstance
        Builder module(FaceDetectContracts.FaceDetectView view);
        FaceDetectComponent build();
    }
}
