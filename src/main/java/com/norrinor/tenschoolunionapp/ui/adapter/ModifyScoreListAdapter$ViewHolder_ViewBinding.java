/*
 * Binds the eleven views of a ModifyScoreListAdapter row into its ViewHolder and clears them on
 * unbind. ButterKnife.bind in the holder's constructor calls this constructor with the inflated
 * row, and each lookup by id throws, naming the field, if the view is missing or is not the stated
 * class. All ten TextViews and the LinearLayout must therefore exist in the row layout, even
 * though the adapter writes to only five of them.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;

public class ModifyScoreListAdapter$ViewHolder_ViewBinding<T extends ModifyScoreListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ModifyScoreListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.constantOne = Utils.findRequiredViewAsType(source, R.id.constant_one, "field 'constantOne'", TextView.class);
    target.lessonHeadNo = Utils.findRequiredViewAsType(source, R.id.lesson_head_no, "field 'lessonHeadNo'", TextView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.courseName, "field 'courseName'", TextView.class);
    target.blank3 = Utils.findRequiredViewAsType(source, R.id.blank3, "field 'blank3'", TextView.class);
    target.lessonStatus = Utils.findRequiredViewAsType(source, R.id.lessonStatus, "field 'lessonStatus'", TextView.class);
    target.constantFour = Utils.findRequiredViewAsType(source, R.id.constant_four, "field 'constantFour'", TextView.class);
    target.openClassName = Utils.findRequiredViewAsType(source, R.id.openClassName, "field 'openClassName'", TextView.class);
    target.blank2 = Utils.findRequiredViewAsType(source, R.id.blank2, "field 'blank2'", TextView.class);
    target.constantFive = Utils.findRequiredViewAsType(source, R.id.constant_five, "field 'constantFive'", TextView.class);
    target.applyTime = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTime'", TextView.class);
    target.modifyScoreItem = Utils.findRequiredViewAsType(source, R.id.modify_score_item, "field 'modifyScoreItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind nulls every bound field and then the target, so the holder no longer references the
    // row's views and a second call throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.constantOne = null;
    target.lessonHeadNo = null;
    target.courseName = null;
    target.blank3 = null;
    target.lessonStatus = null;
    target.constantFour = null;
    target.openClassName = null;
    target.blank2 = null;
    target.constantFive = null;
    target.applyTime = null;
    target.modifyScoreItem = null;

    this.target = null;
  }
}
