/*
 * Dagger component contract that injects a CompleteInfoActivity. Its Builder takes the contract
 * model, through the method named view, and the AppComponent before build.
 */
package unnamed;

import com.jess.arms.di.component.AppComponent;

import com.edu.dzxc.mvp.ui.activity.CompleteInfoActivity;

@ComponentScope
public interface CompleteInfoComponent {
    void inject(CompleteInfoActivity activity);
    public interface Builder {
        CompleteInfoComponent.Builder view(CompleteInfoContract.CompleteInfoModel model);

        CompleteInfoComponent.Builder appComponent(AppComponent appComponent);

        CompleteInfoComponent build();
    }
}
