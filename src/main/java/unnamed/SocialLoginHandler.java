/*
 * Base class for a platform login and share handler on the Umeng share SDK: it keeps a context,
 * platform info, a weak reference to the calling activity and a share config, and supplies default
 * behaviour that subclasses override for authorisation, results and lifecycle. init must run
 * before getImageUri, since that method reads the context init sets. Helpers map gender values to
 * labels, resolve a file to a media-store image Uri and substitute logging listeners when a caller
 * passes null.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class SocialLoginHandler {
    // region EXTRA_CONST
    public static final String PROVINCE = "province";
    /**
     * Key names kept as constants; the token keys exist in both snake_case and camelCase spellings
     * as separate constants.
     */
    public static final String COUNTRY = "country";
    public static final String ACCESS_SECRET = "access_secret";
    public static final String EMAIL = "email";
    public static final String ID = "id";
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String MIDDLE_NAME = "middle_name";
    public static final String JSON = "json";
    public static final String UID = "uid";
    public static final String USID = "usid";
    public static final String UNION_ID = "unionid";
    public static final String OPEN_ID = "openid";
    public static final String ACCESS_TOKEN_CAMEL = "accessToken";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String REFRESH_TOKEN_CAMEL = "refreshToken";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String EXPIRATION = "expiration";
    public static final String EXPIRES_IN = "expires_in";
    public static final String NAME = "name";
    public static final String ICON_URL = "iconurl";
    public static final String GENDER = "gender";
    public static final String REGION = "region";
    public static final String CODE = "code";
    public static final String USER_ID = "UserId";
    @Deprecated
    public static final String SCREEN_NAME = "screen_name";
    @Deprecated
    public static final String PROFILE_IMAGE_URL = "profile_image_url";
    public static final String CITY = "city";
    // endregion

    public static final UMShareConfig DEFAULT_CONFIG = new UMShareConfig();
    /**
     * init fills this from AppUtils.getAppContext() rather than from its context argument; it
     * stays null until init runs.
     */
    public Context context = null;
    public PlatformConfigs.PlatformInfo platform = null;
    /**
     * Weak so the handler does not keep an activity alive; get() may return null once the activity
     * is collected or when init never received one.
     */
    public WeakReference<Activity> activityRef;
    public UMShareConfig config;

    public String defaultText = "";
    /**
     * Guards the one-time log in init; the flag is per instance, so each new handler logs once.
     */
    public boolean reported = false;
    /**
     * Returns the given listener, or for null a placeholder whose result, error and cancel
     * callbacks only log an error message and whose onStart does nothing.
     */
    public ShareListener wrapListener(ShareListener listener) {
        return listener != null ? listener : new ShareListener() {

            @Override
            public void onResult(SHARE_MEDIA platform, int action, Map<String, String> data) {
                ErrorLogger.log(SocialTexts.Messages.shareError);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ErrorLogger.log(SocialTexts.Messages.shareError);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ErrorLogger.log(SocialTexts.Messages.shareError);
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }
        };
    }

    public PlatformConfigs.PlatformInfo getPlatform() {
        return platform;
    }

    public Context getContext() {
        return context;
    }

    public int requestCode = 32768;

    public String getPlatformName() {
        return "";
    }

    public int getLoginType() {
        return 0;
    }

    public abstract String getSdkName();

    // region GENDER_LABEL
    public String formatGender(Object sex) {
        // Strings "m", "1" and the first escaped character give the male label; "f", "0" and the
        // second give the female label; other strings pass through. Integers 1 and 0 map the same
        // way, any other value uses toString (Integer 2 gives "2"), and null gives an empty
        // string.
        String male = GenderLabels.MALE;
        String female = GenderLabels.FEMALE;
        if (sex == null) {
            return "";
        }
        if (sex instanceof String) {
            if (sex.equals("m") || sex.equals("1") || sex.equals("\u7537")) {
                return male;
            }
            if (sex.equals("f") || sex.equals("0") || sex.equals("\u5973")) {
                return female;
            }
            return sex.toString();
        }
        if (sex instanceof Integer) {
            int value = (Integer) sex;
            if (value == 1) {
                return male;
            }
            if (value == 0) {
                return female;
            }
        }
        return sex.toString();
    }
    // endregion

    public Uri getImageUri(File file) {
        // image path
        String path = file.getAbsolutePath();
        // Needs init to have set context; with context still null this call throws.
        Context appContext = context.getApplicationContext();
        // Looks up an existing media-store row whose DATA column equals the file's absolute path.
        Cursor cursor = appContext.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Only the first matching row is used, and the cursor is closed before the Uri is
            // built; id 42 becomes the last path segment of the external images base Uri.
            int id = cursor.getInt(cursor.
                    getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // 如果图片不在手机的共享图片数据库，就先把它插入。
            if (file.exists()) {
                // A file on disk with no row gets a new row holding only its path and the inserted
                // row's Uri is returned; a missing file gives null.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, path);
                return appContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    public abstract boolean authorize(ShareContent data, ShareListener2 listener2);

    public void onListenerSet(ShareListener listener) {
    }

    public void init(Context context, PlatformConfigs.PlatformInfo info) {
        ErrorLogger.log("xxxxxx UMSSOHandler 7.2.1");
        this.context = AppUtils.getAppContext();
        platform = info;
        // activityRef is only replaced when an Activity is passed; any other context keeps an
        // earlier reference.
        if (context instanceof Activity) {
            activityRef = new WeakReference<>((Activity) context);
        }
        if (!reported) {
            // Logs the platform label joined with getSdkName() and this handler's toString, only
            // on the first init of this instance.
            ErrorLogger.logWithTag(SocialTexts.Tags.tag, SocialTexts.Tags.formatName(info.getName().getLabel()) + getSdkName(), SocialTexts.Tags.header + toString());
            reported = true;
        }
    }

    /**
     * Same null substitution as wrapListener, for the authorisation listener type.
     */
    public ShareListener2 wrapAuthListener(ShareListener2 listener) {
        return listener != null ? listener : new ShareListener2() {

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ErrorLogger.log(SocialTexts.Messages.shareError);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ErrorLogger.log(SocialTexts.Messages.shareError);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ErrorLogger.log(SocialTexts.Messages.shareError);
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }
        };
    }

    public void onAuthStart(ShareListener listener2) {
    }

    public void onAuthComplete(ShareListener listener2) {
    }

    /**
     * Default logs a message and still returns true; handlers with their own check override it.
     */
    public boolean hasWebAuth() {
        ErrorLogger.log(SocialTexts.Messages.webAuthUnsupported);
        return true;
    }

    public boolean supportsSso() {
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode2, Intent data2) {
    }

    /**
     * Like hasWebAuth, logs a message and returns true unless overridden.
     */
    public boolean hasTokenSupport() {
        ErrorLogger.log(SocialTexts.Messages.tokenUnsupported);
        return true;
    }

    /**
     * Like hasWebAuth, logs a message and returns true unless overridden.
     */
    public boolean hasClientInstalled() {
        ErrorLogger.log(SocialTexts.Messages.clientUnsupported);
        return true;
    }

    public void release() {
    }

    public void onPause() {
    }

    public void onFinish(ShareListener listener) {
    }

    /**
     * Default reports the app as not installed until a subclass overrides it.
     */
    public boolean isAppInstalled() {
        return false;
    }

    public final void setConfig(UMShareConfig config) {
        this.config = config;
    }

    public final UMShareConfig getConfig() {
        // Falls back to the shared static DEFAULT_CONFIG until setConfig gets a non-null config;
        // setting null restores the fallback.
        return config != null ? config : DEFAULT_CONFIG;
    }

}
