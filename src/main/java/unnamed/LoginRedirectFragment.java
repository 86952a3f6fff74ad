package unnamed;

import android.content.Intent;

import com.edu.dzxc.mvp.ui.activity.BaseLoginActivity;
import com.edu.dzxc.mvp.ui.activity.LoginActivity;

public abstract class LoginRedirectFragment<P extends BasePresenter2> extends PresenterFragment<P> implements ActivityView {
    @Override
    public void onOneKeyClick() {
        // A host of type BaseLoginActivity handles the click itself. Any other host starts
        // LoginActivity.
        if (context instanceof BaseLoginActivity) {
            ((BaseLoginActivity)context).onOneKeyClick();
        } else startActivity(new Intent(requireActivity(), LoginActivity.class));
    }
}
