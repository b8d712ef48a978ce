/*
 * Drives the registration, login, forgot-password and change-password screens through Robolectric.
 * The Ui helpers type into fields and click buttons, and the tests then wait for a toast or dialog
 * and check preferences or a later login. code() reads the verification code the server issued for
 * a phone, so each flow first asks the screen for a code and waits for the success toast before
 * reading it. logIn() is also used by AuthenticateActivityTest to start the login path.
 */
package com.norrinor.tenschoolunionapp.ui;

import static com.norrinor.tenschoolunionapp.ui.Ui.click;
import static com.norrinor.tenschoolunionapp.ui.Ui.follow;
import static com.norrinor.tenschoolunionapp.ui.Ui.mineTab;
import static com.norrinor.tenschoolunionapp.ui.Ui.openMain;
import static com.norrinor.tenschoolunionapp.ui.Ui.text;
import static com.norrinor.tenschoolunionapp.ui.Ui.type;
import static com.norrinor.tenschoolunionapp.ui.Ui.waitDialog;
import static com.norrinor.tenschoolunionapp.ui.Ui.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.StandIn;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The account screens against the server stand-in: register, log in, forgot password, change
 * password (issue 5; phone change and personal info are in PersonalInfoTest).
 */
public class AccountTest extends AppTest {

    /**
     * The registration tests expect this phone to be unregistered at the start, so asking for a
     * code for it succeeds.
     */
    private static final String NEW_PHONE = "13900000010";

    /**
     * Reads through StandIn the code issued for phone; it only makes sense after the screen has
     * requested one.
     */
    static String code(String phone) {
        return StandIn.call("standin/verifyCode", "phoneNumber", phone).getAsString();
    }

    /**
     * Builds a fresh LoginActivity, fills in the account and password and clicks login without
     * waiting; callers wait for whatever toast or dialog follows and can reuse the returned
     * screen.
     */
    static LoginActivity logIn(String phone, String password) {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(screen, R.id.login_account_input, phone);
        type(screen, R.id.login_pwd_et, password);
        click(screen, R.id.login_btn);
        return screen;
    }

    @Test
    public void registerWithTheSentCodeLogsInAndOffersBinding() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(screen, R.id.register_now_btn);
        // The empty-form refusal is checked locally, so the toast can be read at once without
        // waiting.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.register_telephone_et, NEW_PHONE);
        click(screen, R.id.get_verification_code_btn);
        waitToast("发送验证码成功");
        type(screen, R.id.register_verification_code_et, code(NEW_PHONE));
        type(screen, R.id.register_password_et, "abc123");
        type(screen, R.id.register_confirm_password_et, "abc123");
        click(screen, R.id.register_now_btn);

        // A successful registration leaves the user logged in, with the phone saved in
        // preferences, and offers binding in a dialog whose positive button leads to
        // AuthenticateActivity.
        AlertDialog offer = (AlertDialog) waitDialog();
        assertEquals("您尚未绑定，是否绑定？", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        assertEquals(NEW_PHONE, UserInfoPrefs.getPhoneNum());
        click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        follow(screen, AuthenticateActivity.class);
    }

    @Test
    public void registerRefusesAUsedPhoneAndAWrongCode() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A phone already held by the server is refused as soon as a code is requested.
        type(screen, R.id.register_telephone_et, "13900000003");
        click(screen, R.id.get_verification_code_btn);
        waitToast("手机号已经存在");

