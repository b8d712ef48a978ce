/*
 * Tests the personal info screen reached from the mine tab and the phone number change it leads
 * to, for the student logged in with PHONE. Each test logs in through StandIn first, then builds
 * the screens with Robolectric and drives them through the Ui helpers. Results are checked in
 * three places: on the screen itself, on the mine tab of a MainActivity opened earlier, and in the
 * stored user returned by a later StandIn.logIn. The phone test depends on AccountTest for the
 * verification code and the login, and ends logged in under the new number.
 */
package com.norrinor.tenschoolunionapp.ui;

import static com.norrinor.tenschoolunionapp.ui.Ui.click;
import static com.norrinor.tenschoolunionapp.ui.Ui.follow;
import static com.norrinor.tenschoolunionapp.ui.Ui.mineTab;
import static com.norrinor.tenschoolunionapp.ui.Ui.openMain;
import static com.norrinor.tenschoolunionapp.ui.Ui.text;
import static com.norrinor.tenschoolunionapp.ui.Ui.type;
import static com.norrinor.tenschoolunionapp.ui.Ui.waitToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.StandIn;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.utils.PhotoUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Personal info (from the mine tab) and the phone number change it opens (issue 5), for the
 * seeded bound student 张三 (nickname 小张).
 */
public class PersonalInfoTest extends AppTest {

    /**
     * The logged-in student's number: every test logs in with it, and the first test also expects
     * the screen to show it.
     */
    private static final String PHONE = "13900000002";

    @Test
    public void showsTheStoredUserAndEditsNicknameAndGender() throws Exception {
        // The login comes before any screen is built, so that the screens find a logged-in user
        // when they are set up.
        StandIn.logIn(PHONE);
        // MainActivity is opened before the info screen so that later asserts can check that edits
        // and logouts also reach its mine tab.
        MainActivity main = openMain();
        PersonalInfoActivity screen = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        assertEquals("张三", text(screen, R.id.user_name_tv));
        assertEquals("小张", text(screen, R.id.user_nic_name_tv));
        assertEquals("中南财经政法大学", text(screen, R.id.user_school_tv));
        assertEquals("会计学", text(screen, R.id.user_major_tv));
        assertEquals(PHONE, text(screen, R.id.user_phone_number_tv));
        assertEquals("男", text(screen, R.id.user_gender_tv));

        click(screen, R.id.user_nic_name_rl);
        EditText nickname = (EditText) screen.findViewById(R.id.edit_nickname_et);
        nickname.setText("一二三四五六七八");   // as long as a nickname may be
        // The field refuses a ninth character, so the insert at index 2 is dropped and the next
        // assert expects the eight characters unchanged, not a cut-off text.
        nickname.getText().insert(2, "九");
        assertEquals("一二三四五六七八", nickname.getText().toString());
        type(screen, R.id.edit_nickname_et, "三哥");
        click(screen, R.id.user_confirm_change_btn);
        // The nickname only changes after the save toast, which says personal info was changed.
        waitToast("修改个人信息成功");
        assertEquals("三哥", text(screen, R.id.user_nic_name_tv));
        // The new nickname must also show on the mine tab of the MainActivity opened earlier,
        // without reopening it.
        assertEquals("三哥", text(mineTab(main), R.id.my_name));

        click(screen, R.id.user_gender_rl);
        // Picking an option saves at once, with no confirm button, so the same toast is awaited
        // again.
        click(screen, R.id.female_rb);
        waitToast("修改个人信息成功");
        assertEquals("女", text(screen, R.id.user_gender_tv));

        // Logging in again returns the stored user, so these asserts check what was saved, not
        // what the screen shows; the user name must be unchanged.
        UserInfo stored = StandIn.logIn(PHONE);
        assertEquals("三哥", stored.getNickname());
        // Female is stored as gender 1.
        assertEquals(1, stored.getGender());
        assertEquals("张三", stored.getUserName());
    }

