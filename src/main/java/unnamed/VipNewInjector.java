/*
 * Declares one injection method for each of four VIP screen activities, plus a builder that takes
 * the app component and the VIP view.
 */
package unnamed;

import com.edu.dzxc.mvp.ui.activity.VipADActivity;
import com.edu.dzxc.mvp.ui.activity.VipNew2Activity;
import com.edu.dzxc.mvp.ui.activity.VipNew3Activity;
import com.edu.dzxc.mvp.ui.activity.VipNewActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * The VIP screens: one presenter type for the four of them.
 */
public interface VipNewInjector {

    void injectVipNew(VipNewActivity activity);

    void injectVipNew2(VipNew2Activity activity);

    void injectVipNew3(VipNew3Activity activity);

    void injectVipAD(VipADActivity activity);

    /**
     * Both setters return the builder, so they chain before build().
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(VipContract.View2 view);

        VipNewInjector build();
    }
}
