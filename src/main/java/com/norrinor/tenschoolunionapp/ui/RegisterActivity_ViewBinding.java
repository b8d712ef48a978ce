/*
 * Connects RegisterActivity's view fields and click methods to the views in its layout. The
 * constructor looks up each view by id, fails if one is missing or of the wrong type, assigns it
 * to the activity field, and attaches debouncing click listeners that call the activity's
 * handlers. unbind reverses this: it clears the fields and listeners, and it may be called only
 * once per binding.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;
import com.norrinor.tenschoolunionapp.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners even after the activity
   * fields are cleared.
   */
  private View backBtnView;

  private View verificationCodeBtnView;

  private View registerNowBtnView;

  private View backTextView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, and it appears in the
    // error if the id is missing.
    view = Utils.findRequiredView(source, R.id.register_back_btn, "field 'backBtn' and method 'onBackClicked'");
    target.backBtn = Utils.castView(view, R.id.register_back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so one tap cannot start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.telephoneEt = Utils.findRequiredViewAsType(source, R.id.register_telephone_et, "field 'telephoneEt'", EditText.class);
    target.verificationCodeEt = Utils.findRequiredViewAsType(source, R.id.register_verification_code_et, "field 'verificationCodeEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.register_password_et, "field 'passwordEt'", EditText.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.register_confirm_password_et, "field 'confirmPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_verification_code_btn, "field 'verificationCodeBtn' and method 'onGetVerifyCodeBtnClicked'");
    target.verificationCodeBtn = Utils.castView(view, R.id.get_verification_code_btn, "field 'verificationCodeBtn'", ActionProcessButton.class);
    verificationCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyCodeBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_now_btn, "field 'registerNowBtn' and method 'onRegisterClicked'");
    target.registerNowBtn = Utils.castView(view, R.id.register_now_btn, "field 'registerNowBtn'", ActionProcessButton.class);
    registerNowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
    // The back text has a click handler but no activity field, so only the listener is kept.
    view = Utils.findRequiredView(source, R.id.register_back_txt, "method 'onBackTextClicked'");
    backTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTextClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields is what makes the activity's null checks in onSendComplete and onComplete
    // skip late callbacks.
    target.backBtn = null;
    target.telephoneEt = null;
    target.verificationCodeEt = null;
    target.passwordEt = null;
    target.confirmPasswordEt = null;
    target.verificationCodeBtn = null;
    target.registerNowBtn = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    verificationCodeBtnView.setOnClickListener(null);
    verificationCodeBtnView = null;
    registerNowBtnView.setOnClickListener(null);
    registerNowBtnView = null;
    backTextView.setOnClickListener(null);
    backTextView = null;

    this.target = null;
  }
}
