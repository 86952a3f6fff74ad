/*
 * Every get() makes a fresh LoadingDialog on the activity of the view the provider returns, with a
 * fixed loading message; getActivity() is called at get(), not at create(), so the view needs an
 * activity by then.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The LoadingDialog of the mistakes collection screen, on the view's activity.
 */
public final class MistakesCollectionAdapterFactory implements Factory<LoadingDialog> {
    public final Provider<MistakesCollectionContract.View> viewProvider;

    public MistakesCollectionAdapterFactory(Provider<MistakesCollectionContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    public static MistakesCollectionAdapterFactory create(Provider<MistakesCollectionContract.View> viewProvider) {
        return new MistakesCollectionAdapterFactory(viewProvider);
    }

    @Override
    public LoadingDialog get() {
        return new LoadingDialog(viewProvider.get().getActivity(), "数据加载中...");
    }
}
