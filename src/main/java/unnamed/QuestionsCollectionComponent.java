/*
 * A Dagger component that injects the questions collection activity. It uses AppComponent and a
 * view instance bound through its builder, and has no module of its own.
 */
package unnamed;

import com.edu.dzxc.mvp.ui.activity.QuestionsCollectionActivity;
import com.jess.arms.di.component.AppComponent;
import dagger.BindsInstance;
import dagger.Component;

@ComponentScope
@Component(dependencies = {AppComponent.class})
public interface QuestionsCollectionComponent {

    @Component.Builder
    public interface Builder {
        QuestionsCollectionComponent build();

        Builder appComponent(AppComponent appComponent);

        @BindsInstance
        Builder view(QuestionsCollectionView.View view);
    }

    void inject(QuestionsCollectionActivity questionsCollectionActivity);
}
