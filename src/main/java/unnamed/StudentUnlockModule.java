/*
 * Binds StudentUnlockModel as the implementation Dagger supplies wherever
 * StudentUnlockContract.Model is requested.
 */
package unnamed;

import dagger.Binds;
import dagger.Module;

import com.edu.dzxc.mvp.model.StudentUnlockModel;

@Module
public abstract class StudentUnlockModule {

    @Binds
    public abstract StudentUnlockContract.Model bindModel(StudentUnlockModel model);
}
