/* Stand-in for ShareSDK (cn.sharesdk), not served: only what this app calls. */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

/**
 * The activity WeChat calls back into; the app's subclass handles the callbacks.
 */
public class WechatHandlerActivity extends Activity {
}
