package unnamed;

/**
 * 设置Disposable接口
 */
@g70
public interface DisposableReceiver {
    /**
     * @param disposable disposable
     */
    void setDisposable(t10 disposable);
}
