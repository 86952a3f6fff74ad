/*
 * Shows the sign groups in a vertical list: setupFragmentComponent builds a component with this
 * fragment as the view and injects the group adapter and the presenter, initView inflates the
 * layout and keeps the RecyclerView, and initData attaches the adapter and asks the presenter to
 * load the groups. So initData depends on both earlier steps having run.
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
import com.edu.dzxc.mvp.presenter.IconPresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

/**
 * First page of IconPageActivity: the traffic-sign groups.
 */
public class IconFragment extends BaseFragment<IconPresenter> implements IconContract.IconContractView {
    /**
     * Built by the component, so it stays null until setupFragmentComponent has run and must be
     * injected before initData reads it.
     */
    @Inject
    public IconGroupAdapter iconGroupAdapter;

    public RecyclerView rvIcon;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerIconComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_icon, container, false);
        rvIcon = view.findViewById(R.id.rv_icon);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A vertical list; without a layout manager the RecyclerView lays out no rows.
        rvIcon.setLayoutManager(new LinearLayoutManager(getContext()));
        rvIcon.setAdapter(iconGroupAdapter);
        mPresenter.loadIconGroups();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }
}
