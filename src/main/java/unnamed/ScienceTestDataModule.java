/*
 * get asks both providers once per call and passes the view and the list to provideDataSource, so
 * every call yields whatever the module method returns for those values.
 */
package unnamed;

import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AnswerSheetAdapter binding by delegating to
 * SimulatePopupModule.provideSimulateAdapter.
 */
public final class ScienceTestDataModule implements Factory<AnswerSheetAdapter> {
  private final Provider<ScienceTestContract.View> viewProvider;

  private final Provider<List<String>> listProvider;

  public ScienceTestDataModule(Provider<ScienceTestContract.View> viewProvider,
      Provider<List<String>> listProvider) {
    this.viewProvider = viewProvider;
    this.listProvider = listProvider;
  }

  @Override
  public AnswerSheetAdapter get() {
    return provideDataSource(viewProvider.get(), listProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get is called.
   */
  public static ScienceTestDataModule create(
      Provider<ScienceTestContract.View> viewProvider, Provider<List<String>> listProvider) {
    return new ScienceTestDataModule(viewProvider, listProvider);
  }

  public static AnswerSheetAdapter provideDataSource(ScienceTestContract.View view,
      List<String> list) {
    // A null adapter from the module method becomes a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(SimulatePopupModule.provideSimulateAdapter(view, list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
