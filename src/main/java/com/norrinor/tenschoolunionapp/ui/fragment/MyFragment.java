/*
 * Builds the profile page from values read fresh from ConfigInfoPrefs and UserInfoPrefs each time
 * showUserInfo runs, so it follows login, logout and profile edits without keeping its own copy.
 * MyController does the network work. showUserInfo and onUnreadMsgEvent ask it for the unread
 * count, which comes back in showUnreadMessageCount. The binding entries ask it for the binding
 * status, which comes back in showGetAuthenStatusSuccess or showGetAuthenStatusError. EventBus
 * events from other screens trigger a redraw, a new head image or a new unread count, and every
 * entry that needs an account goes through the same login check.
 */
package com.norrinor.tenschoolunionapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.app.Constants;
import com.norrinor.tenschoolunionapp.bean.Info.MessageCountInfo;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.UnreadMessageRequest;
import com.norrinor.tenschoolunionapp.contract.MyContract;
import com.norrinor.tenschoolunionapp.controller.MyController;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.event.UnreadMsgEvent;
import com.norrinor.tenschoolunionapp.event.UserInfoEvent;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.AuthenticateActivity;
import com.norrinor.tenschoolunionapp.ui.ChangePwdActivity;
import com.norrinor.tenschoolunionapp.ui.LoginActivity;
import com.norrinor.tenschoolunionapp.ui.MyApplySchemeActivity;
import com.norrinor.tenschoolunionapp.ui.MyCertificateActivity;
import com.norrinor.tenschoolunionapp.ui.MyScoresActivity;
import com.norrinor.tenschoolunionapp.ui.MySubscribeSchemeActivity;
import com.norrinor.tenschoolunionapp.ui.PersonalInfoActivity;
import com.norrinor.tenschoolunionapp.ui.RegisterActivity;
import com.norrinor.tenschoolunionapp.ui.SystemMsgActivity;
import com.norrinor.tenschoolunionapp.utils.DialogUtil;
import com.norrinor.tenschoolunionapp.utils.StringUtil;
import com.norrinor.tenschoolunionapp.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "我的"页面：未登录时显示登录和注册，登录后显示用户的姓名、学校、身份、绑定状态和未读消息标记，
 * 以及进入个人信息、身份绑定、系统消息、我的报名、我的关注、我的成绩、我的证书和修改密码的入口。
 */
public class MyFragment extends LazyBaseFragment implements MyContract.View {

