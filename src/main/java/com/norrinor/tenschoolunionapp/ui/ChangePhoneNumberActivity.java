/*
 * Moves the logged-in user to a new phone number in two steps: request a verification code for the
 * new number, then submit the code, which is checked through the controller before the change
 * request is sent. Button clicks validate input locally, lock the affected inputs and pass request
 * objects to ChangePhoneNumberController. The controller reports back through the
 * ChangePhoneNumberContract.View methods, so a successful check triggers the change, and a
 * successful change opens the login screen with the stored session cleared.
 * SendVerifyCodeGenerator runs the countdown on the get-code button, while ProgressGenerator
 * reports through onComplete, which re-enables the inputs.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd.processbutton.iml.ActionProcessButton;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.request.JudgeVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.bean.request.ModifyPersonalInfoRequest;
import com.norrinor.tenschoolunionapp.bean.request.SendVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.contract.ChangePhoneNumberContract;
import com.norrinor.tenschoolunionapp.controller.ChangePhoneNumberController;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.event.LoginEvent;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.utils.CheckValidityUtil;
import com.norrinor.tenschoolunionapp.utils.OpenActUtil;
import com.norrinor.tenschoolunionapp.utils.ProgressGenerator;
import com.norrinor.tenschoolunionapp.utils.SendVerifyCodeGenerator;
import com.norrinor.tenschoolunionapp.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class ChangePhoneNumberActivity extends BaseActivity
        implements ChangePhoneNumberContract.View, SendVerifyCodeGenerator.OnCompleteListener,
        ProgressGenerator.OnCompleteListener {

    @BindView(R.id.new_phone_et) EditText newPhoneEt;
    @BindView(R.id.verification_code_et) EditText verificationCodeEt;
    @BindView(R.id.get_verification_code_btn) ActionProcessButton getVerificationCodeBtn;
    @BindView(R.id.change_phone_number_btn) ActionProcessButton changePhoneNumberBtn;
    @BindView(R.id.change_phone_number_back_btn) ImageView changePhoneNumberBackBtn;

    /**
     * Created in init and notified in onDestroy; every network step goes through it.
     */
    private ChangePhoneNumberController controller;
    /**
     * Runs the get-code countdown; its completion reaches onSendComplete, which restores the
     * button label and unlocks the inputs.
     */
    private SendVerifyCodeGenerator generator;
    private ProgressGenerator progressGenerator;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_phone_number;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        controller = new ChangePhoneNumberController(this);
        generator = new SendVerifyCodeGenerator(this);
        progressGenerator = new ProgressGenerator(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.onDestroy();
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty input,
     * same as the number in UserInfoPrefs, then format. For example, re-entering the current
     * number gives the same-number toast and false even though its format is valid.
     */
    private boolean checkPhoneNumberValid() {
        String newPhoneNum = newPhoneEt.getText().toString();
        if (CheckValidityUtil.isEmpty(newPhoneNum)) {
            showToast("新手机号不能为空");
            return false;
        } else if (newPhoneNum.equals(UserInfoPrefs.getPhoneNum())) {
            showToast("新旧手机号不能相同");
            return false;
        } else if (!CheckValidityUtil.isValidPhone(newPhoneNum)) {
            showToast("请输入正确格式的手机号");
            return false;
        }
        return true;
    }

    /**
     * Only emptiness is checked here; whether the code is correct is left to the controller's
     * judge request.
     */
    private boolean checkVerifyCodeValid() {
        String verifyCode = verificationCodeEt.getText().toString();
        if (StringUtil.isEmpty(verifyCode)) {
            showToast("验证码不能为空");
            return false;
        }
        return true;
    }

    /**
     * Enables or disables both text inputs together; callers handle the buttons separately.
     */
    private void setInputTextStatus(boolean enabled) {
        newPhoneEt.setEnabled(enabled);
        verificationCodeEt.setEnabled(enabled);
    }

    /**
     * 判断验证码是否正确
     */
    private void judgeValidateCode() {
        // 检测手机号和验证码格式
        if (checkPhoneNumberValid() && checkVerifyCodeValid()) {
            String newPhoneNum = newPhoneEt.getText().toString();
            String verificationCode = verificationCodeEt.getText().toString();
            JudgeVerifyCodeRequest request = new JudgeVerifyCodeRequest();
            request.setPhoneNumber(newPhoneNum);
            request.setVerifyCode(verificationCode);
            controller.doJudgeValidateCode(request);
        } else {
            setInputTextStatus(true);
        }
    }

    /**
     * Reached only from showJudgeValidateCodeSuccess. It rereads the phone input, which stays
     * disabled while the code is checked, so the number sent matches the one verified.
     */
    private void doChangePhoneNumber() {
        ModifyPersonalInfoRequest request = new ModifyPersonalInfoRequest();
        request.setPhoneNum(newPhoneEt.getText().toString());
        controller.doChangePhoneNumber(request);
    }

    @OnClick(R.id.change_phone_number_back_btn)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.change_phone_number_back_txt)
    public void onBackTextClicked() {
        finish();
    }

    @OnClick(R.id.get_verification_code_btn)
    public void onGetCodeClicked() {
        // 检测手机号格式
        if (checkPhoneNumberValid()) {
            // The button and phone input are locked before the request, so the number cannot
            // change and no second request starts while the countdown runs. The send type is 0.
            getVerificationCodeBtn.setEnabled(false);
            newPhoneEt.setEnabled(false);
            generator.start(getVerificationCodeBtn);
            String phoneNum = newPhoneEt.getText().toString();
            SendVerifyCodeRequest request = new SendVerifyCodeRequest();
            request.setPhoneNumber(phoneNum).setSendType(0);
            controller.doSendVerifyCode(request);
        }
    }

    @OnClick(R.id.change_phone_number_btn)
    public void onChangeNumberClicked() {
        // Inputs are locked before validation so they cannot be edited while the check runs;
        // judgeValidateCode unlocks them itself when validation fails.
        setInputTextStatus(false);
        judgeValidateCode();
    }


    // 发送验证码的动画结束时的回调
    @Override
    public void onSendComplete() {
        // The null check skips the UI update when the button field is null, so a countdown that
        // ends after the views are released does nothing.
        if (getVerificationCodeBtn != null) {
            getVerificationCodeBtn.setText(R.string.get_verification_code);
            getVerificationCodeBtn.setEnabled(true);
            newPhoneEt.setEnabled(true);
        }
    }

    // 进度条走完时回调
    @Override
    public void onComplete() {
        // Restores both buttons and both inputs, with the same null guard on the change button
        // before any view is touched.
        if (changePhoneNumberBtn != null) {
            changePhoneNumberBtn.setEnabled(true);
            getVerificationCodeBtn.setEnabled(true);
            setInputTextStatus(true);
        }
    }

    @Override
    public void showSendVerifyCodeSuccess() {
        showToast("发送验证码成功");
    }

    /**
     * Only codes 500 and 501 stop the countdown. Any other code shows that sending failed, and the
     * button stays disabled until the countdown ends on its own.
     */
    @Override
    public void showSendVerifyCodeError(ResponseException e) {
        switch (e.getCode()) {
            case 500:
                generator.endProgress();
                showToast(e.getMessage());
                break;
            case 501:
                generator.endProgress();
                showToast("手机号已经存在");
                break;
            default:
                showToast("发送验证码失败");
                break;
        }
    }

    @Override
    public void showJudgeValidateCodeSuccess() {
        doChangePhoneNumber();
    }

    @Override
    public void showJudgeValidateCodeError(ResponseException e) {
        // Code 502 gets the timeout message and every other code gets the generic failure toast;
        // in both cases endProgress is then called on the progress generator.
        if (e.getCode() == 502) {
            showToast("验证码超时");
        } else {
            showToast("验证码验证失败");
        }
        progressGenerator.endProgress();
    }

    @Override
    public void showChangePhoneSuccess() {
        showToast("修改手机号成功，请使用新手机号重新登录");
        OpenActUtil.from(this)
                .closeSelf()
                .to(LoginActivity.class)
                .start();
        // The old session is dropped and the logout event posted after starting the login screen,
        // so other parts of the app show the logged-out state.
        ConfigInfoPrefs.setLoginStatus(ConfigInfoPrefs.NOT_LOGIN);
        UserInfoPrefs.cleanUserInfo();
        EventBus.getDefault().post(new LoginEvent.LogoutEvent());
    }

    /**
     * The inputs are enabled again so that the user can retry.
     */
    @Override
    public void showChangePhoneError(ResponseException e) {
        showToast("修改手机号失败");
        setInputTextStatus(true);
    }
}
