/*
 * Provides a NormalDialog for Dagger by passing a ScienceTestContract view to
 * SimulatePopupModule.provideConfirmDialog and rejecting a null result.
 */
package unnamed;

import com.flyco.dialog.widget.NormalDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModule2 implements Factory<NormalDialog> {
  public final Provider<ScienceTestContract.View> builderProvider;

  public LoginModule2(Provider<ScienceTestContract.View> builderProvider) {
    this.builderProvider = builderProvider;
  }

  public static LoginModule2 create(Provider<ScienceTestContract.View> builderProvider) {
    return new LoginModule2(builderProvider);
  }

  /**
   * A null dialog from provideConfirmDialog becomes a NullPointerException with this message.
   */
  public static NormalDialog provideLoginModel(ScienceTestContract.View builder) {
    return Preconditions.checkNotNull(
        SimulatePopupModule.provideConfirmDialog(builder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NormalDialog get() {
    // A new view is pulled from the provider on each call, and a dialog is built from it.
    return provideLoginModel(builderProvider.get());
  }
}
