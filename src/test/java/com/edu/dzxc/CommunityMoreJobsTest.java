/*
 * Robolectric test that starts MainActivity with nothing signed in and checks that the community
 * feed fills once the app has a guest user.
 */
package com.edu.dzxc;

import com.edu.dzxc.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.UserPreferences;

import static org.junit.Assert.assertEquals;

/** The community tab against the stand-in of the app's server, from the very first start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class CommunityMoreJobsTest {
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        app.backend.stop();
    }

    @Test
    public void onTheFirstStartTheFeedLoadsOnceTheGuestSessionExists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On a first start the user is created while the test waits; opening the tab only after it
        // exists checks that the feed loads with that guest session.
        StartTest.await(() -> UserPreferences.getInstance().getUser() != null);
        main.navigation.setSelectedItemId(R.id.titleCommunity);
        StartTest.await(() -> main.communityFragment.latestFragment.adapter != null && main.communityFragment.latestFragment.adapter.getItemCount() > 0);
        // Two posts, the same count the signed-in feed shows.
        assertEquals(2, main.communityFragment.latestFragment.adapter.getItemCount());
    }
}
