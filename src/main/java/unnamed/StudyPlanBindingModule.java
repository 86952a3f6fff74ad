package unnamed;

import com.edu.dzxc.mvp.model.StudyPlanModel;
import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyPlanBindingModule {
    /**
     * Requests for StudyPlanContract.Model are satisfied with the injected StudyPlanModel.
     */
    @Binds
    public abstract StudyPlanContract.Model createBuilder(StudyPlanModel model);
}
