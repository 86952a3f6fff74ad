package com.edu.dzxc;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.ui.activity.AppIntroActivity;
import com.edu.dzxc.mvp.ui.activity.GuideActivity;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.ui.activity.LawDetailActivity;
import com.edu.dzxc.mvp.ui.activity.LoginPageActivity;
import com.edu.dzxc.mvp.ui.activity.AnswerNewActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.UserPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app from its start, against the stand-in of its server: MyApplication, the launcher
 * (GuideActivity), the intro slides on a first run or the advert on a later one, then MainActivity
 * with its home data. Each screen's visible texts are printed as it is reached
 * (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class StartTest {
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        app.backend.stop();
    }

    @Test
    public void firstRunGoesThroughTheIntroToTheHomeTab() {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        show("GuideActivity", guide);
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        show("GuideActivity, first-run dialog", consent.getWindow().getDecorView());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppIntroActivity intro = start(AppIntroActivity.class).get();
        show("AppIntroActivity", intro);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        show("AppIntroActivity, last slide", intro);
        intro.findViewById(R.id.btn_end).performClick();
        ActivityController<MainActivity> main = start(MainActivity.class);
        // No user yet: a guest session is started, then the home tab loads when the screen comes back.
        await(() -> app.backend.paths().contains("appuser/addGuest") && UserPreferences.getInstance().getUser() != null);
        main.pause().resume();
        await(() -> texts(main.get().getWindow().getDecorView()).contains("0题/5题"));
        show("MainActivity", main.get());
        main.get().navigation.setSelectedItemId(R.id.titleCommunity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("MainActivity, community", main.get());
        main.get().navigation.setSelectedItemId(R.id.titlePerson);
        await(() -> texts(main.get().getWindow().getDecorView()).contains("已坚持学习1天"));
        show("MainActivity, person", main.get());
    }

    @Test
    public void laterRunShowsTheAdvertThenTheHomeTab() {
        firstRunGoesThroughTheIntroToTheHomeTab();
        GuideActivity guide = openGuide();
        show("GuideActivity (advert)", guide);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        ActivityController<MainActivity> main = start(MainActivity.class);
        await(() -> app.backend.paths().lastIndexOf("app/userData/firstPage") > app.backend.paths().lastIndexOf("appad/queryOne"));
        assertTrue(show("MainActivity", main.get()).contains("0题/5题"));
    }

    @Test
    public void theAdvertOpensItsLinkAndTheSkipOrANoAdvertTapGoesOn() {
        UserPreferences.getInstance().resetCode();
        openGuide().ivAd.performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(LawDetailActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://app.example/appNotice/welcome.html", link.getStringExtra("law"));

        openGuide().tvCountTimer.performClick();
        start(MainActivity.class);

        app.backend.setAdvert(null);
        openGuide().ivAd.performClick();
        start(MainActivity.class);
    }

    @Test
    public void aSessionTheServerDoesNotKnowSendsTheHomeTabToTheLogin() {
        User user = new User();
        user.kskm = "1";
        user.licenseType = "C1";
        user.city = "北京";
        user.hasCoach = "0";
        UserPreferences.getInstance().setUser(user);
        UserPreferences.getInstance().setToken("expired");
        UserPreferences.getInstance().setGuest(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginPageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyANewerVersionOnTheServerOffersTheUpgrade() {
        Robolectric.buildActivity(MainActivity.class).setup();
        long answered = System.currentTimeMillis() + 1000;
        await(() -> app.backend.paths().contains("app/checkVersion") && System.currentTimeMillis() > answered);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        app.backend.setLatestVersion("2.3.0");
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> !ShadowDialog.getShownDialogs().isEmpty());
        View upgrade = ShadowDialog.getShownDialogs().get(0).getWindow().getDecorView();
        assertTrue(show("MainActivity, upgrade dialog", upgrade).contains("版本：2.3.0"));
    }

    /** The splash once the guide has been seen: the advert asked for and its countdown running. */
    private GuideActivity openGuide() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        await(() -> guide.countDownTimer != null);
        return guide;
    }

    /** The screen started last, created and resumed. */
    private <T extends Activity> ActivityController<T> start(Class<T> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** A tap, and the main thread run until it is handled (ButterKnife lets the next tap through then). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap by the user: on a view that is shown, stands on screen and shows what it is. */
    static void tap(View view) {
        // a frame passes before the user taps: the window laid out as it now is
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue("not shown: " + view, view.isShown());
        assertEquals(view.toString(), null, ScreensTest.unseen(view));
        click(view);
    }

    /** The screens a test opened (open, openScreen, signedIn); closeScreens ends them after it. */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    /** The screen the intent names, created and resumed. */
    static <T extends Activity> ActivityController<T> openScreen(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return openScreen(screen, intent).get();
    }

    /** Ends the screens the test opened, so that they hear no later test's events. */
    static void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) {
                opened.get(i).pause().stop().destroy();
            }
        }
        opened.clear();
    }

    /** The practice screen of that intent, at its first question. */
    static AnswerNewActivity practiceOf(Intent intent) {
        AnswerNewActivity practice = open(AnswerNewActivity.class, intent);
        await(() -> practice.currentQuestion != null);
        return practice;
    }

    /** The practice screen drops a jump within 300 ms of the one before. */
    static void pastTheJumpGuard() {
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view of a list's row (the list laid out at screen size, as a page of a pager may not be yet). */
    static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text view under root that shows the text; null if none. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The main screen once the start has opened its (guest) session; the screens it asked for meanwhile skipped. */
    static ActivityController<MainActivity> signedIn() {
        ActivityController<MainActivity> main = openScreen(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        await(() -> UserPreferences.getInstance().getUser() != null);
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the start asked for
        }
        return main;
    }

    /** The next screen the app started, once the server's answer has come back. */
    static Intent started() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main thread until the condition holds (network answers come back on it). */
    static void await(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints and returns the texts the screen shows. */
    static String show(String name, Activity screen) {
        return show(name, screen.getWindow().getDecorView());
    }

    static String show(String name, View root) {
        String shown = texts(root);
        System.out.println("[" + name + "] " + shown);
        return shown;
    }

    /** The texts the screen shows. */
    static String texts(View root) {
        // A frame is drawn first, as the screen would be, so that scrolls (the intro's pager) settle.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
