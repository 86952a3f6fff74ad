/* Stand-in for FlycoDialog (com.flyco.dialog), not served: only what this app calls. */
package com.flyco.dialog.listener;

/** A click on one of the dialog's buttons. */
public interface OnBtnClickL {
    void onBtnClick();
}
