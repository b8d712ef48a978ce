/*
 * Binds the four row views of an application-scheme list item into an
 * ApplySchemeListAdapter.ViewHolder and later releases them. ButterKnife.bind in the holder's
 * constructor finds and runs this constructor, which looks up each view by id in the inflated row,
 * and unbind undoes that exactly once.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;

public class ApplySchemeListAdapter$ViewHolder_ViewBinding<T extends ApplySchemeListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ApplySchemeListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the named class,
    // and the quoted field name goes into that error message.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
    target.schemeTv = Utils.findRequiredViewAsType(source, R.id.scheme_tv, "field 'schemeTv'", TextView.class);
    target.applyStatusTv = Utils.findRequiredViewAsType(source, R.id.apply_status_tv, "field 'applyStatusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logoIv = null;
    target.schoolTv = null;
    target.schemeTv = null;
    target.applyStatusTv = null;

    this.target = null;
  }
}
