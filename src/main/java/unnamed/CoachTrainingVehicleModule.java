/*
 * Tells Dagger to supply CoachTrainingVehicleModel wherever CoachTrainingVehicleContract.Model is
 * requested.
 */
package unnamed;

import dagger.Binds;
import dagger.Module;

import com.edu.dzxc.mvp.model.CoachTrainingVehicleModel;

@Module
public abstract class CoachTrainingVehicleModule {

    @Binds
    public abstract CoachTrainingVehicleContract.Model provideVehicleModel(CoachTrainingVehicleModel vehicleModel);

}
