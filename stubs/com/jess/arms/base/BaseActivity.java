/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Base of the app's screens: gets its component set up by the subclass
 * ({@link #setupActivityComponent}), shows the layout {@link #initView} returns, binds its views
 * with ButterKnife, then calls {@link #initData}. It reports its lifecycle for RxLifecycle and
 * destroys its presenter with itself.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements ActivityLifecycleable {
    public static final int REQUEST_PERMISSIONS = 0x4d7;

    /** Work to run once the permissions asked for are granted. */
    public interface g {
        void callback();
    }

    protected final String TAG = this.getClass().getSimpleName();
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    private Unbinder mUnbinder;
    private g pendingCallback;

    public P mPresenter;

    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /** Returns the layout to show, or 0 when the subclass sets its own content. */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /** Whether this screen receives EventBus events while it lives. */
    public boolean useEventBus() {
        return true;
    }

    /** Whether this screen holds fragments (their callbacks are registered by the framework). */
    public boolean useFragment() {
        return true;
    }

    @NonNull
    @Override
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(ActivityEvent.CREATE);
        if (useEventBus()) {
            EventBusManager.getInstance().register(this);
        }
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = bindViews();
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        mLifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mLifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mLifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
        if (useEventBus()) {
            EventBusManager.getInstance().unregister(this);
        }
    }

    /**
     * What ButterKnife.bind(Activity) does: builds the generated {@code <Class>_ViewBinding} of
     * this class (or the nearest superclass that has one) on the decor view.
     */
    private Unbinder bindViews() {
        View source = getWindow().getDecorView();
        for (Class<?> cls = getClass(); cls != null && cls != BaseActivity.class; cls = cls.getSuperclass()) {
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Constructor<?> constructor = bindingClass.getConstructor(cls, View.class);
                return (Unbinder) constructor.newInstance(this, source);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + cls.getName(), e);
            }
        }
        return Unbinder.EMPTY;
    }

    public Activity getActivity() {
        return this;
    }

    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    public void killMyself() {
        finish();
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    /** Runs the callback once the camera and storage permissions are granted (asks for them). */
    public void W1(g callback) {
        requestPermissionsThen(callback, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the callback once the storage and camera permissions are granted (asks for them). */
    public void Y1(g callback) {
        requestPermissionsThen(callback, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private void requestPermissionsThen(g callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.callback();
            return;
        }
        pendingCallback = callback;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || pendingCallback == null) {
            return;
        }
        g callback = pendingCallback;
        pendingCallback = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (grantResults.length > 0) {
            callback.callback();
        }
    }
}
