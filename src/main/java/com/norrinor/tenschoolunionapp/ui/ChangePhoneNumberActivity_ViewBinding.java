/*
 * Connects the change-phone-number screen's layout to its activity. The constructor looks up two
 * text fields and three clickable views, stores them on the target, and routes each view's clicks
 * to a target method through a debouncing listener. unbind reverses this by clearing the target's
 * view fields and detaching every listener, and it works only once per instance.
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

public class ChangePhoneNumberActivity_ViewBinding<T extends ChangePhoneNumberActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button view so unbind can detach its click listener. The other three view
   * fields below do the same for their own views.
   */
  private View view2131296394;

  private View view2131296516;

  private View view2131296396;

  private View view2131296395;

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or belongs to a different widget type.
    target.newPhoneEt = Utils.findRequiredViewAsType(source, R.id.new_phone_et, "field 'newPhoneEt'", EditText.class);
    target.verificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verificationCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_phone_number_back_btn, "field 'changePhoneNumberBackBtn' and method 'onBackClicked'");
    target.changePhoneNumberBackBtn = Utils.castView(view, R.id.change_phone_number_back_btn, "field 'changePhoneNumberBackBtn'", ImageView.class);
    view2131296394 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a rapid double
    // tap calls onBackClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_verification_code_btn, "field 'getVerificationCodeBtn' and method 'onGetCodeClicked'");
    target.getVerificationCodeBtn = Utils.castView(view, R.id.get_verification_code_btn, "field 'getVerificationCodeBtn'", ActionProcessButton.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone_number_btn, "field 'changePhoneNumberBtn' and method 'onChangeNumberClicked'");
    target.changePhoneNumberBtn = Utils.castView(view, R.id.change_phone_number_btn, "field 'changePhoneNumberBtn'", ActionProcessButton.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeNumberClicked();
      }
    });
    // The back text view is bound only for its click, and no target field receives it, so unbind
    // only has to clear its listener.
    view = Utils.findRequiredView(source, R.id.change_phone_number_back_txt, "method 'onBackTextClicked'");
    view2131296395 = view;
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
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newPhoneEt = null;
    target.verificationCodeEt = null;
    target.changePhoneNumberBackBtn = null;
    target.getVerificationCodeBtn = null;
    target.changePhoneNumberBtn = null;

    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;

    this.target = null;
  }
}
