/*
 * Fills a lesson row holder's name and info text views from a row layout, and later clears them.
 * Binding happens in the constructor. unbind() nulls both fields and then the target, so calling
 * it twice throws.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;

public class SchemeDetailExpandableListViewAdapter$LessonViewHolder_ViewBinding<T extends SchemeDetailExpandableListViewAdapter.LessonViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SchemeDetailExpandableListViewAdapter$LessonViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Uses the same name_tv id as the credit row. This works because each lookup searches only the
    // source view it was given.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.infoTv = null;

    this.target = null;
  }
}
