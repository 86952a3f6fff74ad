package unnamed;

/**
 * Posted on the app event bus when the sign list opens, so that the screens showing sign progress
 * reload it.
 */
public class RefreshEvent {

    public RefreshEvent() {
    }
}
