package unnamed;

public class NoArgInjectable {
    @Inject
    public NoArgInjectable() {}
}
