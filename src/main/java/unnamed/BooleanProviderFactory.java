/*
 * Supplies the Boolean from a BooleanModule to dependency injection, calling the module again on
 * every get() and rejecting a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BooleanProviderFactory implements Factory<Boolean> {
  public final BooleanModule module;

  public BooleanProviderFactory(BooleanModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return Preconditions.checkNotNull(module.provideBoolean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BooleanProviderFactory create(BooleanModule module) {
    return new BooleanProviderFactory(module);
  }

  /**
   * Static form of get() for callers that hold a module but no factory instance.
   */
  public static Boolean provideBoolean(BooleanModule instance) {
    return Preconditions.checkNotNull(instance.provideBoolean(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
