package com.edu.dzxc;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.ui.activity.AuthCoachActivity;
import com.edu.dzxc.mvp.ui.activity.AuthCoachResultActivity;
import com.edu.dzxc.mvp.ui.activity.ChooseSchoolActivity;
import com.edu.dzxc.mvp.ui.activity.FaceDetectActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.RegCoachActivity;
import com.edu.dzxc.mvp.ui.activity.SelectCarTypeActivity;
import com.edu.dzxc.mvp.ui.activity.SelectUserTypeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import backend.Certification;
import com.google.gson.JsonObject;
import unnamed.UserPreferences;

import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The coach and school jobs (role, certifications, registration, the school picker, the agent's
 * phone, the face check) from their screens, opened as their callers open them, against the
 * stand-in of the app's server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class CertificationJobsTest {
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreensAndStopServer() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        app.backend.stop();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The guest session the start opens; its token. */
    private String signedIn() {
        open(MainActivity.class, new Intent(app, MainActivity.class));
        StartTest.await(() -> UserPreferences.getInstance().getUser() != null);
        return UserPreferences.getInstance().getToken();
    }

    /** A picture file, as the picker hands it back. */
    private File picture(String name) throws IOException {
        File picture = new File(app.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** A tap on the photo slot, the picker's answer, and the upload; waits until the screen holds the address. */
    private void pick(Activity screen, int slot, Supplier<String> held) throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(screen.findViewById(slot));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("slot" + slot))));
        StartTest.await(() -> held.get() != null);
        assertTrue(held.get().contains("/oss/files/"));
    }

    /** The intent of the screen the caller started for a result, once started (what other screens started before is passed over). */
    private static Intent startedForResult(Activity caller, Class<?> screen) {
        Intent[] found = new Intent[1];
        StartTest.await(() -> {
            for (ShadowActivity.IntentForResult next; found[0] == null && (next = shadowOf(caller).getNextStartedActivityForResult()) != null; ) {
                found[0] = next.intent.getComponent() != null && screen.getName().equals(next.intent.getComponent().getClassName()) ? next.intent : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The caller's result of the screen it started for one, as the screen ends. */
    private static void returnResult(Activity caller, Activity screen, Intent started) {
        ShadowActivity shadow = shadowOf(screen);
        shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** The face check the caller started: the camera app's photo handed to it; the check, ended. */
    private FaceDetectActivity faceCheck(Activity caller) throws Exception {
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        Intent started = startedForResult(caller, FaceDetectActivity.class);
        FaceDetectActivity face = open(FaceDetectActivity.class, started);
        Intent capture = shadowOf(face).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(face).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888)));
        StartTest.await(face::isFinishing);
        returnResult(caller, face, started);
        return face;
    }

    /** The coach's school picked (the picker's answer handed back as it gives it) and the licence class sent. */
    private RegCoachActivity registeredCoach(String schoolId, String name, String fullName) {
        RegCoachActivity reg = open(RegCoachActivity.class, new Intent(app, RegCoachActivity.class));
        click(reg.findViewById(R.id.ll_position));
        Intent chooser = startedForResult(reg, ChooseSchoolActivity.class);
        shadowOf(reg).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("id", schoolId).putExtra("name", name).putExtra("fullName", fullName));
        assertEquals(name, reg.tvPosition.getText().toString());
        click(reg.findViewById(R.id.rb_zjcx_b2));
        click(reg.findViewById(R.id.btn_ok));
        StartTest.await(() -> app.backend.paths().contains("app/school/updateCoachData"));
        return reg;
    }

    @Test
    public void aCoachCertificationWithItsPhotosAndFaceCheckIsUnderReviewUntilApproved() throws Exception {
        String token = signedIn();
        registeredCoach("s1", "东方驾校", "北京东方机动车驾驶员培训学校");
        AuthCoachActivity auth = open(AuthCoachActivity.class, new Intent(app, AuthCoachActivity.class));
        StartTest.await(() -> "东方驾校".equals(auth.etSchool.getText().toString()));
        assertEquals("北京东方机动车驾驶员培训学校", auth.etSchoolAll.getText().toString());
        auth.etName.setText("王 建国!");
        assertEquals("王建国", auth.etName.getText().toString());
        auth.rvList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        auth.rvList.layout(0, 0, 1080, 1920);
        String[] ids = {"11010519491231002X", "110105198001011238", "310104199003074561"};
        for (int i = 0; i < 3; i++) {
            View row = auth.rvList.findViewHolderForAdapterPosition(i).itemView;
            ((TextView) row.findViewById(R.id.etStudentName)).setText("学员" + i);
            ((TextView) row.findViewById(R.id.etStudentPhone)).setText("1380000000" + i);
            ((TextView) row.findViewById(R.id.etStudentIdcard)).setText(ids[i]);
        }
        auth.cbAgreement.setChecked(true);

        // sent without its photos: the screen asks for the first one, nothing goes out
        click(auth.findViewById(R.id.btn_ok));
        assertEquals("请上传身份证人面像", ShadowToast.getTextOfLatestToast());
        assertFalse(app.backend.paths().contains("app/school/addCoachAuthentication"));

        pick(auth, R.id.iv_idcard_background, () -> auth.request.identityCardA);
        pick(auth, R.id.iv_idcard_foreground, () -> auth.request.identityCardB);
        pick(auth, R.id.iv_driver_license_background, () -> auth.request.drivingLicenceA);
        pick(auth, R.id.iv_driver_license_foreground, () -> auth.request.drivingLicenceB);
        pick(auth, R.id.iv_driving_license_background, () -> auth.request.vehicleLicenceA);
        pick(auth, R.id.iv_driving_license_foreground, () -> auth.request.vehicleLicenceB);
        pick(auth, R.id.iv_work_certificate, () -> auth.request.businessLicense);
        pick(auth, R.id.iv_my_photo, () -> auth.request.personalPhoto);
        click(auth.findViewById(R.id.btn_ok));

        FaceDetectActivity face = faceCheck(auth);
        assertEquals(auth.request.personalPhoto, face.avatar);
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        assertTrue(auth.isFinishing());
        Certification operator = Certification.of(app.backend);
        JsonObject kept = app.backend.profile(token);
        assertEquals("coach", kept.get("userType").getAsString());
        assertEquals("s1", kept.get("schoolId").getAsString());
        assertEquals("B2", kept.get("teachLicence").getAsString());

        AuthCoachResultActivity result = open(AuthCoachResultActivity.class, new Intent(app, AuthCoachResultActivity.class));
        StartTest.await(() -> result.tv_message.getText().toString().contains("审核中"));
        assertTrue(operator.approve(token, "coachAuth"));
        AuthCoachActivity approved = open(AuthCoachActivity.class, new Intent(app, AuthCoachActivity.class));
        StartTest.await(() -> "教练认证已审核通过！".equals(approved.tvAuthStatus.getText().toString()));
        assertEquals("王建国", approved.etName.getText().toString());
        assertEquals("学员2", approved.peopleAdapter.getUsers().get(2).userName);
        assertEquals(auth.request.drivingLicenceB, approved.request.drivingLicenceB);
    }

    @Test
    public void choosingTheCoachRoleKeepsItOnTheServerAndGoesOnToTheLicenceChoice() {
        String token = signedIn();
        SelectUserTypeActivity select = open(SelectUserTypeActivity.class, new Intent(app, SelectUserTypeActivity.class));
        click(select.llUserTypeCoach);
        click(select.findViewById(R.id.btn_ok));
        assertEquals(SelectCarTypeActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("coach", app.backend.profile(token).get("userType").getAsString());
        assertEquals("coach", UserPreferences.getInstance().getUserType());
        assertEquals("coach", UserPreferences.getInstance().getUser().userType);
    }
}
