/*
 * Declares callbacks that mirror the Activity lifecycle, from creation and start through pause,
 * stop and state saving to destruction, plus shared string constants for implementers.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 针对Activity生命周期回调的接口
 */
public interface ActivityLifecycleDelegate {
    String LINEAR_LAYOUT = "LinearLayout";
    String FRAME_LAYOUT = "FrameLayout";
    String RELATIVE_LAYOUT = "RelativeLayout";
    String ACTIVITY_DELEGATE = "ACTIVITY_DELEGATE";

    void onCreate(@Nullable Bundle bundle);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onSaveInstanceState(@NonNull Bundle outState);

    void onDestroy();
}
