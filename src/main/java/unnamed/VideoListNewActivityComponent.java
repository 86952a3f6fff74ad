/*
 * Dagger component that injects VideoListNewActivity under ComponentScope and takes app-wide
 * bindings from AppComponent. Its builder needs both the CommentContract.View instance to bind and
 * the AppComponent before build.
 */
package unnamed;

import dagger.BindsInstance;

import com.jess.arms.di.component.AppComponent;
import dagger.Component;

import com.edu.dzxc.mvp.ui.activity.VideoListNewActivity;

@ComponentScope
@Component(modules = VideoListNewActivityModule.class, dependencies = AppComponent.class)
public interface VideoListNewActivityComponent {
    void inject(VideoListNewActivity activity);


    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder module(CommentContract.View view);

        Builder appComponent(AppComponent appComponent);

        VideoListNewActivityComponent build();

    }
}
