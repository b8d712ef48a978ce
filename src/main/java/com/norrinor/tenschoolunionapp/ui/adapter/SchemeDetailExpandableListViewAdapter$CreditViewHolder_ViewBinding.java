/*
 * Fills a credit row holder's name and credit text views from a row layout, and later clears them.
 * Both fields are set in the constructor. unbind() nulls them and drops the target, so it works
 * only once and a second call throws.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;

public class SchemeDetailExpandableListViewAdapter$CreditViewHolder_ViewBinding<T extends SchemeDetailExpandableListViewAdapter.CreditViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SchemeDetailExpandableListViewAdapter$CreditViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a TextView.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.creditTv = Utils.findRequiredViewAsType(source, R.id.credit_tv, "field 'creditTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.creditTv = null;

    this.target = null;
  }
}
