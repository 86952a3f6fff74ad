package com.edu.dzxc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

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
import java.util.List;

import unnamed.UserPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every activity of the manifest opens under the app's own component, signed in as the start
 * signs in (a guest session from the stand-in server), with the extras its callers pass; a layout
 * that lacks a view of the type its screen binds fails here too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class ScreensTest {
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        app.backend.stop();
    }

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        StartTest.await(() -> UserPreferences.getInstance().getUser() != null);
        List<String> failed = new ArrayList<>();
        ActivityInfo[] screens = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        assertTrue(screens.length > 100);
        for (ActivityInfo screen : screens) {
            Intent intent = extras(new Intent().setClassName(app, screen.name));
            try {
                Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity.class), intent).setup();
            } catch (Throwable e) {
                failed.add(screen.name + ": " + e);
            }
        }
        assertEquals("", String.join("\n", failed));
    }

    /** The extras each screen's callers put in its intent. */
    private static Intent extras(Intent intent) {
        switch (intent.getComponent().getShortClassName().replaceAll(".*\\.", "")) {
            case "AnswerNewActivity":
                return intent.putExtra("title", "顺序练习").putExtra("userType", "C1").putExtra("subjectType", "1");
            case "AnswerResultActivity":
                return intent.putExtra("time", 60_000L).putExtra("subjectType", "1").putExtra("data", new ResultQuestionBean());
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
            default:
                return intent;
        }
    }
}
