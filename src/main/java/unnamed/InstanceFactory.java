package unnamed;

public final class InstanceFactory implements Factory<DataCache> {
  public static final InstanceFactory INSTANCE = new InstanceFactory();

  @Override
  public DataCache get() {
    // Every call returns a new DataCache; nothing is kept.
    return newInstance();
  }

  public static InstanceFactory getInstance() {
    return INSTANCE;
  }

  public static DataCache newInstance() {
    return new DataCache();
  }
}
