/*
 * Follows a bound student from the scheme list through the scheme detail, the application notice
 * and the apply form to the list of their own applications. It also checks that each refusal the
 * apply screen gets is shown as a dialog message. The screens are chained: each step takes the
 * intent the previous activity started, from its shadow, and builds the next activity from it.
 * StandIn.call opens or closes applying and records an application directly, so refusals can be
 * set up without the UI. closeSchemeLists runs after every test.
 */
package com.norrinor.tenschoolunionapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.StandIn;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

public class ApplyTest extends AppTest {

    @After
    public void closeSchemeLists() {
        // Runs after each test so that scheme list screens opened by one test do not carry over
        // into the next.
        Screens.closeSchemeLists();
    }

    /** Waits for the activity to start another one and returns its intent. */
    private static Intent nextStarted(Activity activity) {
        // A one-element array holds the result because a lambda cannot assign a local; the
        // condition fetches and stores in one step, so the first non-null intent is returned.
        Intent[] started = new Intent[1];
        StandIn.waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void boundStudentReadsTheNoticeAppliesAndSeesTheApplication() {
        StandIn.logIn("13900000007");   // 钱七, 法学 2017
        SchemeActivity list = Screens.openSchemeList();
        ListView rows = (ListView) list.findViewById(R.id.scheme_lv);
        // Rows are clicked only once the apply-allowed preference is set, which happens after the
        // list screen has loaded it.
        StandIn.waitUntil(ConfigInfoPrefs::getCanApply);
        rows.performItemClick(rows.getChildAt(0), 0, 0);   // 会计学
        SchemeDetailActivity detail = Robolectric.buildActivity(SchemeDetailActivity.class, nextStarted(list)).setup().get();
        View sign = detail.findViewById(R.id.scheme_sign_btn);
        assertTrue(sign.isShown());
        sign.performClick();

        ApplyShouldKnowActivity notice = Robolectric.buildActivity(ApplyShouldKnowActivity.class, nextStarted(detail))
                .setup().get();
        WebView page = (WebView) notice.findViewById(R.id.apply_should_know_wv);
        // The notice is loaded with loadDataWithBaseURL, so the shadow's last such call carries
        // the page content.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("报名须知"));
        TextView agree = (TextView) notice.findViewById(R.id.agree_tv);
        assertFalse(agree.isClickable());   // ten seconds to read first
        agree.performClick();

        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, nextStarted(notice)).setup().get();
        assertEquals("钱七", ((TextView) apply.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("会计学", ((TextView) apply.findViewById(R.id.scheme_major_tv)).getText().toString());
        ((EditText) apply.findViewById(R.id.gpa_et)).setText(".");
        apply.findViewById(R.id.apply_btn).performClick();
        Ui.waitToast("GPA不合法");
        ((EditText) apply.findViewById(R.id.gpa_et)).setText("85");
        apply.findViewById(R.id.apply_btn).performClick();
        TextView button = (TextView) apply.findViewById(R.id.apply_btn);
        // After a successful submission the button text changes to the pending status; the wait
        // covers the server round trip.
        StandIn.waitUntil(() -> "待审核".equals(button.getText().toString()));

        MyApplySchemeActivity mine = Robolectric.buildActivity(MyApplySchemeActivity.class).setup().get();
        View screen = mine.findViewById(R.id.apply_scheme_lv);
        // Waits for at least one row, because the list loads asynchronously and comparing earlier
        // would compare an empty list.
        StandIn.waitUntil(() -> !Screens.texts(screen, R.id.scheme_tv).isEmpty());
        assertEquals(Collections.singletonList("会计学"), Screens.texts(screen, R.id.scheme_tv));
        assertEquals(Collections.singletonList("待审核"), Screens.texts(screen, R.id.apply_status_tv));
    }

    @Test
    public void refusalsShowTheScreensOwnMessage() {
        StandIn.logIn("13900000007");
        // Each refusal is set up before the apply screen opens: applying closed, then a scheme in
        // the student's own subject, then an existing application, then a student from an earlier
        // intake.
        StandIn.call("standin/applyOpen", "canApply", "0");
        applyIsRefused(1, "请在规定的时间内报名");
        StandIn.call("standin/applyOpen", "canApply", "1");
        applyIsRefused(2, "同学科专业，不可报名");    // 法学 again
        // Records an application through the server endpoint directly, so the next attempt meets
        // the already-applied rule.
        StandIn.call("scheme/signUpScheme", "phoneNum", "13900000007", "minorProfPlanID", "1");
        applyIsRefused(1, "已报名其他专业，不可报名");  // applying twice
        StandIn.logIn("13900000002");   // 张三, enrolled 2015
        applyIsRefused(1, "抱歉，你不是应届可报名学生！");
    }

    /**
     * Builds ApplyActivity from a hand-made intent instead of going through the list, clicks
     * apply, waits for a showing dialog whose views contain message, and requires the button to
     * keep its submit label.
     */
    private static void applyIsRefused(int schemeID, String message) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class)
                .putExtra("schemeID", schemeID).putExtra("schemeSchool", 1).putExtra("schemeMajor", "法学");
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, intent).setup().get();
        apply.findViewById(R.id.apply_btn).performClick();
        StandIn.waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Requiring isShowing keeps an earlier, dismissed dialog that is still the latest from
            // satisfying the wait.
            return dialog != null && dialog.isShowing()
                    && Screens.find(dialog.getWindow().getDecorView(), message) != null;
        });
        assertEquals("提交报名", ((TextView) apply.findViewById(R.id.apply_btn)).getText().toString());
    }
}
