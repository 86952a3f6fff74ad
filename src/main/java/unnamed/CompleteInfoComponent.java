package unnamed;

import com.edu.dzxc.mvp.ui.activity.CompleteInfoActivity;

/**
 * Injects CompleteInfoActivity; appComponent supplies the AppComponent dependency named above.
 */
@ComponentScope
@Component2(
    modules = {CompleteInfoModule.class},
    dependencies = {AppComponent.class}
)
public interface CompleteInfoComponent {
    void inject(CompleteInfoActivity activity);

    @Component2.Builder
    public interface Builder {
        @MethodOrParameterAnnotation
        CompleteInfoComponent.Builder view(CompleteInfoContract.CompleteInfoModel model);

        CompleteInfoComponent.Builder appComponent(AppComponent appComponent);

        CompleteInfoComponent build();
    }
}
