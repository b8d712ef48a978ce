/*
 * Binds SystemMsgActivity's list, state view, refresh frame and loading indicator from a source
 * view, and wires the back icon to onViewClicked. The back icon is not a field on the activity, so
 * it is kept only here, where unbind can clear its listener. unbind nulls the four fields,
 * detaches that listener and drops the target; a second call throws IllegalStateException.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.widget.MultiStateView;
import com.norrinor.tenschoolunionapp.widget.NoScrollListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SystemMsgActivity_ViewBinding<T extends SystemMsgActivity> implements Unbinder {
  protected T target;

  /**
   * Back-icon view, kept only so unbind can detach its listener.
   */
  private View view2131296924;

  @UiThread
  public SystemMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.systemMsgLv = Utils.findRequiredViewAsType(source, R.id.system_msg_lv, "field 'systemMsgLv'", NoScrollListView.class);
    target.listStateView = Utils.findRequiredViewAsType(source, R.id.list_state_view, "field 'listStateView'", MultiStateView.class);
    target.schemePtrFrame = Utils.findRequiredViewAsType(source, R.id.scheme_ptr_frame, "field 'schemePtrFrame'", PtrClassicFrameLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", AVLoadingIndicatorView.class);
    // The description names only the method, since no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.system_msg_back_iv, "method 'onViewClicked'");
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.systemMsgLv = null;
    target.listStateView = null;
    target.schemePtrFrame = null;
    target.loadingView = null;

    // The listener is detached before the reference is dropped, so later taps no longer reach the
    // activity.
    view2131296924.setOnClickListener(null);
    view2131296924 = null;

    this.target = null;
  }
}
