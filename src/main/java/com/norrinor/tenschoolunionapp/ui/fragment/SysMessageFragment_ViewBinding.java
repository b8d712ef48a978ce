/*
 * Fills SysMessageFragment's four view fields from the inflated layout and binds no click
 * handlers. unbind nulls the fields again and can run only once.
 */
package com.norrinor.tenschoolunionapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.widget.MultiStateView;
import com.norrinor.tenschoolunionapp.widget.NoScrollListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SysMessageFragment_ViewBinding<T extends SysMessageFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SysMessageFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has another type.
        target.systemMsgLv = Utils.findRequiredViewAsType(source, R.id.system_msg_lv, "field 'systemMsgLv'", NoScrollListView.class);
        target.listStateView = Utils.findRequiredViewAsType(source, R.id.list_state_view, "field 'listStateView'", MultiStateView.class);
        target.schemePtrFrame = Utils.findRequiredViewAsType(source, R.id.scheme_ptr_frame, "field 'schemePtrFrame'", PtrClassicFrameLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.systemMsgLv = null;
        target.listStateView = null;
        target.schemePtrFrame = null;
        target.loadingView = null;

        this.target = null;
    }
}
