package unnamed;

/**
 * The demand screen's component as the screen names it; DaggerStudentDemandComponent builds it.
 */
public interface DemandComponent extends StudentDemandComponent {

    static DaggerStudentDemandComponent.Builder builder() {
        return DaggerStudentDemandComponent.builder();
    }
}
