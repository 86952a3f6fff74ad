package unnamed;

/**
 * The name StudentDemandActivity implements: StudentDemandContract's view.
 */
public interface DemandView {
    interface View extends StudentDemandContract.StudentDemandView {
    }
}
