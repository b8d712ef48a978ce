/*
 * Wires ApplyActivity's annotated fields and click methods to views found under a source view, and
 * undoes that wiring in unbind. The constructor looks up each view by id and stores it in the
 * activity's fields. For the three clickable views it also keeps a reference here and installs a
 * listener that forwards to onBackClicked, onApplyClicked or onBackTextClicked. unbind may run
 * once: it clears the fields, removes the listeners and drops the target.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;

public class ApplyActivity_ViewBinding<T extends ApplyActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  protected T target;

  /**
   * The clickable views are held here as well as in the activity, so that unbind can remove their
   * listeners; apply_back_txt has no activity field at all.
   */
  private View applyBackBtnView;

  private View applyBtnView;

  private View applyBackTxtView;

  @UiThread
  public ApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout missing
    // any of these ids fails when binding rather than on first use.
    view = Utils.findRequiredView(source, R.id.apply_back_btn, "field 'applyBackBtn' and method 'onBackClicked'");
    target.applyBackBtn = Utils.castView(view, R.id.apply_back_btn, "field 'applyBackBtn'", ImageView.class);
    applyBackBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
    // handled the first one, which limits double taps on these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.majorSchoolTv = Utils.findRequiredViewAsType(source, R.id.major_school_tv, "field 'majorSchoolTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.stuNumberTv = Utils.findRequiredViewAsType(source, R.id.stu_number_tv, "field 'stuNumberTv'", TextView.class);
    target.schemeSchoolTv = Utils.findRequiredViewAsType(source, R.id.scheme_school_tv, "field 'schemeSchoolTv'", TextView.class);
    target.schemeMajorTv = Utils.findRequiredViewAsType(source, R.id.scheme_major_tv, "field 'schemeMajorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'onApplyClicked'");
    target.applyBtn = Utils.castView(view, R.id.apply_btn, "field 'applyBtn'", Button.class);
    applyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked();
      }
    });
    target.gpaEt = Utils.findRequiredViewAsType(source, R.id.gpa_et, "field 'gpaEt'", EditText.class);
    target.gpaTv = Utils.findRequiredViewAsType(source, R.id.gpa_tv, "field 'gpaTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_back_txt, "method 'onBackTextClicked'");
    applyBackTxtView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.applyBackBtn = null;
    target.majorSchoolTv = null;
    target.nameTv = null;
    target.stuNumberTv = null;
    target.schemeSchoolTv = null;
    target.schemeMajorTv = null;
    target.applyBtn = null;
    target.gpaEt = null;
    target.gpaTv = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // activity once it is unbound.
    applyBackBtnView.setOnClickListener(null);
    applyBackBtnView = null;
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;
    applyBackTxtView.setOnClickListener(null);
    applyBackTxtView = null;

    this.target = null;
  }
}
