/*
 * Resets a forgotten password in three network steps driven by FindPasswordController: send a
 * verification code to a phone number, check the code, then save the new password. The get-code
 * button starts a SendVerifyCodeGenerator run and the save button starts a ProgressGenerator run.
 * Each run locks its part of the form, and the callbacks onSendComplete and onComplete unlock it.
 * The save path is chained: showJudgeValidateCodeSuccess calls doSavePassword, so the password is
 * submitted only after the code has been accepted.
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
import com.norrinor.tenschoolunionapp.bean.request.FindPasswordRequest;
import com.norrinor.tenschoolunionapp.bean.request.JudgeVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.bean.request.SendVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.contract.FindPasswordContract;
import com.norrinor.tenschoolunionapp.controller.FindPasswordController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.utils.CheckValidityUtil;
import com.norrinor.tenschoolunionapp.utils.ProgressGenerator;
import com.norrinor.tenschoolunionapp.utils.SendVerifyCodeGenerator;

public class ForgetPwdActivity extends BaseActivity implements FindPasswordContract.View, SendVerifyCodeGenerator.OnCompleteListener, ProgressGenerator.OnCompleteListener {

    @BindView(R.id.find_password_telephone_et)
    EditText findPasswordTelephoneEt;
    @BindView(R.id.find_password_verification_code_et)
    EditText findPasswordVerificationCodeEt;
    @BindView(R.id.find_pwd_get_verification_code_btn)
    ActionProcessButton findPwdGetVerificationCodeBtn;
    @BindView(R.id.find_password_password_et)
    EditText findPasswordPasswordEt;
    @BindView(R.id.find_password_confirm_password_et)
    EditText findPasswordConfirmPasswordEt;
    @BindView(R.id.find_password_save_btn)
    ActionProcessButton findPasswordSaveBtn;
    @BindView(R.id.find_password_back_btn)
    ImageView findPasswordBackBtn;

    private FindPasswordController controller;
    /**
     * Drives the get-code button while a code request is pending. When it finishes, onSendComplete
     * puts the button's text back to its normal label.
     */
    private SendVerifyCodeGenerator generator;
    private ProgressGenerator progressGenerator;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        controller = new FindPasswordController(this);
        generator = new SendVerifyCodeGenerator(this);
        progressGenerator = new ProgressGenerator(this);
    }

    @OnClick(R.id.find_password_back_btn)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.find_password_back_txt)
    public void onBackTextClicked() {
        finish();
    }

    @OnClick(R.id.find_pwd_get_verification_code_btn)
    public void onGetVerifyCodeClicked() {
        // Only the phone field and this button are locked here; the code and password fields stay
        // editable while the code is being sent.
        if (checkPhoneValid()) {
            findPwdGetVerificationCodeBtn.setEnabled(false);
            findPasswordTelephoneEt.setEnabled(false);
            generator.start(findPwdGetVerificationCodeBtn);

            String phone = findPasswordTelephoneEt.getText().toString();
            SendVerifyCodeRequest request = new SendVerifyCodeRequest();
            // SEND_TYPE_FIND_PASSWORD tags the request as a password-reset code rather than
            // another send type of SendVerifyCodeRequest.
            request.setPhoneNumber(phone).setSendType(SendVerifyCodeRequest.SEND_TYPE_FIND_PASSWORD);
            controller.doSendVerifyCode(request);
        }
    }

    /**
     * Runs from the save button. It validates the whole form, locks every input and both buttons,
     * then starts the code check; the save itself happens only from showJudgeValidateCodeSuccess.
     */
    @OnClick(R.id.find_password_save_btn)
    public void onRegisterClicked() {
        if (checkRegisterInputValid()) {
            findPasswordSaveBtn.setEnabled(false);
            findPwdGetVerificationCodeBtn.setEnabled(false);
            setInputTextStatus(false);
            progressGenerator.start(findPasswordSaveBtn);

            judgeValidateCode();
        }
    }

    private boolean checkPhoneValid() {
        String phone = findPasswordTelephoneEt.getText().toString();
        if (CheckValidityUtil.isEmpty(phone)) {
            showToast("手机号不能为空");
            return false;
        }
        if (!CheckValidityUtil.isEmpty(phone) && !CheckValidityUtil.isValidPhone(phone)) {
            showToast("请输入正确格式的手机号");
            return false;
        }
        return true;
    }

    /**
     * Checks stop at the first failure, with one toast each: phone format, phone present, code
     * present, password present and 6 to 16 characters, confirmation present and matching. For
     * example, an empty phone passes the format test, which requires a non-empty value, and is
     * then caught by the emptiness check.
     */
    private boolean checkRegisterInputValid() {
        String phone = findPasswordTelephoneEt.getText().toString();
        String verifyCode = findPasswordVerificationCodeEt.getText().toString();
        String password = findPasswordPasswordEt.getText().toString();
        String confirmPwd = findPasswordConfirmPasswordEt.getText().toString();
        if (!CheckValidityUtil.isEmpty(phone) && !CheckValidityUtil.isValidPhone(phone)) {
            showToast("请输入正确格式的手机号");
            return false;
        }
        if (CheckValidityUtil.isEmpty(phone)) {
            showToast("手机号不能为空");
            return false;
        }
        if (CheckValidityUtil.isEmpty(verifyCode)) {
            showToast("验证码不能为空");
            return false;
        }
        if (CheckValidityUtil.isEmpty(password)) {
            showToast("密码不能为空");
            return false;
        }
        if (password.length() < 6) {
            showToast("密码最少长度为6");
            return false;
        } else if (password.length() > 16) {
            showToast("密码最大长度为16");
            return false;
        }
        if (CheckValidityUtil.isEmpty(confirmPwd)) {
            showToast("请确认密码");
            return false;
        }
        if (!password.equals(confirmPwd)) {
            showToast("两次输入的密码不一致，请重新输入");
            return false;
        }

        return true;
    }

    /**
     * Covers the four text fields only. Callers set the two buttons themselves: false when saving
     * starts, true from onComplete.
     */
    private void setInputTextStatus(boolean enabled) {
        findPasswordTelephoneEt.setEnabled(enabled);
        findPasswordVerificationCodeEt.setEnabled(enabled);
        findPasswordPasswordEt.setEnabled(enabled);
        findPasswordConfirmPasswordEt.setEnabled(enabled);
    }

    @Override
    public void onSendComplete() {
        // The null check covers a callback that arrives after the bound view fields have been
        // cleared.
        if (findPwdGetVerificationCodeBtn != null) {
            findPwdGetVerificationCodeBtn.setText(R.string.get_verification_code);
            findPwdGetVerificationCodeBtn.setEnabled(true);
            findPasswordTelephoneEt.setEnabled(true);
        }
    }

    @Override
    public void onComplete() {
        // Re-enables the get-code button along with the save button, because onRegisterClicked
        // disabled both.
        if (findPasswordSaveBtn != null) {
            findPasswordSaveBtn.setEnabled(true);
            findPwdGetVerificationCodeBtn.setEnabled(true);
            setInputTextStatus(true);
        }
    }

    /**
     * Sends the entered phone and code for checking. The answer arrives at
     * showJudgeValidateCodeSuccess or showJudgeValidateCodeError.
     */
    protected void judgeValidateCode() {
        JudgeVerifyCodeRequest request = new JudgeVerifyCodeRequest();
        request.setPhoneNumber(findPasswordTelephoneEt.getText().toString());
        request.setVerifyCode(findPasswordVerificationCodeEt.getText().toString());
        controller.doJudgeValidateCode(request);
    }

    /**
     * Sends only the password field's text; checkRegisterInputValid already required the
     * confirmation field to equal it.
     */
    protected void doSavePassword() {
        FindPasswordRequest request = new FindPasswordRequest();
        request.setPhoneNumber(findPasswordTelephoneEt.getText().toString());
        request.setNewPassword(findPasswordPasswordEt.getText().toString());
        controller.doSavePassword(request);
    }

    @Override
    public void showSendVerifyCodeSuccess(boolean data) {
        showToast("发送验证码成功");
    }

    @Override
    public void showSendVerifyCodeError(ResponseException error) {
        // The generator is stopped before any toast, whatever the error code.
        generator.endProgress();
        switch (error.getCode()) {
            case 504:
                showToast("该手机号还未注册，请重新填写手机号");
                break;
            // Code 500 shows the exception's own message as it is, 504 says the phone is not
            // registered, and any other code gets a generic failure toast.
            case 500:
                showToast(error.getMessage());
                break;
            default:
                showToast("发送验证码失败，请稍后重试");
                break;
        }
    }

    @Override
    public void showJudgeValidateCodeSuccess(boolean data) {
        doSavePassword();
    }

    @Override
    public void showJudgeValidateCodeError(ResponseException error) {
        // Code 502 is reported as an expired code and any other code as a failed check. Progress
        // is ended in both cases so the form can be tried again.
        if (error.getCode() == 502) {
            showToast("验证码超时");
        } else {
            showToast("验证码验证失败");
        }
        progressGenerator.endProgress();
    }

    @Override
    public void showSaveSuccess(boolean data) {
        // On success the screen closes after telling the user to log in with the new password.
        showToast("重置密码成功，请使用新密码重新登录");
        finish();
    }

    @Override
    public void showSaveError(ResponseException error) {
        // A save failure also closes the screen after its toast, rather than returning to the
        // form.
        showToast("修改密码失败，请稍后重试");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_passwd;
    }
}
