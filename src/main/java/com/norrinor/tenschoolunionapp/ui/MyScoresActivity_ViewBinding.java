/*
 * Binds MyScoresActivity's back image, top bar, recycler view and refresh layout from source, and
 * sends clicks on the back image to onViewClicked through a debounced listener. unbind clears the
 * four fields and the listener, and throws if called a second time.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;

public class MyScoresActivity_ViewBinding<T extends MyScoresActivity> implements Unbinder {
  protected T target;

  private View view2131296834;

  @UiThread
  public MyScoresActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click target, so it is found once and the same view is
    // cast into the field.
    view = Utils.findRequiredView(source, R.id.show_scores_back_iv, "field 'showGradesBackIv' and method 'onViewClicked'");
    target.showGradesBackIv = Utils.castView(view, R.id.show_scores_back_iv, "field 'showGradesBackIv'", ImageView.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.showGradesTopRL = Utils.findRequiredViewAsType(source, R.id.show_scores_top_RL, "field 'showGradesTopRL'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.myScoresFresh = Utils.findRequiredViewAsType(source, R.id.my_scores_fresh, "field 'myScoresFresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.showGradesBackIv = null;
    target.showGradesTopRL = null;
    target.mRecyclerView = null;
    target.myScoresFresh = null;

    // The listener is removed because it captures target and would otherwise keep the activity
    // reachable from the view.
    view2131296834.setOnClickListener(null);
    view2131296834 = null;

    this.target = null;
  }
}
