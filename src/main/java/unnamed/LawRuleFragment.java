/*
 * Shows the law rules in a vertical list: setupFragmentComponent builds a component with this
 * fragment as the view and injects the rule adapter and the presenter, initView inflates the
 * layout and keeps the RecyclerView, and initData attaches the adapter and asks the presenter to
 * load the rules. Both earlier steps must have run before initData.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.presenter.LawRulePresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

/**
 * Second page of IconPageActivity: the traffic law rules.
 */
public class LawRuleFragment extends BaseFragment<LawRulePresenter> implements LawRuleContract.LawRuleContractView {
    /**
     * Comes from the component, so it is null until setupFragmentComponent has run.
     */
    @Inject
    public LawRuleAdapter lawRuleAdapter;

    public RecyclerView rvLaw;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLawRuleComponent.builder()
                .appComponent(appComponent)
                .lawRuleModule(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_law_rule, container, false);
        rvLaw = view.findViewById(R.id.rvLaw);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without a layout manager the RecyclerView would show no rows.
        rvLaw.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLaw.setAdapter(lawRuleAdapter);
        mPresenter.loadLawRules();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }
}
