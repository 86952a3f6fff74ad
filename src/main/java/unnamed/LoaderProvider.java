package unnamed;

public final class LoaderProvider implements Factory<DialogBuilder> {
  public final Provider<ExamResultContract.View> viewProvider;

  public LoaderProvider(Provider<ExamResultContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static LoaderProvider create(Provider<ExamResultContract.View> viewProvider) {
    return new LoaderProvider(viewProvider);
  }

  public static DialogBuilder provideDialogBuilder(ExamResultContract.View view) {
    // A null dialog from PopupFactory fails here with a NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNull(PopupFactory.createConfirmDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DialogBuilder get() {
    return provideDialogBuilder(viewProvider.get());
  }
}
