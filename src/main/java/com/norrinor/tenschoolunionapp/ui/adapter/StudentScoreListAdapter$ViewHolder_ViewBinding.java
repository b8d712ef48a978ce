/*
 * Attaches the six TextViews and one LinearLayout of a StudentScoreListAdapter.ViewHolder to one
 * inflated grade row, and later detaches them. The constructor assigns each field by an id lookup
 * under the row. unbind nulls the fields and drops the holder reference, so a second unbind
 * throws.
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

public class StudentScoreListAdapter$ViewHolder_ViewBinding<T extends StudentScoreListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StudentScoreListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.studentScoreType = Utils.findRequiredViewAsType(source, R.id.student_score_type, "field 'studentScoreType'", TextView.class);
    target.studentCourseName = Utils.findRequiredViewAsType(source, R.id.student_course_name, "field 'studentCourseName'", TextView.class);
    target.studentCourseScore = Utils.findRequiredViewAsType(source, R.id.student_course_score, "field 'studentCourseScore'", TextView.class);
    target.studentGradeTeacher = Utils.findRequiredViewAsType(source, R.id.student_grade_teacher, "field 'studentGradeTeacher'", TextView.class);
    target.studentCourseCredit = Utils.findRequiredViewAsType(source, R.id.student_course_credit, "field 'studentCourseCredit'", TextView.class);
    // The row layout must contain constant as a TextView and student_course_item as a
    // LinearLayout, or these required lookups fail when the holder is built.
    target.constant = Utils.findRequiredViewAsType(source, R.id.constant, "field 'constant'", TextView.class);
    target.studentCourseItem = Utils.findRequiredViewAsType(source, R.id.student_course_item, "field 'studentCourseItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this guard makes clearing a one-time step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.studentScoreType = null;
    target.studentCourseName = null;
    target.studentCourseScore = null;
    target.studentGradeTeacher = null;
    target.studentCourseCredit = null;
    target.constant = null;
    target.studentCourseItem = null;

    this.target = null;
  }
}
