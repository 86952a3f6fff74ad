/*
 * Runs the coach's and the school's management screens, and a learner's map screens, in
 * Robolectric against app.backend, checking what the screens show and what SchoolPages reads back
 * from the server. as() signs the device in, has SchoolPages.join give the user a role and a
 * school, opens the person tab and sets its isAuthed flag; most tests begin there and keep token
 * and school for later checks. Screens are reached by a click, started() and open; screens started
 * for a result go through forResult, pick or pickPicture, which hand the result back by hand.
 * post() acts as other devices over HTTP, and mapWithACoach seeds a coach that way before hosting
 * the map fragment.
 */
package com.edu.dzxc;

import android.app.Activity;
import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import com.edu.dzxc.mvp.ui.activity.SchoolPeopleActivity;
import com.edu.dzxc.mvp.ui.activity.CoachAddImageActivity;
import com.edu.dzxc.mvp.ui.activity.CoachImageActivity;
import com.edu.dzxc.mvp.ui.activity.StudentDemandActivity;
import com.edu.dzxc.mvp.ui.fragment.MapFragment;
import com.edu.dzxc.mvp.ui.activity.StudentUnlockActivity;
import com.edu.dzxc.mvp.ui.activity.PointsDetailsPageActivity;
import com.edu.dzxc.mvp.ui.fragment.PointsDetailsFragment;
import com.edu.dzxc.mvp.ui.activity.CoachSparringServiceActivity;
import com.edu.dzxc.mvp.ui.activity.CoachTrainingGroundActivity;
import com.edu.dzxc.mvp.ui.activity.CoachTrainingGroundInfoActivity;
import com.edu.dzxc.mvp.ui.activity.MapPlaceChooseActivity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.edu.dzxc.mvp.ui.activity.ChooseCarTypeActivity;
import com.edu.dzxc.mvp.ui.activity.CoachShiftTypeActivity;
import com.edu.dzxc.mvp.ui.activity.CoachShiftTypeInfoActivity;
import com.edu.dzxc.mvp.ui.activity.CoachShiftTypeInfoMoreActivity;
import com.edu.dzxc.mvp.ui.activity.CoachTrainingVehicleActivity;
import com.edu.dzxc.mvp.ui.activity.SchoolPeopleInfoActivity;
import com.edu.dzxc.mvp.ui.activity.SchoolPeopleInfoMoreActivity;
import com.yalantis.ucrop.UCropActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import static org.junit.Assert.assertTrue;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.ui.activity.CoachEnrollmentInformationActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.SchoolManagerActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.SchoolPages;
import unnamed.UserPreferences;

