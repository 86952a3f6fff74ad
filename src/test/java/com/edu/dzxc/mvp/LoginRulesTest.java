/*
 * Tests how BaseResp reads response codes (success, logout, invalid account, error display) by
 * parsing JSON with Gson. Also tests guest sign-in from LoginPresenter.autoLogin through
 * LoginModel and the repository manager of a local MockWebServer. setUp initialises SpUtils before
 * building the LocalServer, so UserPreferences can store and clear tokens. Each presenter test
 * clears the token, queues the server's replies and calls autoLogin. It then uses awaitMain to run
 * the Robolectric main looper until the FakeView has recorded the expected number of callbacks, so
 * results posted to the main thread reach the view before the assertions run.
 */
package com.edu.dzxc.mvp;

import android.app.Application;

import androidx.annotation.NonNull;

import com.edu.dzxc.LocalServer;
import com.edu.dzxc.mvp.model.LoginModel;
import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.presenter.LoginPresenter;
import com.google.gson.Gson;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.LoginContract;
import unnamed.SpUtils;
import unnamed.UserPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The response codes the app reads, and the guest sign-in that rests on them, through the app's
 * own LoginPresenter and LoginModel against a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    private LocalServer local;
    private Application app;

    /** The login screen as the presenter sees it. */
    static class FakeView implements LoginContract.View, ActivityLifecycleable {
        /**
         * BehaviorSubject replays its latest event to late subscribers; these tests push no event,
         * so nothing bound to this lifecycle is ended by it.
         */
        final Subject<ActivityEvent> lifecycle = BehaviorSubject.create();
        final List<String> messages = new ArrayList<>();
        /**
         * Records each showLoading argument; the tests read it as the newbie flag of a finished
         * sign-in, e.g. "[true]" after a guest reply with "newbie":"true".
         */
        final List<Boolean> signedIn = new ArrayList<>();

        @Override
        public void showLoading(boolean isNewUser) {
            signedIn.add(isNewUser);
        }

        @Override
        public void showMessage(@NonNull String message) {
            messages.add(message);
        }

        @NonNull
        @Override
        public Subject<ActivityEvent> provideLifecycleSubject() {
            return lifecycle;
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SpUtils.init(app, "DrivingTest");
        local = new LocalServer(app);
    }

    @After
    public void tearDown() throws Exception {
        local.shutdown();
    }

    private static BaseResp resp(String json) {
        return new Gson().fromJson(json, BaseResp.class);
    }

    @Test
    public void responseCodes() {
        // Both "ok" and "200" count as success, while "500" does not.
        assertTrue(resp("{\"code\":\"ok\"}").isSuccess());
        assertTrue(resp("{\"code\":\"200\"}").isSuccess());
        // the older field names stand in when the new ones are absent
        assertTrue(resp("{\"resCode\":\"200\",\"resMsg\":\"m\"}").isSuccess());
        assertEquals("m", resp("{\"resCode\":\"200\",\"resMsg\":\"m\"}").getMessage());
        assertFalse(resp("{\"code\":\"500\"}").isSuccess());
        // Each of these codes marks a logout; "616" is checked apart, in kickedOutDropsTheSession,
        // through isShowError.
        for (String code : new String[]{"401", "302", "303", "311", "306", "333", "12001"}) {
            assertTrue(code, resp("{\"code\":\"" + code + "\"}").isLogout());
        }
        assertFalse(resp("{\"code\":\"616\"}").isLogout());
        assertTrue(resp("{\"code\":\"12005\"}").isInvalidAccount());
        assertTrue(resp("{\"code\":\"406\"}").isShowError(app));
    }

    @Test
    public void kickedOutDropsTheSession() {
        UserPreferences.getInstance().setToken("old-token");
        // "616" is not reported as an error to show, yet the check clears the stored token, which
        // the next two lines verify as null or empty.
        assertFalse(resp("{\"code\":\"616\"}").isShowError(app));
        String token = UserPreferences.getInstance().getToken();
        assertTrue(token == null || token.isEmpty());
    }

    private LoginPresenter presenter(FakeView view) {
        LoginModel model = new LoginModel(local.component.repositoryManager());
        // Set directly rather than injected, so the model and presenter share the LocalServer
        // component's repository manager and RxErrorHandler and send their requests to
        // local.server.
        model.mApplication = app;
        LoginPresenter presenter = new LoginPresenter(model, view);
        presenter.errorHandler = local.component.rxErrorHandler();
        return presenter;
    }

    private static void awaitMain(FakeView view, int messages) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart (about 5 s). It stops once signedIn plus messages
        // reach the expected count, and each pass runs the tasks posted to the main looper. On
        // timeout it returns without error, and the assertions that follow report the failure.
        for (int i = 0; i < 100 && view.signedIn.size() + view.messages.size() < messages; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void guestSignInStoresAGuestSession() throws Exception {
        // Starts with no token, so autoLogin is expected to ask for a guest account at
        // "/appuser/addGuest".
        UserPreferences.getInstance().setToken(null);
        local.server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"code\":\"200\",\"data\":{\"token\":\"guest-1\",\"newbie\":\"true\",\"user\":{}}}"));
        // A second reply, with readType "1", answers any further request the sign-in makes; only
        // the first request is checked below.
        local.server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"code\":\"200\",\"data\":{\"readType\":\"1\"}}"));
        FakeView view = new FakeView();
        LoginPresenter presenter = presenter(view);

        presenter.autoLogin();
        awaitMain(view, 1);

        // Requests come back in arrival order, so this is the first one the sign-in sent.
        RecordedRequest request = local.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/appuser/addGuest", request.getPath());
        assertEquals("[true]", view.signedIn.toString());
        assertEquals("guest-1", UserPreferences.getInstance().getToken());
        assertTrue(UserPreferences.getInstance().isGuest());
        // The requesting guard must be cleared after success too, or a later autoLogin would be
        // blocked.
        assertFalse(presenter.requesting);
    }

    @Test
    public void failedGuestSignInShowsTheServerMessageAndStoresNothing() throws Exception {
        UserPreferences.getInstance().setToken(null);
        local.server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"code\":\"500\",\"message\":\"busy\"}"));
        FakeView view = new FakeView();
        LoginPresenter presenter = presenter(view);

        presenter.autoLogin();
        awaitMain(view, 1);

        // The server's "message" reaches the view through showMessage; no newbie flag is recorded
        // and no token is stored.
        assertEquals("[busy]", view.messages.toString());
        assertTrue(view.signedIn.isEmpty());
        assertNull(UserPreferences.getInstance().getToken());
        // the guard is released, so the user can try again
        assertFalse(presenter.requesting);
    }
}
