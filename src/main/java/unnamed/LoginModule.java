package unnamed;

import com.edu.dzxc.mvp.model.LoginModel;

@Module
public abstract class LoginModule {

    /**
     * Wherever LoginContract.Model is injected, LoginModel is supplied.
     */
    @Binds
    public abstract LoginContract.Model bindLoginModel(LoginModel model);
}
