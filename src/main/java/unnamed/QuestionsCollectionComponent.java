package unnamed;

import com.edu.dzxc.mvp.ui.activity.QuestionsCollectionActivity;

/**
 * One component per screen. It depends on the app component and gets the view through the builder.
 */
@ComponentScope
@zs(dependencies = {y6.class}, modules = {QuestionsCollectionModule.class})
public interface QuestionsCollectionComponent {

    @zs.a
    public interface Builder {
        QuestionsCollectionComponent build();

        Builder appComponent(y6 appComponent);

        @MethodOrParameterAnnotation
        Builder module(QuestionsCollectionView.Module module);
    }

    void inject(QuestionsCollectionActivity questionsCollectionActivity);
}