    @Test
    public void aNewHeadImageFromTheCameraIsUploaded() throws Exception {
        StandIn.logIn(PHONE);
        // The camera and storage permissions are granted up front, so taking a photo goes straight
        // to the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalInfoActivity screen = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        click(screen, R.id.user_head_img_rl);
        // The head image row opens a popup window, and the take photo button is found inside it.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.btn_take_photo));

        // the camera writes its picture to the file it was given
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // Only the action is checked: the camera intent is recorded and never run, so the test
        // writes the picture itself.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, 5, (byte) 0xFF, (byte) 0xD9};
        // The file from PhotoUtil.getPhotoFile(1) is where the screen expects the camera's
        // picture.
        try (FileOutputStream out = new FileOutputStream(PhotoUtil.getPhotoFile(1))) {
            out.write(picture);
        }
        // The result comes back with null data, so the screen must read the picture from the file
        // and not from the intent.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitToast("上传头像成功");

        String url = UserInfoPrefs.getHeadImgURL();
        // The head image URL saved on the device must match the one kept with the account.
        assertEquals(url, StandIn.logIn(PHONE).getHeadImgURL());
        try (InputStream in = new URL(url).openStream()) {
            // Downloading that URL must give back exactly the bytes written, so the upload sent
            // the file unchanged.
            assertArrayEquals(picture, in.readAllBytes());
        }
    }

    @Test
    public void logOutReturnsTheMineTabToItsLoggedOutView() {
        StandIn.logIn(PHONE);
        MainActivity main = openMain();
        // The mine tab shows its logged-in layout before the logout.
        assertEquals(View.VISIBLE, mineTab(main).findViewById(R.id.my_login_ll).getVisibility());
        PersonalInfoActivity screen = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        click(screen, R.id.user_logout_btn);
        // Logging out closes the info screen.
        assertTrue(screen.isFinishing());
        View mine = mineTab(main);
        // The MainActivity opened before must switch to its logged-out layout on its own.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.my_unlogin_ll).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.my_login_ll).getVisibility());
    }

    @Test
    public void changingThePhoneNeedsTheNewPhonesCodeThenLogsOut() {
        StandIn.logIn(PHONE);
        MainActivity main = openMain();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        click(info, R.id.user_phone_number_rl);
        ChangePhoneNumberActivity screen = follow(info, ChangePhoneNumberActivity.class);
        // This number is already registered, so the screen refuses it before sending a code.
        type(screen, R.id.new_phone_et, "13900000003");
        click(screen, R.id.get_verification_code_btn);
        waitToast("手机号已经存在");

        type(screen, R.id.new_phone_et, "13900000020");
        click(screen, R.id.get_verification_code_btn);
        // A free number gets a code sent to it.
        waitToast("发送验证码成功");
        click(screen, R.id.change_phone_number_btn);
        // With an empty code the change is refused on the device, and the code field stays
        // editable.
        waitToast("验证码不能为空");
        assertTrue(screen.findViewById(R.id.verification_code_et).isEnabled());
        // The code sent to the new number is read back through AccountTest.code.
        type(screen, R.id.verification_code_et, AccountTest.code("13900000020"));
        click(screen, R.id.change_phone_number_btn);
        waitToast("修改手机号成功，请使用新手机号重新登录");
        // On success the screen opens LoginActivity and finishes, and the login status is cleared.
        follow(screen, LoginActivity.class);
        assertTrue(screen.isFinishing());
        assertEquals(ConfigInfoPrefs.NOT_LOGIN, ConfigInfoPrefs.getLoginStatus());
        assertEquals(View.VISIBLE, mineTab(main).findViewById(R.id.my_unlogin_ll).getVisibility());

        // The account keeps its password; only the number it logs in with changes.
        AccountTest.logIn("13900000020", "123456");
        waitToast("登录成功");
        // The info screen built before the change now shows the new number after the new login.
        assertEquals("13900000020", text(info, R.id.user_phone_number_tv));
        // The same user, 张三, is returned under the new number, so the account was moved and not
        // created anew.
        assertEquals("张三", StandIn.logIn("13900000020").getUserName());

        // a number that was registered while its code was on the way is refused, and may be fixed
        ChangePhoneNumberActivity again = Robolectric.buildActivity(ChangePhoneNumberActivity.class).setup().get();
        type(again, R.id.new_phone_et, "13900000021");
        click(again, R.id.get_verification_code_btn);
        waitToast("发送验证码成功");
        // The number is registered after its code was sent and before the change is confirmed.
        StandIn.call("user/register", "phoneNumber", "13900000021", "password", "123456");
        type(again, R.id.verification_code_et, AccountTest.code("13900000021"));
        click(again, R.id.change_phone_number_btn);
        waitToast("修改手机号失败");
        // After the refusal the code field stays editable, so the user can try again.
        assertTrue(again.findViewById(R.id.verification_code_et).isEnabled());
    }
}
