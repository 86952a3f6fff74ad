package unnamed;

/**
 * Another name of {@link SelectUserTypeContract}, under which SelectUserTypeActivity implements its view.
 */
public interface UserTypeContract {
    interface UserTypeView extends SelectUserTypeContract.View {
    }
}
