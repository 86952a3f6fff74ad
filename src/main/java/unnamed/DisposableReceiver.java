package unnamed;

import io.reactivex.annotations.Experimental;

/**
 * 设置Disposable接口
 */
@Experimental
public interface DisposableReceiver {
    /**
     * @param disposable disposable
     */
    void setDisposable(t10 disposable);
}
