/*
 * Drives the mine tab of MainActivity in three account states: logged out, logged in as a bound
 * student, and logged in without a bound school record. Each test checks which block of the tab is
 * visible and the profile texts. Through Launcher.opened it also checks which activity each row or
 * button starts. Logging in happens between two Launcher.start calls, so the MainActivity under
 * test is the second one, built once the session exists.
 */
package com.norrinor.tenschoolunionapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.widget.TextView;

import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.Launcher;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.StandIn;
import com.norrinor.tenschoolunionapp.ui.AuthenticateActivity;
import com.norrinor.tenschoolunionapp.ui.ChangePwdActivity;
import com.norrinor.tenschoolunionapp.ui.LoginActivity;
import com.norrinor.tenschoolunionapp.ui.MainActivity;
import com.norrinor.tenschoolunionapp.ui.MyApplySchemeActivity;
import com.norrinor.tenschoolunionapp.ui.MyCertificateActivity;
import com.norrinor.tenschoolunionapp.ui.MyScoresActivity;
import com.norrinor.tenschoolunionapp.ui.MySubscribeSchemeActivity;
import com.norrinor.tenschoolunionapp.ui.PersonalInfoActivity;
import com.norrinor.tenschoolunionapp.ui.RegisterActivity;
import com.norrinor.tenschoolunionapp.ui.SystemMsgActivity;
import com.norrinor.tenschoolunionapp.utils.DialogUtil;

import org.junit.Test;

public class MyFragmentTest extends AppTest {

    /**
     * The tab's views sit inside MainActivity's view tree, so they are found from the activity and
     * not from the fragment.
     */
    private static String text(MainActivity main, int viewId) {
        return ((TextView) main.findViewById(viewId)).getText().toString();
    }

    @Test
    public void loggedOutTheMineTabOffersLogInAndRegisterAndAsksToLogInFirst() {
        MainActivity main = Launcher.start();

        assertEquals(View.VISIBLE, main.findViewById(R.id.my_unlogin_ll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_login_ll).getVisibility());
        // Launcher.opened gives the class name of the activity the click started, so it is
        // compared with getName().
        assertEquals(LoginActivity.class.getName(), Launcher.opened(main, R.id.my_btn_login));
        assertEquals(RegisterActivity.class.getName(), Launcher.opened(main, R.id.my_btn_register));
        // Logged out, a row that needs an account starts no screen; the click shows
        // DialogUtil.loginDialog instead, read here through its static field.
        main.findViewById(R.id.my_apply_scheme_rl).performClick();
        assertTrue(DialogUtil.loginDialog.isShowing());
    }

    @Test
    public void loggedInTheMineTabShowsTheUserAndOpensTheirScreens() {
        // This first start comes before StandIn.logIn; only the second start below builds the
        // screen with the logged-in user.
        Launcher.start();
        StandIn.logIn("13900000002");
        MainActivity main = Launcher.start();
        // 张三 has unread system messages
        StandIn.waitUntil(() -> main.findViewById(R.id.my_message_unread_mark_rl).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, main.findViewById(R.id.my_unlogin_ll).getVisibility());
        assertEquals("小张", text(main, R.id.my_name));
        assertEquals("中南财经政法大学", text(main, R.id.my_school));
        assertEquals("学生", text(main, R.id.my_state));
        assertEquals(View.GONE, main.findViewById(R.id.my_unauthen_ll).getVisibility());
        assertEquals(PersonalInfoActivity.class.getName(), Launcher.opened(main, R.id.my_info_rl));
        assertEquals(AuthenticateActivity.class.getName(), Launcher.opened(main, R.id.my_verify_state_rl));
        // The message entry is the my_message_tv text view, not a row; each of the other rows
        // opens its own screen, and the setting row opens the password change screen.
        assertEquals(SystemMsgActivity.class.getName(), Launcher.opened(main, R.id.my_message_tv));
        assertEquals(MyApplySchemeActivity.class.getName(), Launcher.opened(main, R.id.my_apply_scheme_rl));
        assertEquals(MySubscribeSchemeActivity.class.getName(), Launcher.opened(main, R.id.my_subscribe_scheme_rl));
        assertEquals(MyScoresActivity.class.getName(), Launcher.opened(main, R.id.my_scores_rl));
        assertEquals(MyCertificateActivity.class.getName(), Launcher.opened(main, R.id.my_certificate_rl));
        assertEquals(ChangePwdActivity.class.getName(), Launcher.opened(main, R.id.my_setting_rl));
    }

    @Test
    public void anUnboundUserIsOfferedTheBinding() {
        Launcher.start();
        // This phone logs in a user whose state text reads 未绑定学籍, and the tab then offers the bind
        // button in the my_unauthen_ll block.
        StandIn.logIn("13900000003");
        MainActivity main = Launcher.start();

        assertEquals("未绑定学籍", text(main, R.id.my_state));
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_unauthen_ll).getVisibility());
        assertEquals(AuthenticateActivity.class.getName(), Launcher.opened(main, R.id.my_btn_authen));
    }
}
