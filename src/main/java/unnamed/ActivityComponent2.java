/*
 * Declares a Dagger component for SpecificActivity. Its builder takes the app component and a view
 * and builds the component, whose injectMembers fills the activity's injected fields.
 */
package unnamed;

import com.edu.dzxc.mvp.ui.activity.SpecificActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of SpecificActivity (QuestionTypeModule); DaggerSpecificComponent implements it.
 */
@ComponentScope
public interface ActivityComponent2 {
    void injectMembers(SpecificActivity activity);

    interface ActivityComponentBuilder {
        ActivityComponentBuilder withAppComponent(AppComponent appComponent);

        ActivityComponentBuilder withView(QuestionContract.QuestionPresenter view);

        ActivityComponent2 build();
    }
}
