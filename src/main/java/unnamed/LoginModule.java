/*
 * Dagger module that binds LoginModel as the LoginContract.Model implementation.
 */
package unnamed;

import com.edu.dzxc.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {

    @Binds
    public abstract LoginContract.Model bindLoginModel(LoginModel model);
}
