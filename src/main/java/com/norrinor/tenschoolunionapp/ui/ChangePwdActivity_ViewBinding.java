/*
 * Connects the change-password screen's layout to ChangePwdActivity. The constructor looks up the
 * back button, three password fields and the submit button, and sets them on the target. It also
 * wires the back button, the submit button and the back text to target methods through debouncing
 * click listeners. unbind nulls those fields and detaches the listeners; a second call throws.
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

public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener installed on it. The two view fields below serve the
   * same purpose for the submit button and the back text.
   */
  private View view2131296388;

  private View view2131296390;

  private View view2131296389;

  @UiThread
  public ChangePwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws using this description, which names both the
    // field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.change_password_back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.change_password_back_btn, "field 'backBtn'", ImageView.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.oldPwdEt = Utils.findRequiredViewAsType(source, R.id.change_password_old_pwd_et, "field 'oldPwdEt'", EditText.class);
    target.newPwdEt = Utils.findRequiredViewAsType(source, R.id.change_password_new_pwd_et, "field 'newPwdEt'", EditText.class);
    target.confirmNewPwdEt = Utils.findRequiredViewAsType(source, R.id.change_password_confirm_new_pwd_et, "field 'confirmNewPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_password_btn, "field 'changePasswordBtn' and method 'changePassword'");
    target.changePasswordBtn = Utils.castView(view, R.id.change_password_btn, "field 'changePasswordBtn'", ActionProcessButton.class);
    view2131296390 = view;
    // The debouncing listener ignores a repeat tap that comes too quickly, so a quick double tap
    // triggers changePassword only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    // The back text only gets a click listener; no field on the target is set for it.
    view = Utils.findRequiredView(source, R.id.change_password_back_txt, "method 'onViewTextClicked'");
    view2131296389 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.oldPwdEt = null;
    target.newPwdEt = null;
    target.confirmNewPwdEt = null;
    target.changePasswordBtn = null;

    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;

    this.target = null;
  }
}
