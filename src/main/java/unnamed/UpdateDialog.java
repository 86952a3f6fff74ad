/*
 * Modal update prompt. create sets the downloader, update entity and prompt settings, then applies
 * theme colors and window size; setting the entity fills the texts and picks the first button
 * state. The dialog moves between three states, an update label, a progress bar and an install
 * button, driven by clicks and by download events that only act while it is showing. show and
 * attach mark the prompt as showing for the downloader's URL through _XUpdate; dismiss and detach
 * clear that mark and release the downloader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.xuexiang.xupdate.R;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IPrompterProxy;
import com.xuexiang.xupdate.utils.ColorUtils;
import com.xuexiang.xupdate.utils.DrawableUtils;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.xuexiang.xupdate.widget.BaseDialog;
import com.xuexiang.xupdate.widget.IDownloadEventHandler;
import com.xuexiang.xupdate.widget.NumberProgressBar;
import com.xuexiang.xupdate.widget.WeakFileDownloadListener;

import java.io.File;

/**
 * Update prompt that shows version info and then either an update button, a progress bar or an
 * install button. As an IDownloadEventHandler it reacts to download events.
 */
public class UpdateDialog extends BaseDialog implements View.OnClickListener, IDownloadEventHandler {
    public ImageView iconView;
    public TextView titleView;
    public TextView infoView;
    public Button updateButton;
    public Button backgroundButton;
    public TextView ignoreView;
    public NumberProgressBar progressBar;
    public LinearLayout closeLayout;
    public ImageView closeButton;
    public UpdateEntity updateEntity;
    /**
     * Null until set and after releaseDownloader; getDownloadUrl then yields an empty string.
     */
    public IPrompterProxy downloader;
    public PromptEntity promptEntity;

    public UpdateDialog(Context paramContext) {
        super(paramContext, R.layout.xupdate_dialog_update);
    }

    public static UpdateDialog create(@NonNull Context paramContext, @NonNull UpdateEntity paramUpdateEntity1, @NonNull IPrompterProxy paramIPrompterProxy, PromptEntity paramPromptEntity) {
        UpdateDialog dialog = new UpdateDialog(paramContext);
        // The prompt entity must be set before applyTheme, since applyColors reads its icon tag;
        // setUpdateEntity already binds texts and buttons here.
        dialog.setDownloader(paramIPrompterProxy).setUpdateEntity(paramUpdateEntity1).setPromptEntity(paramPromptEntity);
        // Values from c(), e(), a(), f() and b() go in as theme color, top drawable, text color,
        // width fraction and height fraction, in that order.
        dialog.applyTheme(paramPromptEntity.c(), paramPromptEntity.e(), paramPromptEntity.a(), paramPromptEntity.f(), paramPromptEntity.b());
        return dialog;
    }

    public final void releaseDownloader() {
        if (this.downloader != null) {
            this.downloader.recycle();
            // Nulling after recycle keeps a second call, as when dismiss is followed by
            // onDetachedFromWindow, from recycling again.
            this.downloader = null;
        }
    }

    public final String getDownloadUrl() {
        return this.downloader != null ? this.downloader.getUrl() : "";
    }

    public final void bindEntity(UpdateEntity paramUpdateEntity) {
        String str1 = paramUpdateEntity.i();
        String str2 = UpdateUtils.getUpdateInfo(getContext(), paramUpdateEntity);
        this.infoView.setText(str2);
        // The value from i() is formatted into the ready-to-update title string.
        str1 = String.format(getString(R.string.xupdate_lab_ready_update), new Object[]{str1});
        this.titleView.setText(str1);
        showUpdateButton();
        // When k() is true the close row is hidden (8 is View.GONE), so the prompt cannot be
        // closed with that button.
        if (paramUpdateEntity.k()) {
            this.closeLayout.setVisibility(8);
        }
    }

    public final void installPackage() {
        _XUpdate.installApk(getContext(), UpdateUtils.getApkFile(this.updateEntity), this.updateEntity.b());
    }

