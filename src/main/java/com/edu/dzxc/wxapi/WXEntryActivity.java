/*
 * Receives WeChat SDK callbacks in an activity that handles one returned intent and then closes.
 * onCreate gives the launching intent to the SDK, which calls back onResp. A successful login
 * whose state is "wechat_sdk_bind" sends the returned code to the server through doBindWxHttp, and
 * the activity stays open until that request ends. Most other outcomes show a toast where relevant
 * and finish at once.
 */
package com.edu.dzxc.wxapi;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiService;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    /**
     * Sends the code on an io thread and handles the reply on the main thread, so Toast and finish
     * run on the UI thread. The server's message is shown when isSuccess is false, and any request
     * error shows a generic failure toast. Both paths finish the activity, which onResp leaves
     * open for this flow.
     */
    private void doBindWxHttp(final String code) {

        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiService.class)
                .bindWx(BaseModel.toRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    Toast.makeText(this, resp.isSuccess() ? "绑定成功" : resp.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                }, e -> {
                    Toast.makeText(this, "绑定失败", Toast.LENGTH_SHORT).show();
                    finish();
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        try {
            // handleIntent routes a recognized intent to onReq or onResp; false means nothing was
            // handled, so the activity closes instead of staying on screen empty.
            if (!api.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            // On an exception the error is printed and the activity closes.
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Branches on the result code first and then, for success, on the response type; the SDK
        // reports 1 for SendAuth responses and 2 for messages sent to WeChat.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        SendAuth.Resp resp = ((SendAuth.Resp) baseResp);
                        String code = resp.code;
                        Log.d("WXEntryActivity", "登录code用于获取access_token已获取");
                        Toast.makeText(this, "" + code, Toast.LENGTH_SHORT).show();
                        //绑定微信
                        if (resp.state.equals("wechat_sdk_bind")) {
                            doBindWxHttp(code);
                        } else {
                            finish();
                        }
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        Toast.makeText(this, "微信分享成功", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                        WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
                        finish();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // Cancel and denial share this branch: login (1) and share (2) get a toast, and
                // every type closes the activity.
                if (1 == baseResp.getType()) {
                    Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                }
                if (2 == baseResp.getType()) {
                    Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                }
                finish();
                break;
            // Other error codes close the activity without feedback.
            default:
                finish();
                break;
        }
    }

    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        if (wxMediaMessage != null) {
            WXMediaMessage.IMediaObject object = wxMediaMessage.mediaObject;
            if (object != null && (object instanceof WXAppExtendObject)) {
                Toast.makeText(this, ((WXAppExtendObject) object).extInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Any non-null message brings the app up through the package manager's launch intent for this
     * package.
     */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        }
    }
}
