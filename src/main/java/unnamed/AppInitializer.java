/*
 * Sets up the app at lifecycle points. MultiDex is installed when the base context is attached. In
 * onCreate, and only in the main process, it then sets up preferences, ARouter and the Bugly
 * hotfix flags. The main-process test compares the package name with the name read from
 * /proc/<pid>/cmdline. Night mode is forced off once, when the class loads.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.delegate.AppLifecycles;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import timber.log.Timber;

public class AppInitializer implements AppLifecycles {

  static {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
  }

  @Override
  public void attachBaseContext(@NonNull Context base) {
      // Runs at attach time so that classes in secondary dex files can load before onCreate needs
      // them.
      MultiDex.install(base);
  }

  @Override
  public void onCreate(@NonNull Application application) {
      //判断是否是主进程
      boolean mainProcess = isMainProcess(application);
      // In every other process of the app, onCreate does nothing, so SpUtils, ARouter and the
      // hotfix flags are set up only in the main process.
      if (mainProcess) {
          //sp
          SpUtils.init(application, "DrivingTest");
          //arouter
          initArouter(application);
          //bugly
          initHotfix(application);
      }
  }

  @Override
  public void onTerminate(@NonNull Application application) {
      }

  public final void initHotfix(@NonNull Application application) {
      Beta.enableHotfix = true;
      Beta.canAutoDownloadPatch = true;
      Beta.canAutoPatch = true;
      Beta.canNotifyUserRestart = true;
  }

  public final void initBugly(@NonNull Application application) {

    Bugly.setIsDevelopmentDevice(application, false);
    // If the CHANNEL meta-data lookup throws NameNotFoundException, the error is only logged and
    // Bugly init still runs, without a channel.
    try {
      Bugly.setAppChannel(application, ChannelUtils.getMetaData(application, "CHANNEL"));
    } catch (PackageManager.NameNotFoundException e) {
      Timber.e(e);
    }

    Bugly.init(
        application.getApplicationContext(),
        "YOUR_BUGLY_APP_ID",
        false,
        buildUserStrategy(application.getApplicationContext()));
  }

  public final CrashReport.UserStrategy buildUserStrategy(Context context) {
    CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
    strategy.setUploadProcess(true);
    return strategy;
  }

  /**
   * Returns the trimmed first line of the cmdline file, or null if opening or reading it throws.
   * trim also strips trailing NUL bytes, which would otherwise keep the name from matching the
   * package name.
   */
  public static String getProcessName(int pid) {
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
      String processName = reader.readLine();
      if (!TextUtils.isEmpty(processName)) {
        processName = processName.trim();
      }
      return processName;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    } finally {
      // The reader is closed in finally, so it is released on both the success path and the error
      // path.
      try {
        if (reader != null) {
          reader.close();
        }
      } catch (IOException exception) {
        exception.printStackTrace();
      }
    }
    return null;
  }

  public final void initArouter(Application application) {
        ARouter.init(application);
  }

  public final boolean isMainProcess(Context context) {
      String packageName = context.getPackageName();
      String processName = getProcessName(android.os.Process.myPid());
      Timber.d("isMainProcess: packageName->" + packageName + "\tprocessName->" + processName);
      // A null process name compares false. A failed read therefore counts as "not main", and all
      // setup in onCreate is skipped.
      return packageName.equals(processName);
  }
}
