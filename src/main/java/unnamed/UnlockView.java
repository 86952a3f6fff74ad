package unnamed;

/**
 * The name StudentUnlockActivity implements: StudentUnlockContract's view.
 */
public interface UnlockView {
    interface View extends StudentUnlockContract.View2 {
    }
}