    public final void applyColors(@ColorInt int paramInt1, @DrawableRes int paramInt2, @ColorInt int paramInt3, float paramFloat1, float paramFloat2) {
        // A drawable registered under the prompt entity's d() tag wins over the resource id passed
        // in.
        Drawable localDrawable = _XUpdate.getDrawableByTag(this.promptEntity.d());
        if (localDrawable != null) {
            this.iconView.setImageDrawable(localDrawable);
        } else {
            this.iconView.setImageResource(paramInt2);
        }
        // Both buttons get a rounded drawable built from 4 dp, converted to pixels, and the theme
        // color.
        DrawableUtils.setBackground(this.updateButton, DrawableUtils.createRoundedDrawable(UpdateUtils.dpToPx(4, getContext()), paramInt1));
        DrawableUtils.setBackground(this.backgroundButton, DrawableUtils.createRoundedDrawable(UpdateUtils.dpToPx(4, getContext()), paramInt1));
        this.progressBar.setProgressTextColor(paramInt1);
        this.progressBar.setReachedBarColor(paramInt1);
        this.updateButton.setTextColor(paramInt3);
        this.backgroundButton.setTextColor(paramInt3);
        resizeWindow(paramFloat1, paramFloat2);
    }

    public final void resizeWindow(float paramFloat1, float paramFloat2) {
        Window localWindow = getWindow();
        if (localWindow == null) {
            return;
        }
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        DisplayMetrics localDisplayMetrics = getContext().getResources().getDisplayMetrics();
        // Only fractions strictly between 0 and 1 change the size; anything else keeps the
        // layout's own value. Example: 0.8 on a 1080-pixel-wide screen gives a width of 864.
        if ((paramFloat1 > 0.0F) && (paramFloat1 < 1.0F)) {
            localLayoutParams.width = ((int)(localDisplayMetrics.widthPixels * paramFloat1));
        }
        if ((paramFloat2 > 0.0F) && (paramFloat2 < 1.0F)) {
            localLayoutParams.height = ((int)(localDisplayMetrics.heightPixels * paramFloat2));
        }
        localWindow.setAttributes(localLayoutParams);
    }

    public final void showInstallButton() {
        this.progressBar.setVisibility(8);
        this.backgroundButton.setVisibility(8);
        this.updateButton.setText(R.string.xupdate_lab_install);
        this.updateButton.setVisibility(0);
        this.updateButton.setOnClickListener(this);
    }

    public final void showProgress() {
        this.progressBar.setVisibility(0);
        // The bar restarts from 0 each time this state is entered, and the background-download
        // button shows only when h() is true.
        this.progressBar.setProgress(0);
        this.updateButton.setVisibility(8);
        if (this.promptEntity.h()) {
            this.backgroundButton.setVisibility(0);
            return;
        }
        this.backgroundButton.setVisibility(8);
    }

    public final void showUpdateButton() {
        // An APK already on disk goes straight to the install button; the ignore link is visible
        // only when m() is true (0 is View.VISIBLE).
        if (UpdateUtils.isApkDownloaded(this.updateEntity)) {
            showInstallButton();
        } else {
            showUpdateLabel();
        }
        this.ignoreView.setVisibility(this.updateEntity.m() ? 0 : 8);
    }

    public final void showUpdateLabel() {
        this.progressBar.setVisibility(8);
        this.backgroundButton.setVisibility(8);
        this.updateButton.setText(R.string.xupdate_lab_update);
        this.updateButton.setVisibility(0);
        this.updateButton.setOnClickListener(this);
    }

    public final void startUpdate() {
        if (UpdateUtils.isApkDownloaded(this.updateEntity)) {
            installPackage();
            // With k() false the dialog closes after launching the installer; otherwise it stays
            // on the install button.
            if (!this.updateEntity.k()) {
                dismiss();
            } else {
                showInstallButton();
            }
        }
        else {
            if (this.downloader != null) {
                // This dialog, as the IDownloadEventHandler, is handed to the listener for the
                // download's events.
                this.downloader.startDownload(this.updateEntity, new WeakFileDownloadListener(this));
            }
            // Once a download starts, the ignore link is hidden when it was shown.
            if (this.updateEntity.m()) {
                this.ignoreView.setVisibility(8);
            }
        }
    }

    @Override
    public void onStart() {
        // Events arriving while the dialog is not showing change nothing.
        if (isShowing()) {
            showProgress();
        }
    }

