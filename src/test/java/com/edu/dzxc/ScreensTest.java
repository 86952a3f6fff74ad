/*
 * Opens each activity the manifest lists, after the main screen has stored a signed-in user, and
 * collects every problem into one list so a single run reports all screens. Each screen gets the
 * extras built in extras, is set up by Robolectric, and is then polled for up to two seconds. On
 * each poll the recursive unseen walk checks the decor view tree. That walk uses scrolls to accept
 * views a scroller can bring into view, and showsSomething to decide whether a tappable view draws
 * anything.
 */
package com.edu.dzxc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.model.LatLng;
import com.edu.dzxc.mvp.model.entity.Icon;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCourseBean;
import com.edu.dzxc.mvp.model.entity.result.ResultExamScoreBean;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyPlanBean;
import com.edu.dzxc.mvp.model.entity.result.ResultQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoListBean;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.fragment.MapFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import unnamed.UserPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every activity of the manifest opens under the app's own component, signed in as the start
 * signs in (a guest session from the stand-in server), with the extras its callers pass; a layout
 * that lacks a view of the type its screen binds fails here too. Laid out at a phone's size
 * (1080x1920), each view a user can tap stands on screen with a size and shows what it is, and
 * each field has a hint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class ScreensTest {
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        // The backend runs inside the application object, so it is stopped after each test rather
        // than left running into the next one.
        app.backend.stop();
    }

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Later screens read the stored user, so they are opened only once the main screen's start
        // has put one in UserPreferences.
        StartTest.await(() -> UserPreferences.getInstance().getUser() != null);
        List<String> failed = new ArrayList<>();
        ActivityInfo[] screens = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Guards against an empty or unread manifest: with no activities the loop would check
        // nothing and the final assert would pass.
        assertTrue(screens.length > 100);
        for (ActivityInfo screen : screens) {
            // The intent names the class inside the app's own package, so the activity runs as the
            // app's component.
            Intent intent = extras(new Intent().setClassName(app, screen.name));
            try {
                View shown = Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity.class), intent)
                        .setup().get().getWindow().getDecorView();
                // what the screen shows once its data has come back
                List<String> unseen = new ArrayList<>();
                // Polls for up to 2 seconds, sleeping 50 ms between rounds. Each round drains the
                // main looper so posted callbacks and returned data reach the views, then checks
                // again. The loop stops early once a round finds nothing; otherwise the last
                // round's findings are kept.
                for (long end = System.currentTimeMillis() + 2_000; ; Thread.sleep(50)) {
                    shadowOf(Looper.getMainLooper()).idle();
                    // Only the latest round counts, so findings from earlier rounds, before the
                    // data arrived, are discarded.
                    unseen.clear();
                    // The greedy pattern keeps only the text after the last dot, so
                    // "com.edu.dzxc.mvp.ui.activity.MainActivity" becomes "MainActivity" in each
                    // message.
                    unseen(screen.name.replaceAll(".*\\.", ""), shown, unseen);
                    if (unseen.isEmpty() || System.currentTimeMillis() > end) {
                        break;
                    }
                }
                failed.addAll(unseen);
            } catch (Throwable e) {
                failed.add(screen.name + ": " + e);
            }
        }
        // Comparing against the empty string puts every collected line into the failure message at
        // once.
        assertEquals("", String.join("\n", failed));
    }

    /** The views of the screen a user can tap that have no size or show nothing, and the fields without a hint. */
    private static void unseen(String screen, View view, List<String> failed) {
        // A view that is not shown hides its whole subtree, so the walk stops here and children
        // are never visited.
        if (!view.isShown()) {
            return;
        }
        // Resource ids sit above 0xffffff, while View.generateViewId values stay at or below it
        // and NO_ID is -1. So only ids that came from resources are looked up by entry name, and
        // every other view is named by its class, for example "LoginActivity Button".
        String name = screen + " " + (view.getId() > 0xffffff ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName());
        boolean field = view instanceof EditText;
        if (field && TextUtils.isEmpty(((EditText) view).getHint())) {
            failed.add(name + ": a field with no hint");
        }
        // Fields are checked even when they are not clickable, because typing into them is their
        // use.
        if ((view.isClickable() || field) && unseen(view) != null) {
            failed.add(name + ": " + unseen(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unseen(screen, ((ViewGroup) view).getChildAt(i), failed);
            }
        }
    }

    /** Why a user could not find the view to tap it (null: it stands on screen and shows what it is). */
    static String unseen(View view) {
        // getGlobalVisibleRect is false when no part of the view is visible. A view is still
        // accepted if a scrolling ancestor can bring it in, and the message records its laid-out
        // size.
        if (!view.getGlobalVisibleRect(new Rect()) && !scrolls(view)) {
            return "not on screen (" + view.getWidth() + "x" + view.getHeight() + ")";
        }
        // A field passes here even when empty, because its missing hint is reported separately by
        // the caller.
        return view instanceof EditText || showsSomething(view) ? null : "shows nothing";
    }

    /** Whether the view sits in a list, pager or scroll that brings it on screen. */
    private static boolean scrolls(View view) {
        // Walks up until the parent is no longer a View, which ends at the view root.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            View outer = (View) parent;
            // An ancestor with no width or height collapses everything inside it, so no scroller
            // above it can reveal the view.
            if (outer.getWidth() == 0 || outer.getHeight() == 0) {
                return false;
            }
            if (outer instanceof ScrollView || outer instanceof NestedScrollView || outer instanceof HorizontalScrollView
                    || outer instanceof RecyclerView || outer instanceof AbsListView || outer instanceof ViewPager) {
                // Only the nearest scroller is considered, and the view itself still needs a real
                // size to be scrolled to.
                return view.getWidth() > 0 && view.getHeight() > 0;
            }
        }
        return false;
    }

    /** A text, a hint, a picture, a drawn control or a coloured shape, itself or inside it. */
    private static boolean showsSomething(View view) {
        // Hidden or zero-sized views draw nothing, and this also holds for children reached
        // through the recursion below.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        // A TextView returns from this branch, so its background is never checked. A plain Button
        // with empty text and a coloured background counts as showing nothing, while a
        // CompoundButton always counts because it draws its own check mark.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            return text.getText().length() > 0 || !TextUtils.isEmpty(text.getHint()) || view instanceof CompoundButton
                    || Arrays.stream(text.getCompoundDrawables()).anyMatch(Objects::nonNull);
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        // A group shows something if any child does, at any depth.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        Drawable background = view.getBackground();
        // && binds tighter than ||, so any GradientDrawable counts, but a ColorDrawable counts
        // only with alpha above 0; a fully transparent colour shows nothing.
        return background instanceof GradientDrawable || background instanceof ColorDrawable
                && ((ColorDrawable) background).getAlpha() > 0;
    }

    /** The extras each screen's callers put in its intent. */
    private static Intent extras(Intent intent) {
        // The short class name may still carry a package part such as
        // ".mvp.ui.activity.ResultActivity", so it is stripped to the simple name before matching.
        switch (intent.getComponent().getShortClassName().replaceAll(".*\\.", "")) {
            case "AnswerNewActivity":
                return intent.putExtra("title", "顺序练习").putExtra("userType", "order").putExtra("subjectType", "1");
            case "AnswerResultActivity":
                return intent.putExtra("time", 60_000L).putExtra("subjectType", "1").putExtra("data", new ResultQuestionBean());
            case "ExamNewActivity":
            case "ScienceTestNewActivity":
            case "SimulationTestActivity":
                return intent.putExtra("subjectType", "1");
            case "CoachAddImageActivity":
            case "CoachImageActivity":
                return intent.putExtra("title", "教学视频");
            case "CommunityReplyActivity":
                ResultCommentBean.RecordsDTO comment = new ResultCommentBean.RecordsDTO();
                comment.content = "看清图再答";
                return intent.putExtra("data", comment);
            case "IconInfoActivity":
                ArrayList<Icon> icons = new ArrayList<>();
                icons.add(new Icon());
                return intent.putExtra("data", icons).putExtra("position", 0);
            case "MapInfoActivity":
                MapFragment.MyItem coach = new MapFragment.MyItem(new LatLng(39.9, 116.4), new LatLng(39.9, 116.3));
                coach.name = "王教练";
                return intent.putExtra("data", coach);
            case "PrepareTestActivity":
                return intent.putExtra("userType", "1");
            case "ResultActivity":
                ResultExamScoreBean score = new ResultExamScoreBean();
                score.score = "92";
                score.result = "pass";
                return intent.putExtra("subjectType", "1").putExtra("data", score);
            case "StudentUnlockActivity":
                return intent.putExtra("integral", "0");
            case "StudyPlanActivity":
                return intent.putExtra("subjectType", "1").putExtra("data", new ResultMyStudyPlanBean());
            case "VideoExplanActivity":
                return intent.putExtra("data", new ResultVideoListBean.ChildrenBean());
            case "VideoListNewActivity":
                return intent.putExtra("data", new ResultCourseBean.RecordsDTO());
            // Screens missing from this switch are opened with a bare intent.
            default:
                return intent;
        }
    }
}
