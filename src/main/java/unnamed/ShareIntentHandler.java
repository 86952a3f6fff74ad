/*
 * A share handler that sends the content through the system chooser with an ACTION_SEND intent: an
 * image with a file path is attached as a stream, otherwise the intent is plain text, and subject
 * and text are added in both cases. The activity used to start the chooser is set in init and
 * cleared in onPause. After onPause nothing is started, yet onResult is still reported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareIntentHandler extends SocialLoginHandler {

	/**
	 * 分享操作
	 */
	@Override
	public boolean authorize(ShareContent cs, final ShareListener2 shareListener) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		if (cs.media instanceof UMImage) {
			intent.setType("image/*");
			UMImage image = (UMImage) cs.media;

			if (null != image.x().getPath()) {
				intent.putExtra(Intent.EXTRA_STREAM, JsonMapUtil.getUriForPath(getContext(), image.x().getPath()));
			}
		} else {
			intent.setType("text/plain");
		}

		intent.putExtra(Intent.EXTRA_SUBJECT, cs.subject);
		intent.putExtra(Intent.EXTRA_TEXT, cs.text);

		// 设置弹出框标题
		String title = ShareConstants.chooserTitle;
		CharSequence titleCseq = title;
		Intent intentShare = Intent.createChooser(intent, titleCseq);
		intentShare.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		try {
			if ((mActivity != null) && !mActivity.isFinishing()) {
				mActivity.startActivity(intentShare);
			}
			// Reached even when the activity is null or finishing and nothing was shown.
			shareListener.onResult(SHARE_MEDIA.MORE);
		} catch (Exception ex) {
			ErrorLogger.error(ShareMessages.Share.failure, ex);
			shareListener.onError(SHARE_MEDIA.MORE, ex);
		}
		// Returns true whether sharing succeeded or failed; the outcome reaches the caller only
		// through shareListener.
		return true;
	}

	@Override
	public String getSdkName() {
		return defaultText;
	}

	public Activity mActivity;

	@Override
	public void init(Context context, PlatformConfigs.PlatformInfo platformInfo) {
		super.init(context, platformInfo);
		// The cast throws ClassCastException when init gets a Context that is not an Activity.
		mActivity = (Activity) context;
	}

	@Override
	public void onPause() {
		super.onPause();
		mActivity = null;
	}
}
