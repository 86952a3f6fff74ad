package unnamed;

import androidx.annotation.NonNull;

public interface ComponentProvider {
    /**
     * Declared non-null, so implementations must always return a component.
     */
    @NonNull
    AppComponent getComponent();
}
