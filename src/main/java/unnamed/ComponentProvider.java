/*
 * Single-method contract for objects that can supply a non-null AppComponent.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

public interface ComponentProvider {
    @NonNull
    AppComponent getComponent();
}
