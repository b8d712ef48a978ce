/*
 * Tests the scheme list: paging, pull-to-refresh, the school and grade filters, search by name,
 * and the newbie guide. Every test opens the list through Screens.openSchemeList and counts rows
 * by the shown major_tv texts. Search results go from SearchActivity back to the list by hand,
 * through receiveResult. The @After step destroys every list opened, so a late load cannot reach
 * the next test.
 */
package com.norrinor.tenschoolunionapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.StandIn;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import java.util.Arrays;

public class SchemeListTest extends AppTest {

    @After
    public void closeSchemeLists() {
        Screens.closeSchemeLists();
    }

    @Test
    public void browseFilterRefreshAndPageOn() {
        SchemeActivity activity = Screens.openSchemeList();   // 14 schemes of 2017, 10 to a page
        View list = activity.findViewById(R.id.scheme_lv);
        View frame = activity.findViewById(R.id.scheme_ptr_frame);
        // A negative dy drags upward and loads the next page, so all 14 schemes show.
        Screens.pull(frame, -2000);
        StandIn.waitUntil(() -> Screens.texts(list, R.id.major_tv).size() == 14);
        Screens.pull(frame, 2000);
        // Pulling down refreshes back to the first page of 10.
        StandIn.waitUntil(() -> Screens.texts(list, R.id.major_tv).size() == 10);

        ((Spinner) activity.findViewById(R.id.school_spinner)).setSelection(2);    // 中南民族大学
        // Spinner index 2 leaves two schemes, and the next assert checks their order.
        StandIn.waitUntil(() -> Screens.texts(list, R.id.major_tv).size() == 2);
        assertEquals(Arrays.asList("计算机科学与技术", "工商管理"), Screens.texts(list, R.id.major_tv));
        ((Spinner) activity.findViewById(R.id.grade_spinner)).setSelection(1);     // 2016
        // Adding grade index 1 narrows the two schemes to one.
        StandIn.waitUntil(() -> Screens.texts(list, R.id.major_tv).size() == 1);
        ((Spinner) activity.findViewById(R.id.school_spinner)).setSelection(3);    // none in 2016
        // With no match the screen shows its empty hint and hides the list's parent.
        StandIn.waitUntil(() -> Screens.find(activity.getWindow().getDecorView(), "暂无数据") != null);
        assertEquals(View.GONE, ((View) list.getParent()).getVisibility());
    }

    @Test
    public void searchByName() {
        SchemeActivity activity = Screens.openSchemeList();
        View list = activity.findViewById(R.id.scheme_lv);
        // Searching a name keeps only the schemes with that major; two of them share it.
        search(activity, "法学");
        StandIn.waitUntil(() -> Screens.texts(list, R.id.major_tv).size() == 2);
        assertEquals(Arrays.asList("法学", "法学"), Screens.texts(list, R.id.major_tv));
        // leaving the search box with back hands nothing back
        Ui.click(activity, R.id.search_btn);
        // A canceled result carries a null intent, and the list must keep its current rows.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("法学", "法学"), Screens.texts(list, R.id.major_tv));
        search(activity, "天文学");
        // A name with no scheme gives the empty hint.
        StandIn.waitUntil(() -> Screens.find(activity.getWindow().getDecorView(), "暂无数据") != null);
    }

    /** Opens the search box from the list, types the keyword and hands its answer back. */
    private static void search(SchemeActivity activity, String keyword) {
        activity.findViewById(R.id.search_btn).performClick();
        // The search box is started for a result, so its intent is read from the shadow and the
        // box is built from it.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started.intent).setup().get();
        ((EditText) search.findViewById(R.id.search_et)).setText(keyword);
        search.findViewById(R.id.search_confirm_btn).performClick();
        // Confirming finishes the search box with a result code and an intent.
        assertTrue(search.isFinishing());
        // The result is handed to the list by hand with the code and intent the box set, because
        // nothing passes it on between the two activities here.
        shadowOf(activity).receiveResult(started.intent, shadowOf(search).getResultCode(),
                shadowOf(search).getResultIntent());
    }

    @Test
    public void newbieGuideOnlyOnFirstOpen() {
        // The guide's text, which the test searches for under the window's views.
        String guide = "关注后可以在我的关注界面查看相应的培养方案";
        SchemeActivity first = Screens.openSchemeList();
        refresh(first);
        StandIn.waitUntil(() -> {
            // The looper is idled on each poll, so the guide's delay runs out while the test
            // waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the guide's delay
            return Screens.find(first.getWindow().getDecorView(), guide) != null;
        });
        SchemeActivity again = Screens.openSchemeList();
        refresh(again);
        // Three seconds is far past the guide's delay, so if the guide were going to show again it
        // would have shown by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The second list must not show the guide: it only appears on the first open.
        assertNull(Screens.find(again.getWindow().getDecorView(), guide));
    }

    /** Pulls the list down and waits for the refresh to end. */
    private static void refresh(SchemeActivity activity) {
        View frame = activity.findViewById(R.id.scheme_ptr_frame);
        // A positive dy pulls down, which starts a refresh.
        Screens.pull(frame, 2000);
        // The refresh is over once the refreshing text is gone from the frame.
        StandIn.waitUntil(() -> Screens.find(frame, "正在刷新") == null);
    }
}
