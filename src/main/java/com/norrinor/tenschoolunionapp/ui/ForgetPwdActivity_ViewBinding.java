/*
 * Connects the forget-password activity to its inflated layout: the constructor looks up seven
 * views by id, stores them in the activity's fields, and sends clicks on four of them to the
 * activity's handler methods; unbind undoes all of it. The target reference and the four clicked
 * views are the state shared between the two methods, and unbind needs the constructor to have run
 * first. A second unbind call throws because the target has already been cleared.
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

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds a view that was given a click listener, kept so unbind can
   * detach it.
   */
  private View findPasswordBackBtnView;

  private View findPwdGetVerificationCodeBtnView;

  private View findPasswordSaveBtnView;

  /**
   * Only reference to the back text view, which is bound for its click alone and has no field on
   * the activity.
   */
  private View findPasswordBackTxtView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from source, so a
    // layout without this view stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.find_password_back_btn, "field 'findPasswordBackBtn' and method 'onBackClicked'");
    target.findPasswordBackBtn = Utils.castView(view, R.id.find_password_back_btn, "field 'findPasswordBackBtn'", ImageView.class);
    findPasswordBackBtnView = view;
    // DebouncingOnClickListener drops repeated clicks arriving in quick succession, so one tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.findPasswordTelephoneEt = Utils.findRequiredViewAsType(source, R.id.find_password_telephone_et, "field 'findPasswordTelephoneEt'", EditText.class);
    target.findPasswordVerificationCodeEt = Utils.findRequiredViewAsType(source, R.id.find_password_verification_code_et, "field 'findPasswordVerificationCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_pwd_get_verification_code_btn, "field 'findPwdGetVerificationCodeBtn' and method 'onGetVerifyCodeClicked'");
    target.findPwdGetVerificationCodeBtn = Utils.castView(view, R.id.find_pwd_get_verification_code_btn, "field 'findPwdGetVerificationCodeBtn'", ActionProcessButton.class);
    findPwdGetVerificationCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyCodeClicked();
      }
    });
    target.findPasswordPasswordEt = Utils.findRequiredViewAsType(source, R.id.find_password_password_et, "field 'findPasswordPasswordEt'", EditText.class);
    target.findPasswordConfirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.find_password_confirm_password_et, "field 'findPasswordConfirmPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_password_save_btn, "field 'findPasswordSaveBtn' and method 'onRegisterClicked'");
    target.findPasswordSaveBtn = Utils.castView(view, R.id.find_password_save_btn, "field 'findPasswordSaveBtn'", ActionProcessButton.class);
    findPasswordSaveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_password_back_txt, "method 'onBackTextClicked'");
    findPasswordBackTxtView = view;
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
    // target is nulled at the end of this method, so this check turns a second call into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.findPasswordBackBtn = null;
    target.findPasswordTelephoneEt = null;
    target.findPasswordVerificationCodeEt = null;
    target.findPwdGetVerificationCodeBtn = null;
    target.findPasswordPasswordEt = null;
    target.findPasswordConfirmPasswordEt = null;
    target.findPasswordSaveBtn = null;

    // Removing the listeners lets the anonymous listeners, which hold the activity, be released
    // along with the views.
    findPasswordBackBtnView.setOnClickListener(null);
    findPasswordBackBtnView = null;
    findPwdGetVerificationCodeBtnView.setOnClickListener(null);
    findPwdGetVerificationCodeBtnView = null;
    findPasswordSaveBtnView.setOnClickListener(null);
    findPasswordSaveBtnView = null;
    findPasswordBackTxtView.setOnClickListener(null);
    findPasswordBackTxtView = null;

    this.target = null;
  }
}
