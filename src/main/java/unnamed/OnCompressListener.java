package unnamed;

import java.io.File;

/**
 * The three-callback compress listener the screens write (onStart, onSuccess(File),
 * onError(Throwable)), taken by the served Luban's setCompressListener: its indexed callbacks
 * hand on to these.
 */
public interface OnCompressListener extends top.zibin.luban.OnCompressListener {

    void onSuccess(File file);

    void onError(Throwable e);

    @Override
    default void onSuccess(int index, File compressFile) {
        onSuccess(compressFile);
    }

    @Override
    default void onError(int index, Throwable e) {
        onError(e);
    }
}
