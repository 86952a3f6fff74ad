package unnamed;

import android.widget.PopupWindow;

public final class PopupWindowFactory3 implements Factory<PopupWindow> {
  public final Provider2<AnswerContract.View2> clientProvider;

  public PopupWindowFactory3(Provider2<AnswerContract.View2> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static PopupWindowFactory3 create(Provider2<AnswerContract.View2> clientProvider) {
    return new PopupWindowFactory3(clientProvider);
  }

  /**
   * A null from DialogModule.providePopupTip fails in checkNotNull instead of being handed out.
   */
  public static PopupWindow proxyProvidePopupTip(AnswerContract.View2 client) {
    return Preconditions.checkNotNull(
        DialogModule.providePopupTip(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PopupWindow get() {
    // The module method is called again on every get, with no caching here.
    return proxyProvidePopupTip(clientProvider.get());
  }
}
