package unnamed;

import androidx.annotation.Nullable;

import com.fm.openinstall.model.AppData;

/**
 * 安装数据监听器，用于监听openinstall接口传来的安装数据
 */
public interface InstallDataListener {
    /**
     * 安装数据获取回调
     *
     * @param appData 渠道数据
     * @param error 错误
     */
    void onInstallData(@Nullable AppData appData, @Nullable InstallError error);
}
