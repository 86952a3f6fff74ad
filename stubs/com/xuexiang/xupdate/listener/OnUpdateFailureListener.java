/* Stand-in for XUpdate (com.xuexiang.xupdate), not served: only what this app calls. */
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

/**
 * Told of every update error (code 2004 = no new version).
 */
public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
