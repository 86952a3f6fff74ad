package com.edu.dzxc;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.ui.activity.CommunityReleaseActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.MyBlogActivity;
import com.edu.dzxc.mvp.ui.fragment.MyBlogReleaseFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import unnamed.UserPreferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.started;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account and posting jobs that stopped short, against the stand-in of the app's server:
 * the carrier's one-key sign-in, a post with a video (the cloud-video stand-in uploads it under
 * the server's signature).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class AccountMoreJobsTest {
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        app.backend.stop();
    }

    /** The main screen with the guest session the start opens, then signed in. */
    private MainActivity signedIn() {
        Robolectric.buildActivity(MainActivity.class).setup();
        StartTest.await(() -> UserPreferences.getInstance().getUser() != null);
        UserPreferences.getInstance().setGuest(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start queued before
        }
        return main;
    }

    private static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        StartTest.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void oneKeyLoginAtTheStartSignsInTheDevicesOwnNumber() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13912345678");
        Robolectric.buildActivity(MainActivity.class).setup();
        StartTest.await(() -> UserPreferences.getInstance().getUser() != null);
        assertEquals("13912345678", UserPreferences.getInstance().getUser().phone);
        assertFalse(UserPreferences.getInstance().isGuest());
        assertEquals("13912345678", app.backend.profile(UserPreferences.getInstance().getToken()).get("phone").getAsString());
        assertFalse(app.backend.paths().contains("appuser/addGuest"));
    }

    @Test
    public void aPostWithAVideoIsUploadedUnderTheSignatureAndPublished() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = signedIn();
        main.navigation.setSelectedItemId(R.id.titleCommunity);
        shadowOf(Looper.getMainLooper()).idle();
        click(main.communityFragment.btnRelease);
        CommunityReleaseActivity release = Robolectric.buildActivity(CommunityReleaseActivity.class, started()).setup().get();
        StartTest.await(() -> release.uploadKey != null);

        File video = new File(app.getCacheDir(), "parking.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        click(row(release.rvList, 1));
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        if (release.wifiDialog != null) {
            click(release.wifiDialog.findViewById(R.id.btn_ok));
        }
        StartTest.await(() -> release.videoPath != null);
        try (InputStream kept = new URL(release.videoPath).openStream()) {
            assertArrayEquals(Files.readAllBytes(video.toPath()), readAll(kept));
        }

        release.etContent.setText("侧方停车的视频");
        click(release.btnRelease);
        StartTest.await(release::isFinishing);
        MyBlogReleaseFragment posts = (MyBlogReleaseFragment) Robolectric.buildActivity(MyBlogActivity.class).setup().get().fragments.get(0);
        StartTest.await(() -> posts.blogAdapter != null && posts.blogAdapter.getItemCount() == 1);
        assertEquals(release.videoPath, posts.blogAdapter.blogs.get(0).video);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        return out.toByteArray();
    }
}
