/*
 * Connects the login activity to its layout: the constructor looks up eight views by id, stores
 * seven in the activity's fields, and routes clicks on five of them to the activity's handlers;
 * unbind reverses this. The target and the five clicked views are kept between the two calls,
 * unbind must follow the constructor, and calling it twice throws.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.widget.CircleImageView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields keep each view that got a click listener so unbind can remove it.
   */
  private View backBtnView;

  private View registerNowTvView;

  private View forgetPasswordTvView;

  private View loginBtnView;

  private View backTxtView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_back_btn, "field 'backBtn' and method 'onBackClicked'");
    target.backBtn = Utils.castView(view, R.id.login_back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener ignores a repeat click in quick succession, so one tap calls
    // onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // findRequiredViewAsType looks up and casts in one step; these views get no listener, so no
    // reference to them is kept here.
    target.accountInput = Utils.findRequiredViewAsType(source, R.id.login_account_input, "field 'accountInput'", AutoCompleteTextView.class);
    target.loginPwdEt = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'loginPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_register_now_tv, "field 'registerNowTv' and method 'onRegisterClicked'");
    target.registerNowTv = Utils.castView(view, R.id.login_register_now_tv, "field 'registerNowTv'", TextView.class);
    registerNowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_password_tv, "field 'forgetPasswordTv' and method 'onForgetPasswdClicked'");
    target.forgetPasswordTv = Utils.castView(view, R.id.login_forget_password_tv, "field 'forgetPasswordTv'", TextView.class);
    forgetPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPasswdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onLoginClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", ActionProcessButton.class);
    loginBtnView = view;
    // A tap reaches onLoginClicked, which also disables loginBtn while the request runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    target.appLogoImg = Utils.findRequiredViewAsType(source, R.id.app_logo_img, "field 'appLogoImg'", CircleImageView.class);
    // The back text is bound only for its click and has no field on the activity, so backTxtView
    // is its only reference here.
    view = Utils.findRequiredView(source, R.id.login_back_txt, "method 'onBackTextClicked'");
    backTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields makes later code in the activity that checks them, such as onComplete,
    // skip its view work.
    target.backBtn = null;
    target.accountInput = null;
    target.loginPwdEt = null;
    target.registerNowTv = null;
    target.forgetPasswordTv = null;
    target.loginBtn = null;
    target.appLogoImg = null;

    // Detaching the listeners drops the anonymous listeners that hold the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    registerNowTvView.setOnClickListener(null);
    registerNowTvView = null;
    forgetPasswordTvView.setOnClickListener(null);
    forgetPasswordTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    backTxtView.setOnClickListener(null);
    backTxtView = null;

    this.target = null;
  }
}
