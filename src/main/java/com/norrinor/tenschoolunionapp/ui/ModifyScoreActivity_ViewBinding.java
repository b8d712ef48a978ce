/*
 * Connects ModifyScoreActivity's layout to its bound fields and click methods. Views that have
 * both a field and a click handler are looked up once, cast into the field and given a debounced
 * listener. Views used only for display are looked up and cast in one step. The clickable views
 * are kept in fields so unbind can detach their listeners. unbind clears every bound field on the
 * target and drops the target, and a second unbind throws IllegalStateException.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.widget.MultiStateView;
import com.norrinor.tenschoolunionapp.widget.NoScrollListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ModifyScoreActivity_ViewBinding<T extends ModifyScoreActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as bindings already cleared.
   */
  protected T target;

  /**
   * This and the next four view fields hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131296625;

  private View view2131296626;

  private View view2131296624;

  private View view2131296623;

  private View view2131296621;

  @UiThread
  public ModifyScoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing, and castView
    // throws if the view is not an ImageView, so a mismatched layout fails here instead of at
    // first use.
    view = Utils.findRequiredView(source, R.id.modify_score_back_iv, "field 'modifyScoreBackIv' and method 'onViewClicked'");
    target.modifyScoreBackIv = Utils.castView(view, R.id.modify_score_back_iv, "field 'modifyScoreBackIv'", ImageView.class);
    view2131296625 = view;
    // Each listener calls through the final target parameter, so the view keeps the activity
    // reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_score_back_txt, "field 'modifyScoreBackTxt' and method 'onViewTextClicked'");
    target.modifyScoreBackTxt = Utils.castView(view, R.id.modify_score_back_txt, "field 'modifyScoreBackTxt'", TextView.class);
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTextClicked();
      }
    });
    // The add view leads to onClick, which opens the new-request screen.
    view = Utils.findRequiredView(source, R.id.modify_score_add, "field 'modifyScoreAdd' and method 'onClick'");
    target.modifyScoreAdd = Utils.castView(view, R.id.modify_score_add, "field 'modifyScoreAdd'", TextView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // findRequiredViewAsType looks up and casts in one call for views that have no click handler.
    target.modifyScoreTopRL = Utils.findRequiredViewAsType(source, R.id.modify_score_top_RL, "field 'modifyScoreTopRL'", RelativeLayout.class);
    target.modifyScoreET = Utils.findRequiredViewAsType(source, R.id.modify_score_ET, "field 'modifyScoreET'", EditText.class);
    // The term label both shows the chosen term and opens the term picker when tapped.
    view = Utils.findRequiredView(source, R.id.modify_score_TV, "field 'modifyScoreTV' and method 'onTimeViewClicked'");
    target.modifyScoreTV = Utils.castView(view, R.id.modify_score_TV, "field 'modifyScoreTV'", TextView.class);
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeViewClicked();
      }
    });
    // The search button's handler copies the edit text into the request before loading.
    view = Utils.findRequiredView(source, R.id.modify_score_Btn, "field 'modifyScoreBtn' and method 'onSearchClicked'");
    target.modifyScoreBtn = Utils.castView(view, R.id.modify_score_Btn, "field 'modifyScoreBtn'", Button.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    target.modifyScoreLv = Utils.findRequiredViewAsType(source, R.id.modify_score_lv, "field 'modifyScoreLv'", NoScrollListView.class);
    target.modifyScoreStateView = Utils.findRequiredViewAsType(source, R.id.modify_score_state_view, "field 'modifyScoreStateView'", MultiStateView.class);
    target.modifyScorePtrFrame = Utils.findRequiredViewAsType(source, R.id.modify_score_ptr_frame, "field 'modifyScorePtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled, so the activity holds no views after unbinding.
    target.modifyScoreBackIv = null;
    target.modifyScoreBackTxt = null;
    target.modifyScoreAdd = null;
    target.modifyScoreTopRL = null;
    target.modifyScoreET = null;
    target.modifyScoreTV = null;
    target.modifyScoreBtn = null;
    target.modifyScoreLv = null;
    target.modifyScoreStateView = null;
    target.modifyScorePtrFrame = null;

    // Listeners are removed before the view references are dropped, since the fields are needed to
    // reach the views.
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;

    this.target = null;
  }
}
