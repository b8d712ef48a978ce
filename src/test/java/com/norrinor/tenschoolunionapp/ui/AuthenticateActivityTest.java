/*
 * Tests AuthenticateActivity, which binds the logged-in user to a student record. Spinner contents
 * arrive by request, so the helpers wait for an expected selected item before choosing a position.
 * select() idles the main looper so each selection's listener runs before the next step. fillLiSi
 * fills the full form, and submit() clicks a button and confirms the dialog that follows. The
 * tests cover binding from the login offer, a record the server refuses, local validation, a
 * school that needs only the short form, a picked image surviving recreation, binding again, and a
 * final binding. UNBOUND is an account with no binding when each test starts.
 */
package com.norrinor.tenschoolunionapp.ui;

import static com.norrinor.tenschoolunionapp.ui.Ui.click;
import static com.norrinor.tenschoolunionapp.ui.Ui.clickText;
import static com.norrinor.tenschoolunionapp.ui.Ui.follow;
import static com.norrinor.tenschoolunionapp.ui.Ui.mineTab;
import static com.norrinor.tenschoolunionapp.ui.Ui.openMain;
import static com.norrinor.tenschoolunionapp.ui.Ui.shows;
import static com.norrinor.tenschoolunionapp.ui.Ui.text;
import static com.norrinor.tenschoolunionapp.ui.Ui.type;
import static com.norrinor.tenschoolunionapp.ui.Ui.waitDialog;
import static com.norrinor.tenschoolunionapp.ui.Ui.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.StandIn;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Binding a user to a student record the schools hold (issue 6): the full form, the short form of
 * a school that supplied its roster, refusals, and binding again.
 */
public class AuthenticateActivityTest extends AppTest {

    private static final String UNBOUND = "13900000003";

    private static void select(AuthenticateActivity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        // Selection listeners are delivered through the main looper, so idling it lets dependent
        // spinners start loading before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitSelected(AuthenticateActivity screen, int spinner, String item) {
        // the majors of the department selected first may still be on their way
        StandIn.settle();
        // String.valueOf turns a missing selection into the text "null", so the condition stays
        // false instead of throwing while a list is still empty.
        StandIn.waitUntil(() -> item.equals(String.valueOf(((Spinner) screen.findViewById(spinner)).getSelectedItem())));
    }

    /** 李四 of 中南财经政法大学 法学院 法学, as the school holds him, with the given ID number. */
    private static void fillLiSi(AuthenticateActivity screen, String idNumber) {
        // Waits for the first department list, then picks position 1; the major spinner reloads
        // for that department, which the next wait checks. The positions index lists from the
        // server, so changing server data shifts them.
        waitSelected(screen, R.id.department_spinner, "会计学院");
        select(screen, R.id.department_spinner, 1);
        waitSelected(screen, R.id.major_spinner, "法学");
        type(screen, R.id.authen_name_et, "李四");
        type(screen, R.id.authen_student_num_et, "201621010002");
        type(screen, R.id.ID_number_et, idNumber);
        select(screen, R.id.grade_spinner, 2);
        select(screen, R.id.grade_length_spinner, 1);
        select(screen, R.id.sex_spinner, 1);
        select(screen, R.id.province_spinner, 17);
        // Position 0 of the language spinner is the unchosen entry, as
        // aMissingRequiredFieldIsRefusedBeforeAnyRequest shows; position 2 is the level checked
        // after binding.
        select(screen, R.id.english_spinner, 2);
        type(screen, R.id.contact_number, "13700000002");
    }

    private static void submit(AuthenticateActivity screen, int button) {
        // The click only opens a confirmation dialog; the request goes out after its confirm
        // button is pressed.
        click(screen, button);
        clickText(waitDialog(), "确定");
    }

