/*
 * Lets the user change their password. The three form fields are checked locally, then a request
 * carrying the stored phone number and the old and new passwords goes to ChangePasswordController.
 * The result comes back through showChangePasswordSuccess or showChangePasswordError. While the
 * request runs, the button shows endless progress and every input is disabled; onComplete restores
 * them.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd.processbutton.iml.ActionProcessButton;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.request.ChangePasswordRequest;
import com.norrinor.tenschoolunionapp.contract.ChangePasswordContract;
import com.norrinor.tenschoolunionapp.controller.ChangePasswordController;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.utils.CheckValidityUtil;
import com.norrinor.tenschoolunionapp.utils.ProgressGenerator;

public class ChangePwdActivity extends BaseActivity implements ChangePasswordContract.View, ProgressGenerator.OnCompleteListener {

    @BindView(R.id.change_password_back_btn)
    ImageView backBtn;
    @BindView(R.id.change_password_old_pwd_et)
    EditText oldPwdEt;
    @BindView(R.id.change_password_new_pwd_et)
    EditText newPwdEt;
    @BindView(R.id.change_password_confirm_new_pwd_et)
    EditText confirmNewPwdEt;
    @BindView(R.id.change_password_btn)
    ActionProcessButton changePasswordBtn;

    private ChangePasswordController controller;
    private ProgressGenerator progressGenerator;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        controller = new ChangePasswordController(this);
        // ENDLESS mode makes the button loop its progress animation rather than show a percentage
        // while ProgressGenerator drives it.
        changePasswordBtn.setMode(ActionProcessButton.Mode.ENDLESS);
        progressGenerator = new ProgressGenerator(this);
    }

    @OnClick(R.id.change_password_back_btn)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.change_password_back_txt)
    public void onViewTextClicked() {
        finish();
    }

    @OnClick(R.id.change_password_btn)
    public void changePassword() {
        // The button and all three fields are locked before the request is sent, so the user
        // cannot edit or resubmit while it is in flight.
        if (checkInputValid()) {
            changePasswordBtn.setEnabled(false);
            oldPwdEt.setEnabled(false);
            newPwdEt.setEnabled(false);
            confirmNewPwdEt.setEnabled(false);
            progressGenerator.start(changePasswordBtn);

            ChangePasswordRequest request = new ChangePasswordRequest();
            // The phone number comes from UserInfoPrefs, not from the form, which has no phone
            // field.
            request.setPhoneNumber(UserInfoPrefs.getPhoneNum())
                    .setOldPassword(oldPwdEt.getText().toString())
                    .setNewPassword(newPwdEt.getText().toString());

            controller.doChangePassword(request);
        }
    }

    @Override
    public void onComplete() {
        // The null check covers a callback that arrives after the binding's unbind has set the
        // view fields to null.
        if (changePasswordBtn != null) {
            // Setting progress back to 0 takes the button out of its progress state before it is
            // enabled again.
            changePasswordBtn.setProgress(0);
            changePasswordBtn.setEnabled(true);
            oldPwdEt.setEnabled(true);
            newPwdEt.setEnabled(true);
            confirmNewPwdEt.setEnabled(true);
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing one toast: old password present,
     * new password present and 6 to 16 characters long, confirmation present and equal to the new
     * password. For example, a new password "abc12" (5 characters) fails the length check even
     * when the confirmation matches it.
     */
    private boolean checkInputValid() {
        String oldPwd = oldPwdEt.getText().toString();
        String newPwd = newPwdEt.getText().toString();
        String confirmPwd = confirmNewPwdEt.getText().toString();

        if (CheckValidityUtil.isEmpty(oldPwd)) {
            showToast("请输入旧密码");
            return false;
        }
        if (CheckValidityUtil.isEmpty(newPwd)) {
            showToast("请输入新密码");
            return false;
        }
        if (newPwd.length() < 6) {
            showToast("新密码最少长度为6");
            return false;
        } else if (newPwd.length() > 16) {
            showToast("新密码最大长度为16");
            return false;
        }
        if (CheckValidityUtil.isEmpty(confirmPwd)) {
            showToast("请确认新密码");
            return false;
        }
        if (!newPwd.equals(confirmPwd)) {
            showToast("两次输入的新密码不一致，请重新输入");
            return false;
        }

        return true;
    }

    @Override
    public void showChangePasswordSuccess(boolean data) {
        showToast("修改密码成功");
        finish();
    }

    @Override
    public void showChangePasswordError(ResponseException error) {
        // Progress is ended before the switch, so it stops for every code, including those the
        // default branch leaves without a toast.
        progressGenerator.endProgress();
        switch (error.getCode()) {
            case -2:
                showToast("网络连接超时，请稍后再试");
                break;
            case -3:
                showToast("网络连接错误，请检查网络");
                break;
            // Code 505 is reported as a wrong old password, so all three fields are emptied for a
            // fresh entry.
            case 505:
                showToast("输入的旧密码错误，请重试");
                oldPwdEt.setText("");
                newPwdEt.setText("");
                confirmNewPwdEt.setText("");
                break;
            case 504:
                showToast("手机号尚未注册");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens only after super.onCreate returns, so the @BindView fields are null
        // until this line.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_passwd;
    }
}
