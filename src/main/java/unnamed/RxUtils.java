package unnamed;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Schedulers and lifecycle binding for the presenters' requests.
 */
public class RxUtils {

    private RxUtils() {
    }

    /**
     * Runs the request on the io threads and answers on the main thread; the view's loading state
     * follows the request, and the request ends with the view.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final Object view) {
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (view instanceof IView) {
                        ((IView) view).showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (view instanceof IView) {
                        ((IView) view).hideLoading();
                    } else if (view instanceof ActivityView) {
                        ((ActivityView) view).hideLoading();
                    }
                })
                .compose(RxUtils.bindToLifecycle(view));
    }

    /**
     * Runs the request on the io threads and answers on the main thread, and the request ends with
     * the view; the view's loading state is left alone (the list screens keep their own refresh
     * indicators, and some end themselves in hideLoading).
     */
    public static <T> ObservableTransformer<T, T> applySchedulersKeepingView(final Object view) {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(view));
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(Object view) {
        return RxLifecycleUtils.bindToLifecycle(view);
    }
}
