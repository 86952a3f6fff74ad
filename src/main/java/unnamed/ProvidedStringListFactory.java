/*
 * Supplies a List<String> from SimulatePopupModule.provideStringList. Dagger's
 * Preconditions.checkNotNull throws a NullPointerException with the quoted message if that method
 * returns null.
 */
package unnamed;

import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedStringListFactory implements Factory<List<String>> {

  @Override
  public List<String> get() {
    return provideStringList();
  }

  public static ProvidedStringListFactory create() {
    return InstanceHolder.getInstance();
  }

  public static List<String> provideStringList() {
    return Preconditions.checkNotNull(SimulatePopupModule.provideStringList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds the one shared factory, so every create call returns the same object.
   */
  public static final class InstanceHolder {
    public static final ProvidedStringListFactory instance = new ProvidedStringListFactory();

    public static ProvidedStringListFactory getInstance() {
      return instance;
    }
  }
}
