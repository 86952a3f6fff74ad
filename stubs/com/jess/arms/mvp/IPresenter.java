/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
