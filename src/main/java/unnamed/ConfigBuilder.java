/*
 * Holds one set of screen, theme, source, load and notification settings as public fields. The
 * constructor seeds them from ConfigDefaults through the same setters that callers use, so a
 * default outside a setter's accepted values leaves that field at its Java default of 0. Most
 * setters return this for chaining, and they quietly ignore values outside their accepted set
 * instead of throwing. The is* methods only compare the stored ints with fixed values. getAppName
 * reads the application label through AppUtils and caches it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class ConfigBuilder {

  public static final int SCREEN_AUTO = 0;

  public static final int SCREEN_PORTRAIT = 1;

  public static final int THEME_LIGHT = 0;

  public static final int THEME_DARK = 1;

  public static final int SOURCE_LOCAL = 1;

  public static final int SOURCE_REMOTE = 2;

  public static final int STYLE_DEFAULT = 0;
  public static final int STYLE_ALT = 1;
  public static final int STYLE_THIRD = 2;

  public boolean fullScreen;

  public int screenMode;

  /**
   * Starts true, but setDebugMode is the only shown path that passes the flag on to DebugLog.
   */
  public boolean debugMode = true;

  public boolean showNotification;

  public String appName = "";

  public int loadPolicy;

  public int type;

  public int orientation;

  public int sourceType;

  public ConfigCallback callback;

  public boolean logEnabled = false;

  public ConfigBuilder() {
    this.setScreenMode(ConfigDefaults.screenMode);
    // The notification flag is on only when ConfigDefaults.notificationMode equals 2
    // (SOURCE_REMOTE); any other mode turns it off.
    this.setShowNotification(ConfigDefaults.notificationMode == SOURCE_REMOTE);
    this.setAppName(ConfigDefaults.appName);
    // Type and source both start at 1; later calls can switch them to 2 but to nothing else.
    this.setType(1);
    this.setSourceType(1);
    this.setLoadPolicy(ConfigDefaults.loadPolicy);
    this.setFullScreen(ConfigDefaults.fullScreen);
    this.setOrientation(ConfigDefaults.orientation);
  }

  // Falls back to the application label when no name was set
  public final String getAppName() {
    // appName is empty only if no non-empty name was ever set, because setAppName ignores empty
    // input. The label found here is stored in appName, so later calls skip the lookup; with no
    // context or an empty label the method returns the empty string and tries again on the next
    // call.
    if (TextUtils.isEmpty(appName)) {
      Context context = AppUtils.getAppContext();
      if (context != null) {
        CharSequence charSequence = context.getApplicationInfo()
            .loadLabel(context.getPackageManager());
        if (!TextUtils.isEmpty(charSequence)) {
          appName = charSequence.toString();
        }
      }
    }
    return appName;
  }

  public ConfigCallback getCallback() {
    return callback;
  }

  public boolean isLogEnabled() {
    return logEnabled;
  }

  public final boolean isSourceTypeTwo() {
    return sourceType == 2;
  }

  public final boolean isShowNotification() {
    return showNotification;
  }

  public final boolean isLoadPolicyTwo() {
    return loadPolicy == 2;
  }

  public final boolean isLoadPolicyOne() {
    return loadPolicy == 1;
  }

  public final boolean isLoadPolicyZero() {
    return loadPolicy == 0;
  }

  public final boolean isOrientationAuto() {
    return orientation == SCREEN_AUTO;
  }

  public final boolean isScreenModeAuto() {
    return screenMode == SCREEN_AUTO;
  }

  public ConfigBuilder setFullScreen(boolean fullScreen) {
    this.fullScreen = fullScreen;
    return this;
  }

  public final boolean isFullScreen() {
    return fullScreen;
  }

  public ConfigBuilder setDebugMode(boolean debugMode) {
    this.debugMode = debugMode;
    DebugLog.setEnabled(debugMode);
    return this;
  }

  public final boolean isDebugMode() {
    return debugMode;
  }

  public final boolean isTypeTwo() {
    return type == 2;
  }

  public void setCallback(ConfigCallback callback) {
    this.callback = callback;
  }

  public ConfigBuilder setSourceType(int sourceType) {
    // Only 1 and 2 are accepted; for example setSourceType(3) returns this and keeps the previous
    // value.
    if (sourceType == SOURCE_LOCAL || sourceType == SOURCE_REMOTE) {
      this.sourceType = sourceType;
    }
    return this;
  }

  public ConfigBuilder setLoadPolicy(int loadPolicy) {
    if (loadPolicy == 0 || loadPolicy == 2 || loadPolicy == 1) {
      this.loadPolicy = loadPolicy;
    }
    return this;
  }

  public ConfigBuilder setOrientation(int orientation) {
    if (orientation == 0 || orientation == 1) {
      this.orientation = orientation;
    }
    return this;
  }

  public void setLogEnabled(boolean logEnabled) {
    this.logEnabled = logEnabled;
  }

  public ConfigBuilder setScreenMode(int screenMode) {
    if (screenMode == 0 || screenMode == 1) {
      this.screenMode = screenMode;
    }
    return this;
  }

  public ConfigBuilder setShowNotification(boolean showNotification) {
    this.showNotification = showNotification;
    return this;
  }

  public ConfigBuilder setAppName(String appName) {
    if (!TextUtils.isEmpty(appName)) {
      this.appName = appName;
    }
    return this;
  }

  public ConfigBuilder setType(int type) {
    if (type == 1 || type == 2) {
      this.type = type;
    }
    return this;
  }
}
