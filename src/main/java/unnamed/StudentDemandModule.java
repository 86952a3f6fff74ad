package unnamed;

import com.edu.dzxc.mvp.model.StudentDemandModel;

@qw0
public abstract class StudentDemandModule {

	/**
	 * Lets StudentDemandModel serve where StudentDemandContract.Builder is needed.
	 */
	@jc
	public abstract StudentDemandContract.Builder bindStudentDemandModel(StudentDemandModel model);
}
