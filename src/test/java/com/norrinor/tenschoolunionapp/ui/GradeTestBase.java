package com.norrinor.tenschoolunionapp.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.StandIn;
import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.bean.request.LoginRequest;
import com.norrinor.tenschoolunionapp.controller.ControllerCallback;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.utils.CourseUtil;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Helpers of the grade and course screens' tests: a logged-in user, dialog choices, row texts. */
abstract class GradeTestBase extends AppTest {

    static final String TEACHER = "13900000001";
    static final String ZHANG_SAN = "13900000002";

    /** Logs in through the app's data source and stores the user the way LoginController does. */
    static void login(String phone) {
        final List<UserInfo> user = new ArrayList<>();
        Injection.provideUserNetSource().doLogin(new LoginRequest().setPhoneNum(phone).setPwd("123456"),
                new ControllerCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo info) {
                        ConfigInfoPrefs.setLoginStatus(1);
                        UserInfoPrefs.setUserInfo(info);
                        user.add(info);
                    }

                    @Override
                    public void onError(ResponseException e) {
                        throw new AssertionError(e.getMessage());
                    }
                });
        StandIn.waitUntil(() -> !user.isEmpty());
    }

    /** The term before the current one, as the teachers' term dialogs show it. */
    static String previousTermText() {
        List<String> items = Arrays.asList(CourseUtil.getNear5Year());
        return items.get(items.indexOf(CourseUtil.getDefaultTermText()) + 1);
    }

    /** Clicks the view that opens a choice dialog, then the item with this text. */
    static void choose(View opener, String item) {
        opener.performClick();
        StandIn.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            if (item.equals(dialog.getListView().getAdapter().getItem(i).toString())) {
                shadowOf(dialog).clickOnItem(i);
                ShadowAlertDialog.reset();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** The texts of a row's TextViews, in layout order, joined by "|". */
    static String texts(View row) {
        StringBuilder out = new StringBuilder();
        collect(row, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
