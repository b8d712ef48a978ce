/*
 * Connects MySubscribeSchemeActivity's annotated fields to views in its layout by id, and wires
 * the back icon and the title text to the activity's click methods. The constructor looks up each
 * view, assigns it to the target's field, and keeps the two clickable views so their listeners can
 * be removed later. unbind clears every field, detaches both listeners, then drops the target, so
 * a second call throws.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.widget.MultiStateView;
import com.norrinor.tenschoolunionapp.widget.NoScrollListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MySubscribeSchemeActivity_ViewBinding<T extends MySubscribeSchemeActivity> implements Unbinder {
  protected T target;

  private View view2131296916;

  private View view2131296919;

  @UiThread
  public MySubscribeSchemeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the binding in that error.
    view = Utils.findRequiredView(source, R.id.subscribe_scheme_back_iv, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.subscribe_scheme_back_iv, "field 'backBtn'", ImageView.class);
    view2131296916 = view;
    // A DebouncingOnClickListener drops clicks that come too fast after the last one, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.subscribeSchemeTopRL = Utils.findRequiredViewAsType(source, R.id.subscribe_scheme_top_RL, "field 'subscribeSchemeTopRL'", RelativeLayout.class);
    target.subscribeSchemeLv = Utils.findRequiredViewAsType(source, R.id.subscribe_scheme_lv, "field 'subscribeSchemeLv'", NoScrollListView.class);
    target.listStateView = Utils.findRequiredViewAsType(source, R.id.list_state_view, "field 'listStateView'", MultiStateView.class);
    target.schemePtrFrame = Utils.findRequiredViewAsType(source, R.id.scheme_ptr_frame, "field 'schemePtrFrame'", PtrClassicFrameLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", AVLoadingIndicatorView.class);
    // The title text has only a click binding and no field, so it is kept only in view2131296919
    // for unbind.
    view = Utils.findRequiredView(source, R.id.subscribe_scheme_txt, "method 'onViewTextClicked'");
    view2131296919 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.subscribeSchemeTopRL = null;
    target.subscribeSchemeLv = null;
    target.listStateView = null;
    target.schemePtrFrame = null;
    target.loadingView = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;

    this.target = null;
  }
}
