/*
 * Tests the scheme detail screen and subscribing to schemes from the scheme list. Each test opens
 * the list through Screens.openSchemeList, which waits for its first page of ten rows, and acts on
 * the first row, scheme 1. Screens started from the list are recorded, not launched, so the tests
 * read the next started intent and build the activity from it themselves. The @After step closes
 * the lists so they do not outlive the test.
 */
package com.norrinor.tenschoolunionapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.StandIn;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SchemeDetailTest extends AppTest {

    @After
    public void closeSchemeLists() {
        Screens.closeSchemeLists();
    }

    /** The first row of the list, 会计学 of 中南财经政法大学 (scheme 1). */
    private static View firstRow(SchemeActivity activity) {
        // getChildAt(0) is the first row laid out on screen; it is only scheme 1 because
        // openSchemeList has waited for the first page.
        return ((ListView) activity.findViewById(R.id.scheme_lv)).getChildAt(0);
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")   // tall enough for every credit and lesson row
    public void detailShowsCreditsAndLessons() {
        SchemeActivity activity = Screens.openSchemeList();
        ListView list = (ListView) activity.findViewById(R.id.scheme_lv);
        // Clicking the row with position 0 and id 0 makes the list start the detail screen.
        list.performItemClick(firstRow(activity), 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchemeDetailActivity.class.getName(), started.getComponent().getClassName());

        // The detail screen is built from the started intent, so it gets whatever extras the list
        // put in for scheme 1.
        SchemeDetailActivity detail = Robolectric.buildActivity(SchemeDetailActivity.class, started).setup().get();
        View screen = detail.getWindow().getDecorView();
        // The lessons load after setup, so the test waits until one lesson name, 审计学, shows before
        // reading the rest.
        StandIn.waitUntil(() -> Screens.texts(screen, R.id.name_tv).contains("审计学"));
        assertEquals("会计学", Screens.texts(screen, R.id.scheme_detail_toolbar_title).get(0));
        assertTrue(Screens.texts(screen, R.id.name_tv).contains("辅修学分"));
        // One text view joins term, hours and credits, so the test matches the whole line.
        assertNotNull(Screens.find(screen, "开设学期:1  辅修学时:48  课程学分:3.0"));
        // logged out: the sign-up area asks to log in first
        assertEquals("请先登录", Screens.texts(screen, R.id.hint_tv).get(0));
    }

    @Test
    public void studentSubscribesAndUnsubscribes() {
        // This student's user ID is 7, which the server queries below use.
        StandIn.logIn("13900000007");
        SchemeActivity activity = Screens.openSchemeList();
        firstRow(activity).findViewById(R.id.subscribe_btn).performClick();
        StandIn.waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server must now hold exactly one subscription for user 7, to trainSchemeID 1.
        JsonArray held = StandIn.call("scheme/getSubscribeSchemeList", "userID", "7").getAsJsonArray();
        assertEquals(1, held.size());
        assertEquals(1, held.get(0).getAsJsonObject().get("trainSchemeID").getAsInt());

        // After subscribing the row shows its cancel button, which the test waits for before
        // clicking.
        StandIn.waitUntil(() -> firstRow(activity).findViewById(R.id.cancel_subscribe_btn).isShown());
        firstRow(activity).findViewById(R.id.cancel_subscribe_btn).performClick();
        StandIn.waitUntil(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Unsubscribing leaves user 7 with no subscriptions.
        assertEquals(0, StandIn.call("scheme/getSubscribeSchemeList", "userID", "7").getAsJsonArray().size());
    }

    @Test
    public void loggedOutUserIsSentToLogIn() {
        // No login here, so subscribing asks to log in first.
        SchemeActivity activity = Screens.openSchemeList();
        firstRow(activity).findViewById(R.id.subscribe_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您尚未登录，是否登录？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work is posted to the main looper, so the looper is idled before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
