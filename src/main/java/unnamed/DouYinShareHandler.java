/*
 * Connects the app's social-login framework to the Douyin open SDK for both authorization and
 * sharing. init() builds the SDK client and a session store. onListenerSet() or onAuthStart()
 * sends an authorization request carrying a random state, and authorize() sends a share request.
 * SDK replies come in through eventHandler: authorization replies go to handleAuthResponse, which
 * either fetches the profile with the stored token or exchanges the returned code on a background
 * thread. Share replies go to handlers that report to the callback authorize() saved. Every
 * outcome reaches listeners through wrapListener or wrapAuthListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UmengErrorCode;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class DouYinShareHandler extends SocialLoginHandler {
    public static final String KEY_ERR_MSG = "errmsg";

    public static final String TAG = "UMDYHandler";
    /**
     * Value returned by getSdkName().
     */
    public String sdkVersion = "7.2.1";
    public Activity activity;
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_SEX = "sex";
    public static final String KEY_HEAD_IMG_URL = "headimgurl";
    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_PRIVILEGE = "privilege";
    public static final String KEY_ERR_CODE = "errcode";
    public static final String ERRCODE_40001 = "40001";
    public static final String ERRCODE_40030 = "40030";
    public static final String ERRCODE_42002 = "42002";

    /**
     * Static, so one value is shared by all handler instances. authorize() sets it to 0 for
     * BYTEDANCE, 1 for BYTEDANCE_PUBLISH and 2 for BYTEDANCE_FRIENDS.
     */
    public static int shareChannel = 0;
    public static String DEFAULT_SCOPE = "snsapi_userinfo,snsapi_friend,snsapi_message";

    /**
     * Created in init(). It is null before init runs, which is why releaseSession, isLoggedIn and
     * storeUserInfo test it first.
     */
    public UserSessionStore sessionStore;
    public PlatformConfigs.PlatformConfig shareConfig;
    /**
     * Set by authorize() and read by both share-reply handlers. A second share sent before the
     * first reply arrives replaces it, so the earlier reply is reported to the newer callback.
     */
    public ShareListener2 pendingCallback;
    /**
     * Set by onAuthStart and onFinish and cleared by onPause. The authorization and profile paths
     * report to it, and supportsSso tests it for null.
     */
    public ShareListener shareListener;
    public SHARE_MEDIA shareMedia;
    public DouYinOpenApi openApi;
    public Context appContext;
    public String openId;
    /**
     * One-time state for the pending authorization. onAuthStart sets it and handleAuthResponse
     * consumes it.
     */
    private String authState;

    // Dispatches SDK responses by type: authorization, share, share to contacts.
    public IApiEventHandler eventHandler = new IApiEventHandler() {
        public void onErrorIntent(Intent intent) {
        }

        public void onReq(BaseReq req) {
        }

        public void onResp(BaseResp resp) {
            // The cases match TYPE_AUTHORIZE, TYPE_SHARE and TYPE_SHARE_TO_CONTACTS. Any other
            // response type is ignored, as are incoming requests and error intents.
            switch (resp.getType()) {
                case 2:
                    DouYinShareHandler.this.handleAuthResponse((Authorization.Response) resp);
                    break;
                case 4:
                    DouYinShareHandler.this.handleShareResponse(resp);
                    break;
                case 6:
                    DouYinShareHandler.this.handleExtendedShareResponse(resp);
            }

        }
    };

    public static final String KEY_REFRESH_TOKEN_EXPIRES = "refresh_token_expires";
    /**
     * Evaluates to 1296000.
     */
    public static final int REFRESH_EXPIRES_SECONDS = 2592000 / 2;
    public static final int TYPE_AUTHORIZE = 2;
    public static final int TYPE_SHARE = 4;
    public static final int TYPE_SHARE_TO_CONTACTS = 6;
    public ArrayList<String> mediaPaths = new ArrayList();
    public static final int MAX_RETRY = 10;

    public DouYinShareHandler() {
        // BYTEDANCE is only the default. getShareMedia, authorize and onAuthStart overwrite it
        // with the config's name whenever shareConfig is set.
        this.shareMedia = SHARE_MEDIA.BYTEDANCE;
    }

    @Override
    public boolean authorize(ShareContent content, ShareListener2 callback) {
        // Refreshes the target from config first so the channel chosen below follows the
        // configured platform.
        if (this.shareConfig != null) {
            this.shareMedia = this.shareConfig.getName();
        }
        boolean silent = this.isSilentShare();
        // The builder receives the silent flag, which isSilentShare always returns as true, plus
        // the config's settings. Images are then preferred for the request it builds.
        ShareMediaBuilder builder = new ShareMediaBuilder(this.appContext, content, this.openApi, silent, this.shareConfig.settings);
        builder.setPreferImages(true);
        // The callback is saved before anything is sent so the reply handlers can find it when the
        // SDK answers.
        this.pendingCallback = callback;
        // BYTEDANCE and BYTEDANCE_PUBLISH send the same share request and differ only in
        // shareChannel. Any media not listed here sends nothing, and no callback fires.
        if (this.shareMedia == SHARE_MEDIA.BYTEDANCE) {
            shareChannel = 0;
            this.openApi.share(builder.buildShareRequest(this.appContext));
        } else if (this.shareMedia == SHARE_MEDIA.BYTEDANCE_PUBLISH) {
            shareChannel = 1;
            this.openApi.share(builder.buildShareRequest(this.appContext));
        } else if (this.shareMedia == SHARE_MEDIA.BYTEDANCE_FRIENDS) {
            shareChannel = 2;
            // The contacts request is sent only when the installed app supports it. Otherwise a
            // ShareFailed error is reported at once through the saved callback.
            if (this.openApi.isAppSupportShareToContacts()) {
                this.openApi.shareToContacts(builder.buildContactRequest(this.appContext));
            } else {
                wrapAuthListener(this.pendingCallback)
                        .onError(this.shareMedia, new Throwable(UmengErrorCode.ShareFailed.b() + "share to contacts not supported"));
            }
        }

        // Returns true on every path, including the unsupported contacts case, so true only means
        // the call was handled here. The real outcome arrives later through pendingCallback.
        return true;
    }


    public boolean isSilentShare() {
        return true;
    }

    /**
     * Called by onAuthComplete before the completion result is posted, so listeners see the
     * session already cleared.
     */
    public final void releaseSession() {
        if (this.sessionStore != null) {
            this.sessionStore.clearSession();
        }

    }

    public IApiEventHandler getEventHandler() {
        return this.eventHandler;
    }


    public DouYinOpenApi getOpenApi() {
        return this.openApi;
    }

    public SHARE_MEDIA getShareMedia() {
        if (this.shareConfig != null) {
            this.shareMedia = this.shareConfig.getName();
        }

        return this.shareMedia;
    }

    /**
     * Returns false only when the builder's share type is 64 and the media is WEIXIN_CIRCLE or
     * WEIXIN_FAVORITE. For example, type 64 with WEIXIN gives true, and type 32 with WEIXIN_CIRCLE
     * also gives true.
     */
    public final boolean checkFlag64Media(SHARE_MEDIA media, ShareMediaBuilder builder) {
        return builder.getShareType() != 64 || media != SHARE_MEDIA.WEIXIN_CIRCLE && media != SHARE_MEDIA.WEIXIN_FAVORITE;
    }

    /**
     * Same test as checkFlag64Media, but for share type 128.
     */
    public boolean checkFlag128Media(SHARE_MEDIA media, ShareMediaBuilder builder) {
        return builder.getShareType() != 128 || media != SHARE_MEDIA.WEIXIN_CIRCLE && media != SHARE_MEDIA.WEIXIN_FAVORITE;
    }

    /**
     * False before init(). handleAuthResponse uses this to choose between fetching the profile
     * directly and exchanging the authorization code.
     */
    public final boolean isLoggedIn() {
        return this.sessionStore != null && this.sessionStore.hasValidSession();
    }


    /**
     * Needs openApi, which init() creates only when it is given an Activity.
     */
    public final boolean isDouyinInstalled() {
        return this.openApi.isAppInstalled();
    }

    /**
     * Runs on a background thread through ThreadUtil.execute. It makes two requests in order: the
     * code-for-token exchange at the given URL, then the profile fetch. Each outcome (result,
     * cancel or error) goes to shareListener with media BYTEDANCE and code 0.
     */
    public final void requestAccessToken(final String url) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                String response;
                try {
                    response = HttpUtil.get(url);
                    JSONObject obj = new JSONObject(response);
                    // Each response nests its payload as a "data" string that has to be parsed a
                    // second time. An error_code of "0" means success.
                    String data = obj.getString("data");
                    JSONObject obj2 = new JSONObject(data);
                    String error_code = obj2.getString("error_code");
                    if (error_code.equals("0")) {
                        // Saves every field of the token payload into the session store before the
                        // profile request is made.
                        Bundle result = parseJsonToBundle(data);
                        DouYinShareHandler.this.storeUserInfo(result);
                        // The profile request uses access_token and open_id taken from this token
                        // response, not from the session store.
                        response = HttpUtil.get("https://open.douyin.com/oauth/userinfo/?access_token=" + obj2.getString("access_token") + "&open_id=" + obj2.getString("open_id"));

                        obj = new JSONObject(response);
                        data = obj.getString("data");
                        obj2 = new JSONObject(data);
                        error_code = obj2.getString("error_code");
                        // getString throws when description is missing. That JSONException falls
                        // to the catch at the end and is reported as an AuthorizeFailed error.
                        String description = obj2.getString("description");
                        if (error_code.equals("0")) {
                            Map<String, String> resultMap = JsonMapUtil.parseToMap(data);
                            try {
                                String AesKey = DouYinShareHandler.this.shareConfig.getAesKey();
                                // optString returns an empty string when encrypt_mobile is absent,
                                // so decryption is skipped in that case.
                                String encryptMobile = obj2.optString("encrypt_mobile");
                                if (!TextUtils.isEmpty(encryptMobile)) {
                                    // Decrypts with the AES key from the config and puts the plain
                                    // value into the result map under the same key.
                                    String mobile = AesCipher.decryptAes(AesKey, encryptMobile);
                                    resultMap.put("encrypt_mobile", mobile);
                                }
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            } catch (NoSuchPaddingException e) {
                                e.printStackTrace();
                            } catch (InvalidKeyException e) {
                                e.printStackTrace();
                            } catch (InvalidAlgorithmParameterException e) {
                                e.printStackTrace();
                            } catch (IllegalBlockSizeException e) {
                                e.printStackTrace();
                            } catch (BadPaddingException e) {
                                e.printStackTrace();
                            }
                            wrapListener(DouYinShareHandler.this.shareListener)
                                    .onResult(SHARE_MEDIA.BYTEDANCE, 0, resultMap);
                        } else if (error_code.equals("xxxxx")) {
                            wrapListener(DouYinShareHandler.this.shareListener)
                                    .onCancel(SHARE_MEDIA.BYTEDANCE, 0);
                        } else if (error_code.equals("2100005")) {
                            wrapListener(DouYinShareHandler.this.shareListener).onError(SHARE_MEDIA.BYTEDANCE, 0,
                                    new Throwable(UmengErrorCode.AuthorizeFailed.b()
                                            + GenderConstants.formatMessage(GenderConstants.GenderConstantsHolder.FEMALE, ErrorMessages.DEFAULT_MESSAGE)));
                        } else if (error_code.equals("xxxxx")) {
                            wrapListener(DouYinShareHandler.this.shareListener)
                                    .onCancel(SHARE_MEDIA.BYTEDANCE, 0);
                        } else {
                            // Any other profile error code is reported with both the code and the
                            // server description in the message.
                            CharSequence errMsg = TextUtils.concat(new CharSequence[]{"weixin auth error (", error_code, "):", description});
                            wrapListener(DouYinShareHandler.this.shareListener)
                                    .onError(SHARE_MEDIA.BYTEDANCE, 0,
                                            new Throwable(UmengErrorCode.AuthorizeFailed.b()
                                                    + errMsg));
                        }
                    } else {
                        // A failed token exchange reports its code and description. optString
                        // turns a missing description into an empty string.
                        wrapListener(DouYinShareHandler.this.shareListener).onError(SHARE_MEDIA.BYTEDANCE, 0,
                                new Throwable(UmengErrorCode.AuthorizeFailed.b() + "code:" + error_code + "msg:" + obj2.optString("description")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    wrapListener(DouYinShareHandler.this.shareListener).onError(SHARE_MEDIA.BYTEDANCE, 0,
                            new Throwable(UmengErrorCode.AuthorizeFailed.b() + e.getMessage()));
                }
            }

        }, true);
    }

    /**
     * Same profile fetch as the second half of requestAccessToken, but the token and open id come
     * from sessionStore. handleAuthResponse calls it when isLoggedIn() is true.
     */
    public final void requestUserInfo() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                String response;
                try {
                    JSONObject obj2;
                    // Needs sessionStore, so it is only valid after init(). The values come from
                    // the session saved by an earlier token exchange.
                    response = HttpUtil.get("https://open.douyin.com/oauth/userinfo/?access_token=" + DouYinShareHandler.this.sessionStore.getAccessToken() + "&open_id=" + DouYinShareHandler.this.sessionStore.getOpenId());
                    JSONObject obj = new JSONObject(response);
                    String data = obj.getString("data");
                    obj2 = new JSONObject(data);
                    String error_code = obj2.getString("error_code");
                    String description = obj2.getString("description");
                    if (error_code.equals("0")) {
                        // From here the result, cancel and error handling matches
                        // requestAccessToken exactly, including the AES step and the BYTEDANCE/0
                        // arguments.
                        Map<String, String> resultMap = JsonMapUtil.parseToMap(data);
                        try {
                            String AesKey = DouYinShareHandler.this.shareConfig.getAesKey();
                            String encryptMobile = obj2.optString("encrypt_mobile");
                            if (!TextUtils.isEmpty(encryptMobile)) {
                                String mobile = AesCipher.decryptAes(AesKey, encryptMobile);
                                resultMap.put("encrypt_mobile", mobile);
                            }
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (InvalidKeyException e) {
                            e.printStackTrace();
                        } catch (InvalidAlgorithmParameterException e) {
                            e.printStackTrace();
                        } catch (IllegalBlockSizeException e) {
                            e.printStackTrace();
                        } catch (BadPaddingException e) {
                            e.printStackTrace();
                        }
                        wrapListener(DouYinShareHandler.this.shareListener)
                                .onResult(SHARE_MEDIA.BYTEDANCE, 0, resultMap);
                    } else if (error_code.equals("xxxxx")) {
                        wrapListener(DouYinShareHandler.this.shareListener)
                                .onCancel(SHARE_MEDIA.BYTEDANCE, 0);
                    } else if (error_code.equals("2100005")) {
                        wrapListener(DouYinShareHandler.this.shareListener).onError(SHARE_MEDIA.BYTEDANCE, 0,
                                new Throwable(UmengErrorCode.AuthorizeFailed.b()
                                        + GenderConstants.formatMessage(GenderConstants.GenderConstantsHolder.FEMALE, ErrorMessages.DEFAULT_MESSAGE)));
                    } else if (error_code.equals("xxxxx")) {
                        wrapListener(DouYinShareHandler.this.shareListener)
                                .onCancel(SHARE_MEDIA.BYTEDANCE, 0);
                    } else {
                        CharSequence errMsg = TextUtils.concat(new CharSequence[]{"weixin auth error (", error_code, "):", description});
                        wrapListener(DouYinShareHandler.this.shareListener)
                                .onError(SHARE_MEDIA.BYTEDANCE, 0,
                                        new Throwable(UmengErrorCode.AuthorizeFailed.b()
                                                + errMsg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    wrapListener(DouYinShareHandler.this.shareListener).onError(SHARE_MEDIA.BYTEDANCE, 0,
                            new Throwable(UmengErrorCode.AuthorizeFailed.b() + e.getMessage()));
                }

            }
        }, true);
    }

    /**
     * Handles the SDK's authorization reply: -2 is reported as a cancel, 0 continues the login,
     * and any other code is an error carrying the SDK's code and message.
     */
    public final void handleAuthResponse(Authorization.Response response) {
        if (response.errorCode == -2) {
            wrapListener(this.shareListener)
                    .onCancel(SHARE_MEDIA.BYTEDANCE, 0);
        } else if (response.errorCode == 0) {
            // The stored state is cleared before the comparison, so each value can pass only once.
            // A null or mismatched state reports an error and stops before any network request.
            String expectedState = this.authState;
            this.authState = null;
            if (expectedState == null || !expectedState.equals(response.state)) {
                wrapListener(this.shareListener).onError(SHARE_MEDIA.BYTEDANCE, 0,
                        new Throwable(UmengErrorCode.AuthorizeFailed.b() + "state mismatch"));
                return;
            }
            if (isLoggedIn()) {
                requestUserInfo();
            } else {
                // Builds the code-exchange URL from the configured client key and client secret
                // plus the authorization code the SDK returned.
                String url = "https://open.douyin.com/oauth/access_token/?client_key=" + this.shareConfig.clientKey + "&client_secret=" + this.shareConfig.clientSecret + "&code=" + response.authCode + "&grant_type=authorization_code";
                requestAccessToken(url);
            }
        } else {
            wrapListener(this.shareListener).onError(SHARE_MEDIA.BYTEDANCE, 0,
                    new Throwable(UmengErrorCode.AuthorizeFailed.b() + "code:" + response.errorCode + "msg:" + response.errorMsg));
        }

    }

    /**
     * Reply to a standard share. Codes -1 and -3 are errors carrying the SDK message, -2 is a
     * cancel, 0 is a success, and any other code is an error carrying both code and message. Every
     * outcome goes to pendingCallback with the current shareMedia.
     */
    public void handleShareResponse(BaseResp resp) {
        switch (resp.errorCode) {
            case -3:
            case -1:
                wrapAuthListener(this.pendingCallback)
                        .onError(this.shareMedia, new Throwable(UmengErrorCode.ShareFailed.b() + resp.errorMsg));
                return;
            case -2:
                wrapAuthListener(this.pendingCallback)
                        .onCancel(this.shareMedia);
                return;
            case 0:
                wrapAuthListener(this.pendingCallback)
                        .onResult(this.shareMedia);
                return;
            default:
                wrapAuthListener(this.pendingCallback)
                        .onError(this.shareMedia, new Throwable(UmengErrorCode.ShareFailed.b() + "code:" + resp.errorCode + "msg:" + resp.errorMsg));
        }
    }

    /**
     * Reply to a share to contacts. 20000 is a success, 20001, 20003 and 20006 are errors carrying
     * the SDK message, 20004 and 20013 are cancels, and anything else is an error carrying code
     * and message.
     */
    public void handleExtendedShareResponse(BaseResp resp) {
        switch (resp.errorCode) {
            case 20000:
                wrapAuthListener(this.pendingCallback)
                        .onResult(this.shareMedia);
                return;
            case 20001:
            case 20003:
            case 20006:
                wrapAuthListener(this.pendingCallback)
                        .onError(this.shareMedia, new Throwable(UmengErrorCode.ShareFailed.b() + resp.errorMsg));
                return;
            case 20004:
                wrapAuthListener(this.pendingCallback)
                        .onCancel(this.shareMedia);
                return;
            case 20013:
                wrapAuthListener(this.pendingCallback)
                        .onCancel(this.shareMedia);
                return;
            default:
                wrapAuthListener(this.pendingCallback)
                        .onError(this.shareMedia, new Throwable(UmengErrorCode.ShareFailed.b() + "code:" + resp.errorCode + "msg:" + resp.errorMsg));
        }
    }

    /**
     * Flattens one level of a JSON object into string entries. Null or empty input returns an
     * empty bundle.
     */
    public final Bundle parseJsonToBundle(String json) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(json)) {
            return bundle;
        } else {
            try {
                JSONObject object = new JSONObject(json);
                Iterator<String> keys = object.keys();

                while (keys.hasNext()) {
                    String key;
                    // optString turns non-string values into text, so the number 7200 is stored as
                    // "7200" and a nested object as its JSON text.
                    bundle.putString(key = keys.next(), object.optString(key));
                }
            } catch (JSONException e) {
                // Only the JSONObject constructor can throw here, so malformed input is logged and
                // returns an empty bundle.
                ErrorLogger.logError(e);
            }

            return bundle;
        }
    }

    /**
     * Posts through ThreadUtil.post, the same call onAuthComplete and ShareListenerWrapper use.
     */
    public final void postToWorker(Runnable runnable) {
        ThreadUtil.post(runnable);
    }

    /**
     * Does nothing before init(). Otherwise it writes every bundle entry and applies the change.
     */
    public final void storeUserInfo(Bundle bundle) {
        if (this.sessionStore != null) {
            this.sessionStore.putBundle(bundle).apply();
        }
    }



    /**
     * Starts authorization. The listener is kept in shareListener so handleAuthResponse and both
     * request paths report to it.
     */
    @Override
    public void onAuthStart(ShareListener listener) {
        if (this.shareConfig != null) {
            this.shareMedia = this.shareConfig.getName();
        }

        this.shareListener = listener;
        Authorization.Request request = new Authorization.Request();
        request.scope = "user_info,mobile";
        // A new state is generated on every call and replaces the old one, so only the reply to
        // the latest request passes the check in handleAuthResponse.
        this.authState = createAuthState();
        request.state = this.authState;
        this.openApi.authorize(request);
    }

    /**
     * Uses 130 random bits written in base 32, which gives at most 26 characters (130 / 5). The
     * string is shorter when the high digits are zero.
     */
    private static String createAuthState() {
        return new BigInteger(130, new SecureRandom()).toString(32);
    }

    /**
     * Clears the stored session, then posts a result with code 1 and a null map to the listener
     * passed in here, not to shareListener.
     */
    @Override
    public void onAuthComplete(final ShareListener listener) {
        this.releaseSession();
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                wrapListener(listener).onResult(
                        SHARE_MEDIA.BYTEDANCE, 1, null);
            }
        });
    }


    /**
     * Maps gender values to labels. Null gives "". The strings "m", "1" and GenderConstants.MALE
     * give the male label, and "f", "2" and GenderConstants.FEMALE give the female label. Integer
     * 1 and 2 map the same way. Anything else is returned as its own text, so Integer 3 gives "3".
     */
    @Override
    public String formatGender(Object value) {
        String male = GenderLabels.MALE;
        String female = GenderLabels.FEMALE;
        if (value == null) {
            return "";
        } else if (value instanceof String) {
            if (!value.equals("m") && !value.equals("1") && !value.equals(GenderConstants.MALE)) {
                if (value.equals("f") || value.equals("2") || value.equals(GenderConstants.FEMALE)) {
                    return female;
                }

                return value.toString();
            } else {
                return male;
            }
        } else if (value instanceof Integer) {
            if ((Integer) value == 1) {
                return male;
            } else if ((Integer) value == 2) {
                return female;
            } else {
                return value.toString();
            }
        } else {
            return value.toString();
        }
    }

    /**
     * Checks the config first, then starts authorization with the listener wrapped. Every callback
     * then reaches the caller as a task posted through ThreadUtil.
     */
    @Override
    public void onListenerSet(ShareListener listener) {
        this.getConfig().check();
        this.onAuthStart(new ShareListenerWrapper(this, listener));
    }

    @Override
    public int getLoginType() {
        return 10086;
    }

    @Override
    public String getPlatformName() {
        return "3.1.1";
    }

    @Override
    public String getSdkName() {
        return this.sdkVersion;
    }

    /**
     * Reads sessionStore, so it is valid only after init().
     */
    @Override
    public boolean hasWebAuth() {
        return this.sessionStore.isAuthorized();
    }

    /**
     * True only while a listener is held. onPause clears it, so after a pause this returns false
     * until onAuthStart or onFinish sets it again.
     */
    @Override
    public boolean supportsSso() {
        return this.shareListener != null;
    }

    /**
     * Depends on the installed client through openApi, so it needs init() to have received an
     * Activity.
     */
    @Override
    public boolean hasTokenSupport() {
        return this.isDouyinInstalled();
    }

    @Override
    public boolean hasClientInstalled() {
        return true;
    }

    @Override
    public boolean isAppInstalled() {
        return true;
    }

    /**
     * The superclass is initialised first. The session store is built on the application context,
     * and the platform argument must be a PlatformConfig or the cast throws ClassCastException.
     */
    @Override
    public void init(Context context, PlatformConfigs.PlatformInfo platform) {
        super.init(context, platform);
        this.appContext = context.getApplicationContext();
        this.sessionStore = new UserSessionStore(this.appContext, "douyin");
        this.shareConfig = (PlatformConfigs.PlatformConfig) platform;
        // openApi and activity are set only for an Activity context. After init with any other
        // context they stay null, yet authorize, onAuthStart and isDouyinInstalled all use
        // openApi.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
            // The SDK factory is initialised with the app key before the client is created from
            // the activity.
            DouYinOpenApiFactory.init(new DouYinOpenConfig(this.shareConfig.appKey));
            this.openApi = DouYinOpenApiFactory.create(this.activity);
        }

    }

    /**
     * Drops the listener and the activity after the superclass pause, so authorization replies
     * that arrive later pass a null shareListener to wrapListener.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.shareListener = null;
        this.activity = null;
    }

    /**
     * Re-stores the given listener after the superclass finishes, which undoes the clearing done
     * in onPause.
     */
    @Override
    public void onFinish(ShareListener listener) {
        super.onFinish(listener);
        this.shareListener = listener;
    }
}