    @Override
    public void onError(Throwable paramThrowable) {
        if (isShowing()) {
            // With g() true a failed download returns to the update or install button; otherwise
            // the dialog closes.
            if (this.promptEntity.g()) {
                showUpdateButton();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        // The URL is read before releaseDownloader, which would otherwise turn it into an empty
        // string.
        _XUpdate.setPromptShowing(getDownloadUrl(), false);
        releaseDownloader();
        super.dismiss();
    }

    @Override
    public void initListeners() {
        this.updateButton.setOnClickListener(this);
        this.backgroundButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.ignoreView.setOnClickListener(this);
        // Back and outside taps cannot close it, so the dialog closes only through its buttons or
        // code calling dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setModal(true);
    }

    @Override
    public void initViews() {
        this.iconView = ((ImageView)findViewById(R.id.iv_top));
        this.titleView = ((TextView)findViewById(R.id.tv_title));
        this.infoView = ((TextView)findViewById(R.id.tv_update_info));
        this.updateButton = ((Button)findViewById(R.id.btn_update));
        this.backgroundButton = ((Button)findViewById(R.id.btn_background_update));
        this.ignoreView = ((TextView)findViewById(R.id.tv_ignore));
        this.progressBar = ((NumberProgressBar)findViewById(R.id.npb_progress));
        this.closeLayout = ((LinearLayout)findViewById(R.id.ll_close));
        this.closeButton = ((ImageView)findViewById(R.id.iv_close));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        _XUpdate.setPromptShowing(getDownloadUrl(), true);
    }

    @Override
    public void onClick(View paramView) {
        int i = paramView.getId();
        if (i == R.id.btn_update) {
            // 0 is PackageManager.PERMISSION_GRANTED. The download starts only when the permission
            // is granted or the entity allows skipping it; otherwise a request with code 111 is
            // made, which needs the context to be an Activity.
            int permission = ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
            if (!UpdateUtils.canSkipStoragePermission(this.updateEntity) && permission != 0) {
                ActivityCompat.requestPermissions((Activity)getContext(), new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 111);
            }
            else {
                startUpdate();
            }
        } else if (i == R.id.btn_background_update) {
            // The downloader is used before dismiss, because dismiss releases and nulls it.
            this.downloader.backgroundDownload();
            dismiss();
        } else if (i == R.id.iv_close) {
            this.downloader.cancelDownload();
            dismiss();
        } else if (i == R.id.tv_ignore) {
            // Records i() as the ignored version before closing.
            UpdateUtils.saveIgnoreVersion(getContext(), this.updateEntity.i());
            dismiss();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        _XUpdate.setPromptShowing(getDownloadUrl(), false);
        releaseDownloader();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onCompleted(File paramFile) {
        if (isShowing()) {
            // The background button is hidden on completion; k() true keeps the dialog on the
            // install button, otherwise it closes. The return value is always true.
            this.backgroundButton.setVisibility(8);
            if (this.updateEntity.k()) {
                showInstallButton();
            } else {
                dismiss();
            }
        }
        return true;
    }

    @Override
    public void show() {
        _XUpdate.setPromptShowing(getDownloadUrl(), true);
        super.show();
    }

    @Override
    public void onProgress(float paramFloat) {
        if (isShowing()) {
            // If progress arrives without onStart having shown the bar (8 is GONE), the progress
            // state is entered first.
            if (this.progressBar.getVisibility() == 8) {
                showProgress();
            }
            // The fraction is scaled to a percent: 0.374 becomes 37.
            this.progressBar.setProgress(Math.round(100.0F * paramFloat));
            this.progressBar.setMax(100);
        }
    }

    public final void applyTheme(@ColorInt int paramInt1, @DrawableRes int paramInt2, @ColorInt int paramInt3, float paramFloat1, float paramFloat2) {
        // -1 stands for the library defaults for theme color and top drawable, so an explicit
        // opaque white color, whose int is also -1, yields the default theme color.
        int i = paramInt1 == -1 ? ColorUtils.getColor(getContext(), R.color.xupdate_default_theme_color) : paramInt1;
        int topResId = paramInt2 == -1 ? R.drawable.xupdate_bg_app_top : paramInt2;
        if (paramInt3 == 0) {
            // Without an explicit text color: white on a dark theme color, black otherwise.
            if (ColorUtils.isDark(i)) {
                // -1 and -16777216 are the ARGB ints 0xFFFFFFFF and 0xFF000000.
                paramInt3 = -1;
            } else {
                paramInt3 = -16777216;
            }
        }
        applyColors(i, topResId, paramInt3, paramFloat1, paramFloat2);
    }

    public final UpdateDialog setDownloader(IPrompterProxy paramBaseDownloader) {
        this.downloader = paramBaseDownloader;
        return this;
    }

    public UpdateDialog setPromptEntity(PromptEntity paramPromptEntity) {
        this.promptEntity = paramPromptEntity;
        return this;
    }

    public UpdateDialog setUpdateEntity(UpdateEntity paramUpdateEntity) {
        this.updateEntity = paramUpdateEntity;
        bindEntity(paramUpdateEntity);
        return this;
    }
}
