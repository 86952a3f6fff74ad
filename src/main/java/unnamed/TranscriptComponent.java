package unnamed;

import com.jess.arms.di.component.AppComponent;
import dagger.BindsInstance;

/**
 * Component of the score transcript page (TranscriptFragment). Building it needs the app component
 * and the page's view, bound as an instance.
 */
@ComponentScope
@Component2(modules = ScoreModule.class, dependencies = AppComponent.class)
public interface TranscriptComponent {
    void inject(TranscriptFragment fragment);

    @Component2.Builder
    interface Builder {
        Builder dependencies(AppComponent appComponent);

        @BindsInstance
        Builder module(ScoreContract.View view);

        TranscriptComponent build();
    }
}
