package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModule2 implements Factory<DialogBuilder> {
  public final Provider<ScienceTestContract.ScienceTestContractView> builderProvider;

  public LoginModule2(Provider<ScienceTestContract.ScienceTestContractView> builderProvider) {
    this.builderProvider = builderProvider;
  }

  public static LoginModule2 create(Provider<ScienceTestContract.ScienceTestContractView> builderProvider) {
    return new LoginModule2(builderProvider);
  }

  /**
   * Delegates to SimulatePopupModule.provideConfirmDialog. A null result throws here instead of
   * reaching the caller.
   */
  public static DialogBuilder provideLoginModel(ScienceTestContract.ScienceTestContractView builder) {
    return Preconditions.checkNotNull(
        SimulatePopupModule.provideConfirmDialog(builder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DialogBuilder get() {
    return provideLoginModel(builderProvider.get());
  }
}
