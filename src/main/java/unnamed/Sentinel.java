package unnamed;

/**
 * A placeholder value for a scoped instance that is not yet set; DoubleCheck treats it like
 * UNINITIALIZED when checking for reentrant calls.
 */
public final class Sentinel {
}
