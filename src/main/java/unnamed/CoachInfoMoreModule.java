package unnamed;

import com.edu.dzxc.mvp.model.CoachInfoMoreModel;

@Module
public abstract class CoachInfoMoreModule {
    /**
     * Wherever the contract's presenter type is injected, CoachInfoMoreModel is supplied.
     */
    @Binds
    public abstract CoachInfoMoreContract.ContractPresenter bindCoachInfoMoreModel(CoachInfoMoreModel model);
}
