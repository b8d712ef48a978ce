/*
 * Shows and edits the signed-in user's profile: nickname, gender, phone number, avatar and logout.
 * Every displayed value is read from UserInfoPrefs in initView, which runs at start, after login
 * or authentication events, and after a successful edit. Nickname and gender changes go through
 * one shared request object to PersonalInfoController. The new value is written to prefs as soon
 * as the request is sent, and the controller reports back through showModifyUserInfoSuccess or
 * showModifyUserInfoError. Avatar capture or gallery picking runs through TakePhoto, whose result
 * is uploaded by the controller.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.app.Constants;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.bean.request.ModifyPersonalInfoRequest;
import com.norrinor.tenschoolunionapp.bean.request.UploadHeadImgRequest;
import com.norrinor.tenschoolunionapp.contract.PersonalInfoContract;
import com.norrinor.tenschoolunionapp.controller.PersonalInfoController;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.event.AuthenticateEvent;
import com.norrinor.tenschoolunionapp.event.LoginEvent;
import com.norrinor.tenschoolunionapp.event.UserInfoEvent;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.listener.EditChangedListener;
import com.norrinor.tenschoolunionapp.utils.OpenActUtil;
import com.norrinor.tenschoolunionapp.utils.PhotoUtil;
import com.norrinor.tenschoolunionapp.utils.ScreenUtil;
import com.norrinor.tenschoolunionapp.utils.StringUtil;
import com.norrinor.tenschoolunionapp.utils.TextUtil;
import com.norrinor.tenschoolunionapp.utils.UIUtil;
import com.norrinor.tenschoolunionapp.widget.CircleImageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends BaseActivity implements PersonalInfoContract.View,
        TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.user_head_img_iv)
    CircleImageView userHeadImgIv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_school_tv)
    TextView userSchoolTv;
    @BindView(R.id.major)
    TextView major;
    @BindView(R.id.user_major_tv)
    TextView userMajorTv;
    @BindView(R.id.user_nic_name_tv)
    TextView userNicNameTv;
    @BindView(R.id.user_phone_number_tv)
    TextView userPhoneNumberTv;
    @BindView(R.id.user_gender_tv)
    TextView userGenderTv;
    @BindView(R.id.personal_info_layout)
    LinearLayout personalInfoLayout;

    /**
     * Set by invoke only when the permission check returns WAIT, and handed back to
     * PermissionManager in onRequestPermissionsResult so the pending photo call can resume.
     */
    private InvokeParam invokeParam;

    /**
     * Limit passed to EditChangedListener, and also the base of the initial remaining-count shown
     * in the nickname dialog.
     */
    public static final int MAX_NICNAME_LENGTH = 8;
    /**
     * One request object is reused for every edit, so a nickname change also carries the last sex
     * set on it, and a gender change carries the last nickname.
     */
    private ModifyPersonalInfoRequest modifyPersonalInfoRequest = new ModifyPersonalInfoRequest();
    private UploadHeadImgRequest uploadHeadImgRequest = new UploadHeadImgRequest();

    private PersonalInfoController mController;
    private TakePhoto takePhoto;
    private File mCurrentPhotoFile;
    private View dialogView;
    /**
     * Shared by the nickname and gender dialogs, so the success and error callbacks dismiss
     * whichever dialog was opened last.
     */
    private DialogPlus dialogPlus;
    Uri photoUri;
    PopupWindow mChangeHeadPop;

    public static final String TAG = "PersonalInfoActivity";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void init(@Nullable Bundle saveInstanceState) {
        EventBus.getDefault().register(this);
        mController = new PersonalInfoController(this);
        initView();
        initRequest();
        // Paired with onSaveInstanceState so TakePhoto's pending capture state survives activity
        // recreation.
        getTakePhoto().onCreate(saveInstanceState);
        // 性别一栏打开修改性别的对话框
        findViewById(R.id.user_gender_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyUserGender();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed activity; the
        // controller is released last.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        mController.onDestroy();
    }

    @Subscribe
    public void onAuthenticateEvent(AuthenticateEvent event) {
        // Re-renders because authentication may have changed the stored name, school or major.
        initView();
    }

    @Subscribe
    public void onLoginEvent(LoginEvent.LoginSuccessEvent event) {
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Teachers show the stored school name with no placeholder and relabel the second row as
        // academy; other users get a placeholder for an empty school or major. For everyone, any
        // gender value other than GENDER_MAN shows as female, and an empty avatar URL loads the
        // default image.
        if (UserInfoPrefs.getUserType() == Constants.USERTYPE_TEACHER) { //老师

            userSchoolTv.setText(UserInfoPrefs.getTeacherSchoolName());
            major.setText("学院");
            userMajorTv.setText(UserInfoPrefs.getTeacherAcademy());
            userNameTv.setText(StringUtil.isEmpty(UserInfoPrefs.getUserName()) ? "认证设置" : UserInfoPrefs.getUserName());
            userNicNameTv.setText(StringUtil.isEmpty(UserInfoPrefs.getNickName()) ? "暂未设置" : UserInfoPrefs.getNickName());
            userPhoneNumberTv.setText(StringUtil.isEmpty(UserInfoPrefs.getPhoneNum()) ? "暂未设置" : UserInfoPrefs.getPhoneNum());
            userGenderTv.setText(UserInfoPrefs.getGender() == UserInfo.GENDER_MAN ? "男" : "女");
            if (StringUtil.isEmpty(UserInfoPrefs.getHeadImgURL())) {
                Glide.with(this)
                        .load(R.drawable.head_default)
                        .into(userHeadImgIv);
            } else {
                Glide.with(this)
                        .load(UserInfoPrefs.getHeadImgURL())
                        .error(R.drawable.head_default)
                        .into(userHeadImgIv);
            }
        } else {

            major.setText("专业");
            userSchoolTv.setText(StringUtil.isEmpty(UserInfoPrefs.getSchool()) ? "认证设置" : UserInfoPrefs.getSchool());
            userMajorTv.setText(StringUtil.isEmpty(UserInfoPrefs.getMajor()) ? "认证设置" : UserInfoPrefs.getMajor());
            userNameTv.setText(StringUtil.isEmpty(UserInfoPrefs.getUserName()) ? "认证设置" : UserInfoPrefs.getUserName());

            userNicNameTv.setText(StringUtil.isEmpty(UserInfoPrefs.getNickName()) ? "暂未设置" : UserInfoPrefs.getNickName());
            userPhoneNumberTv.setText(StringUtil.isEmpty(UserInfoPrefs.getPhoneNum()) ? "暂未设置" : UserInfoPrefs.getPhoneNum());
            userGenderTv.setText(UserInfoPrefs.getGender() == UserInfo.GENDER_MAN ? "男" : "女");
            if (StringUtil.isEmpty(UserInfoPrefs.getHeadImgURL())) {
                Glide.with(this)
                        .load(R.drawable.head_default)
                        .into(userHeadImgIv);
            } else {
                Glide.with(this)
                        .load(UserInfoPrefs.getHeadImgURL())
                        .error(R.drawable.head_default)
                        .into(userHeadImgIv);
            }
        }
    }

    /**
     * 初始化Request
     */
    private void initRequest() {
        // Runs once in init; later edits change only single fields on this same object.
        modifyPersonalInfoRequest.setUserID(UserInfoPrefs.getUserID());
        // An empty stored nickname is sent as it is, not as the placeholder text the screen shows.
        modifyPersonalInfoRequest.setUserName(UserInfoPrefs.getNickName());
        // Normalises the stored gender, so any value other than GENDER_MAN is sent as
        // GENDER_WOMEN.
        modifyPersonalInfoRequest.setSex(UserInfoPrefs.getGender() == UserInfo.GENDER_MAN ? UserInfo.GENDER_MAN : UserInfo.GENDER_WOMEN);
        modifyPersonalInfoRequest.setPhoneNum(UserInfoPrefs.getPhoneNum());
    }


    private void modifyNickName() {

        dialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_edit_user_nickname))
                .setGravity(Gravity.BOTTOM)
                .create();
        dialogView = dialogPlus.getHolderView();
        final EditText editInfoText = ButterKnife.findById(dialogView, R.id.edit_nickname_et);
        Button confirmBtn = ButterKnife.findById(dialogView, R.id.user_confirm_change_btn);
        Button cancelBtn = ButterKnife.findById(dialogView, R.id.user_cancel_change_btn);
        TextView numberTv = ButterKnife.findById(dialogView, R.id.user_edit_nickname_number_tv);
        // Captured once so the confirm handler can detect an unchanged nickname.
        final String nickname = UserInfoPrefs.getNickName();
        editInfoText.setText(nickname);

        //限制输入长度
        int places = TextUtil.calculatePlaces(nickname);
        // Remaining count is (16 - places) / 2 with integer division; for example places = 5 gives
        // 11 / 2 = 5.
        int remainNumber = MAX_NICNAME_LENGTH * 2 - places;
        remainNumber /= 2;
        numberTv.setText(String.valueOf(remainNumber));
        // The listener gets the same limit and counter view as the initial count above.
        EditChangedListener editChangedListener = new EditChangedListener(MAX_NICNAME_LENGTH, numberTv);
        editInfoText.addTextChangedListener(editChangedListener);

        dialogPlus.show();
        UIUtil.showSoftInputFromWindow(this, editInfoText);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newNickName = editInfoText.getText().toString();
                // Checks run in order: empty, contains a space, unchanged (closes the dialog),
                // otherwise send. On send the dialog stays open until the controller's success or
                // error callback dismisses it.
                if (newNickName.length() == 0) {
                    showToast("昵称不能为空");
                } else if (newNickName.contains(" ")) {
                    showToast("昵称中不能包含空格");
                } else if (newNickName.equals(nickname)) {
                    dialogPlus.dismiss();
                    showToast("昵称未做任何修改");
                } else {
                    modifyPersonalInfoRequest.setUserName(newNickName);
                    // Clears the phone number on the shared request before each profile edit.
                    modifyPersonalInfoRequest.setPhoneNum(null);
                    mController.modifyUserInfo(modifyPersonalInfoRequest);
                    // Prefs are updated right after the request is issued, so initView in
                    // showModifyUserInfoSuccess already shows the new name.
                    UserInfoPrefs.setNickName(newNickName);
                }

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
    }

    private void modifyPhoneNumber() {
        OpenActUtil.from(this).to(ChangePhoneNumberActivity.class).start();
    }


    private void modifyUserGender() {
        dialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_change_user_gender))
                .setGravity(Gravity.CENTER)
                .create();
        dialogView = dialogPlus.getHolderView();
        // This is fixed when the dialog opens and only picks the checked button; each switch is
        // compared with the gender stored by then.
        final int gender = UserInfoPrefs.getGender();
        RadioGroup group = ButterKnife.findById(dialogView, R.id.gender_rg);
        final RadioButton femaleRb = ButterKnife.findById(dialogView, R.id.female_rb);
        final RadioButton maleRb = ButterKnife.findById(dialogView, R.id.male_rb);
        if (gender == UserInfo.GENDER_MAN) { //初始为男
            maleRb.setChecked(true);
        } else {
            femaleRb.setChecked(true);
        }
        // Each switch compares against prefs, which the previous switch already updated. For
        // example, going male to female and back to male sends two requests.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // A request goes out on each checked change that differs from the stored value.
                // No confirm button is involved.
                if (checkedId == femaleRb.getId()) {
                    if (UserInfoPrefs.getGender() != UserInfo.GENDER_WOMEN) {
                        modifyPersonalInfoRequest.setSex(UserInfo.GENDER_WOMEN);
                        modifyPersonalInfoRequest.setPhoneNum(null);
                        mController.modifyUserInfo(modifyPersonalInfoRequest);
                        UserInfoPrefs.setGender(UserInfo.GENDER_WOMEN);
                    }
                } else if (checkedId == maleRb.getId()) {
                    if (UserInfoPrefs.getGender() != UserInfo.GENDER_MAN) {
                        modifyPersonalInfoRequest.setSex(UserInfo.GENDER_MAN);
                        modifyPersonalInfoRequest.setPhoneNum(null);
                        mController.modifyUserInfo(modifyPersonalInfoRequest);
                        UserInfoPrefs.setGender(UserInfo.GENDER_MAN);
                    }
                }
            }
        });
        dialogPlus.show();

    }


    /**
     * 显示选择头像弹出框
     */
    private void showHeadPop() {
        // A new popup and view are built on each open and replace the previous mChangeHeadPop.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_set_head_img, null);
        mChangeHeadPop = new PopupWindow(this);
        // A background drawable is set so outside touches can dismiss the popup, which PopupWindow
        // needs on older platform versions.
        mChangeHeadPop.setBackgroundDrawable(new BitmapDrawable());
        mChangeHeadPop.setFocusable(true);
        mChangeHeadPop.setTouchable(true);
        mChangeHeadPop.setOutsideTouchable(true);
        mChangeHeadPop.setContentView(view);
        mChangeHeadPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mChangeHeadPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mChangeHeadPop.setAnimationStyle(R.style.bottomStyle);
        // Only on API level N is a y offset used instead of anchoring flush to the bottom.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
            mChangeHeadPop.showAtLocation(personalInfoLayout, Gravity.BOTTOM, 0, 0);
        } else {
            // Android 7.0: place the popup explicitly above the bottom edge
            int dp157 = (int) (157 * getApplication().getResources().getDisplayMetrics().density + 0.5f);
            mChangeHeadPop.showAtLocation(personalInfoLayout, Gravity.BOTTOM, 0,
                    ScreenUtil.getScreenHeight(this) - dp157);
        }
        mChangeHeadPop.update();
        Button takePhotoBtn = ButterKnife.findById(view, R.id.btn_take_photo);
        Button galleryBtn = ButterKnife.findById(view, R.id.btn_check_from_gallery);
        Button cancelBtn = ButterKnife.findById(view, R.id.btn_cancel);
        takePhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed after the picker is launched in both the capture and
                // gallery handlers.
                doTakePhoto();
                mChangeHeadPop.dismiss();
            }
        });
        galleryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromGallery();
                mChangeHeadPop.dismiss();

            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChangeHeadPop.dismiss();
            }
        });

    }


    public TakePhoto getTakePhoto() {
        // Created lazily on first use. The wrapper is built around this activity, which is also
        // the InvokeListener, so permission checks for TakePhoto calls come back through invoke
        // below.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed file path, not the original, together with the stored phone
        // number; the outcome arrives in showUploadHeadImgSuccess or showUploadHeadImgError.
        TImage tImage = result.getImage();
        uploadHeadImgRequest.setPhoneNum(UserInfoPrefs.getPhoneNum());
        uploadHeadImgRequest.setImgUrl(tImage.getCompressPath());
        mController.uploadHeadImg(uploadHeadImgRequest);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    /**
     * 设置拍摄的配置信息
     */
    private void doTakePhoto() {
        // Capture and gallery both write the cropped result to the file from PhotoUtil and apply
        // the same compress, option and crop settings to the shared TakePhoto instance.
        File file = PhotoUtil.getPhotoFile(1);
        Uri imgUri = Uri.fromFile(file);
        PhotoUtil.configCompress(getTakePhoto());
        PhotoUtil.configTakePhotoOption(getTakePhoto());
        getTakePhoto().onPickFromCaptureWithCrop(imgUri, PhotoUtil.getCropOptions(1));
    }

    /**
     * 设置图库的配置信息
     */
    private void chooseFromGallery() {
        File file = PhotoUtil.getPhotoFile(1);
        Uri imgUri = Uri.fromFile(file);
        PhotoUtil.configCompress(getTakePhoto());
        PhotoUtil.configTakePhotoOption(getTakePhoto());
        // The field is non-null here because getTakePhoto() already ran on the lines above.
        takePhoto.onPickFromGalleryWithCrop(imgUri, PhotoUtil.getCropOptions(1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so TakePhoto can finish capture or crop and call takeSuccess, takeFail
        // or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick(R.id.user_head_img_rl)
    public void onChangeHeadImgClicked() {
        showHeadPop();
    }


    @OnClick(R.id.login_back_btn)
    public void onBackBtnClicked() {
        finish();
    }

    @OnClick(R.id.user_logout_btn)
    public void onLogOutClicked() {
        // Marks the user logged out and clears stored user data before broadcasting LogoutEvent,
        // so subscribers that read prefs see the cleared state.
        ConfigInfoPrefs.setLoginStatus(ConfigInfoPrefs.NOT_LOGIN);
        UserInfoPrefs.cleanUserInfo();
        EventBus.getDefault().post(new LoginEvent.LogoutEvent());
        finish();
    }

    @OnClick(R.id.user_nic_name_rl)
    public void onNickNameRLClicked() {
        modifyNickName();
    }

    @OnClick(R.id.user_phone_number_rl)
    public void onModifyPhoneClicked() {
        modifyPhoneNumber();
    }


    @Override
    public void showUploadHeadImgSuccess(String imageUrl) {
        // Shows the URL returned by the server, then stores it and notifies other screens through
        // UserHeadImgChangeEvent.
        Glide.with(this)
                .load(imageUrl)
                .into(userHeadImgIv);
        UserInfoPrefs.setHeadImgURL(imageUrl);
        EventBus.getDefault().post(new UserInfoEvent.UserHeadImgChangeEvent());
        Log.i("aaa", imageUrl);
        showToast("上传头像成功");
    }

    @Override
    public void showUploadHeadImgError(ResponseException exception) {
        Log.i("aaa", exception.getCode() + exception.getMessage());
        showToast("上传头像失败");
    }

    @Override
    public void showModifyUserInfoSuccess() {
        // initView re-reads prefs that were already updated when the request was sent;
        // UserInfoChangeEvent then lets other screens refresh.
        dialogPlus.dismiss();
        initView();
        showToast("修改个人信息成功");
        EventBus.getDefault().post(new UserInfoEvent.UserInfoChangeEvent());
    }

    @Override
    public void showModifyUserInfoError(ResponseException exception) {
        // Closes whichever dialog last set dialogPlus.
        dialogPlus.dismiss();
        showToast("修改个人信息失败");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window when the soft keyboard opens rather than resizing it, which affects the
        // bottom-anchored nickname dialog.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Translates the system result into a TakePhoto permission type and lets PermissionManager
        // resume or abandon the call saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
                invokeParam.getMethod());
        // Only a WAIT result is kept, since that is the case where a permission dialog is pending
        // and the call must be resumed later.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @OnClick(R.id.personal_back_txt)
    public void onViewTextClicked() {
        finish();
    }
}
