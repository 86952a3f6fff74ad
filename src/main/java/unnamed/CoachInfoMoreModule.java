/*
 * Dagger module that binds CoachInfoMoreModel wherever ModuleContract.ContractPresenter is
 * requested.
 */
package unnamed;

import dagger.Binds;
import dagger.Module;

import com.edu.dzxc.mvp.model.CoachInfoMoreModel;

@Module
public abstract class CoachInfoMoreModule {
    @Binds
    public abstract ModuleContract.ContractPresenter bindCoachInfoMoreModel(CoachInfoMoreModel model);
}
