/*
 * Forwards update-prompt actions to an IUpdateProxy and does nothing when no proxy is set. recycle
 * releases the proxy and clears the field, so later calls are ignored and getUrl returns an empty
 * string. cancelDownload also marks the prompt for the current URL as no longer showing before
 * forwarding.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.proxy.IPrompterProxy;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

/**
 * <p>文件描述：更新回调代理类<p>
 */
public class UpdateCallbackDelegate implements IPrompterProxy {
    public IUpdateProxy delegate;

    public UpdateCallbackDelegate(IUpdateProxy delegate) {
        this.delegate = delegate;
    }

    @Override
    public void cancelDownload() {
        // The showing flag is cleared even when the delegate is null; it is then keyed by the
        // empty URL.
        _XUpdate.setPromptShowing(getUrl(),false);
        if (delegate != null) {
            delegate.cancelDownload();
        }

    }

    @Override
    public void backgroundDownload() {
        if (delegate != null) {
            delegate.backgroundDownload();
        }
    }

    /**
     * 获取新版本更新信息
     *
     * @param updateInfo 更新信息
     * @param updatePrompter 更新提示器
     */
    @Override
    public void startDownload(@NonNull UpdateEntity updateInfo, @Nullable OnFileDownloadListener updatePrompter) {
        if (delegate != null) {
            delegate.startDownload(updateInfo, updatePrompter);
        }
    }

    /**
     * 获取自定义的版本更新地址
     *
     * @return 更新地址
     */
    @Override
    public String getUrl() {
        return delegate != null ? delegate.getUrl() : "";
    }

    /**
     * 回收资源方法
     */
    @Override
    public void recycle() {
        if (delegate != null) {
            delegate.recycle();
            delegate = null;
        }
    }
}
