/*
 * Base fragment whose one-key click is handled by the host activity when that host is a
 * BaseLoginActivity; under any other host it opens LoginActivity instead.
 */
package unnamed;

import android.content.Intent;

import com.edu.dzxc.mvp.ui.activity.BaseLoginActivity;
import com.edu.dzxc.mvp.ui.activity.LoginActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

public abstract class LoginRedirectFragment<P extends IPresenter> extends BaseFragment<P> implements ActivityView {
    @Override
    public void onOneKeyClick() {
        if (mContext instanceof BaseLoginActivity) {
            ((BaseLoginActivity)mContext).onOneKeyClick();
        } else startActivity(new Intent(requireActivity(), LoginActivity.class));
    }
}
