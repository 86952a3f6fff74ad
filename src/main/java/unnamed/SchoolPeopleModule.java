/*
 * Dagger module binding SchoolPeopleContract.Model to SchoolPeopleModel, so a request for the
 * interface yields that class.
 */
package unnamed;

import dagger.Binds;
import dagger.Module;

import com.edu.dzxc.mvp.model.SchoolPeopleModel;

@Module
public abstract class SchoolPeopleModule {

    @Binds
    public abstract SchoolPeopleContract.Model bindModel(SchoolPeopleModel model);
}
