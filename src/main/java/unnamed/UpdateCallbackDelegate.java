package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xupdate.entity.UpdateEntity;

/**
 * <p>文件描述：更新回调代理类<p>
 */
public class UpdateCallbackDelegate implements UpdateCallback {
    public UpdateListener delegate;

    public UpdateCallbackDelegate(UpdateListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onStart() {
        UpdateUtils.openUrl(getUrl(),false);
        if (delegate != null) {
            delegate.onStart();
        }

    }

    @Override
    public void onStop() {
        if (delegate != null) {
            delegate.onStop();
        }
    }

    /**
     * 获取新版本更新信息
     *
     * @param updateInfo 更新信息
     * @param updatePrompter 更新提示器
     */
    @Override
    public void onUpdate(@NonNull UpdateEntity updateInfo, @Nullable UpdatePrompter updatePrompter) {
        if (delegate != null) {
            delegate.onUpdate(updateInfo, updatePrompter);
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
