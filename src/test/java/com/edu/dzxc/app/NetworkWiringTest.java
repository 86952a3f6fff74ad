/*
 * Checks that a Retrofit ApiService taken from the app's repository manager sends its call to a
 * local MockWebServer with the stored token as a header, and that the JSON reply parses into
 * BaseResp. setUp makes a new LocalServer over the Robolectric application before each test, and
 * tearDown shuts it down afterwards. The test stores the token and queues the reply before making
 * the call, because the server answers requests in the order its replies were queued.
 */
package com.edu.dzxc.app;

import android.app.Application;

import com.edu.dzxc.LocalServer;
import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.ApiService;
import unnamed.SpUtils;
import unnamed.UserPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * A Retrofit service obtained the way the app obtains it (the manifest's ConfigModule,
 * GlobalConfiguration, the framework's component and repository manager) reaches the server the
 * base_url setting names, carries the stored token, and its reply comes back parsed.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkWiringTest {
    private LocalServer local;

    @Before
    public void setUp() throws Exception {
        local = new LocalServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs @After even when an assertion fails, so each test's server is always shut
        // down.
        local.shutdown();
    }

    @Test
    public void serviceCallReachesServerWithTokenAndIsParsed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MockWebServer server = local.server;
        // SpUtils is initialised with the app before UserPreferences stores the token; the request
        // below is expected to carry this exact value in its "token" header.
        SpUtils.init(app, "DrivingTest");
        UserPreferences.getInstance().setToken("token-4711");

        // Queued before the call: MockWebServer hands out queued responses in order, so this one
        // answers the first request.
        server.enqueue(new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody("{\"code\":\"200\",\"message\":\"checked\"}"));

        IRepositoryManager repositoryManager = local.component.repositoryManager();
        ApiService api = repositoryManager.obtainRetrofitService(ApiService.class);
        // A second lookup returns the same instance, so the manager builds a service once per
        // interface and reuses it.
        assertSame(api, repositoryManager.obtainRetrofitService(ApiService.class));

        Map<String, Object> params = new HashMap<>();
        params.put("phone", "13800000000");
        params.put("code", "1234");
        // blockingFirst waits for the Observable's first item, so the request has already reached
        // the server when takeRequest runs; the params map becomes the body, which is checked
        // below for the "phone" field.
        BaseResp resp = api.checkOldPhoneSmsCode(BaseModel.toRequestBody(params)).blockingFirst();

        // Waits up to 5 seconds and returns null on timeout, so a lost request fails at
        // assertNotNull instead of hanging the test.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("POST", request.getMethod());
        assertEquals("/app/school/checkOldPhoneSmsCode", request.getPath());
        assertEquals("token-4711", request.getHeader("token"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"phone\":\"13800000000\""));

        // A "code" of "200" counts as success, as responseCodes also checks.
        assertEquals("200", resp.getCode());
        assertEquals("checked", resp.getMessage());
        assertTrue(resp.isSuccess());
    }
}
