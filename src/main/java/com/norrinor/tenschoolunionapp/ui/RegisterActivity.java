/*
 * Drives phone-number registration: it sends a verification code, checks the code, registers, then
 * logs in with the same credentials. Clicks validate the input locally, disable the controls and
 * call RegisterController; the controller answers through the RegisterContract.View callbacks, and
 * each success callback starts the next request. Two generators run button progress.
 * SendVerifyCodeGenerator ends in onSendComplete, which re-enables the code button and phone
 * field. ProgressGenerator ends in onComplete, which re-enables the register button and the
 * inputs. The phoneNum field is rewritten by both validation methods.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd.processbutton.iml.ActionProcessButton;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.bean.request.JudgeVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.bean.request.LoginRequest;
import com.norrinor.tenschoolunionapp.bean.request.RegisterRequest;
import com.norrinor.tenschoolunionapp.bean.request.SendVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.contract.RegisterContract;
import com.norrinor.tenschoolunionapp.controller.RegisterController;
import com.norrinor.tenschoolunionapp.event.LoginEvent;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.utils.CheckValidityUtil;
import com.norrinor.tenschoolunionapp.utils.OpenActUtil;
import com.norrinor.tenschoolunionapp.utils.ProgressGenerator;
import com.norrinor.tenschoolunionapp.utils.SendVerifyCodeGenerator;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity implements RegisterContract.View ,
                                                                SendVerifyCodeGenerator.OnCompleteListener,
                                                                ProgressGenerator.OnCompleteListener{

    @BindView(R.id.register_back_btn)
    ImageView backBtn;
    @BindView(R.id.register_telephone_et)
    EditText telephoneEt;
    @BindView(R.id.register_verification_code_et)
    EditText verificationCodeEt;
    @BindView(R.id.register_password_et)
    EditText passwordEt;
    @BindView(R.id.register_confirm_password_et)
    EditText confirmPasswordEt;
    @BindView(R.id.get_verification_code_btn)
    ActionProcessButton verificationCodeBtn;
    @BindView(R.id.register_now_btn)
    ActionProcessButton registerNowBtn;

    /**
     * Created in init and released in onDestroy, so every request and callback falls between those
     * two calls.
     */
    private RegisterController controller;
    private SendVerifyCodeGenerator generator;
    private ProgressGenerator progressGenerator;
    /**
     * Holds the phone text from the latest validation: untrimmed after checkPhoneValid, trimmed
     * after checkRegisterInputValid.
     */
    private String phoneNum;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // Each helper receives this activity as its view or completion listener, so results come
        // back to the callbacks below.
        controller = new RegisterController(this);
        generator = new SendVerifyCodeGenerator(this);
        progressGenerator = new ProgressGenerator(this);
    }

    @OnClick(R.id.register_back_btn)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.register_back_txt)
    public void onBackTextClicked() {
        finish();
    }
    @OnClick(R.id.get_verification_code_btn)
    public void onGetVerifyCodeBtnClicked() {
       // The phone field and code button are locked before the request so the number sent cannot
       // change while the countdown runs; onSendComplete unlocks them.
       if (checkPhoneValid()) {
           verificationCodeBtn.setEnabled(false);
           telephoneEt.setEnabled(false);
           generator.start(verificationCodeBtn);
           String phone = telephoneEt.getText().toString();
           SendVerifyCodeRequest request = new SendVerifyCodeRequest();
           // The register send type tags the code as one for sign-up rather than for another flow.
           request.setPhoneNumber(phone).setSendType(SendVerifyCodeRequest.SEND_TYPE_REGISTER);
           controller.doSendVerifyCode(request);
       }
    }
    @OnClick(R.id.register_now_btn)
    public void onRegisterClicked() {
        // Registration is a chain of three requests; only the code check starts here, and
        // showJudgeValidateCodeSuccess continues it.
        if (checkRegisterInputValid()) {
            registerNowBtn.setEnabled(false);
            verificationCodeBtn.setEnabled(false);
            setInputTextStatus(false);
            progressGenerator.start(registerNowBtn);
            judgeValidateCode();
        }
    }

    private boolean checkPhoneValid() {
        // Reads the phone without trimming, unlike checkRegisterInputValid, so a number with
        // surrounding spaces may fail the format check here.
        phoneNum = telephoneEt.getText().toString();
        if (CheckValidityUtil.isEmpty(phoneNum)) {
            showToast("手机号不能为空");
            return false;
        }
        if (!CheckValidityUtil.isEmpty(phoneNum) && !CheckValidityUtil.isValidPhone(phoneNum)) {
            showToast("请输入正确格式的手机号");
            return false;
        }
        return true;
    }
    private boolean checkRegisterInputValid() {
        // Checks run in a fixed order and the first failure shows its message and returns false.
        // For example, a password of "abc 12" stops at the space rule before the length rules are
        // checked.
        phoneNum = telephoneEt.getText().toString().trim();
        String verificationCode = verificationCodeEt.getText().toString().trim();
        String password = passwordEt.getText().toString();
        String confirmPassword = confirmPasswordEt.getText().toString();
        if (!CheckValidityUtil.isEmpty(phoneNum) && !CheckValidityUtil.isValidPhone(phoneNum)) {
            showToast("请输入正确格式的手机号");
            return false;
        }
        if (CheckValidityUtil.isEmpty(phoneNum)) {
            showToast("手机号不能为空");
            return false;
        }
        if (CheckValidityUtil.isEmpty(verificationCode)) {
            showToast("验证码不能为空");
            return false;
        }
        if (CheckValidityUtil.isEmpty(password)) {
            showToast("密码不能为空");
            return false;
        }
        if (password.contains(" ")) {
            showToast("密码中不能包含空格");
            return false;
        }
        // Accepts lengths 6 through 16 inclusive: "12345" is rejected and "1234567890123456"
        // passes.
        if (password.length() < 6) {
            showToast("密码最少长度为6");
            return false;
        }
        if (password.length() > 16) {
            showToast("密码最大长度为16");
            return false;
        }
        if (CheckValidityUtil.isEmpty(confirmPassword)) {
            showToast("请确认密码");
            return false;
        }
        // Once this passes, password and confirmation are equal, so later requests can read either
        // field.
        if (!password.equals(confirmPassword)) {
            showToast("两次输入的密码不一致，请重新输入");
            return false;
        }
        return true;
    }
    private void setInputTextStatus(boolean enabled) {
        telephoneEt.setEnabled(enabled);
        verificationCodeEt.setEnabled(enabled);
        passwordEt.setEnabled(enabled);
        confirmPasswordEt.setEnabled(enabled);
    }
    protected void judgeValidateCode() {
        JudgeVerifyCodeRequest request = new JudgeVerifyCodeRequest();
        request.setPhoneNumber(telephoneEt.getText().toString().trim());
        request.setVerifyCode(verificationCodeEt.getText().toString().trim());
        controller.doJudgeVerifyCode(request);

    }
    protected void doRegister() {
        RegisterRequest request = new RegisterRequest();
        request.setPhoneNumber(telephoneEt.getText().toString().trim());
        // Sends the confirmation field, which equals the password because validation already
        // required a match.
        request.setPwd(confirmPasswordEt.getText().toString());
        controller.doRegister(request);
    }
    protected void doLogin() {
        verificationCodeBtn.setEnabled(false);
        LoginRequest request = new LoginRequest();
        // Unlike doRegister, the phone text is not trimmed here.
        request.setPhoneNum(telephoneEt.getText().toString());
        request.setPwd(confirmPasswordEt.getText().toString());
        controller.doLogin(request);

    }

    @Override
    public void showSendVerifyCodeSuccess(boolean success) {
       showToast("发送验证码成功");
    }

    @Override
    public void showSendVerifyCodeError(ResponseException exception) {
        // Only codes 500 and 501 stop the countdown and show a message; any other code leaves the
        // countdown running until it finishes.
        switch (exception.getCode()) {
            case 500:
                generator.endProgress();
                showToast(exception.getMessage());
                break;
            case 501:
                generator.endProgress();
                showToast("手机号已经存在");
                break;
        }

    }

    @Override
    public void showJudgeValidateCodeSuccess(boolean success) {
        // Registration starts only after the server accepts the code.
        doRegister();
    }

    @Override
    public void showJudgeValidateCodeError(ResponseException exception) {
        // Code 502 shows the timeout message; every other code shows the generic verification
        // failure.
        if (exception.getCode() != 502) {
            showToast("验证码验证失败");
        } else {
            showToast("验证码超时");
        }
        progressGenerator.endProgress();
    }

    @Override
    public void showRegisterSuccess(boolean success) {
        showToast("注册成功");
        // Logs in with the credentials just registered, so the user is not asked to type them
        // again.
        doLogin();
    }

    @Override
    public void showRegisterError(ResponseException exception) {
        progressGenerator.endProgress();
        if (exception.getCode() != 501) {
            showToast("注册失败，请重试");

        } else {
            showToast("该手机号已存在");
        }

    }

    @Override
    public void showLoginSuccess(final UserInfo info) {
        showToast("登录成功");
        // Other screens subscribed on the default EventBus learn about the login; the dialog then
        // sends the user to authentication or just closes this screen.
        EventBus.getDefault().post(new LoginEvent.LoginSuccessEvent());
        new AlertDialog.Builder(this)
                .setTitle("绑定")
                .setMessage("您尚未绑定，是否绑定？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OpenActUtil.from(RegisterActivity.this).to(AuthenticateActivity.class).start();
                        finish();
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();

    }

    @Override
    public void showLoginError(ResponseException exception) {
        // Registration has already succeeded at this point, so only the login failed and the
        // message directs the user to the login screen.
        progressGenerator.endProgress();
        showToast("登录失败，请跳转至登录界面进行登录");

    }

    @Override
    public void onSendComplete() {
        // The views are checked for null because the view binding's unbind sets these fields to
        // null and the countdown may end afterwards.
        if (verificationCodeBtn != null && telephoneEt != null) {
            verificationCodeBtn.setText(R.string.get_verification_code);
            verificationCodeBtn.setEnabled(true);
            telephoneEt.setEnabled(true);
        }
    }

    @Override
    public void onComplete() {
        // ProgressGenerator completion callback, guarded for the same reason as onSendComplete.
        if (registerNowBtn != null && verificationCodeBtn != null) {
            registerNowBtn.setEnabled(true);
            verificationCodeBtn.setEnabled(true);
            setInputTextStatus(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the controller release its work tied to this view once the activity is gone.
        controller.onDestroy();
    }
}
