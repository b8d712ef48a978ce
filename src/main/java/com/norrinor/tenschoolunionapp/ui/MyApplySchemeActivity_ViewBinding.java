/*
 * Connects the views of MyApplySchemeActivity to its fields and routes taps on two views to its
 * handler methods. The constructor looks each view up in the given root view by ID. It stores the
 * views into the target's fields, keeping the two clickable views in its own fields. unbind()
 * reverses this: it clears the target's fields, removes the two click listeners and drops the
 * target. It can succeed only once after construction.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.widget.MultiStateView;
import com.norrinor.tenschoolunionapp.widget.NoScrollListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Holds the bound activity until unbind(); the non-null target doubles as the "still bound" flag.
 */
public class MyApplySchemeActivity_ViewBinding<T extends MyApplySchemeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the listener attached to the back icon.
   */
  private View view2131296319;

  private View view2131296320;

  @UiThread
  public MyApplySchemeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the ID is absent from the layout or the view is
    // not a NoScrollListView.
    target.applySchemeLv = Utils.findRequiredViewAsType(source, R.id.apply_scheme_lv, "field 'applySchemeLv'", NoScrollListView.class);
    target.listStateView = Utils.findRequiredViewAsType(source, R.id.list_state_view, "field 'listStateView'", MultiStateView.class);
    target.schemePtrFrame = Utils.findRequiredViewAsType(source, R.id.scheme_ptr_frame, "field 'schemePtrFrame'", PtrClassicFrameLayout.class);
    // One lookup serves both the field and the click handler; castView then checks the type
    // separately, so the error text names both uses.
    view = Utils.findRequiredView(source, R.id.apply_scheme_back_iv, "field 'applySchemeBackIv' and method 'onViewClicked'");
    target.applySchemeBackIv = Utils.castView(view, R.id.apply_scheme_back_iv, "field 'applySchemeBackIv'", ImageView.class);
    view2131296319 = view;
    // The debouncing listener suppresses a second tap that arrives before the first has been
    // handled, so onViewClicked does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", AVLoadingIndicatorView.class);
    // This text view gets only a click handler and no field, so the reference kept just below is
    // the only one.
    view = Utils.findRequiredView(source, R.id.apply_scheme_back_txt, "method 'onViewTextClicked'");
    view2131296320 = view;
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
    // A second unbind() fails here because the target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.applySchemeLv = null;
    target.listStateView = null;
    target.schemePtrFrame = null;
    target.applySchemeBackIv = null;
    target.loadingView = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // anonymous listeners and, through them, the activity.
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;

    // Cleared last so that every step above still sees the target and any later unbind() is
    // rejected.
    this.target = null;
  }
}
