/*
 * Drives the home tab's sign and law entries in Robolectric against app.backend and checks what
 * each screen shows against the data that server answers. Each test signs in through StartTest,
 * clicks an entry, takes the Intent that click started and builds the next activity from it by
 * hand, so every hop is checked before the next screen exists. openSigns is shared and is called
 * twice in the sign test, the second time to see the read share. The backend is stopped after
 * every test.
 */
package com.edu.dzxc;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.ui.activity.IconActivity;
import com.edu.dzxc.mvp.ui.activity.IconInfoActivity;
import com.edu.dzxc.mvp.ui.activity.IconPageActivity;
import com.edu.dzxc.mvp.ui.activity.LawDetailActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import unnamed.IconFragment;
import unnamed.LawRuleFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.edu.dzxc.StartTest.click;
import static com.edu.dzxc.StartTest.started;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reference pages of the home tab against the stand-in of the app's server: the traffic signs
 * (groups, the signs of a group, a sign's page) and the traffic law texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class ReferenceJobsTest {
    private final StartApp app = (StartApp) RuntimeEnvironment.getApplication();

    /**
     * Runs after every test, so a test that fails partway still stops the server.
     */
    @After
    public void stopServer() {
        app.backend.stop();
    }

    /** The texts of the list's rows (the text view of the given id in each), top to bottom. */
    private static String rows(RecyclerView list, int textId) {
        // Only children the list has laid out are read, so rows scrolled out of view are missing;
        // joining with "|" lets one assertEquals check both order and text, e.g. three rows give
        // "a|b|c". A row without a view of textId throws NullPointerException.
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.append(i == 0 ? "" : "|").append(((TextView) list.getChildAt(i).findViewById(textId)).getText());
        }
        return texts.toString();
    }

    /** The page at that address, as the stand-in serves it. */
    private static String page(String address) throws IOException {
        // The address is fetched directly rather than through the WebView, whose shadow renders
        // nothing; bytes are read in 4096-byte chunks until read returns -1, and decoded as UTF-8
        // only at the end, so a character split across two chunks stays whole.
        try (InputStream in = new URL(address).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The signs page opened from the home tab's entry, with its groups shown. */
    private IconPageActivity openSigns(MainActivity main) {
        // Clicks ll_icon inside kskm1Fragment on the prepare-test tab; started() then yields the
        // Intent that click launched.
        click(main.prepareTestFragment.kskm1Fragment.getView().findViewById(R.id.ll_icon));
        Intent intent = started();
        assertEquals(IconPageActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not run a started activity by itself, so it is built from the captured
        // Intent; setup() takes it through create, start and resume.
        IconPageActivity page = Robolectric.buildActivity(IconPageActivity.class, intent).setup().get();
        RecyclerView groups = ((IconFragment) page.fragments.get(0)).rvIcon;
        // The groups load asynchronously; the wait is for exactly three rows, the number of groups
        // the server answers, and the null check keeps the condition from throwing.
        StartTest.await(() -> groups != null && groups.getChildCount() == 3);
        return page;
    }

    @Test
    public void theSignsPageListsTheGroupsAndASignOpensItsPage() {
        MainActivity main = StartTest.signedIn().get();
        IconPageActivity page = openSigns(main);
        // The sign entry opens the pager on page 0; the law entry opens the same activity on page
        // 1.
        assertEquals(0, page.vp.getCurrentItem());
        RecyclerView groups = ((IconFragment) page.fragments.get(0)).rvIcon;
        assertEquals("禁令标志|警告标志|指示标志", rows(groups, R.id.tv_group_name));
        // Each count reads "<signs>个  <share>%"; before any sign is read, every share is 0%.
        assertEquals("3个  0%|2个  0%|1个  0%", rows(groups, R.id.tv_group_count));

        click(groups.getChildAt(0));
        Intent groupIntent = started();
        assertEquals(IconActivity.class.getName(), groupIntent.getComponent().getClassName());
        IconActivity group = Robolectric.buildActivity(IconActivity.class, groupIntent).setup().get();
        // The group screen fetches its own signs, so the test waits for the three signs of the
        // first group.
        StartTest.await(() -> group.rvIcon.getChildCount() == 3);
        assertEquals("禁令标志", group.getTitle().toString());
        assertEquals("禁止通行|禁止鸣喇叭|限制速度", rows(group.rvIcon, R.id.tv_icon_name));

        // Row 1 is the second sign, so the sign page titles itself "2/3": position plus one over
        // the group's three signs.
        click(group.rvIcon.getChildAt(1));
        Intent signIntent = started();
        assertEquals(IconInfoActivity.class.getName(), signIntent.getComponent().getClassName());
        IconInfoActivity sign = Robolectric.buildActivity(IconInfoActivity.class, signIntent).setup().get();
        // Reading the sign is reported to the server through app/readTrafficSign; the 33% share
        // checked at the end depends on this call.
        StartTest.await(() -> app.backend.paths().contains("app/readTrafficSign"));
        assertEquals("2/3", sign.titleView.getText().toString());
        // The pager's first child is its inner RecyclerView; page 1 may be laid out after the
        // title, hence the wait before reading it.
        RecyclerView pages = (RecyclerView) sign.vp.getChildAt(0);
        StartTest.await(() -> pages.getLayoutManager().findViewByPosition(1) != null);
        View current = pages.getLayoutManager().findViewByPosition(1);
        assertEquals("禁止鸣喇叭", ((TextView) current.findViewById(R.id.tv_icon_name)).getText().toString());
        assertEquals("表示禁止鸣喇叭，设在需要保持安静的地方。", ((TextView) current.findViewById(R.id.tv_icon_desc)).getText().toString());

        // the sign read counts in its group's share when the signs page is opened again
        IconPageActivity again = openSigns(main);
        // One of the first group's 3 signs has been read: 1/3 shows as 33%, while the other groups
        // stay at 0%.
        assertEquals("3个  33%|2个  0%|1个  0%", rows(((IconFragment) again.fragments.get(0)).rvIcon, R.id.tv_group_count));
    }

    @Test
    public void theLawPageListsTheLawsAndALawOpensItsText() throws IOException {
        MainActivity main = StartTest.signedIn().get();
        click(main.prepareTestFragment.kskm1Fragment.getView().findViewById(R.id.ll_law));
        Intent intent = started();
        assertEquals(IconPageActivity.class.getName(), intent.getComponent().getClassName());
        IconPageActivity page = Robolectric.buildActivity(IconPageActivity.class, intent).setup().get();
        // The law entry opens IconPageActivity on page 1 with rbLaw checked, not on the sign page.
        assertEquals(1, page.vp.getCurrentItem());
        assertTrue(page.rbLaw.isChecked());
        RecyclerView laws = ((LawRuleFragment) page.fragments.get(1)).rvLaw;
        StartTest.await(() -> laws != null && laws.getChildCount() == 3);
        assertEquals("道路交通安全法|道路交通安全法实施条例|机动车驾驶证申领和使用规定", rows(laws, R.id.tv_law_title));
        // Only the second law's summary is checked; it is split back out of the joined row texts.
        assertEquals("对道路交通安全法的细化规定。", rows(laws, R.id.tv_law_content).split("\\|")[1]);

        click(laws.getChildAt(1).findViewById(R.id.ll_law));
        Intent lawIntent = started();
        assertEquals(LawDetailActivity.class.getName(), lawIntent.getComponent().getClassName());
        LawDetailActivity law = Robolectric.buildActivity(LawDetailActivity.class, lawIntent).setup().get();
        // The shadow WebView records the last URL loaded; it must equal the "law" extra, so the
        // detail page loads the address it was given unchanged.
        String address = shadowOf(law.webView).getLastLoadedUrl();
        assertEquals(lawIntent.getStringExtra("law"), address);
        String text = page(address);
        assertTrue(text, text.contains("<h1>道路交通安全法实施条例</h1>"));
        assertTrue(text, text.contains("<p>连续驾驶机动车超过4小时，应当停车休息，停车休息时间不得少于20分钟。</p>"));
    }
}