        type(screen, R.id.register_telephone_et, NEW_PHONE);
        click(screen, R.id.get_verification_code_btn);
        waitToast("发送验证码成功");
        // Picks whichever of two codes differs from the real one, so the entry is always wrong; if
        // the real code is 000000 it types 111111, otherwise 000000.
        String wrong = code(NEW_PHONE).equals("000000") ? "111111" : "000000";
        type(screen, R.id.register_verification_code_et, wrong);
        type(screen, R.id.register_password_et, "abc123");
        type(screen, R.id.register_confirm_password_et, "abc123");
        click(screen, R.id.register_now_btn);
        waitToast("验证码验证失败");
    }

    @Test
    public void logInShowsTheUserOnTheMineTabAndSuggestsTheAccountNextTime() {
        // Main is opened before login so that its mine tab can be read once the login has updated
        // it.
        MainActivity main = openMain();
        LoginActivity screen = logIn("13900000002", "123456");
        waitToast("登录成功");
        assertTrue(screen.isFinishing());
        View mine = mineTab(main);
        assertEquals("小张", text(mine, R.id.my_name));
        assertEquals("中南财经政法大学", text(mine, R.id.my_school));

        // Adds a second remembered account so the suggestion list has two entries to filter.
        ConfigInfoPrefs.setLoginAccount("13800001111");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AutoCompleteTextView input = (AutoCompleteTextView) again.findViewById(R.id.login_account_input);
        // The prefix matches only the logged-in account; filtering may finish later, hence the
        // wait rather than an immediate check.
        input.setText("1390");
        ListAdapter accounts = input.getAdapter();
        StandIn.waitUntil(() -> accounts.getCount() == 1 && "13900000002".equals(accounts.getItem(0)));
        // getView needs a parent, and a bare FrameLayout is enough to inflate one row so its
        // delete icon can be clicked.
        click(accounts.getView(0, null, new FrameLayout(again)).findViewById(R.id.delete_iv));
        // Deleting removes the row from the adapter and the account from preferences together,
        // leaving only the account added above.
        assertEquals(0, accounts.getCount());
        assertEquals(Arrays.asList("13800001111"), ConfigInfoPrefs.getLoginAccounts());
        // This prefix matches both accounts, so a single match proves the deleted one is really
        // gone.
        input.setText("13");
        StandIn.waitUntil(() -> accounts.getCount() == 1 && "13800001111".equals(accounts.getItem(0)));
    }

    @Test
    public void logInRefusalsShowTheServersReason() {
        // All three refusals reuse one screen and each shows the server's reason as a toast; the
        // last attempt keeps the password typed before it.
        LoginActivity screen = logIn("13900000002", "654321");
        waitToast("用户名或密码错误");
        type(screen, R.id.login_account_input, "13900000005");
        type(screen, R.id.login_pwd_et, "123456");
        click(screen, R.id.login_btn);
        waitToast("您已被管理员拉入黑名单");
        type(screen, R.id.login_account_input, "13900000099");
        click(screen, R.id.login_btn);
        waitToast("该手机号还未注册，请注册后再尝试登录");
        // None of the refusals changes the stored login status.
        assertEquals(ConfigInfoPrefs.NOT_LOGIN, ConfigInfoPrefs.getLoginStatus());
    }

    @Test
    public void forgotPasswordSetsANewOneToLogInWith() {
        ForgetPwdActivity screen = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(screen, R.id.find_password_telephone_et, "13900000002");
        click(screen, R.id.find_pwd_get_verification_code_btn);
        waitToast("发送验证码成功");
        type(screen, R.id.find_password_verification_code_et, code("13900000002"));
        type(screen, R.id.find_password_password_et, "654321");
        type(screen, R.id.find_password_confirm_password_et, "654321");
        click(screen, R.id.find_password_save_btn);
        waitToast("重置密码成功，请使用新密码重新登录");
        assertTrue(screen.isFinishing());

        // Logging in with the new password only works if the reset reached the server.
        logIn("13900000002", "654321");
        waitToast("登录成功");
    }

    @Test
    public void changePasswordChecksTheOldOneOnTheServer() {
        // Logs the account in through StandIn so the screen opens for a logged-in user.
        StandIn.logIn("13900000002");
        ChangePwdActivity screen = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        type(screen, R.id.change_password_old_pwd_et, "000000");
        type(screen, R.id.change_password_new_pwd_et, "abcdef");
        type(screen, R.id.change_password_confirm_new_pwd_et, "abcdef");
        click(screen, R.id.change_password_btn);
        waitToast("输入的旧密码错误，请重试");

        // The retry types all three fields again before clicking.
        type(screen, R.id.change_password_old_pwd_et, "123456");
        type(screen, R.id.change_password_new_pwd_et, "abcdef");
        type(screen, R.id.change_password_confirm_new_pwd_et, "abcdef");
        click(screen, R.id.change_password_btn);
        waitToast("修改密码成功");
        assertTrue(screen.isFinishing());

        // The later login proves the server stored the changed password.
        logIn("13900000002", "abcdef");
        waitToast("登录成功");
    }
}
