/*
 * Binds the views of MyApplySchemeDetailActivity's layout into the activity's fields, routes
 * clicks on five views to its handler methods, and undoes both in unbind. The constructor looks up
 * each view under source by id and casts it to the field's type. For each clickable view it also
 * keeps a private reference, so unbind can later detach the listener. The binding must be built on
 * the UI thread before the activity uses its fields. unbind can run only once, because it clears
 * target.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;

public class MyApplySchemeDetailActivity_ViewBinding<T extends MyApplySchemeDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is the condition unbind's own check uses to detect a second call.
   */
  protected T target;

  /**
   * Each of the five private View fields holds one clickable view found in the constructor. It is
   * kept only so unbind can remove that view's listener after the target's fields have been
   * cleared.
   */
  private View view2131296778;

  private View view2131296767;

  private View view2131296768;

  private View view2131296930;

  private View view2131296769;

  @UiThread
  public MyApplySchemeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from source or the view has another type. A layout without any of these views
    // therefore fails here rather than later with a null field.
    target.schemeDetailTitle = Utils.findRequiredViewAsType(source, R.id.scheme_detail_title, "field 'schemeDetailTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast. The field and the listener therefore refer to the same View instance.
    view = Utils.findRequiredView(source, R.id.scheme_sign_btn, "field 'schemeSignBtn' and method 'onSignClicked'");
    target.schemeSignBtn = Utils.castView(view, R.id.scheme_sign_btn, "field 'schemeSignBtn'", Button.class);
    view2131296778 = view;
    // DebouncingOnClickListener ignores a tap repeated in quick succession, so a double tap calls
    // onSignClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.scheme_cancel_btn, "field 'schemeCancelBtn' and method 'onCancelClicked'");
    target.schemeCancelBtn = Utils.castView(view, R.id.scheme_cancel_btn, "field 'schemeCancelBtn'", Button.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.scheme_detail_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.schemeSignStatusBtn = Utils.findRequiredViewAsType(source, R.id.scheme_sign_status_btn, "field 'schemeSignStatusBtn'", Button.class);
    target.schemeDetailElv = Utils.findRequiredViewAsType(source, R.id.scheme_detail_elv, "field 'schemeDetailElv'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.scheme_detail_back_btn, "field 'schemeDetailBackBtn' and method 'onBackClicked'");
    target.schemeDetailBackBtn = Utils.castView(view, R.id.scheme_detail_back_btn, "field 'schemeDetailBackBtn'", ImageView.class);
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.applyProgressIv = Utils.findRequiredViewAsType(source, R.id.apply_progress_iv, "field 'applyProgressIv'", ImageView.class);
    target.applyDialogIv = Utils.findRequiredViewAsType(source, R.id.apply_dialog_iv, "field 'applyDialogIv'", ImageView.class);
    target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
    target.dialogContentTv = Utils.findRequiredViewAsType(source, R.id.dialog_content_tv, "field 'dialogContentTv'", TextView.class);
    target.applyStatusLl = Utils.findRequiredViewAsType(source, R.id.apply_status_ll, "field 'applyStatusLl'", LinearLayout.class);
    target.stage1Tv = Utils.findRequiredViewAsType(source, R.id.stage1_tv, "field 'stage1Tv'", TextView.class);
    target.stage2Tv = Utils.findRequiredViewAsType(source, R.id.stage2_tv, "field 'stage2Tv'", TextView.class);
    target.stage3Tv = Utils.findRequiredViewAsType(source, R.id.stage3_tv, "field 'stage3Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.take_class_certif_btn, "field 'takeClassCertifBtn' and method 'onCertifBtnClicked'");
    target.takeClassCertifBtn = Utils.castView(view, R.id.take_class_certif_btn, "field 'takeClassCertifBtn'", Button.class);
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCertifBtnClicked();
      }
    });
    // This back text has no field, only a click handler, so it is looked up untyped and only its
    // listener reference is kept.
    view = Utils.findRequiredView(source, R.id.scheme_detail_back_txt, "method 'onBackTextClicked'");
    view2131296769 = view;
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
    // The field is copied into a local, so the null check and the clearing below act on one
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping these references means the activity no longer holds its views once it is unbound.
    target.schemeDetailTitle = null;
    target.schemeSignBtn = null;
    target.schemeCancelBtn = null;
    target.toolbarTitle = null;
    target.schemeSignStatusBtn = null;
    target.schemeDetailElv = null;
    target.schemeDetailBackBtn = null;
    target.applyProgressIv = null;
    target.applyDialogIv = null;
    target.dialogTitleTv = null;
    target.dialogContentTv = null;
    target.applyStatusLl = null;
    target.stage1Tv = null;
    target.stage2Tv = null;
    target.stage3Tv = null;
    target.takeClassCertifBtn = null;

    // Listeners are removed before their views are forgotten. Each anonymous listener captures
    // target, so leaving it attached would keep the activity reachable from its views.
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;

    // Cleared last; a second unbind now throws at the check above.
    this.target = null;
  }
}
