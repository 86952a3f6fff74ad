package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import javax.inject.Inject;

/**
 * The splash screen's first-run dialog, shown until the guide has been seen (GuidePresenter.checkUpgrade):
 * agreeing goes on to the app's introduction, refusing leaves the app.
 */
public class UpgradeDialog {

    /** The screen the dialog answers to. */
    public interface AdView {
        Activity getActivity();

        void goToAppIntro();

        void exit();
    }

    public AdView view;

    @Inject
    public UpgradeDialog() {
    }

    public void attachView(AdView view) {
        this.view = view;
    }

    public void show() {
        new AlertDialog.Builder(view.getActivity())
                .setMessage("请阅读并同意《用户协议》和《隐私政策》后开始使用")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> view.goToAppIntro())
                .setNegativeButton("不同意", (dialog, which) -> view.exit())
                .show();
    }
}
