/*
 * Injection component for MistakesCollectionActivity. Its builder takes the AppComponent
 * dependency and binds the view instance directly.
 */
package unnamed;

import com.edu.dzxc.mvp.ui.activity.MistakesCollectionActivity;
import com.jess.arms.di.component.AppComponent;
import dagger.BindsInstance;

@ComponentScope
@Component2(
        dependencies = AppComponent.class,
        modules = MistakesModule.class
)
public interface MistakesCollectionComponent {
    void inject(MistakesCollectionActivity activity);

    @Component2.Builder
    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        /**
         * The view passed here becomes injectable as MistakesCollectionContract.View.
         */
        @BindsInstance
        Builder setModule(MistakesCollectionContract.View view);

        MistakesCollectionComponent build();
    }
}
