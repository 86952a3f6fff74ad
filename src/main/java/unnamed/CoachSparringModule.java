package unnamed;

import dagger.Binds;
import dagger.Module;

import com.edu.dzxc.mvp.model.CoachSparringServiceModel;

@Module
public abstract class CoachSparringModule {

    /**
     * Binds the Model contract to CoachSparringServiceModel, which comes from its own injection.
     */
    @Binds
    public abstract CoachSparringServiceContract.Model provideModel(CoachSparringServiceModel model);

}
