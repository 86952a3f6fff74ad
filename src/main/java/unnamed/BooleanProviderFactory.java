package unnamed;

/**
 * Each get() calls the module again; nothing is cached here.
 */
public final class BooleanProviderFactory implements w70<Boolean> {
  public final BooleanModule module;

  public BooleanProviderFactory(BooleanModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return vb1.c(module.provideBoolean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BooleanProviderFactory create(BooleanModule module) {
    return new BooleanProviderFactory(module);
  }

  /**
   * Static form for callers that have no factory instance, with the same null message as get().
   */
  public static Boolean provideBoolean(BooleanModule instance) {
    return vb1.c(instance.provideBoolean(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
