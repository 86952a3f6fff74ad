/*
 * Dagger module binding PersonInfoModel as the PersonInfoContract.Model implementation.
 */
package unnamed;

import com.edu.dzxc.mvp.model.PersonInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PersonInfoModule {

    @Binds
    public abstract PersonInfoContract.Model bindBuilder(PersonInfoModel model);
}
