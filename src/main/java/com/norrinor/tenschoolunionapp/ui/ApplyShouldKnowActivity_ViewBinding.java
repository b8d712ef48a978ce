/*
 * Binds ApplyShouldKnowActivity's annotated fields to views found under a source view. It routes
 * four clicks (back icon, back text, disagree and agree) through debouncing listeners to the
 * activity's methods. unbind reverses this once: the fields are nulled, the listeners removed and
 * the target dropped, so a repeat call throws.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;

public class ApplyShouldKnowActivity_ViewBinding<T extends ApplyShouldKnowActivity> implements Unbinder {
  /**
   * Held until unbind; the null left behind marks the bindings as cleared.
   */
  protected T target;

  /**
   * These four fields keep the clickable views so that unbind can clear their listeners.
   * apply_should_know_back_txt is reachable only through its field here, because the activity has
   * no field for it.
   */
  private View applyShouldKnowBackBtnIvView;

  private View notAgreeTvView;

  private View agreeTvView;

  private View applyShouldKnowBackTxtView;

  @UiThread
  public ApplyShouldKnowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.apply_should_know_back_btn_iv, "field 'applyShouldKnowBackBtnIv' and method 'onBackClicked'");
    target.applyShouldKnowBackBtnIv = Utils.castView(view, R.id.apply_should_know_back_btn_iv, "field 'applyShouldKnowBackBtnIv'", ImageView.class);
    applyShouldKnowBackBtnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // The top bar and the web view are bound as fields only, with no click handling.
    target.appShouldKnowTopRL = Utils.findRequiredViewAsType(source, R.id.app_should_know_top_RL, "field 'appShouldKnowTopRL'", RelativeLayout.class);
    target.applyShouldKnowWv = Utils.findRequiredViewAsType(source, R.id.apply_should_know_wv, "field 'applyShouldKnowWv'", WebView.class);
    view = Utils.findRequiredView(source, R.id.not_agree_tv, "field 'notAgreeTv' and method 'onNotAgreeClicked'");
    target.notAgreeTv = Utils.castView(view, R.id.not_agree_tv, "field 'notAgreeTv'", TextView.class);
    notAgreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotAgreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'onAgreeClicked'");
    // castView checks the found view against TextView and fails with the field description if it
    // is some other type.
    target.agreeTv = Utils.castView(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
    agreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_should_know_back_txt, "method 'onBackTextClicked'");
    applyShouldKnowBackTxtView = view;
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
    // Guards against a second unbind, which would otherwise reach view references that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.applyShouldKnowBackBtnIv = null;
    target.appShouldKnowTopRL = null;
    target.applyShouldKnowWv = null;
    target.notAgreeTv = null;
    target.agreeTv = null;

    // Each listener is removed before its reference is dropped, so none of these views can call
    // into the activity after unbind.
    applyShouldKnowBackBtnIvView.setOnClickListener(null);
    applyShouldKnowBackBtnIvView = null;
    notAgreeTvView.setOnClickListener(null);
    notAgreeTvView = null;
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
    applyShouldKnowBackTxtView.setOnClickListener(null);
    applyShouldKnowBackTxtView = null;

    this.target = null;
  }
}
