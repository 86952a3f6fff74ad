/* Stand-in for Umeng share (com.umeng.socialize), not served: only what this app calls. */
package com.umeng.socialize;

/**
 * Share options of a handler. check() is called before an authorization starts; there is nothing
 * to check in these options.
 */
public class UMShareConfig {
    public void check() {
    }
}
