/*
 * Each test logs a phone in with logIn before building a screen, so the first requests already run
 * for that user. The tests then wait on row counts and unread marks that change only when
 * asynchronous answers arrive. Tapping a row goes through performItemClick and only records the
 * started Intent in the activity's shadow. Where the next screen matters, that Intent is passed to
 * Robolectric.buildActivity. Afterwards StandIn.call reads the server-side unread counts,
 * confirming that reading a message changed more than the UI.
 */
package com.norrinor.tenschoolunionapp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.Launcher;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.StandIn;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.ui.fragment.SysMessageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The messages of a user: system messages opened from the mine tab, the messages tab, the detail
 * screen and the read marks the server keeps.
 */
public class MessagesTest extends AppTest {

    /**
     * row is a ListView child index, which equals the adapter position only while the list is
     * unscrolled, as in these short lists.
     */
    private static boolean unread(ListView list, int row) {
        return list.getChildAt(row).findViewById(R.id.item_message_unread_mark_rl).getVisibility() == View.VISIBLE;
    }

    private static int unreadCount(String kind) {
        // Reads one field of the count object for user 2; these tests pass "sysMsgCount" or
        // "notMsgCount".
        return StandIn.call("notice/getUnreadMessageCount", "userID", "2").getAsJsonObject().get(kind).getAsInt();
    }

    /** A user who logged in on an earlier start of the app (the first start logs out). */
    static void logIn(String phone) {
        // Must be called before Launcher.start, since the start reads this state.
        ConfigInfoPrefs.setNewInstall(1);
        StandIn.logIn(phone);
    }

    @Test
    public void systemMessagesFromTheMineTabAreReadAndTheMarkGoes() {
        logIn("13900000002");
        MainActivity main = Launcher.start();
        View mark = main.findViewById(R.id.my_message_unread_mark_rl);
        // The mine tab's mark only appears after the unread count answer arrives, hence the wait.
        StandIn.waitUntil(() -> mark.getVisibility() == View.VISIBLE);

        main.findViewById(R.id.my_message_tv).performClick();
        // The click only records an Intent; the message screen is built from it on the next line.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SystemMsgActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<SystemMsgActivity> screen = Robolectric.buildActivity(SystemMsgActivity.class, open).setup();
        ListView list = (ListView) screen.get().findViewById(R.id.system_msg_lv);
        // This user starts with two system messages.
        StandIn.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("请尽快绑定学籍信息", Ui.text(list.getChildAt(0), R.id.title_tv));
        assertEquals("欢迎使用十校联合办学", Ui.text(list.getChildAt(1), R.id.title_tv));

        for (int row = 0; row < 2; row++) {
            assertEquals(true, unread(list, row));
            list.performItemClick(list.getChildAt(row), row, row);
            final int r = row;
            // The mark clears only after the read request's answer comes back.
            StandIn.waitUntil(() -> !unread(list, r));
            Intent detail = shadowOf(screen.get()).getNextStartedActivity();
            View shown = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get().getWindow().getDecorView();
            // The detail loads its message asynchronously, so the wait is on its title being
            // filled before comparing it with the row's.
            StandIn.waitUntil(() -> Ui.text(shown, R.id.message_detail_title_tv).length() > 0);
            assertEquals(Ui.text(list.getChildAt(row), R.id.title_tv), Ui.text(shown, R.id.message_detail_title_tv));
        }
        // Both messages were opened, so the server's system count drops from 2 to 0.
        assertEquals(0, unreadCount("sysMsgCount"));

        // Once the message screen is torn down, the mine tab's mark must hide because no unread
        // system messages remain.
        screen.pause().stop().destroy();
        StandIn.waitUntil(() -> mark.getVisibility() == View.GONE);
    }

