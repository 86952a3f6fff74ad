/* Stand-in for the Douyin open SDK (com.bytedance.sdk.open), not served: only what this app calls. */
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public IMediaObject mMediaObject;
}
