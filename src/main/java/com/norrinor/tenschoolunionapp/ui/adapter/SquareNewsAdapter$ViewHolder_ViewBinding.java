/*
 * Fills the news row holder's image, title, and time-and-source text views from the row layout,
 * and later clears them. The lookups run in the constructor and fail there if an id is missing or
 * has the wrong type. unbind() nulls the fields and then the target, so a second call throws.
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

public class SquareNewsAdapter$ViewHolder_ViewBinding<T extends SquareNewsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SquareNewsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.squareNewsIv = Utils.findRequiredViewAsType(source, R.id.square_news_iv, "field 'squareNewsIv'", ImageView.class);
    target.squareNewsTitleTv = Utils.findRequiredViewAsType(source, R.id.square_news_title_tv, "field 'squareNewsTitleTv'", TextView.class);
    // The field and the id both keep the spelling pulisher, and they must match the holder's field
    // for this assignment to compile.
    target.squareNewsTimeAndPulisher = Utils.findRequiredViewAsType(source, R.id.square_news_time_and_pulisher, "field 'squareNewsTimeAndPulisher'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.squareNewsIv = null;
    target.squareNewsTitleTv = null;
    target.squareNewsTimeAndPulisher = null;

    this.target = null;
  }
}
