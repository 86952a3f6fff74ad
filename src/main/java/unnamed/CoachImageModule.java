package unnamed;

import dagger.Binds;
import dagger.Module;

import com.edu.dzxc.mvp.model.CoachImageModel;

@Module
public abstract class CoachImageModule {

    /**
     * Binds the Model contract to CoachImageModel, which comes from its own injection.
     */
    @Binds
    public abstract CoachImageContract.Model provideModel(CoachImageModel model);

}
