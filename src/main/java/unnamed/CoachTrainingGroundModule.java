/*
 * Dagger module that supplies CoachTrainingGroundModel wherever
 * TrainingGroundContract.TrainingGroundPresenterContract is requested.
 */
package unnamed;

import dagger.Binds;
import dagger.Module;

import com.edu.dzxc.mvp.model.CoachTrainingGroundModel;

@Module
public abstract class CoachTrainingGroundModule {

    @Binds
    public abstract TrainingGroundContract.TrainingGroundPresenterContract bindModel(CoachTrainingGroundModel model);
}
