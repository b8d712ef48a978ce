/*
 * Connects PersonalInfoActivity to its layout: the constructor looks up each annotated view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that call the
 * activity's handler methods. The clickable views are kept so unbind can detach their listeners
 * and clear every field, after which a second unbind throws.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.widget.CircleImageView;

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener from each clicked view.
     */
    private View headImgRlView;
    private View backBtnView;
    private View logOutBtnView;
    private View nickNameRlView;
    private View phoneNumberRlView;
    private View viewTextView;

    @UiThread
    public PersonalInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, naming the field in the message.
        target.userHeadImgIv = Utils.findRequiredViewAsType(source, R.id.user_head_img_iv, "field 'userHeadImgIv'", CircleImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        target.userSchoolTv = Utils.findRequiredViewAsType(source, R.id.user_school_tv, "field 'userSchoolTv'", TextView.class);
        target.major = Utils.findRequiredViewAsType(source, R.id.major, "field 'major'", TextView.class);
        target.userMajorTv = Utils.findRequiredViewAsType(source, R.id.user_major_tv, "field 'userMajorTv'", TextView.class);
        target.userNicNameTv = Utils.findRequiredViewAsType(source, R.id.user_nic_name_tv, "field 'userNicNameTv'", TextView.class);
        target.userPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.user_phone_number_tv, "field 'userPhoneNumberTv'", TextView.class);
        target.userGenderTv = Utils.findRequiredViewAsType(source, R.id.user_gender_tv, "field 'userGenderTv'", TextView.class);
        target.personalInfoLayout = Utils.findRequiredViewAsType(source, R.id.personal_info_layout, "field 'personalInfoLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.user_head_img_rl, "method 'onChangeHeadImgClicked'");
        headImgRlView = view;
        // The debouncing listener ignores rapid repeat clicks, so one tap opens a single avatar
        // popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeHeadImgClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_back_btn, "method 'onBackBtnClicked'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_logout_btn, "method 'onLogOutClicked'");
        logOutBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogOutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_nic_name_rl, "method 'onNickNameRLClicked'");
        nickNameRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNickNameRLClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_phone_number_rl, "method 'onModifyPhoneClicked'");
        phoneNumberRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onModifyPhoneClicked();
            }
        });
        // personal_back_txt also calls finish through onViewTextClicked, like the login_back_btn
        // binding.
        view = Utils.findRequiredView(source, R.id.personal_back_txt, "method 'onViewTextClicked'");
        viewTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewTextClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second call, because every field below is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.userHeadImgIv = null;
        target.userNameTv = null;
        target.userSchoolTv = null;
        target.major = null;
        target.userMajorTv = null;
        target.userNicNameTv = null;
        target.userPhoneNumberTv = null;
        target.userGenderTv = null;
        target.personalInfoLayout = null;

        // Listeners are detached before the references are dropped so the views no longer call
        // into the activity.
        headImgRlView.setOnClickListener(null);
        headImgRlView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        logOutBtnView.setOnClickListener(null);
        logOutBtnView = null;
        nickNameRlView.setOnClickListener(null);
        nickNameRlView = null;
        phoneNumberRlView.setOnClickListener(null);
        phoneNumberRlView = null;
        viewTextView.setOnClickListener(null);
        viewTextView = null;

        this.target = null;
    }
}
