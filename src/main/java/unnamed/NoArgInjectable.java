/*
 * An empty class with an injectable no-argument constructor.
 */
package unnamed;

import javax.inject.Inject;

public class NoArgInjectable {
    @Inject
    public NoArgInjectable() {}
}
