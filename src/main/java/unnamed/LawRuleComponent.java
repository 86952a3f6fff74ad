/*
 * The builder takes the app component and the fragment as the view; the built component then
 * injects the fragment.
 */
package unnamed;

import com.jess.arms.di.component.AppComponent;

/**
 * The law-rule page of IconPageActivity.
 */
public interface LawRuleComponent {

    void inject(LawRuleFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder lawRuleModule(LawRuleContract.LawRuleContractView view);

        LawRuleComponent build();
    }
}
