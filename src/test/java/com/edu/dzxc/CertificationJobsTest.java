/*
 * Robolectric tests of the coach and school jobs: picking a role, registering with a school, the
 * certification forms with their photo uploads and face check, the school picker with adding a
 * school, and becoming a school's agent. Screens are opened as their callers open them, and
 * answers to started-for-result screens are fed back with receiveResult: pick simulates the photo
 * picker and waits for the upload address, faceCheck registers a camera so the capture intent
 * resolves and feeds it a photo, and returnResult passes a finished screen's result back to its
 * caller. Registrations through registeredCoach or registeredSchool come first, because the
 * certification screens prefill from them. Approval goes through Certification.of(app.backend),
 * after which the screens show the approved state. Opened screens are closed and the server
 * stopped after each test.
 */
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

import unnamed.SortModelAdapter;

import com.edu.dzxc.mvp.presenter.MainPresenter;
import com.edu.dzxc.mvp.ui.activity.AddSchoolActivity;
import com.edu.dzxc.mvp.ui.activity.AuthCoachActivity;
import com.edu.dzxc.mvp.ui.activity.AuthSchoolActivity;
import com.edu.dzxc.mvp.ui.activity.ChangeUserPhoneAuthActivity;
import com.edu.dzxc.mvp.ui.activity.ChangeUserPhoneMenuActivity;
import com.edu.dzxc.mvp.ui.activity.LoginPageActivity;
import com.edu.dzxc.mvp.ui.activity.MapPlaceChooseActivity;
import com.edu.dzxc.mvp.ui.activity.RegSchoolActivity;
import com.edu.dzxc.mvp.ui.activity.SchoolManagerActivity;
import com.edu.dzxc.mvp.ui.fragment.PersonFragment;
import com.edu.dzxc.mvp.ui.activity.AuthCoachResultActivity;
import com.edu.dzxc.mvp.ui.activity.AuthQuestionActivity;
import com.edu.dzxc.mvp.ui.activity.ChooseSchoolActivity;
import com.edu.dzxc.mvp.ui.activity.FaceDetectActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.RegCoachActivity;
import com.edu.dzxc.mvp.ui.activity.SelectCarTypeActivity;
import com.edu.dzxc.mvp.ui.activity.SelectUserTypeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
    /**
     * The Robolectric application cast to StartApp, giving access to its backend and to its city
     * and address fields.
     */
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();
    @After
    public void closeScreensAndStopServer() {
        // Closes opened screens before stopping the server.
        StartTest.closeScreens();
        app.backend.stop();
    }

    /** The guest session the start opens; its token. */
    private String signedIn() {
        // The guest session's token is the key under which the server profile is read in the
        // assertions.
        StartTest.signedIn();
        return UserPreferences.getInstance().getToken();
    }

    /** A picture file, as the picker hands it back. */
    private File picture(String name) throws IOException {
        // A 40x30 PNG in the cache directory; the name comes from the slot id, so each slot
        // uploads its own file.
        File picture = new File(app.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** A tap on the photo slot, the picker's answer, and the upload; waits until the screen holds the address. */
    private void pick(Activity screen, int slot, Supplier<String> held) throws IOException {
        // Permissions are granted before the tap, so the slot starts the picker instead of asking
        // for them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(screen.findViewById(slot));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picker's answer is the file's Uri as the result data, delivered under the exact
        // intent the screen started.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("slot" + slot))));
        StartTest.await(() -> held.get() != null);
        // The uploaded address comes back from the server, and the screen must keep it; it
        // contains "/oss/files/".
        assertTrue(held.get().contains("/oss/files/"));
    }

    /** The intent of the screen the caller started for a result, once started (what other screens started before is passed over). */
    private static Intent startedForResult(Activity caller, Class<?> screen) {
        // A one-element array lets the polling lambda hand the match back out.
        Intent[] found = new Intent[1];
        StartTest.await(() -> {
            // Drains the caller's queue of started-for-result intents, discarding those for other
            // screens; await repeats the scan until the wanted screen has been started.
            for (ShadowActivity.IntentForResult next; found[0] == null && (next = shadowOf(caller).getNextStartedActivityForResult()) != null; ) {
                // An implicit intent has no component and never matches.
                found[0] = next.intent.getComponent() != null && screen.getName().equals(next.intent.getComponent().getClassName()) ? next.intent : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The caller's result of the screen it started for one, as the screen ends. */
    private static void returnResult(Activity caller, Activity screen, Intent started) {
        ShadowActivity shadow = shadowOf(screen);
        // Delivers the result code and data the finished screen set, under the intent the caller
        // originally started it with.
        shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** The face check the caller started: the camera app's photo handed to it; the check, ended. */
    private FaceDetectActivity faceCheck(Activity caller) throws Exception {
        // A camera activity with an IMAGE_CAPTURE filter in the default category, so the face
        // check's capture intent finds a handler.
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        Intent started = startedForResult(caller, FaceDetectActivity.class);
        FaceDetectActivity face = StartTest.open(FaceDetectActivity.class, started);
        // The face check's first started-for-result intent must be the photo capture.
        Intent capture = shadowOf(face).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(face).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888)));
        // The face check finishes by itself once it has the photo; only then is its result passed
        // back.
        StartTest.await(face::isFinishing);
        returnResult(caller, face, started);
        return face;
    }

    /** The coach's school picked (the picker's answer handed back as it gives it) and the licence class sent. */
    private RegCoachActivity registeredCoach(String schoolId, String name, String fullName) {
        RegCoachActivity reg = StartTest.open(RegCoachActivity.class, new Intent(app, RegCoachActivity.class));
        click(reg.findViewById(R.id.ll_position));
        Intent chooser = startedForResult(reg, ChooseSchoolActivity.class);
        // The picker's answer carries id, name and fullName, and the short name must show in the
        // position label.
        shadowOf(reg).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("id", schoolId).putExtra("name", name).putExtra("fullName", fullName));
        assertEquals(name, reg.tvPosition.getText().toString());
        // B2 is the licence class chosen; the server profile later holds "B2" as teachLicence.
        click(reg.findViewById(R.id.rb_zjcx_b2));
        click(reg.findViewById(R.id.btn_ok));
        // Registration counts as done once the server has received updateCoachData.
        StartTest.await(() -> app.backend.paths().contains("app/school/updateCoachData"));
        return reg;
    }

    @Test
    public void aCoachCertificationWithItsPhotosAndFaceCheckIsUnderReviewUntilApproved() throws Exception {
        String token = signedIn();
        registeredCoach("s1", "东方驾校", "北京东方机动车驾驶员培训学校");
        AuthCoachActivity auth = StartTest.open(AuthCoachActivity.class, new Intent(app, AuthCoachActivity.class));
        // The certification screen prefills the school's short and full names from the
        // registration.
        StartTest.await(() -> "东方驾校".equals(auth.etSchool.getText().toString()));
        assertEquals("北京东方机动车驾驶员培训学校", auth.etSchoolAll.getText().toString());
        // The name field strips the space and the "!": "王 建国!" becomes "王建国".
        auth.etName.setText("王 建国!");
        assertEquals("王建国", auth.etName.getText().toString());
        // Measuring and laying out the list at 1080 wide and at most 1920 tall makes it create
        // holders for the three student rows.
        auth.rvList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        auth.rvList.layout(0, 0, 1080, 1920);
        // One ID number per student row, alongside names 学员0..2 and phones
        // 13800000000..13800000002.
        String[] ids = {"11010519491231002X", "110105198001011238", "310104199003074561"};
        for (int i = 0; i < 3; i++) {
            View row = auth.rvList.findViewHolderForAdapterPosition(i).itemView;
            ((TextView) row.findViewById(R.id.etStudentName)).setText("学员" + i);
            ((TextView) row.findViewById(R.id.etStudentPhone)).setText("1380000000" + i);
            ((TextView) row.findViewById(R.id.etStudentIdcard)).setText(ids[i]);
        }
        auth.cbAgreement.setChecked(true);

        // the help, with the work certificate's template opened in the browser
        click(auth.findViewById(R.id.dfab_auth_question));
        AuthQuestionActivity help = StartTest.open(AuthQuestionActivity.class, started());
        // A browser handling https VIEW intents, so the template download link resolves.
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter viewing = new IntentFilter(Intent.ACTION_VIEW);
        viewing.addCategory(Intent.CATEGORY_DEFAULT);
        viewing.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, viewing);
        help.rvList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        help.rvList.layout(0, 0, 1080, 1920);
        click(help.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_download_model));
        // The opened link ends with the template's percent-encoded file name.
        assertTrue(started().getData().toString().endsWith("%E6%A8%A1%E7%89%88.docx"));

        // sent without its photos: the screen asks for the first one, nothing goes out
        click(auth.findViewById(R.id.btn_ok));
        assertEquals("请上传身份证人面像", ShadowToast.getTextOfLatestToast());
        assertFalse(app.backend.paths().contains("app/school/addCoachAuthentication"));

        // Each of the eight slots uploads its photo, and the address lands in the matching request
        // field.
        pick(auth, R.id.iv_idcard_background, () -> auth.request.identityCardA);
        pick(auth, R.id.iv_idcard_foreground, () -> auth.request.identityCardB);
        pick(auth, R.id.iv_driver_license_background, () -> auth.request.drivingLicenceA);
        pick(auth, R.id.iv_driver_license_foreground, () -> auth.request.drivingLicenceB);
        pick(auth, R.id.iv_driving_license_background, () -> auth.request.vehicleLicenceA);
        pick(auth, R.id.iv_driving_license_foreground, () -> auth.request.vehicleLicenceB);
        pick(auth, R.id.iv_work_certificate, () -> auth.request.businessLicense);
        pick(auth, R.id.iv_my_photo, () -> auth.request.personalPhoto);
        // With every photo present, submitting starts the face check.
        click(auth.findViewById(R.id.btn_ok));

        FaceDetectActivity face = faceCheck(auth);
        // The face check compares against the uploaded personal photo and ends with RESULT_OK,
        // after which the form finishes.
        assertEquals(auth.request.personalPhoto, face.avatar);
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        assertTrue(auth.isFinishing());
        Certification operator = Certification.of(app.backend);
        JsonObject kept = app.backend.profile(token);
        // The server profile keeps what registration set: coach role, school s1, licence B2.
        assertEquals("coach", kept.get("userType").getAsString());
        assertEquals("s1", kept.get("schoolId").getAsString());
        assertEquals("B2", kept.get("teachLicence").getAsString());

        AuthCoachResultActivity result = StartTest.open(AuthCoachResultActivity.class, new Intent(app, AuthCoachResultActivity.class));
        // Before approval the result screen reports the certification as under review.
        StartTest.await(() -> result.tv_message.getText().toString().contains("审核中"));
        assertTrue(operator.approve(token, "coachAuth"));
        AuthCoachActivity approved = StartTest.open(AuthCoachActivity.class, new Intent(app, AuthCoachActivity.class));
        StartTest.await(() -> "教练认证已审核通过！".equals(approved.tvAuthStatus.getText().toString()));
        // Once approved, the form hides its submit button and reloads the sent name, students and
        // photos.
        assertFalse(approved.findViewById(R.id.btn_ok).isShown());
        assertEquals("王建国", approved.etName.getText().toString());
        assertEquals("学员2", approved.peopleAdapter.getUsers().get(2).userName);
        assertEquals(auth.request.drivingLicenceB, approved.request.drivingLicenceB);
    }

    /** The school picked (the picker's answer handed back as it gives it) and its business licence sent: the user runs it. */
    private void registeredSchool(String schoolId, String name, String fullName) throws IOException {
        // The school registration: the picker's answer, the business licence upload, then submit.
        RegSchoolActivity reg = StartTest.open(RegSchoolActivity.class, new Intent(app, RegSchoolActivity.class));
        click(reg.findViewById(R.id.ll_position));
        shadowOf(reg).receiveResult(startedForResult(reg, ChooseSchoolActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("id", schoolId).putExtra("name", name).putExtra("fullName", fullName));
        pick(reg, R.id.iv_business_license, () -> reg.businessLicensePath);
        click(reg.findViewById(R.id.btn_ok));
        // Done once the server has received updateSchoolData.
        StartTest.await(() -> app.backend.paths().contains("app/school/updateSchoolData"));
    }

    @Test
    public void aSchoolCertificationWithItsPhotosAndFaceCheckOpensTheSchoolPagesOnceApproved() throws Exception {
        String token = signedIn();
        // The first screen StartTest recorded as opened is the main screen that signedIn started.
        MainActivity main = (MainActivity) StartTest.opened.get(0).get();
        registeredSchool("s2", "安达驾校", "北京安达机动车驾驶员培训有限公司");
        // The local user type becomes "school", and both the server profile and the local user
        // hold school s2.
        StartTest.await(() -> "school".equals(UserPreferences.getInstance().getUserType()));
        assertEquals("s2", app.backend.profile(token).get("schoolId").getAsString());
        assertEquals("s2", UserPreferences.getInstance().getUser().schoolId);

        AuthSchoolActivity auth = StartTest.open(AuthSchoolActivity.class, new Intent(app, AuthSchoolActivity.class));
        StartTest.await(() -> "安达驾校".equals(auth.etSchool.getText().toString()));
        auth.etPhone.setText("01062345678");
        auth.etTelPhone.setText("13900000002");
        auth.cbAgreement.setChecked(true);
        // Eleven of the twelve photo slots; getPathById returns the upload address a slot holds.
        for (int slot : new int[]{R.id.iv_idcard_background, R.id.iv_idcard_foreground, R.id.iv_business_license,
                R.id.iv_business_license_change, R.id.iv_transportation_license, R.id.iv_my_photo, R.id.iv_school_pic1,
                R.id.iv_school_pic2, R.id.iv_school_pic3, R.id.iv_trainground_pic1, R.id.iv_trainground_pic2}) {
            pick(auth, slot, () -> auth.getPathById(slot));
        }
        // one training-ground picture short: the screen asks for it, nothing goes out
        click(auth.findViewById(R.id.btn_ok));
        assertEquals("请上传三张训练场地图", ShadowToast.getTextOfLatestToast());
        assertFalse(app.backend.paths().contains("app/school/addSchoolAuthentication"));
        pick(auth, R.id.iv_trainground_pic3, () -> auth.getPathById(R.id.iv_trainground_pic3));
        click(auth.findViewById(R.id.btn_ok));

        FaceDetectActivity face = faceCheck(auth);
        // The face check compares against the uploaded agent photo held in
        // requestBean.authUserAvatar.
        assertEquals(auth.requestBean.authUserAvatar, face.avatar);
        assertTrue(auth.isFinishing());
        AuthSchoolActivity review = StartTest.open(AuthSchoolActivity.class, new Intent(app, AuthSchoolActivity.class));
        // Reopened before approval, the form shows the under-review status, hides submit and
        // reloads the sent data.
        StartTest.await(() -> "驾校入驻审核中，请耐心等待~".equals(review.tvAuthStatus.getText().toString()));
        assertFalse(review.findViewById(R.id.btn_ok).isShown());
        assertEquals("01062345678", review.etPhone.getText().toString());
        // The three training-ground addresses are stored as one comma-joined string.
        assertEquals(3, review.requestBean.traingroundPic.split(",").length);

        // approved, the school's pages open (as the person tab's school manager asks first)
        assertTrue(Certification.of(app.backend).approve(token, "schoolAuth"));
        main.navigation.setSelectedItemId(R.id.titlePerson);
        StartTest.await(() -> main.personFragment.getView() != null);
        PersonFragment person = main.personFragment;
        // Sets lastClickedId to the school manager row, as a tap would, before calling the
        // presenter's check directly; after approval the check opens the school manager.
        person.lastClickedId = R.id.ll_school_manager;
        ((MainPresenter) PersonFragment.getPresenter(person)).checkSchoolAuth();
        assertEquals(SchoolManagerActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theSchoolPickerListsTheCitysSchoolsByLetterAndAddsANewOne() throws Exception {
        signedIn();
        // The picker lists schools of app.city.
        app.city = "北京市";
        ChooseSchoolActivity choose = StartTest.open(ChooseSchoolActivity.class, new Intent(app, ChooseSchoolActivity.class));
        RecyclerView list = choose.findViewById(R.id.rv_list);
        SortModelAdapter schools = (SortModelAdapter) list.getAdapter();
        StartTest.await(() -> schools.getItemCount() == 3);
        // Schools are sorted by the first letter of their pinyin (A, B, D), so the letter D starts
        // at position 2.
        assertEquals("安达驾校", schools.models.get(0).getName());
        assertEquals("北方驾校", schools.models.get(1).getName());
        assertEquals("东方驾校", schools.models.get(2).getName());
        assertEquals(2, schools.getPositionForLetter('D'));
        ((TextView) choose.findViewById(R.id.et_search)).setText("bei");
        assertEquals(1, schools.getItemCount());
        ((TextView) choose.findViewById(R.id.et_search)).setText("");

        click(choose.findViewById(R.id.btn_add));
        Intent adding = startedForResult(choose, AddSchoolActivity.class);
        // The add screen receives the city without its final 市.
        assertEquals("北京", adding.getStringExtra("city"));
        AddSchoolActivity add = StartTest.open(AddSchoolActivity.class, adding);
        add.etAllName.setText("北京新华机动车驾驶员培训学校");
        add.etName.setText("新华驾校");
        // no place yet: the screen asks for it
        click(add.btnSave);
        assertEquals("请选择驾校所在区域", ShadowToast.getTextOfLatestToast());
        click(add.tvArea);
        // The map chooser's answer carries the address and its coordinates; the address then shows
        // in the area field.
        shadowOf(add).receiveResult(startedForResult(add, MapPlaceChooseActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("address", "北京市西城区").putExtra("latitude", 39.912289).putExtra("longitude", 116.365868));
        assertEquals("北京市西城区", add.tvArea.getText().toString());
        click(add.btnSave);
        StartTest.await(add::isFinishing);
        // When the add screen finishes, its result reaches the picker, which then finishes itself
        // with the new school as its answer.
        returnResult(choose, add, adding);
        assertTrue(choose.isFinishing());
        Intent picked = shadowOf(choose).getResultIntent();
        assertEquals("新华驾校", picked.getStringExtra("name"));
        assertEquals("北京新华机动车驾驶员培训学校", picked.getStringExtra("fullName"));

        ChooseSchoolActivity again = StartTest.open(ChooseSchoolActivity.class, new Intent(app, ChooseSchoolActivity.class));
        SortModelAdapter now = (SortModelAdapter) ((RecyclerView) again.findViewById(R.id.rv_list)).getAdapter();
        // Reopened, the picker lists the added school fourth, under the id it returned.
        StartTest.await(() -> now.getItemCount() == 4);
        assertEquals(picked.getStringExtra("id"), now.models.get(3).getId());
        assertEquals("新华驾校", now.models.get(3).getName());
    }

    @Test
    public void becomingTheSchoolsAgentByDocumentsAndFaceCheckEndsTheSessionAndIsReviewed() throws Exception {
        String token = signedIn();
        // The device address the app holds; the guest session opened later must carry it to the
        // server.
        app.address = "北京市西城区";
        registeredSchool("s3", "北方驾校", "北京北方机动车驾驶员培训学校");
        ChangeUserPhoneMenuActivity menu = StartTest.open(ChangeUserPhoneMenuActivity.class, new Intent(app, ChangeUserPhoneMenuActivity.class)
                .putExtra("phone", UserPreferences.getInstance().getUser().phone).putExtra("schoolId", "s3"));
        click(menu.findViewById(R.id.ll_not_have_old_phone));
        Intent documents = startedForResult(menu, ChangeUserPhoneAuthActivity.class);
        // the school is not certified: no change letter or transport permit is asked for
        assertFalse(documents.getBooleanExtra("isAuth", true));
        ChangeUserPhoneAuthActivity auth = StartTest.open(ChangeUserPhoneAuthActivity.class, documents);
        ((TextView) auth.findViewById(R.id.etPhone)).setText("13900000003");
        click(auth.findViewById(R.id.btn_ok));
        assertEquals("请上传身份证人面像", ShadowToast.getTextOfLatestToast());
        // Four photos: both sides of the ID card, the business licence and the agent's photo.
        for (int slot : new int[]{R.id.iv_idcard_background, R.id.iv_idcard_foreground, R.id.iv_business_license, R.id.iv_my_photo}) {
            pick(auth, slot, () -> auth.getPathByViewId(slot));
        }
        click(auth.findViewById(R.id.btn_ok));
        FaceDetectActivity face = faceCheck(auth);
        assertEquals(auth.getPathByViewId(R.id.iv_my_photo), face.avatar);
        // the session ends: the app asks to sign in again
        assertTrue(auth.isFinishing());
        assertEquals(null, UserPreferences.getInstance().getUser());
        assertEquals(LoginPageActivity.class.getName(), started().getComponent().getClassName());
        // the guest session opened meanwhile carries the device's place, as the start's does
        StartTest.await(() -> UserPreferences.getInstance().getUser() != null);
        assertEquals("北京市西城区", app.backend.profile(UserPreferences.getInstance().getToken()).get("address").getAsString());

        // Approving the agent request gives the original account the new phone number.
        assertTrue(Certification.of(app.backend).approve(token, "agentAuth"));
        assertEquals("13900000003", app.backend.profile(token).get("phone").getAsString());
    }

    @Test
    public void choosingTheCoachRoleKeepsItOnTheServerAndGoesOnToTheLicenceChoice() {
        String token = signedIn();
        SelectUserTypeActivity select = StartTest.open(SelectUserTypeActivity.class, new Intent(app, SelectUserTypeActivity.class));
        // Choosing the coach card and confirming leads to the licence-class choice.
        click(select.llUserTypeCoach);
        click(select.findViewById(R.id.btn_ok));
        assertEquals(SelectCarTypeActivity.class.getName(), started().getComponent().getClassName());
        // The coach role is stored on the server and in both local preference values.
        assertEquals("coach", app.backend.profile(token).get("userType").getAsString());
        assertEquals("coach", UserPreferences.getInstance().getUserType());
        assertEquals("coach", UserPreferences.getInstance().getUser().userType);
    }
}
