package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * 加载回调函数
 */
public interface LoadCallback {
    /**
     * 加载成功
     */
    void onSuccess(@NonNull Uri resource, int sampleSize, int orientation, int width, int height);

    /**
     * 错误回调
     */
    void onError(@NonNull Throwable e);
}
