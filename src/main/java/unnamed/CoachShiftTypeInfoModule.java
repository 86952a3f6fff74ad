/*
 * Dagger module that makes CoachShiftTypeInfoModel the implementation injected for
 * ShiftTypeContract.ShiftTypePresenter.
 */
package unnamed;

import dagger.Binds;
import dagger.Module;

import com.edu.dzxc.mvp.model.CoachShiftTypeInfoModel;

@Module
public abstract  class CoachShiftTypeInfoModule {
    @Binds
    public abstract ShiftTypeContract.ShiftTypePresenter bindCoachShiftTypeModel(CoachShiftTypeInfoModel model);
}
