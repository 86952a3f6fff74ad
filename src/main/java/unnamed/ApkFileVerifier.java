/*
 * Acts as the install step of an update flow. Given a downloaded APK, it first checks the file
 * against the DownloadEntity, and only if that check passes does it hand the file to
 * ApkInstallUtils for installation. A failed check and an IOException during install are both
 * reported through _XUpdate.onUpdateError with code 5000, and in both cases the caller gets false.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.DownloadEntity;
import com.xuexiang.xupdate.listener.OnInstallListener;
import com.xuexiang.xupdate.utils.ApkInstallUtils;

import java.io.File;
import java.io.IOException;

public class ApkFileVerifier implements OnInstallListener {


    @Override
    public boolean a(@NonNull Context context, @NonNull File file, @NonNull DownloadEntity downloadEntity) {
        //校验通过，执行安装Apk
        if (isEntityValid(downloadEntity, file)) {
            return installApk(context, file);
        }
        // The failure is passed to _XUpdate.onUpdateError with code 5000 and nothing is installed.
        _XUpdate.onUpdateError(5000, "Apk file verify failed, please check whether the MD5 value you set is correct！");
        return false;
    }

    @Override
    public void b() {

    }

    /**
     * 校验是否通过
     */
    public boolean isEntityValid(DownloadEntity downloadEntity, @NonNull File file) {
        // A null entity fails the check without calling e on it.
        return (downloadEntity != null && downloadEntity.e(file));
    }

    /**
     * 安装Apk
     */
    public boolean installApk(Context context, File file) {
        try {
            return ApkInstallUtils.install(context, file);
        } catch (IOException e) {
            _XUpdate.onUpdateError(5000, "An error occurred while install apk:" + e.getMessage());
            return false;
        }
    }
}
