/*
 * Builds the Bundle for a share request from a ShareContent. buildBundle picks one put method by
 * the numeric share type, which fills title, summary, image and target keys, and then adds
 * req_type, cflag and the app name. The constructor first passes media of type e to setVideo and
 * of type c to setMusic, so the later getters can find them. Image handling is repeated per type:
 * depending on the image's checks and the Android version, the image goes under imageUrl or
 * imageLocalUrl. An image failing both checks records an error entry instead of throwing.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;

public class UmengShareParamsBuilder extends BaseShareParams {

    /**
     * Starts at 1 and is overwritten only for share types 2 and 3, and for type 4 when a web
     * object exists. It is never reset, so a later buildBundle on the same instance keeps the
     * earlier value.
     */
    public int requestType = 1;
    public String imageUrlOrEmpty = "";
    public String summaryOrEmpty = "";

    public UmengShareParamsBuilder(ShareContent shareContent) {
        super(shareContent);

        UMediaObject mediaObject = shareContent.media;
        if (null != mediaObject && mediaObject instanceof com.umeng.socialize.media.e) {
            setVideo((com.umeng.socialize.media.e) mediaObject);
        }

        if (null != mediaObject && mediaObject instanceof com.umeng.socialize.media.c) {
            setMusic((com.umeng.socialize.media.c) mediaObject);
        }
    }

    public final void putDefaultParams(Bundle bundle) {
        // Requires getWeb() to be non-null; the null check in buildBundle only affects the request
        // type.
        bundle.putString("title", this.getTitle(this.getWeb()));
        bundle.putString("summary", this.getDescription(this.getWeb()));
        UMImage qqImage = this.getWeb().g();
        if (null != qqImage) {
            // When e() passes, a() goes under imageUrl. Otherwise a non-null x() is stored as
            // text, under imageUrl from Android 11 (VERSION_CODES.R) onward and under
            // imageLocalUrl before it.
            if (qqImage.e()) {
                bundle.putString("imageUrl", qqImage.a());
            } else if (null != qqImage.x()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bundle.putString("imageUrl", qqImage.x().toString());
                } else {
                    bundle.putString("imageLocalUrl", qqImage.x().toString());
                }
            } else {
                bundle.putString("error", GenderConstants.ShareMessages.ERROR);
            }
        }

        // Falls back from s() to a() when s() is null or empty, so targetUrl is always written,
        // possibly as null.
        if (!TextUtils.isEmpty(this.getWeb().s())) {
            bundle.putString("targetUrl", this.getWeb().s());
        } else {
            bundle.putString("targetUrl", this.getWeb().a());
        }

        // audio_url is always set from a(), whatever the share type.
        bundle.putString("audio_url", this.getWeb().a());
    }

    /**
     * Only x() is used here, stored as imageLocalUrl. An image without x() records an error, and
     * no image at all leaves the bundle without image keys.
     */
    public final void putImageParams(Bundle bundle) {
        if (null != getImage()) {
            if (null != getImage().x()) {
                // Any exception while converting x() becomes an error entry rather than
                // propagating.
                try {
                    bundle.putString("imageLocalUrl", getImage().x().toString());
                } catch (Exception e) {
                    bundle.putString("error", GenderConstants.ShareMessages.ERROR);
                }
            } else {
                bundle.putString("error", GenderConstants.ShareMessages.ERROR);
            }
        }
    }

    /**
     * Requires getMiniProgramObject() to be non-null.
     */
    public final void putMiniProgramParams(Bundle bundle) {
        com.umeng.socialize.media.b miniObject = getMiniProgramObject();
        String miniAppId = miniObject.n();
        String miniPath = miniObject.o();
        String miniType = miniObject.p();
        bundle.putString("title", this.getTitle(miniObject));
        bundle.putString("summary", this.getDescription(miniObject));
        UMImage qqImage = miniObject.g();
        if (null != qqImage) {
            if (qqImage.e()) {
                bundle.putString("imageUrl", qqImage.a());
            } else if (null != qqImage.x()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bundle.putString("imageUrl", qqImage.x().toString());
                } else {
                    bundle.putString("imageLocalUrl", qqImage.x().toString());
                }
            } else {
                bundle.putString("error", GenderConstants.ShareMessages.ERROR);
            }
        }

        // Unlike putDefaultParams, targetUrl is left out when empty.
        if (!TextUtils.isEmpty(miniObject.a())) {
            bundle.putString("targetUrl", miniObject.a());
        }

        // Path and type are only sent with a non-empty app id; a path given without an app id is
        // dropped.
        if (!TextUtils.isEmpty(miniAppId)) {
            bundle.putString("mini_program_appid", miniAppId);
            if (!TextUtils.isEmpty(miniPath)) {
                bundle.putString("mini_program_path", miniPath);
            }
            if (!TextUtils.isEmpty(miniType)) {
                bundle.putString("mini_program_type", miniType);
            }
        }
    }

    public Bundle buildBundle(boolean isOpenActivity, String appName) {
        Bundle bundle = new Bundle();

        // Types 2 and 3 set req_type 5 and add image keys. Type 4 sets 2 when a web object exists.
        // Types 16, 8 and 256 keep the current request type. Any other type writes an error entry
        // built by createMessage.
        if ((getShareType() == 2) || (getShareType() == 3)) {
            requestType = 5;
            putImageParams(bundle);
        } else if (getShareType() == 4) {
            if (null != getWeb()) {
                requestType = 2;
            }
            putDefaultParams(bundle);
        } else if (getShareType() == 16) {
            putMusicParams(bundle);
        } else if (getShareType() == 8) {
            putWebParams(bundle);
        } else if (getShareType() == 256) {
            putMiniProgramParams(bundle);
        } else {
            bundle.putString("error", GenderConstants.createMessage(false, "text"));
        }

        // Written after the type-specific keys, so it holds the value set in this call or left
        // from an earlier one.
        bundle.putInt("req_type", this.requestType);
        // True writes cflag 2, false writes 1.
        if (isOpenActivity) {
            bundle.putInt("cflag", 2);
        } else {
            bundle.putInt("cflag", 1);
        }

        // appName is left out when null or empty.
        if (!TextUtils.isEmpty(appName)) {
            bundle.putString("appName", appName);
        }

        return bundle;
    }

    /**
     * Replaces any summary already in the bundle with getText().
     */
    public final void putSummary(Bundle bundle) {
        bundle.putString("summary", this.getText());
    }

    /**
     * Type 8 is filled from getVideo(), which must be non-null; targetUrl is written
     * unconditionally, even when null.
     */
    public final void putWebParams(Bundle bundle) {
        bundle.putString("title", this.getTitle(this.getVideo()));
        bundle.putString("summary", this.getDescription(this.getVideo()));
        UMImage qqImage = this.getVideo().g();
        if (null != qqImage) {
            if (qqImage.e()) {
                bundle.putString("imageUrl", qqImage.a());
            } else if (null != qqImage.x()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bundle.putString("imageUrl", qqImage.x().toString());
                } else {
                    bundle.putString("imageLocalUrl", qqImage.x().toString());
                }
            } else {
                bundle.putString("error", GenderConstants.ShareMessages.ERROR);
            }
        }
        bundle.putString("targetUrl", this.getVideo().a());
    }

    public final void putMusicParams(Bundle bundle) {
        bundle.putString("title", this.getTitle(this.getMusic()));
        bundle.putString("summary", this.getDescription(this.getMusic()));
        UMImage qqImage = this.getMusic().g();
        if (null != qqImage) {
            if (qqImage.e()) {
                bundle.putString("imageUrl", qqImage.a());
            } else if (null != qqImage.x()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bundle.putString("imageUrl", qqImage.x().toString());
                } else {
                    bundle.putString("imageLocalUrl", qqImage.x().toString());
                }
            } else {
                bundle.putString("error", GenderConstants.ShareMessages.ERROR);
            }

        }

        // An empty a() still writes targetUrl but also sets an error entry. This runs after the
        // image branch, so it overwrites an image error written just above.
        if (TextUtils.isEmpty(this.getMusic().a())) {
            bundle.putString("error", GenderConstants.ShareErrors.EMPTY_TARGET_URL);
        }

        bundle.putString("targetUrl", this.getMusic().a());
    }
}
