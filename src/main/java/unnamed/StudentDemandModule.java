package unnamed;

import dagger.Binds;
import dagger.Module;

import com.edu.dzxc.mvp.model.StudentDemandModel;

@Module
public abstract class StudentDemandModule {

	/**
	 * Lets StudentDemandModel serve where StudentDemandContract.Model is needed.
	 */
	@Binds
	public abstract StudentDemandContract.Model bindStudentDemandModel(StudentDemandModel model);
}
