/*
 * Fills the scheme row holder's tag icon, its major, school and department texts, its info
 * container, and its subscribe and cancel buttons from the row layout, and later clears them. All
 * seven lookups run in the constructor, so a layout missing any of these ids fails at bind time.
 * unbind() nulls every field and then the target, so a second call throws.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;

public class SchemeListAdapter$ViewHolder_ViewBinding<T extends SchemeListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SchemeListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup also checks the view's type, so a tag_iv that is not an ImageView fails here.
    target.tagIv = Utils.findRequiredViewAsType(source, R.id.tag_iv, "field 'tagIv'", ImageView.class);
    target.majorTv = Utils.findRequiredViewAsType(source, R.id.major_tv, "field 'majorTv'", TextView.class);
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'departmentTv'", TextView.class);
    target.infoLl = Utils.findRequiredViewAsType(source, R.id.info_ll, "field 'infoLl'", LinearLayout.class);
    target.subscribeBtn = Utils.findRequiredViewAsType(source, R.id.subscribe_btn, "field 'subscribeBtn'", Button.class);
    target.cancelSubscribeBtn = Utils.findRequiredViewAsType(source, R.id.cancel_subscribe_btn, "field 'cancelSubscribeBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagIv = null;
    target.majorTv = null;
    target.schoolTv = null;
    target.departmentTv = null;
    target.infoLl = null;
    target.subscribeBtn = null;
    target.cancelSubscribeBtn = null;

    this.target = null;
  }
}
