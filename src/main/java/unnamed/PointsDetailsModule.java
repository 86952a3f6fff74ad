package unnamed;

import dagger.Binds;
import dagger.Module;

import com.edu.dzxc.mvp.model.PointsDetailsModel;

/**
 * 将 {@link PointsDetailsModel} 和 {@link PointsDetailsContract.Model} 绑定到一起
 */
@Module
public abstract class PointsDetailsModule {

    /**
     * Requests for the contract Model receive the injected PointsDetailsModel.
     */
    @Binds
    public abstract PointsDetailsContract.Model providePointDetailsModel(PointsDetailsModel pointDetailsModel);
}
