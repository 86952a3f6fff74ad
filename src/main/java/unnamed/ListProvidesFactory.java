/*
 * Factory that asks ItemModule.provideItems for the MigrationCache list on every get, with no
 * caching here.
 */
package unnamed;

import java.util.List;
import dagger.internal.Factory;
import io.rx_cache2.MigrationCache;

public final class ListProvidesFactory implements Factory<List<MigrationCache>> {
  public final ItemModule module;

  public ListProvidesFactory(ItemModule module) {
    this.module = module;
  }

  @Override
  public List<MigrationCache> get() {
    return provideList(module);
  }

  public static ListProvidesFactory create(ItemModule module) {
    return new ListProvidesFactory(module);
  }

  public static List<MigrationCache> provideList(ItemModule instance) {
    // A null result throws NullPointerException with this message, because the binding is not
    // nullable.
    return java.util.Objects.requireNonNull(instance.provideItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
