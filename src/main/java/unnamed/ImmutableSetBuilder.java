package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dagger.internal.Preconditions;

/**
 * A builder for a {@link Set} that has an immutable contract for its client.
 */
public final class ImmutableSetBuilder<T> {
  /**
   * Null elements are rejected. Duplicates are allowed here and collapse in build().
   */
  private static final String CONTRIBUTIONS_NULL_MESSAGE =
      "Set contributions cannot be null";

  private final List<T> contributions;

  /**
   * expectedSize only presizes the list.
   */
  public ImmutableSetBuilder(int expectedSize) {
    contributions = new ArrayList<>(expectedSize);
  }

  public static <T> ImmutableSetBuilder<T> newBuilder(int expectedSize) {
    return new ImmutableSetBuilder<T>(expectedSize);
  }

  /**
   * Adds the given element to the set.
   */
  public ImmutableSetBuilder<T> add(T element) {
    contributions.add(Preconditions.checkNotNull(element, CONTRIBUTIONS_NULL_MESSAGE));
    return this;
  }

  /**
   * Adds the given elements to the set.
   */
  public ImmutableSetBuilder<T> addAll(Collection<? extends T> elements) {
    // Every element is checked before any is added, so a null leaves the builder unchanged.
    for (T element : elements) {
      Preconditions.checkNotNull(element, CONTRIBUTIONS_NULL_MESSAGE);
    }
    contributions.addAll(elements);
    return this;
  }

  /**
   * Constructs a new Set backed by the items added.
   */
  public Set<T> build() {
    switch (contributions.size()) {
      case 0:
        return Collections.emptySet();
      case 1:
        return Collections.singleton(contributions.get(0));
      // Duplicates collapse here. For example, adding "a" twice yields a one-element set. The
      // HashSet copy keeps later adds out of a set that was already built.
      default:
        return Collections.unmodifiableSet(new HashSet<T>(contributions));
    }
  }
}
