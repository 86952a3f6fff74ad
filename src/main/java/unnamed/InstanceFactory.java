package unnamed;

import dagger.internal.Factory;
import io.rx_cache2.internal.migration.GetClassesToEvictFromMigrations;

public final class InstanceFactory implements Factory<GetClassesToEvictFromMigrations> {
  public static final InstanceFactory INSTANCE = new InstanceFactory();

  @Override
  public GetClassesToEvictFromMigrations get() {
    // Every call returns a new instance; nothing is kept.
    return newInstance();
  }

  public static InstanceFactory getInstance() {
    return INSTANCE;
  }

  public static GetClassesToEvictFromMigrations newInstance() {
    return new GetClassesToEvictFromMigrations();
  }

  /** A provider that always hands out the given (non-null) instance. */
  public static <T> Provider<T> create(T instance) {
    final Factory<T> factory = dagger.internal.InstanceFactory.create(instance);
    return factory::get;
  }
}
