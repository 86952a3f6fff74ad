/*
 * Filters install-data callbacks so subclasses see only results with no error, a non-null AppData,
 * and appData.c() returning false; every other result is silently dropped.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fm.openinstall.model.AppData;

public abstract class InstallCallbackBase implements InstallDataListener {

    @Override
    public void onInstallData(@Nullable AppData appData, @Nullable InstallError error) {
        // An error discards the result even when appData is also present.
        if (error != null) return;
        if (appData != null && !appData.c()) {
            handleInstallData(appData);
        }
    }

    /**
     * 无错误且安装数据非空时回调
     *
     * @param installAppData 安装数据
     */
    public abstract void handleInstallData(@NonNull AppData installAppData);

}
