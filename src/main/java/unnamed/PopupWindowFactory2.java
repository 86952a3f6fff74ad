/*
 * Dagger factory that, on each get(), takes an ExamResultContract.View2 from its provider and
 * returns the tip popup that PopupFactory.createTipPopup builds for it.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.Provides;
import android.widget.PopupWindow;

public final class PopupWindowFactory2 implements Factory<PopupWindow> {

    public final Provider<ExamResultContract.View2> provider;

    public PopupWindowFactory2(Provider<ExamResultContract.View2> provider) {
        this.provider = provider;
    }

    public static PopupWindowFactory2 create(Provider<ExamResultContract.View2> provider) {
        return new PopupWindowFactory2(provider);
    }

    public static PopupWindow providePopupWindow(ExamResultContract.View2 mView) {
        // A null popup is turned into a NullPointerException carrying this message instead of
        // being handed to the caller.
        return Preconditions.checkNotNull(
                PopupFactory.createTipPopup(mView),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PopupWindow get() {
        return providePopupWindow(provider.get());
    }
}
