/*
 * Dagger factory for a NormalDialog: get() takes the exam result view from its provider and passes
 * it to PopupFactory.createConfirmDialog.
 */
package unnamed;

import com.flyco.dialog.widget.NormalDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoaderProvider implements Factory<NormalDialog> {
  public final Provider<ExamResultContract.View2> viewProvider;

  public LoaderProvider(Provider<ExamResultContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static LoaderProvider create(Provider<ExamResultContract.View2> viewProvider) {
    return new LoaderProvider(viewProvider);
  }

  public static NormalDialog provideDialogBuilder(ExamResultContract.View2 view) {
    // A null dialog becomes a NullPointerException with this message here, rather than reaching
    // the injection site.
    return Preconditions.checkNotNull(PopupFactory.createConfirmDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NormalDialog get() {
    return provideDialogBuilder(viewProvider.get());
  }
}
