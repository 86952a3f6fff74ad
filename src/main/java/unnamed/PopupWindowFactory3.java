/*
 * Supplies a PopupWindow by passing the view from its provider to DialogModule.providePopupTip.
 * Preconditions.checkNotNull turns a null result into a NullPointerException that carries the
 * given message. Every get call invokes the module method again.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.Provides;
import javax.inject.Provider;
import android.widget.PopupWindow;

public final class PopupWindowFactory3 implements Factory<PopupWindow> {
  public final Provider<AnswerContract.View2> clientProvider;

  public PopupWindowFactory3(Provider<AnswerContract.View2> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static PopupWindowFactory3 create(Provider<AnswerContract.View2> clientProvider) {
    return new PopupWindowFactory3(clientProvider);
  }

  public static PopupWindow proxyProvidePopupTip(AnswerContract.View2 client) {
    return Preconditions.checkNotNull(
        DialogModule.providePopupTip(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PopupWindow get() {
    return proxyProvidePopupTip(clientProvider.get());
  }
}