    @Test
    public void studentMessagesOpenTheScreenTheirTypeNames() {
        logIn("13900000002");
        MainActivity main = Launcher.start();
        ListView list = (ListView) main.findViewById(R.id.student_message_lv);
        // Six student messages; the last one is already read, as the next asserts check.
        StandIn.waitUntil(() -> list.getChildCount() == 6);
        assertEquals("成绩已发布", Ui.text(list.getChildAt(0), R.id.title_tv));
        assertEquals(false, unread(list, 5));

        // Screens expected per row, in list order; rows 1 and 2 are different message types that
        // both open StudentCourseActivity.
        Class<?>[] screens = {StudentGradeActivity.class, StudentCourseActivity.class,
                StudentCourseActivity.class, MyApplySchemeDetailActivity.class,
                MySubscribeSchemeActivity.class, AuthenticateActivity.class};
        for (int row = 0; row < 6; row++) {
            list.performItemClick(list.getChildAt(row), row, row);
            assertEquals(screens[row].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            final int r = row;
            StandIn.waitUntil(() -> !unread(list, r));
        }
        // Every student message was tapped, so the not-read count ends at 0.
        assertEquals(0, unreadCount("notMsgCount"));
    }

    @Test
    public void theHomeTabListsTheUnreadMessagesAndAPullBringsANewOne() {
        logIn("13900000002");
        MainActivity main = Launcher.start();
        ListView list = (ListView) main.findViewById(R.id.home_lv);
        // The home tab lists five unread messages at the start.
        StandIn.waitUntil(() -> list.getChildCount() == 5);
        assertEquals("成绩已发布", Ui.text(list.getChildAt(0), R.id.title_tv));
        assertEquals("你关注的培养方案开始报名", Ui.text(list.getChildAt(4), R.id.title_tv));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(StudentGradeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        StandIn.call("standin/publishMessage", "userID", "2", "noticeMessTypeID", "4", "title", "新的培养方案", "content", "可以报名了");
        // A downward pull of 800 triggers a refresh; the row count stays at five while the newly
        // published title moves to the top.
        Screens.pull(main.findViewById(R.id.home_ptr_frame), 800);
        StandIn.waitUntil(() -> list.getChildCount() == 5 && "新的培养方案".equals(Ui.text(list.getChildAt(0), R.id.title_tv)));
        // The refresh indicator's text must be gone once the refresh ends.
        assertEquals(null, Screens.find(main.getWindow().getDecorView(), "正在刷新"));
    }

    @Test
    public void systemMessagesPageAndARowPastTheFirstPageOpensItsOwnDetail() {
        logIn("13900000002");
        // Ten extra system messages for user 2, numbered so the newest, "通知10", sorts first.
        for (int i = 1; i <= 10; i++) {
            StandIn.call("standin/publishMessage", "userID", "2", "system", "true", "title", "通知" + i, "content", "第" + i + "条");
        }
        // A bare FragmentActivity hosts SysMessageFragment alone, without the rest of the app's
        // screens.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SysMessageFragment()).commitNow();
        ListView list = (ListView) host.findViewById(R.id.system_msg_lv);
        StandIn.waitUntil(() -> list.getChildCount() == 10);
        assertEquals("通知10", Ui.text(list.getChildAt(0), R.id.title_tv));
        // An upward pull loads the next page: 10 published plus the user's 2 existing messages
        // gives 12 rows.
        Screens.pull(host.findViewById(R.id.scheme_ptr_frame), -800);
        StandIn.waitUntil(() -> list.getChildCount() == 12);

        // Row 11 is the oldest message, from past the first page; its Intent must carry its own
        // messageID, 1, not a first-page id.
        list.performItemClick(list.getChildAt(11), 11, 11);
        assertEquals(1, shadowOf(host).getNextStartedActivity().getIntExtra("messageID", 0));
        // After the tap the list reloads and shows a single page of ten rows again.
        StandIn.waitUntil(() -> list.getChildCount() == 10);
        // Twelve unread system messages minus the one opened leaves 11.
        assertEquals(11, unreadCount("sysMsgCount"));
    }

    @Test
    public void teacherMessagesFilterByTypeAndTextAndOpenTheTeachersScreens() {
        logIn("13900000001");
        MainActivity main = Launcher.start();
        ListView list = (ListView) main.findViewById(R.id.student_message_lv);
        // The teacher has two messages, each opening one of the teachers' screens.
        StandIn.waitUntil(() -> list.getChildCount() == 2);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(ModifyScoreActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(TeacherCourseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.student_message_TV).performClick();
        // Picks the type at position 2 in the filter dialog; only one message has that type, and
        // the label shows the chosen type.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        StandIn.waitUntil(() -> list.getChildCount() == 1);
        assertEquals("成绩修改审核", Ui.text(main.getWindow().getDecorView(), R.id.student_message_TV));
        ((EditText) main.findViewById(R.id.student_message_ET)).setText("没有这样的消息");
        main.findViewById(R.id.student_message_Btn).performClick();
        // Searching for text that matches nothing leaves an empty result, which hides the list.
        StandIn.waitUntil(() -> !list.isShown());
    }

    @Test
    public void loggedOutListIsEmptyAndAMissingMessageSaysSo() {
        SystemMsgActivity screen = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        View list = screen.findViewById(R.id.system_msg_lv);
        // Without a logged-in user the list never fills and stays hidden.
        StandIn.waitUntil(() -> !list.isShown());

        // Message 99 does not exist, so the detail screen must report the failure with a toast.
        Intent missing = new Intent(screen, MessageDetailActivity.class).putExtra("messageID", 99);
        Robolectric.buildActivity(MessageDetailActivity.class, missing).setup();
        StandIn.waitUntil(() -> "获取详情失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