    @Test
    public void anUnboundUserBindsFromTheLoginOfferAndTheMineTabShowsIt() {
        MainActivity main = openMain();
        // Logging in as an unbound user shows the binding offer, whose positive button leads to
        // AuthenticateActivity.
        LoginActivity login = AccountTest.logIn(UNBOUND, "123456");
        AlertDialog offer = (AlertDialog) waitDialog();
        click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        AuthenticateActivity screen = follow(login, AuthenticateActivity.class);
        // Before binding, the unbound layout is visible; after success the status layout replaces
        // it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.not_authenticate_ll).getVisibility());

        fillLiSi(screen, "420102199802022345");
        submit(screen, R.id.authenticate_now_btn);
        waitToast("绑定成功！快去报名心仪的专业吧~");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.authen_status_ll).getVisibility());
        assertEquals("中南财经政法大学", text(screen, R.id.school_tv));
        assertEquals("法学", text(screen, R.id.major_tv));
        assertEquals("湖北-武汉", text(screen, R.id.district_tv));
        // The main screen's mine tab is read again to show that the binding reached it without a
        // new login.
        View mine = mineTab(main);
        assertEquals("学生", text(mine, R.id.my_state));
        assertEquals("中南财经政法大学", text(mine, R.id.my_school));
        assertEquals("身份绑定（已绑定）", text(mine, R.id.my_verify_state_tv));

        // StandIn.logIn returns the stored UserInfo, which shows what the server saved: the
        // student number, the grade year chosen at position 2 and the language level.
        UserInfo stored = StandIn.logIn(UNBOUND);
        assertEquals("201621010002", stored.getMajorStuNo());
        assertEquals(2016, stored.getMajorGra());
        assertEquals("大学英语六级", stored.getLanguageLevel());
    }

    @Test
    public void aRecordTheSchoolDoesNotHoldIsRefusedWithTheServersReason() {
        StandIn.logIn(UNBOUND);
        AuthenticateActivity screen = Robolectric.buildActivity(AuthenticateActivity.class).setup().get();
        // The same student with an ID number the school does not hold, so the server refuses the
        // record.
        fillLiSi(screen, "420102199802029999");
        submit(screen, R.id.authenticate_now_btn);
        StandIn.waitUntil(() -> shows(ShadowDialog.getLatestDialog(), "学校没有这名学生的学籍信息，请核对姓名、学号和身份证号"));
        // The server's reason and the generic error title both appear, the status layout stays
        // hidden, and the stored studentID remains 0.
        assertTrue(shows(ShadowDialog.getLatestDialog(), "哇噢，遇到一个错误！"));
        assertEquals(View.GONE, screen.findViewById(R.id.authen_status_ll).getVisibility());
        assertEquals(0, StandIn.logIn(UNBOUND).getStudentID());
    }

    @Test
    public void aMissingRequiredFieldIsRefusedBeforeAnyRequest() {
        StandIn.logIn(UNBOUND);
        AuthenticateActivity screen = Robolectric.buildActivity(AuthenticateActivity.class).setup().get();
        // Waits for the first school's majors so the check runs against a loaded form rather than
        // empty spinners.
        waitSelected(screen, R.id.major_spinner, "会计学");
        click(screen, R.id.authenticate_now_btn);
        waitToast("姓名不能为空");
        fillLiSi(screen, "420102199802022345");
        // Everything else is filled, so resetting the language spinner to position 0 shows that
        // this field alone triggers its own toast.
        select(screen, R.id.english_spinner, 0);
        click(screen, R.id.authenticate_now_btn);
        waitToast("请选择外语水平");
        // No dialog at all means the local checks stopped before the confirmation dialog and
        // before any request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSchoolWithItsOwnRosterNeedsOnlyTheShortForm() {
        StandIn.logIn(UNBOUND);
        AuthenticateActivity screen = Robolectric.buildActivity(AuthenticateActivity.class).setup().get();
        waitSelected(screen, R.id.department_spinner, "会计学院");
        // School position 1 hides the province row and needs fewer fields; the nation and district
        // shown afterwards come from the school's own record.
        select(screen, R.id.school_spinner, 1);
        waitSelected(screen, R.id.major_spinner, "计算机科学与技术");
        assertEquals(View.GONE, screen.findViewById(R.id.province_ll).getVisibility());
        type(screen, R.id.authen_name_et, "王五");
        type(screen, R.id.authen_student_num_et, "201622020003");
        type(screen, R.id.ID_number_et, "420103199803033456");
        select(screen, R.id.grade_spinner, 2);
        select(screen, R.id.grade_length_spinner, 1);
        submit(screen, R.id.authenticate_now_btn);
        waitToast("绑定成功！快去报名心仪的专业吧~");
        assertEquals("中南民族大学", text(screen, R.id.school_tv));
        assertEquals("土家族", text(screen, R.id.nation_tv));
        assertEquals("湖北-宜昌", text(screen, R.id.district_tv));
    }

    @Test
    public void aStudentCardPickedWhileTheScreenWasRecreatedArrives() throws Exception {
        StandIn.logIn(UNBOUND);
        // With storage permissions granted, the upload button goes straight to the picker popup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<AuthenticateActivity> controller = Robolectric.buildActivity(AuthenticateActivity.class).setup();
        click(controller.get(), R.id.upload_student_card_btn);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.btn_check_from_gallery));
        // The gallery request is captured before recreation so its request code can be replayed on
        // the new instance.
        ShadowActivity.IntentForResult gallery = shadowOf(controller.get()).getNextStartedActivityForResult();
        // A few bytes are written to a temporary file so the returned Uri points at a file that
        // exists.
        File picked = File.createTempFile("card", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // the system recreates the screen while the gallery is open
        AuthenticateActivity screen = controller.recreate().get();
        // The result reaches the recreated instance, not the one that started the gallery; the
        // label changes only if the new screen handles that request code.
        shadowOf(screen).callOnActivityResult(gallery.requestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // Idling lets any work the result handler posted finish before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已选择", text(screen, R.id.upload_student_card_btn));
    }

    @Test
    public void aStudentWithoutApplicationsMayBindAgain() {
        StandIn.logIn("13900000007");
        AuthenticateActivity screen = Robolectric.buildActivity(AuthenticateActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.authen_status_ll).getVisibility());
        // The rebind button appears only after something loads, hence the wait before clicking it.
        StandIn.waitUntil(() -> screen.findViewById(R.id.authenticate_again).getVisibility() == View.VISIBLE);
        click(screen, R.id.authenticate_again);
        // Rebinding fills the form from the current binding; the waits below confirm that the
        // major and city spinners are restored as well.
        assertEquals("钱七", text(screen, R.id.authen_name_et));
        waitSelected(screen, R.id.major_spinner, "法学");
        waitSelected(screen, R.id.city_spinner, "武汉市");
        select(screen, R.id.english_spinner, 2);
        // Rebinding submits through its own button, with only the language level changed.
        submit(screen, R.id.authenticate_again_submit);
        waitToast("绑定成功！快去报名心仪的专业吧~");
        assertEquals("大学英语六级", text(screen, R.id.foreign_language_tv));
        assertEquals("大学英语六级", StandIn.logIn("13900000007").getLanguageLevel());
    }

    @Test
    public void aStudentWithApplicationsIsToldTheBindingIsFinal() {
        StandIn.logIn("13900000002");
        AuthenticateActivity screen = Robolectric.buildActivity(AuthenticateActivity.class).setup().get();
        // For a student with applications the status text appears, and the rebind button stays
        // hidden.
        StandIn.waitUntil(() -> screen.findViewById(R.id.status_tv).getVisibility() == View.VISIBLE);
        assertEquals("绑定完成", text(screen, R.id.status_tv));
        assertEquals(View.GONE, screen.findViewById(R.id.authenticate_again).getVisibility());
        // The school shown must match the one held in the user preferences.
        assertEquals(UserInfoPrefs.getSchool(), text(screen, R.id.school_tv));
    }
}
