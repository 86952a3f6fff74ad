/*
 * Binds AddSchoolModel wherever Dagger is asked for AddSchoolContract.Model.
 */
package unnamed;

import dagger.Binds;
import dagger.Module;

import com.edu.dzxc.mvp.model.AddSchoolModel;

@Module
public abstract class AddSchoolModule {

    @Binds
    public abstract AddSchoolContract.Model bindModel(AddSchoolModel model);
}
