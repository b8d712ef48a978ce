/*
 * Fills a group header holder's title, open icon, close icon and container layout from the header
 * layout, and later clears them. All four lookups run in the constructor, so a missing or wrongly
 * typed view fails there and not during later drawing. unbind() nulls every field and then the
 * target, so a second call throws.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;

public class SchemeDetailExpandableListViewAdapter$ParentViewHolder_ViewBinding<T extends SchemeDetailExpandableListViewAdapter.ParentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SchemeDetailExpandableListViewAdapter$ParentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.openIv = Utils.findRequiredViewAsType(source, R.id.open_iv, "field 'openIv'", ImageView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.parentRl = Utils.findRequiredViewAsType(source, R.id.parent_rl, "field 'parentRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the exception stops a silent second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.openIv = null;
    target.closeIv = null;
    target.parentRl = null;

    this.target = null;
  }
}
