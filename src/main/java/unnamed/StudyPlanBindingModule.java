package unnamed;

import com.edu.dzxc.mvp.model.StudyPlanModel;
import dagger.Binds;

@Module
public abstract class StudyPlanBindingModule {
    /**
     * Requests for StudyPlanContract.Builder are satisfied with the injected StudyPlanModel.
     */
    @Binds
    public abstract StudyPlanContract.Builder createBuilder(StudyPlanModel model);
}
