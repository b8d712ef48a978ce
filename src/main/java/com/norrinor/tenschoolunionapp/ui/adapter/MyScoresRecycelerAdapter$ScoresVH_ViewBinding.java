/*
 * Binds the semester, course, credits, teacher and grades text views and the row's LinearLayout
 * into MyScoresRecycelerAdapter.ScoresVH, then releases them on unbind. ButterKnife.bind in the
 * ScoresVH constructor calls this constructor with the item view, and each lookup throws, naming
 * the field, if the id is missing or the view has another class.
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

public class MyScoresRecycelerAdapter$ScoresVH_ViewBinding<T extends MyScoresRecycelerAdapter.ScoresVH> implements Unbinder {
  protected T target;

  @UiThread
  public MyScoresRecycelerAdapter$ScoresVH_ViewBinding(T target, View source) {
    this.target = target;

    target.scoresSemesterTv = Utils.findRequiredViewAsType(source, R.id.scores_semester_tv, "field 'scoresSemesterTv'", TextView.class);
    target.scoresCourseName = Utils.findRequiredViewAsType(source, R.id.scores_course_name, "field 'scoresCourseName'", TextView.class);
    target.scoresCredits = Utils.findRequiredViewAsType(source, R.id.scores_credits, "field 'scoresCredits'", TextView.class);
    target.scoresTeacherName = Utils.findRequiredViewAsType(source, R.id.scores_teacher_name, "field 'scoresTeacherName'", TextView.class);
    target.scoresGrades = Utils.findRequiredViewAsType(source, R.id.scores_grades, "field 'scoresGrades'", TextView.class);
    target.itemScoresLL = Utils.findRequiredViewAsType(source, R.id.item_scores_LL, "field 'itemScoresLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the fields and then target lets the row views be collected while the holder lives
    // on, and makes a second call throw.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scoresSemesterTv = null;
    target.scoresCourseName = null;
    target.scoresCredits = null;
    target.scoresTeacherName = null;
    target.scoresGrades = null;
    target.itemScoresLL = null;

    this.target = null;
  }
}
