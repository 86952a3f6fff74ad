package unnamed;

/**
 * Another name of {@link RegisterContract}, under which RegisterActivity implements its view.
 */
public interface RegisterView {
    interface View2 extends RegisterContract.View2 {
    }
}
