package unnamed;

/**
 * Contract of the play screen: neither side has members of its own yet.
 */
public interface PlayContract {
    interface View extends ActivityView {
    }

    interface Model extends BaseModel2 {
    }
}
