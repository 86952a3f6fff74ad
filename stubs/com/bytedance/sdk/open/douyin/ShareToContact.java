/* Stand-in for the Douyin open SDK (com.bytedance.sdk.open), not served: only what this app calls. */
package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;

public class ShareToContact {
    public static class Request extends BaseReq {
        public MediaContent mMediaContent;
        public String mState;
        public ContactHtmlObject htmlObject;
    }
}
