/*
 * Each test first creates server state through StandIn, such as a sign-up, a review step or a
 * login, then builds the mine tab's screens with Robolectric and waits for their asynchronous
 * answers. In the review test, server state changes between calls to openDetail, and each call
 * builds a fresh list screen and a fresh detail from the Intent the list starts. The detail shows
 * the new status that way, rather than the status it loaded at creation. Progress stages are read
 * by the drawable resource id the progress image was created from.
 */
package com.norrinor.tenschoolunionapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The mine tab's scheme screens: my applications and their detail, my subscriptions, my certificate. */
public class MySchemesTest extends AppTest {

    /** 钱七 applies for 会计学 (scheme 1) and logs in. */
    private static void qianQiHasApplied() {
        // Signs up phone 13900000007 for scheme 1 before logging in, so the application already
        // exists when the screens first load.
        StandIn.call("scheme/signUpScheme", "phoneNum", "13900000007", "minorProfPlanID", "1");
        StandIn.logIn("13900000007");
    }

    /** Opens my applications, taps the application and returns the detail once its status shows. */
    private static MyApplySchemeDetailActivity openDetail(String title) {
        MyApplySchemeActivity mine = Robolectric.buildActivity(MyApplySchemeActivity.class).setup().get();
        ListView list = (ListView) mine.findViewById(R.id.apply_scheme_lv);
        // The user has exactly one application at this point.
        StandIn.waitUntil(() -> list.getChildCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent started = shadowOf(mine).getNextStartedActivity();
        MyApplySchemeDetailActivity detail = Robolectric.buildActivity(MyApplySchemeDetailActivity.class, started)
                .setup().get();
        View screen = detail.getWindow().getDecorView();
        // The status title arrives asynchronously, so the wait is on its text before anything is
        // returned.
        StandIn.waitUntil(() -> Screens.texts(screen, R.id.dialog_title_tv).contains(title));
        return detail;
    }

    private static int progressImage(MyApplySchemeDetailActivity detail) {
        ImageView progress = (ImageView) detail.findViewById(R.id.apply_progress_iv);
        // Reports the resource id the drawable was inflated from, which identifies the progress
        // stage shown.
        return shadowOf(progress.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void applicationDetailFollowsTheReview() {
        qianQiHasApplied();
        MyApplySchemeDetailActivity detail = openDetail("报名审核中！");
        assertEquals(R.drawable.apply_progress1, progressImage(detail));
        // Cancelling is offered while the application is still under review.
        assertTrue(detail.findViewById(R.id.scheme_cancel_btn).isShown());

        StandIn.call("standin/review", "stuID", "7", "minorProfPlanID", "1", "applyStatus", "1");
        // applyStatus 1 moves the detail to the success title and the second progress image, and
        // the cancel button goes away.
        detail = openDetail("报名成功！");
        assertEquals(R.drawable.apply_progress2, progressImage(detail));
        assertEquals(View.GONE, detail.findViewById(R.id.scheme_cancel_btn).getVisibility());

        // Setting stage 1 together with a union student number and class name moves the detail to
        // the third image and shows the class.
        StandIn.call("standin/review", "stuID", "7", "minorProfPlanID", "1", "stage", "1",
                "schUnionStuNo", "U2017007", "claName", "会计学辅修2班");
        detail = openDetail("第一阶段");
        assertEquals(R.drawable.apply_progress3, progressImage(detail));
        assertNotNull(Screens.find(detail.getWindow().getDecorView(), "班级:会计学辅修2班"));
        detail.findViewById(R.id.take_class_certif_btn).performClick();   // the class certificate
        View screen = detail.getWindow().getDecorView();
        // The certificate view has one student-number field once its data is in.
        StandIn.waitUntil(() -> Screens.texts(screen, R.id.stu_num_tv).size() == 1);
        assertEquals("钱七", Screens.texts(screen, R.id.name_tv).get(0));
        assertEquals("会计学", Screens.texts(screen, R.id.scheme_major_tv).get(0));

        StandIn.call("standin/review", "stuID", "7", "minorProfPlanID", "1", "applyStatus", "5", "stage", "2");
        // applyStatus 5 with stage 2 gives the fourth image; the certificate button is still
        // shown.
        detail = openDetail("第二阶段");
        assertEquals(R.drawable.apply_progress4, progressImage(detail));
        assertTrue(detail.findViewById(R.id.take_class_certif_btn).isShown());
    }

    @Test
    public void cancellingASubmittedApplicationRemovesIt() {
        qianQiHasApplied();
        MyApplySchemeDetailActivity detail = openDetail("报名审核中！");
        detail.findViewById(R.id.scheme_cancel_btn).performClick();
        // The cancel button opens a confirm dialog, which is the latest dialog at this point.
        Dialog confirm = ShadowDialog.getLatestDialog();
        // exact matches the whole button text, so a longer text containing "确定" does not count.
        Screens.exact(confirm.getWindow().getDecorView(), "确定").performClick();
        StandIn.waitUntil(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
        // After the cancel, the server's application list for user 7 is empty.
        assertEquals(0, StandIn.call("scheme/getApplySchemeList", "userID", "7").getAsJsonArray().size());
    }

    @Test
    public void subscriptionsListAndCancel() {
        StandIn.logIn("13900000002");   // 张三 follows 会计学 (scheme 1)
        MySubscribeSchemeActivity mine = Robolectric.buildActivity(MySubscribeSchemeActivity.class).setup().get();
        ListView list = (ListView) mine.findViewById(R.id.subscribe_scheme_lv);
        StandIn.waitUntil(() -> list.getChildCount() == 1);
        // The row shows the major with its "专业：" prefix.
        assertEquals(Collections.singletonList("专业：会计学"), Screens.texts(list, R.id.major_tv));
        list.getChildAt(0).findViewById(R.id.cancel_subscribe_btn).performClick();
        StandIn.waitUntil(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling through the row removes the subscription on the server as well.
        assertEquals(0, StandIn.call("scheme/getSubscribeSchemeList", "userID", "2").getAsJsonArray().size());
    }

    @Test
    public void certificateOrEmptyState() {
        StandIn.logIn("13900000002");   // 张三 has finished 会计学
        MyCertificateActivity mine = Robolectric.buildActivity(MyCertificateActivity.class).setup().get();
        View screen = mine.getWindow().getDecorView();
        StandIn.waitUntil(() -> Screens.find(screen, "证书证号：ZUEL-FX-2017-0001") != null);
        assertNotNull(Screens.find(screen, "中南财经政法大学会计学专业辅修"));
        // This certificate carries no degree, so the degree block is hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.degree_rl).getVisibility());

        StandIn.logIn("13900000007");   // 钱七 has none
        MyCertificateActivity none = Robolectric.buildActivity(MyCertificateActivity.class).setup().get();
        // A user with no certificate gets a toast, and the screen shows its empty-data text.
        StandIn.waitUntil(() -> "您还没有证书！".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(Screens.find(none.getWindow().getDecorView(), "暂无数据"));
    }
}