    @BindView(R.id.user_head_img)
    CircleImageView userHeadImg;
    @BindView(R.id.my_btn_login)
    TextView myBtnLogin;
    @BindView(R.id.my_btn_register)
    TextView myBtnRegister;
    @BindView(R.id.my_unlogin_ll)
    LinearLayout myUnloginLl;
    @BindView(R.id.my_school)
    TextView mySchool;
    @BindView(R.id.my_faculty)
    TextView myFaculty;
    @BindView(R.id.my_user_state)
    TextView myUserState;
    @BindView(R.id.my_state)
    TextView myState;
    @BindView(R.id.my_login_ll)
    LinearLayout myLoginLl;
    @BindView(R.id.my_login_binding)
    RelativeLayout myLoginBindLl;
    @BindView(R.id.my_info_ic)
    ImageView myInfoIc;
    @BindView(R.id.my_message_tv)
    TextView myMessageTv;
    @BindView(R.id.my_message_unread_mark_rl)
    RelativeLayout myMessageUnreadMarkRl;
    @BindView(R.id.my_message_iv)
    ImageView myMessageIv;
    @BindView(R.id.my_info_rl)
    RelativeLayout myInfoRl;
    @BindView(R.id.my_verify_state_ic)
    ImageView myVerifyStateIc;
    @BindView(R.id.my_verify_state_rl)
    RelativeLayout myVerifyStateRl;
    @BindView(R.id.my_setting_ic)
    ImageView mySettingIc;
    @BindView(R.id.my_collection_tv)
    TextView myCollectionTv;
    @BindView(R.id.my_setting_rl)
    RelativeLayout mySettingRl;
    @BindView(R.id.my_verify_state_ll)
    LinearLayout myVerifyStateLl;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.my_btn_authen)
    TextView myBtnAuthen;
    @BindView(R.id.my_unauthen_ll)
    LinearLayout myUnauthenLl;
    @BindView(R.id.my_apply_scheme_rl)
    RelativeLayout myApplySchemeRl;
    @BindView(R.id.my_subscribe_scheme_rl)
    RelativeLayout mySubscribeSchemeRl;
    @BindView(R.id.my_verify_state_tv)
    TextView myVerifyStateTv;
    @BindView(R.id.my_apply_scheme_ic)
    ImageView myApplySchemeIc;
    @BindView(R.id.my_apply_scheme_tv)
    TextView myApplySchemeTv;
    @BindView(R.id.my_scores_rl)
    RelativeLayout myScoresRl;
    @BindView(R.id.my_certificate_rl)
    RelativeLayout myCertificateRl;

    /**
     * Created in init and released in onDestroy. It is null until init has run, which is why the
     * event handlers and onDestroy test it.
     */
    private MyController controller;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before the view exists, lets events arrive before the views are bound
        // and the controller is created, so each subscriber below checks for that. The matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        controller = new MyController(this);
        // Opens system messages only for a logged-in user, through the same gate as the other
        // account entries.
        myMessageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWhenLoggedIn(SystemMsgActivity.class);
            }
        });
        showUserInfo();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Skipped when init never ran, since there is then no controller to release.
        if (controller != null) {
            controller.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Reads the stored status on each call, so a login or logout done on another screen is seen at
     * once.
     */
    private boolean isLoggedIn() {
        return ConfigInfoPrefs.getLoginStatus() == ConfigInfoPrefs.LOGIN_SUCCESS;
    }

    private void showUserInfo() {
        // Logged out: clears what a previous user left on screen, including the unread mark and
        // the binding label, and puts back the default head image. No unread count is asked for.
        if (!isLoggedIn()) {
            myUnloginLl.setVisibility(View.VISIBLE);
            myLoginLl.setVisibility(View.GONE);
            myUnauthenLl.setVisibility(View.GONE);
            myMessageUnreadMarkRl.setVisibility(View.GONE);
            myVerifyStateTv.setText("身份绑定");
            userHeadImg.setImageResource(R.drawable.head_default);
            return;
        }
        myUnloginLl.setVisibility(View.GONE);
        myLoginLl.setVisibility(View.VISIBLE);
        boolean teacher = UserInfoPrefs.getUserType() == Constants.USERTYPE_TEACHER;
        // The name falls back from nickname to user name to phone number. For example, an empty
        // nickname with user name "Li" shows "Li", and when both are empty the phone number is
        // shown.
        String name = StringUtil.isEmpty(UserInfoPrefs.getNickName()) ? UserInfoPrefs.getUserName() : UserInfoPrefs.getNickName();
        myName.setText(StringUtil.isEmpty(name) ? UserInfoPrefs.getPhoneNum() : name);
        // Teachers keep school and academy in separate preferences from students, so both lines
        // are chosen by user type.
        mySchool.setText(teacher ? UserInfoPrefs.getTeacherSchoolName() : UserInfoPrefs.getSchool());
        myFaculty.setText(teacher ? UserInfoPrefs.getTeacherAcademy() : UserInfoPrefs.getDepartment());
        myUserState.setText("身份：");
        // Only PASS_AUTHENTICATE counts as bound. Any other stored value shows the student as
        // unbound and keeps the bind prompt visible.
        boolean bound = UserInfoPrefs.getAuthenticated() == UserInfo.PASS_AUTHENTICATE;
        // A teacher is labelled as such whatever the binding state, while the bind prompt on the
        // next line follows the binding state alone.
        myState.setText(teacher ? "教师" : bound ? "学生" : "未绑定学籍");
        myUnauthenLl.setVisibility(bound ? View.GONE : View.VISIBLE);
        myVerifyStateTv.setText(bound ? "身份绑定（已绑定）" : "身份绑定（未绑定）");
        Glide.with(this).load(UserInfoPrefs.getHeadImgURL()).error(R.drawable.head_default).into(userHeadImg);
        // The answer arrives later in showUnreadMessageCount, which sets the unread mark.
        controller.getUnreadMessageCount(new UnreadMessageRequest().setUserID(UserInfoPrefs.getUserID()));
    }

    /**
     * Shared gate for entries that need an account: opens the given screen, or shows the login
     * dialog.
     */
    private void openWhenLoggedIn(Class<?> screen) {
        if (isLoggedIn()) {
            startActivity(new Intent(getActivity(), screen));
        } else {
            DialogUtil.needLoginDialog(getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadMsgEvent(UnreadMsgEvent event) {
        // Asks only when the controller exists and a user is logged in, since the request needs
        // the stored user ID.
        if (controller != null && isLoggedIn()) {
            controller.getUnreadMessageCount(new UnreadMessageRequest().setUserID(UserInfoPrefs.getUserID()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoEvent.UserInfoChangeEvent event) {
        // A null view means the layout is not bound yet, and init calls showUserInfo itself once
        // it is.
        if (myName != null) {
            showUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserHeadImgChange(UserInfoEvent.UserHeadImgChangeEvent event) {
        // Reloads only the head image from the stored URL and leaves the other fields as they are.
        if (userHeadImg != null) {
            Glide.with(this).load(UserInfoPrefs.getHeadImgURL()).error(R.drawable.head_default).into(userHeadImg);
        }
    }

    @Override
    public void showUnreadMessageCount(MessageCountInfo count) {
        // The answer can come back while the views are not bound, so the mark is set only when
        // they are.
        if (myMessageUnreadMarkRl != null) {
            // Only the system message count decides: 0 hides the mark, 3 shows it.
            boolean unread = count.getSysMsgCount() > 0;
            myMessageUnreadMarkRl.setVisibility(unread ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showGetAuthenStatusSuccess(Integer res) {
        // Opens the binding screen on any successful answer; the returned value does not change
        // what happens.
        startActivity(new Intent(getActivity(), AuthenticateActivity.class));
    }

    @Override
    public void showGetAuthenStatusError(ResponseException e) {
        showToast("获取绑定状态失败");
    }

    @OnClick(R.id.user_head_img)
    public void onHeadImgClicked() {
        openWhenLoggedIn(PersonalInfoActivity.class);
    }

    @OnClick(R.id.my_btn_login)
    public void onLoginClicked() {
        // Login and register skip the login check, since they are what a logged-out user needs.
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @OnClick(R.id.my_btn_register)
    public void onRegisterClicked() {
        startActivity(new Intent(getActivity(), RegisterActivity.class));
    }

    @OnClick(R.id.my_info_rl)
    public void onInfoClicked() {
        openWhenLoggedIn(PersonalInfoActivity.class);
    }

    @OnClick(R.id.my_verify_state_rl)
    public void onVerifyClicked() {
        // The binding row behaves exactly like the bind button, including its login check.
        onAuthenClicked();
    }

    @OnClick(R.id.my_setting_rl)
    public void onSettingClicked() {
        openWhenLoggedIn(ChangePwdActivity.class);
    }

    @OnClick(R.id.my_btn_authen)
    public void onAuthenClicked() {
        if (isLoggedIn()) {
            // Asks for the binding status by phone number before anything opens. The result comes
            // back in showGetAuthenStatusSuccess or showGetAuthenStatusError.
            controller.getAuthenStatus(new AuthenticateStatusRequest().setPhoneNum(UserInfoPrefs.getPhoneNum()));
        } else {
            DialogUtil.needLoginDialog(getActivity());
        }
    }

    @OnClick(R.id.my_apply_scheme_rl)
    public void onApplySchemeClicked() {
        openWhenLoggedIn(MyApplySchemeActivity.class);
    }

    @OnClick(R.id.my_subscribe_scheme_rl)
    public void onSubscribeSchemeClicked() {
        openWhenLoggedIn(MySubscribeSchemeActivity.class);
    }

    @OnClick(R.id.my_scores_rl)
    public void onViewClicked() {
        openWhenLoggedIn(MyScoresActivity.class);
    }

    @OnClick(R.id.my_certificate_rl)
    public void onCertificatrClicked() {
        openWhenLoggedIn(MyCertificateActivity.class);
    }
}
