/* Stand-in for Umeng share (com.umeng.socialize), not served: only what this app calls. */
package com.umeng.socialize.media;

/**
 * Any piece of media that a share can carry.
 */
public interface UMediaObject {
}