import static com.edu.dzxc.StartTest.open;
import static com.edu.dzxc.StartTest.await;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.started;
import static com.edu.dzxc.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The coach's and the school's pages against the stand-in of the app's server, each opened from
 * the person tab's (hidden) coach and school rows as the tab opens them: the enrolment pages, the
 * team, class types and vehicles, training grounds at a place picked on the map, the sparring
 * service, environment photos, and points spent unlocking a learner's subject 4; then a learner's
 * side: the map fragment the main screen builds (hosted by it) with the coaches near, and a
 * learning demand posted from its notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class SchoolPagesJobsTest {
    /**
     * The application Robolectric built; its backend is the server behind every screen here and
     * the one post() calls.
     */
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();
    /**
     * Set by as(); tests read what a screen saved with school.page(token).
     */
    private SchoolPages school;
    /**
     * This device's token, set by as(); it keys school.page and is sent by post(). It stays null
     * in tests that never call as().
     */
    private String token;

    @After
    public void stopServer() {
        app.backend.stop();
    }

    /**
     * Signed in, made a coach of a school or a school's agent on the server (the certification,
     * issue 11), and the person tab opened, which takes the role and school from the server.
     */
    private MainActivity as(String userType) {
        // This first MainActivity only signs the device in; the wait holds until UserPreferences
        // has a user.
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> UserPreferences.getInstance().getUser() != null);
        UserPreferences.getInstance().setGuest(false);
        token = UserPreferences.getInstance().getToken();
        school = SchoolPages.of(app.backend);
        // join gives the role and school to the user of this token, so it has to run after the
        // token is read.
        school.join(token, userType, "安达驾校", "北京安达机动车驾驶员培训有限公司", "北京");
        // A second MainActivity is built and its person tab selected, which fetches the role from
        // the server; the wait holds until both the user type and the schoolId have arrived.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigation.setSelectedItemId(R.id.titlePerson);
        await(() -> userType.equals(UserPreferences.getInstance().getUserType()) && UserPreferences.getInstance().getUser().schoolId != null);
        // Empties the queue of started activities, so the next started() in a test returns the
        // screen that test's own click opened, not one queued during start-up.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens the start asked for
        }
        // the certified state, which nothing in this copy sets (its rows are hidden too)
        main.personFragment.isAuthed = true;
        return main;
    }

    /** A list's row (the list laid out at screen size first). */
    static View row(RecyclerView list, int position) {
        // The list is measured at exactly 1080 wide and at most 1920 tall, then laid out so its
        // view holders exist; findViewHolderForAdapterPosition returns null for a position that
        // was not laid out, and this line then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void aCoachKeepsTheEnrolmentProfile() {
        MainActivity main = as("coach");
        click(main.personFragment.getView().findViewById(R.id.ll_enrollment_information));
        CoachEnrollmentInformationActivity page = open(CoachEnrollmentInformationActivity.class, started());
        // The full name and the four tags come from the server asynchronously; waiting for both
        // means the edits below are made on a loaded page.
        await(() -> "北京安达机动车驾驶员培训有限公司".equals(text(page.etSchoolAll)) && page.tags.size() == 4);
        assertEquals("安达驾校", text(page.etSchool));

        page.etYear.setText("6");
        click(page.etTransferMethod);
        // Row 1 of the bottom dialog's list is the choice that shows "教练接送".
        click(row(page.bottomDialog.findViewById(R.id.rv_list), 1));
        assertEquals("教练接送", text(page.etTransferMethod));
        // Tag row 2 is saved as id "3", as the check of the saved tags shows.
        click(row(page.rvTagList, 2).findViewById(R.id.tvLabelName));
        page.rb_woman.setChecked(true);
        click(page.btn_ok);
        // btn_ok saves and finishes the page; finishing is the sign that the save is done before
        // the server is read.
        await(page::isFinishing);
        JsonObject saved = school.page(token);
        assertEquals("6", saved.get("teachAge").getAsString());
        assertEquals("教练接送", saved.get("transport").getAsString());
        // Checking rb_woman is saved as sex "2".
        assertEquals("2", saved.get("sex").getAsString());
        assertEquals("[\"3\"]", saved.get("tags").toString());

        // opened again, the page shows what was kept
        click(main.personFragment.getView().findViewById(R.id.ll_enrollment_information));
        CoachEnrollmentInformationActivity again = open(CoachEnrollmentInformationActivity.class, started());
        // The reopened page reads the profile back from the server, so the wait covers the year
        // field and the one selected tag.
        await(() -> "6".equals(text(again.etYear)) && again.tagAdapter.getSelectedTagList().size() == 1);
        assertEquals("场地宽敞", again.tagAdapter.getSelectedTagList().get(0).value);
        assertEquals(true, again.rb_woman.isChecked());
    }

    @Test
    public void aSchoolKeepsItsProfileWithTheTagsOfTheDialog() {
        MainActivity main = as("school");
        click(main.personFragment.getView().findViewById(R.id.ll_school_manager));
        SchoolManagerActivity page = open(SchoolManagerActivity.class, started());
        await(() -> "北京安达机动车驾驶员培训有限公司".equals(text(page.etSchoolAll)) && page.allTags.size() == 4);
        // etSchoolTag opens tagDialog; rows 0 and 3 are toggled and its btn_ok confirms, giving
        // the names in list order, later saved as ids "1" and "4".
        click(page.findViewById(R.id.etSchoolTag));
        click(row(page.tagDialogList, 0).findViewById(R.id.tvLabelName));
        click(row(page.tagDialogList, 3).findViewById(R.id.tvLabelName));
        click(page.tagDialog.findViewById(R.id.btn_ok));
        assertEquals("[通过率高, 可预约练车]", page.selectedTagNames.toString());
        page.etPhone.setText("010-66668888");
        page.etMore.setText("老牌驾校");
        click(page.findViewById(R.id.btn_ok));
        // The test polls the server until the contact field appears, then reads the whole saved
        // profile.
        await(() -> school.page(token).has("contact"));
        JsonObject saved = school.page(token);
        assertEquals("010-66668888", saved.get("contact").getAsString());
        assertEquals("老牌驾校", saved.get("introduction").getAsString());
        assertEquals("[\"1\",\"4\"]", saved.get("tags").toString());
    }

    /** The school's page, opened from the person tab. */
    private ActivityController<SchoolManagerActivity> schoolPage() {
        // Returns the controller rather than the activity, so tests can pause() and resume() the
        // page after a child screen saves; a non-empty allTags marks the first load as done.
        MainActivity main = as("school");
        click(main.personFragment.getView().findViewById(R.id.ll_school_manager));
        Intent intent = started();
        assertEquals(SchoolManagerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SchoolManagerActivity> page = Robolectric.buildActivity(SchoolManagerActivity.class, intent).setup();
        await(() -> !page.get().allTags.isEmpty());
        return page;
    }

    /** A small picture in the app's cache. */
    private File picture(String name) throws IOException {
        // Writes a real 40×30 PNG into the cache dir so the screens can decode it; a file of the
        // same name is overwritten.
        File picture = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** The file picked in the system picker the screen opened last. */
    private static void pick(Activity screen, File file) {
        // Takes the activity the screen last started for a result, the system picker, and answers
        // it with RESULT_OK and the file's Uri; if the screen started nothing for a result,
        // reading .intent throws NullPointerException.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** A picture picked in the system picker, then cropped, for the screen that asked. */
    private void pickPicture(Activity screen) throws IOException {
        pick(screen, picture("photo.png"));
        // After the pick, the screen starts a UCrop crop for a result; it is built and run here so
        // a real cropped file comes back.
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        ActivityController<UCropActivity> cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup();
        // The crop screen is reached by child index under the content root; the view clicked is
        // child 1 of the root's child 2, which finishes the crop.
        ViewGroup cropScreen = (ViewGroup) ((ViewGroup) cropper.get().findViewById(android.R.id.content)).getChildAt(0);
        click(((ViewGroup) cropScreen.getChildAt(2)).getChildAt(1));
        // The cropper's own result code and Intent are passed back, so the screen gets what UCrop
        // set, whether success or error.
        shadowOf(screen).receiveResult(crop, shadowOf(cropper.get()).getResultCode(), shadowOf(cropper.get()).getResultIntent());
    }

    @Test
    public void aSchoolAddsACoachToItsTeamAndRemovesThem() throws IOException {
        // Camera and storage are granted first so the photo step does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<SchoolManagerActivity> manager = schoolPage();
        SchoolManagerActivity page = manager.get();
        click(page.findViewById(R.id.tvSchoolTeam));
        SchoolPeopleActivity add = open(SchoolPeopleActivity.class, started());
        click(add.etPost);
        click(row(add.postDialog.findViewById(R.id.rv_list), 0));
        add.etName.setText("王教练");
        add.etIdcard.setText("110101198001010011");
        add.etZjcx.setText("C1");
        click(add.btn_ok);
        // Saving without a phone number shows this toast and keeps the form open; the number is
        // entered only after it.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        add.etPhone.setText("13800000001");
        click(add.ivUserPic);
        pickPicture(add);
        // The cropped photo is uploaded first; once photoUrl is set, the save that follows
        // includes it.
        await(() -> add.photoUrl != null);
        click(add.btn_ok);
        await(add::isFinishing);

        // the team on the school's page, the coach in its coach tab and not among the others
        manager.pause().resume();
        await(() -> page.teamMembers.size() == 1);
        click(page.tvSchoolTeamMore);
        SchoolPeopleInfoActivity team = open(SchoolPeopleInfoActivity.class, started());
        await(() -> team.people.size() == 1);
        // Tab 1 has no one, so the list is empty and the error page shows its text and picture;
        // going back to tab 0 must hide it again.
        team.tabLayout.getTabAt(1).select();
        await(() -> team.people.isEmpty() && team.llErrorPage.getVisibility() == View.VISIBLE);
        assertEquals("暂无驾校人员信息~", text(team.tv_error_page));
        assertTrue(team.iv_error_page.getDrawable() != null);
        team.tabLayout.getTabAt(0).select();
        await(() -> team.people.size() == 1);
        assertFalse(team.tv_error_page.isShown());
        assertEquals("王教练", team.people.get(0).name);
        assertTrue(team.people.get(0).photo.contains("oss/files/"));
        // Coach rows show tvUserDay.
        assertTrue(row(team.rv_list, 0).findViewById(R.id.tvUserDay).isShown());

        click(row(team.rv_list, 0).findViewById(R.id.tv_more));
        SchoolPeopleInfoMoreActivity more = open(SchoolPeopleInfoMoreActivity.class, started());
        await(() -> "王教练".equals(text(more.tvUserName)));
        // a coach's head shows the years and licence, not the post's word
        assertFalse(more.tv_word.isShown());
        // Deleting on the detail screen finishes it; the server then keeps no members.
        tap(more.btnDelete);
        await(more::isFinishing);
        assertEquals(0, school.page(token).getAsJsonArray("members").size());
    }

    /** The screen the activity started for a result, run, and its result handed back. */
    private static <T extends Activity> T forResult(Activity caller, Class<T> screen, java.util.function.Consumer<T> use) {
        // Takes the screen the caller last started for a result, builds it, lets use act on it,
        // waits until it finishes and only then hands its result code and Intent back to the
        // caller; use must lead the screen to finish.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        T opened = open(screen, intent);
        use.accept(opened);
        await(opened::isFinishing);
        shadowOf(caller).receiveResult(intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        return opened;
    }

    @Test
    public void aSchoolMakesAClassTypeChangesAndDeletesIt() {
        ActivityController<SchoolManagerActivity> manager = schoolPage();
        SchoolManagerActivity page = manager.get();
        click(page.findViewById(R.id.tvShiftType));
        CoachShiftTypeActivity add = open(CoachShiftTypeActivity.class, started());
        click(add.btn_ok);
        // On an empty form the name is checked first.
        assertEquals("请输入班型名称", ShadowToast.getTextOfLatestToast());
        add.etName.setText("周末班");
        click(add.etJzlx);
        // Choosing rb_zjcx_c2 and confirming sends back "C2", which the field shows.
        forResult(add, ChooseCarTypeActivity.class, types -> {
            click(types.findViewById(R.id.rb_zjcx_c2));
            click(types.findViewById(R.id.btn_ok));
        });
        assertEquals("C2", text(add.etJzlx));
        click(add.etZjcx);
        forResult(add, CoachTrainingVehicleActivity.class, vehicles -> {
            await(() -> vehicles.displayList.size() == 3);
            click(vehicles.btnAdd);
            // Cancelling the add dialog leaves the vehicle list open; StartTest.pastTheJumpGuard
            // is called between the two clicks on btnAdd, and the second one leads to a name
            // confirmed as the chosen vehicle.
            click(vehicles.dialog.findViewById(R.id.btn_cancel));
            assertFalse(vehicles.isFinishing()); // the list stays to choose from
            StartTest.pastTheJumpGuard();
            click(vehicles.btnAdd);
            vehicles.nameEditText.setText("捷达");
            click(vehicles.dialog.findViewById(R.id.btn_ok));
        });
        assertEquals("捷达", text(add.etZjcx));
        click(add.etKskm);
        // Row 0 of the subject dialog picks the subject.
        click(row(add.kskmDialog.findViewById(R.id.rv_list), 0));
        add.etSchoolExplain.setText("周末练车");
        add.etPrice.setText("3800");
        add.etChargeDetails.setText("含考试费");
        click(add.btn_ok);
        await(add::isFinishing);

        manager.pause().resume();
        await(() -> page.classes.size() == 1);
        click(page.findViewById(R.id.llShiftTypeMore));
        CoachShiftTypeInfoActivity list = open(CoachShiftTypeInfoActivity.class, started());
        await(() -> list.records.size() == 1);
        click(row(list.rv_list, 0).findViewById(R.id.iv_img));
        CoachShiftTypeInfoMoreActivity more = open(CoachShiftTypeInfoMoreActivity.class, started());
        await(() -> "周末班".equals(text(more.tv_name)));
        // The price is shown with a "￥" prefix: 3800 shows as "￥3800".
        assertEquals("￥3800", text(more.tv_money));
        click(more.btnModify);
        // Modify opens the same editor for a result, filled from the class type; btn_modify saves
        // 3600, and the detail then shows "￥3600".
        forResult(more, CoachShiftTypeActivity.class, editor -> {
            await(() -> "周末班".equals(text(editor.etName)) && "捷达".equals(text(editor.etZjcx)));
            editor.etPrice.setText("3600");
            click(editor.btn_modify);
        });
        await(() -> "￥3600".equals(text(more.tv_money)));

        // Select all, then delete: the list and the server's classes both end up empty.
        click(list.tv_sel_all);
        click(list.btn_delete);
        await(() -> list.records.isEmpty());
        assertEquals(0, school.page(token).getAsJsonArray("classes").size());
    }

    @Test
    public void aCoachEditsAndDeletesTheirOwnClassTypeAndTrainingGroundFromTheLists() throws IOException {
        MainActivity main = as("coach");
        // One class type and one training ground are added through the server with this coach's
        // token, after as() has set it, so both lists have an entry of the coach's own.
        post("app/school/addClass", token, "{\"name\":\"周末班\",\"licenseType\":\"C1\",\"inAWord\":\"周末练车\",\"vehicleType\":\"捷达\","
                + "\"kskm\":\"2\",\"price\":\"3800\",\"priceDetails\":\"含考试费\"}");
        post("app/school/addTrainingGround", token, "{\"name\":\"西三旗训练场\",\"kskm\":\"2\",\"location\":\"西三旗东路8号\",\"coordinates\":\"116.365000,40.052000\"}");
        // the person tab's coach menu, left hidden as the app has it (README)
        click(main.personFragment.getView().findViewById(R.id.ll_enrollment_information));
        CoachEnrollmentInformationActivity page = open(CoachEnrollmentInformationActivity.class, started());
        await(() -> page.classes.size() == 1 && page.trainingGrounds.size() == 1);

        // the coach's own class types are under the tab 教练: one edited, then deleted
        tap(page.llShiftTypeMore);
        // openScreen gives a controller, so the list can be paused and resumed after the editor
        // saves.
        ActivityController<CoachShiftTypeInfoActivity> classList = StartTest.openScreen(CoachShiftTypeInfoActivity.class, started());
        CoachShiftTypeInfoActivity classes = classList.get();
        // the school's class types (tab 驾校) first: none
        await(() -> classes.tv_error_page.isShown());
        assertFalse(classes.btn_delete.isShown()); // the select bar (全选, 删除) is the coach's own tab's
        // Tab 1 holds the coach's own entries; tab 0 showed the error page and no delete bar.
        tap(classes.tabLayout.getTabAt(1).view);
        await(() -> classes.records.size() == 1);
        assertFalse(classes.tv_error_page.isShown());
        tap(row(classes.rv_list, 0).findViewById(R.id.tv_edit));
        CoachShiftTypeActivity editor = open(CoachShiftTypeActivity.class, started());
        await(() -> "周末班".equals(text(editor.etName)));
        editor.etPrice.setText("3600");
        tap(editor.btn_modify);
        await(editor::isFinishing);
        classList.pause().resume();
        // After resume the list reloads and shows the new price "3600".
        await(() -> classes.records.size() == 1 && "3600".equals(classes.records.get(0).price));
        tap(classes.tv_sel_all);
        tap(classes.btn_delete);
        await(() -> classes.records.isEmpty());
        assertEquals(0, school.page(token).getAsJsonArray("classes").size());

        // and their own training grounds
        tap(page.llTrainingGroundMore);
        CoachTrainingGroundInfoActivity grounds = open(CoachTrainingGroundInfoActivity.class, started());
        tap(grounds.tabLayout.getTabAt(1).view);
        await(() -> grounds.records.size() == 1);
        assertFalse(grounds.tv_error_page.isShown());
        tap(grounds.tv_sel_all);
        tap(grounds.btn_delete);
        await(() -> grounds.records.isEmpty());
        // Once the last ground is deleted, the empty message shows and the delete bar hides.
        assertEquals("暂无新增训练场信息~", text(grounds.tv_error_page));
        assertTrue(grounds.tv_error_page.isShown());
        assertFalse(grounds.btn_delete.isShown());
        assertEquals(0, school.page(token).getAsJsonArray("traningGrounds").size());
    }

    @Test
    public void aSchoolAddsATrainingGroundAtAPlacePickedOnTheMapAndDeletesIt() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<SchoolManagerActivity> manager = schoolPage();
        SchoolManagerActivity page = manager.get();
        click(page.findViewById(R.id.tvTrainingGround));
        CoachTrainingGroundActivity add = open(CoachTrainingGroundActivity.class, started());
        click(add.btnOk);
        // The subject is checked before the name, so an empty form shows this toast.
        assertEquals("请选择训练场科目", ShadowToast.getTextOfLatestToast());
        click(add.etKskm);
        click(row(add.subjectDialog.findViewById(R.id.rv_list), 0));
        add.etName.setText("西三旗训练场");
        click(add.etAddress);
        forResult(add, MapPlaceChooseActivity.class, map -> {
            // the device's position (GPS), then the place the server finds there, picked
            for (String provider : ((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).getAllProviders()) {
                Location here = new Location(provider);
                here.setLatitude(40.05);
                here.setLongitude(116.36);
                here.setTime(System.currentTimeMillis());
                shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            }
            // The server answers one place near that position; picking its row 0 ends the map
            // screen with the place.
            await(() -> map.poiAdapter != null && map.poiAdapter.getItemCount() == 1);
            click(row(map.recyclerView, 0));
        });
        // The field shows the picked place's address, and the coordinates are kept as longitude
        // then latitude: "116.365000,40.052000".
        assertEquals("北京市北京市海淀区西三旗东路8号", text(add.etAddress));
        assertEquals("116.365000,40.052000", add.coordinates);

        // Row 0 of the ground's photo list starts the picker; pick answers with ground.png, and
        // selectedImages holds it once read.
        click(row(add.rvTrainingGroundList, 0));
        pick(add, picture("ground.png"));
        await(() -> add.selectedImages.size() == 1);
        click(add.btnOk);
        await(add::isFinishing);

        manager.pause().resume();
        await(() -> page.trainingGrounds.size() == 1);
        // Uploaded pictures are kept under addresses containing "oss/files/".
        assertTrue(page.trainingGrounds.get(0).pic.contains("oss/files/"));
        click(page.findViewById(R.id.llTrainingGroundMore));
        CoachTrainingGroundInfoActivity list = open(CoachTrainingGroundInfoActivity.class, started());
        await(() -> list.records.size() == 1);
        assertEquals("西三旗训练场", list.records.get(0).name);
        click(list.tv_sel_all);
        click(list.btn_delete);
        await(() -> list.records.isEmpty());
        assertEquals(0, school.page(token).getAsJsonArray("traningGrounds").size());
    }

    @Test
    public void aCoachOpensTheSparringServiceFromTheEnrolmentPageThenClosesIt() {
        MainActivity main = as("coach");
        click(main.personFragment.getView().findViewById(R.id.ll_enrollment_information));
        CoachEnrollmentInformationActivity page = open(CoachEnrollmentInformationActivity.class, started());
        // The service loads as "关闭" before it is changed.
        await(() -> "关闭".equals(text(page.etSparringService)));
        click(page.etSparringService);
        forResult(page, CoachSparringServiceActivity.class, service -> {
            // The price field stays hidden until the switch is on; with it on, saving without a
            // price shows a toast.
            assertFalse(service.etPrice.isShown());
            assertEquals("陪练服务", text(service.swService));
            service.swService.setChecked(true);
            assertTrue(service.etPrice.isShown());
            click(service.btn_ok);
            assertEquals("请输入陪练价格", ShadowToast.getTextOfLatestToast());
            service.etPrice.setText("200");
            service.etTime.setText("2");
            click(service.etZjcx);
            // The car type is confirmed without a choice; the saved licence type "C1" shows that
            // is the default.
            forResult(service, ChooseCarTypeActivity.class, types -> click(types.findViewById(R.id.btn_ok)));
            click(service.etPlcx);
            forResult(service, CoachTrainingVehicleActivity.class, vehicles -> {
                await(() -> vehicles.displayList.size() == 3);
                click(row(vehicles.mRecyclerView, 0));
            });
            click(service.btn_ok);
        });
        // After the service screen returns, the page shows "开启" and the server keeps status "1",
        // C1 and price 200.
        assertEquals("开启", text(page.etSparringService));
        JsonObject partner = school.page(token).getAsJsonObject("partner");
        assertEquals("1", partner.get("status").getAsString());
        assertEquals("C1", partner.get("licenceType").getAsString());
        assertEquals("200", partner.get("price").getAsString());

        // from the person tab: the service as kept, switched off
        click(main.personFragment.getView().findViewById(R.id.ll_sparring_mode));
        CoachSparringServiceActivity service = open(CoachSparringServiceActivity.class, started());
        await(() -> service.swService.isChecked() && "200".equals(text(service.etPrice)));
        // Switching off is saved without pressing OK; the wait holds until the server's status is
        // "0".
        service.swService.setChecked(false);
        await(() -> "0".equals(school.page(token).getAsJsonObject("partner").get("status").getAsString()));
    }

    /** A request from another device (a learner's or the coach's own app), as JSON; the answer. */
    private JsonObject post(String path, String as, String json) throws IOException {
        // The request goes to the server's base() plus the path, as UTF-8 JSON; the token header
        // is sent only when as is not null, as for the sign-in calls. A response status of 400 or
        // more makes getInputStream throw IOException.
        java.net.HttpURLConnection request = (java.net.HttpURLConnection) new java.net.URL(SchoolPages.of(app.backend).base() + path).openConnection();
        request.setRequestMethod("POST");
        request.setDoOutput(true);
        request.setRequestProperty("Content-Type", "application/json");
        if (as != null) {
            request.setRequestProperty("token", as);
        }
        request.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(request.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void aCoachEarnsAPointByPostingAndSpendsItUnlockingALearnersSubjectFour() throws IOException {
        // a learner signs in with their phone, the coach posts once
        post("appsms/sendLoginCode", null, "{\"phone\":\"13900000002\"}");
        // The learner signs in with the code the backend recorded for that number; their token is
        // kept to read their profile later.
        String learner = post("appuser/loginOrRegister", null, "{\"phone\":\"13900000002\",\"code\":\"" + app.backend.lastCode("13900000002") + "\"}")
                .getAsJsonObject("data").get("token").getAsString();
        MainActivity main = as("coach");
        // Posting once earns the coach one point; onResume makes the person tab fetch the score
        // again.
        assertEquals("200", post("app/blog/addBlog", token, "{\"content\":\"今天练车\"}").get("code").getAsString());
        main.personFragment.onResume();
        await(() -> "1".equals(text(main.personFragment.tvActivityScore)));

        click(main.personFragment.getView().findViewById(R.id.ll_activity_score));
        StudentUnlockActivity unlock = open(StudentUnlockActivity.class, started());
        assertEquals("1", text(unlock.tvIntegral));
        unlock.etPhone.setText("13900000009");
        click(unlock.findViewById(R.id.btn_screen));
        // An unknown number shows a message; a registered one loads the learner and enables the
        // button, which names its cost of 1 point.
        await(() -> text(unlock.tvResultMessage).equals("未查找到手机号，请重新输入"));
        unlock.etPhone.setText("13900000002");
        click(unlock.findViewById(R.id.btn_screen));
        await(() -> unlock.user != null && unlock.btnUnlock.isEnabled());
        assertEquals("花费1积分解锁", text(unlock.btnUnlock));
        click(unlock.btnUnlock);
        await(() -> "已解锁".equals(text(unlock.btnUnlock)));
        assertEquals("0", text(unlock.tvIntegral));
        // Unlocking sets the learner's km4Lock to "1" and takes the coach's balance from 1 to 0.
        assertEquals("1", app.backend.profile(learner).get("km4Lock").getAsString());
        // no point left
        assertEquals("积分不足", post("app/ascore/unlockStudent", token, "{\"phone\":\"13900000002\"}").get("message").getAsString());

        click(unlock.findViewById(R.id.btn_points_details));
        PointsDetailsPageActivity details = open(PointsDetailsPageActivity.class, started());
        // Pager item 0 lists all records, the earned point and the spent one (2); item 2 lists
        // only what was spent, one record of -1.
        PointsDetailsFragment all = (PointsDetailsFragment) details.pagerAdapter.getItem(0);
        PointsDetailsFragment spent = (PointsDetailsFragment) details.pagerAdapter.getItem(2);
        await(() -> all.records.size() == 2 && spent.records.size() == 1);
        assertEquals(-1, spent.records.get(0).score);
    }

    /** The device's position (its GPS), delivered to whoever asked for it. */
    private void locateAt(double latitude, double longitude) {
        // Each provider gets the same fix with the current time, so whichever provider a screen
        // listens to delivers it.
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : locations.getAllProviders()) {
            Location here = new Location(provider);
            here.setLatitude(latitude);
            here.setLongitude(longitude);
            here.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(here);
        }
    }

    /**
     * A coach on another device: signed in by phone, of a school, with a page (a man of 8 years), a
     * training ground in Xisanqi and a C1 class type; then this device's learner, signed in, with the
     * map fragment the main screen builds, hosted by it, at their position.
     */
    private MapFragment mapWithACoach() throws IOException {
        // Location is granted so the map can ask for the position; everything up to the
        // MainActivity is done over HTTP as the coach's device.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        post("appsms/sendLoginCode", null, "{\"phone\":\"13800000005\"}");
        String coach = post("appuser/loginOrRegister", null, "{\"phone\":\"13800000005\",\"code\":\"" + app.backend.lastCode("13800000005") + "\"}")
                .getAsJsonObject("data").get("token").getAsString();
        SchoolPages.of(app.backend).join(coach, "coach", "安达驾校", "北京安达机动车驾驶员培训有限公司", "北京");
        post("appuser/modifyMySelf", coach, "{\"userName\":\"王建国\"}");
        post("app/school/saveEnrollmentOfCoach", coach, "{\"sex\":\"1\",\"teachAge\":\"8\",\"tags\":\"1\"}");
        post("app/school/addTrainingGround", coach, "{\"name\":\"西三旗训练场\",\"kskm\":\"2\",\"location\":\"西三旗东路8号\",\"coordinates\":\"116.365000,40.052000\"}");
        post("app/school/addClass", coach, "{\"name\":\"周末班\",\"licenseType\":\"C1\",\"kskm\":\"2\",\"price\":\"3800\"}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> UserPreferences.getInstance().getUser() != null);
        UserPreferences.getInstance().setGuest(false);
        // commitNow attaches the fragment at once, so its view exists before the position is fed.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main.mapFragment).commitNow();
        // The position is fed only after the fragment is attached, so a listener it registered is
        // there to receive it.
        locateAt(40.05, 116.36);
        return main.mapFragment;
    }

    @Test
    public void aLearnerFindsTheCoachNearbyOnTheMapAndFiltersThemOut() throws IOException {
        MapFragment map = mapWithACoach();
        // The coach is found near the position; the item's latitude is that of the coach's
        // training ground, 40.052, compared within 1e-6.
        await(() -> map.items.size() == 1);
        MapFragment.MyItem coach = map.items.get(0);
        assertEquals("王建国", coach.name);
        assertEquals("C1", coach.teachLicense);
        assertEquals(40.052, coach.position.latitude, 1e-6);

        // the list asked for again in the order of a tab
        int asked = java.util.Collections.frequency(app.backend.paths(), "app/student/coachMap");
        tap(map.tabLayout.getTabAt(1).view);
        assertEquals("teachAge", map.sortType);
        await(() -> java.util.Collections.frequency(app.backend.paths(), "app/student/coachMap") == asked + 1 && map.items.size() == 1);

        // at least 10 years of teaching: the coach of 8 is left out
        click(map.btn_screen);
        map.etYearMin.setText("10");
        click(map.filterDialog.findViewById(R.id.btn_ok));
        await(() -> map.items.isEmpty());
    }

    @Test
    public void aLearnerPostsALearningDemandFromTheMapsNotice() throws IOException {
        MapFragment map = mapWithACoach();
        // notice2Dialog appears without a click once the map has loaded; its background opens the
        // demand screen.
        await(() -> map.notice2Dialog != null && map.notice2Dialog.isShowing());
        click(map.notice2Dialog.findViewById(R.id.iv_bg));
        StudentDemandActivity demand = open(StudentDemandActivity.class, started());
        click(demand.findViewById(R.id.btn_ok));
        // The contact time is checked first on an empty form.
        assertEquals("请选择何时联系您", ShadowToast.getTextOfLatestToast());
        click(demand.timeView);
        await(() -> demand.timeDialog != null);
        // Time row 2 is saved as convenientContactTime "3", user type row 1 as position "worker".
        click(row(demand.timeDialog.findViewById(R.id.rv_list), 2));
        click(demand.userTypeView);
        await(() -> demand.userTypeDialog != null);
        click(row(demand.userTypeDialog.findViewById(R.id.rv_list), 1));
        click(demand.addressView);
        // Row 0 of the place screen gives the coordinates saved as placeCoordinates.
        forResult(demand, MapPlaceChooseActivity.class, place -> {
            await(() -> place.poiAdapter != null);
            click(row(place.recyclerView, 0));
        });
        demand.moreView.setText("想周末练车");
        click(demand.findViewById(R.id.btn_ok));
        await(demand::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject kept = SchoolPages.of(app.backend).demands().get(0).getAsJsonObject();
        assertEquals("3", kept.get("convenientContactTime").getAsString());
        assertEquals("worker", kept.get("position").getAsString());
        assertEquals("116.365000,40.052000", kept.get("placeCoordinates").getAsString());
        // No licence type is chosen on the screen, yet the demand is saved with "C1".
        assertEquals("C1", kept.get("licenseType").getAsString());
    }

    @Test
    public void aCoachAddsPhotosOfTheTeachingEnvironment() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = as("coach");
        click(main.personFragment.getView().findViewById(R.id.ll_enrollment_information));
        Intent intent = started();
        // The controller is kept so the enrolment page can be paused and resumed after the photos
        // are saved.
        ActivityController<CoachEnrollmentInformationActivity> enrolment = Robolectric.buildActivity(CoachEnrollmentInformationActivity.class, intent).setup();
        CoachEnrollmentInformationActivity page = enrolment.get();
        await(() -> page.tags.size() == 4);
        click(page.findViewById(R.id.tvSchoolEnvironment));
        CoachAddImageActivity add = open(CoachAddImageActivity.class, started());
        // Row 0 starts the picker; after hall.png is read, row 0 shows its remove icon and row 1
        // does not.
        click(row(add.rvList, 0));
        pick(add, picture("hall.png"));
        await(() -> add.imgList.size() == 1);
        assertTrue(row(add.rvList, 0).findViewById(R.id.iv_remove).isShown());
        assertFalse(row(add.rvList, 1).findViewById(R.id.iv_remove).isShown());
        click(add.btnOk);
        await(add::isFinishing);
        assertTrue(school.page(token).getAsJsonArray("schoolPics").get(0).getAsString().contains("oss/files/"));

        enrolment.pause().resume();
        await(() -> page.schoolPics.size() == 1);
        click(page.llSchoolEnvironmentMore);
        CoachImageActivity shown = open(CoachImageActivity.class, started());
        // The viewer gets the same list of addresses the enrolment page loaded, and shows no
        // remove icons.
        assertEquals(page.schoolPics, shown.imageUrls);
        assertFalse(row(shown.rvList, 0).findViewById(R.id.iv_remove).isShown()); // shown, not edited
    }

    @Test
    public void aSchoolAddsATeachingVideo() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<SchoolManagerActivity> manager = schoolPage();
        SchoolManagerActivity page = manager.get();
        tap(page.findViewById(R.id.tvSchoolVideo));
        CoachAddImageActivity add = open(CoachAddImageActivity.class, started());
        assertFalse(add.isFinishing());
        // the list's last row adds a video: the system picker, for one video
        tap(row(add.rvList, 0));
        File video = new File(app.getCacheDir(), "lesson.mp4");
        // A small file named lesson.mp4 is written to the cache dir and then handed back through
        // the picker as the chosen video.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        pick(add, video);
        // If the screen put up wifiDialog, its confirm is tapped; otherwise the step is skipped.
        if (add.wifiDialog != null) {
            tap(add.wifiDialog.findViewById(R.id.btn_ok));
        }
        await(() -> add.videoList.size() == 1);
        tap(add.btnOk);
        await(add::isFinishing);
        JsonObject kept = school.page(token).getAsJsonArray("schoolVideos").get(0).getAsJsonObject();
        // The server keeps the same address the screen holds in videoList.
        assertEquals(add.videoList.get(0), kept.get("videoUrl").getAsString());

        manager.pause().resume();
        await(() -> page.schoolVideos.size() == 1);
        tap(page.findViewById(R.id.tvSchoolVideoMore));
        CoachImageActivity shown = open(CoachImageActivity.class, started());
        // After the page reloads, the viewer gets the same list of video addresses.
        assertEquals(add.videoList, shown.videoUrls);
    }
}
