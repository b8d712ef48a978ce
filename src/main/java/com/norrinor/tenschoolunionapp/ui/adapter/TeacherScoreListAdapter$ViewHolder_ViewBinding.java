/*
 * Copies the views of one inflated score-list row into the fields of a
 * TeacherScoreListAdapter.ViewHolder, and clears them again later. The constructor does all
 * thirteen lookups at once, so a row layout that lacks any of these ids, or holds a different
 * widget type there, fails when the row is bound rather than when the field is first used. unbind
 * must come after the constructor and can run only once, because it drops the target reference
 * that it checks.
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

public class TeacherScoreListAdapter$ViewHolder_ViewBinding<T extends TeacherScoreListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Must run on the main thread; the ViewHolder constructor reaches it through ButterKnife.bind.
   */
  @UiThread
  public TeacherScoreListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes a description of its field, so a missing or mistyped view is reported by
    // field name in the thrown exception.
    target.constantOne = Utils.findRequiredViewAsType(source, R.id.constant_one, "field 'constantOne'", TextView.class);
    target.lessonHeadNo = Utils.findRequiredViewAsType(source, R.id.lesson_head_no, "field 'lessonHeadNo'", TextView.class);
    target.constantTwo = Utils.findRequiredViewAsType(source, R.id.constant_two, "field 'constantTwo'", TextView.class);
    target.courseCredHour = Utils.findRequiredViewAsType(source, R.id.courseCredHour, "field 'courseCredHour'", TextView.class);
    target.constantThree = Utils.findRequiredViewAsType(source, R.id.constant_three, "field 'constantThree'", TextView.class);
    target.courseCredit = Utils.findRequiredViewAsType(source, R.id.courseCredit, "field 'courseCredit'", TextView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.courseName, "field 'courseName'", TextView.class);
    target.lessonStatus = Utils.findRequiredViewAsType(source, R.id.lessonStatus, "field 'lessonStatus'", TextView.class);
    target.constantFour = Utils.findRequiredViewAsType(source, R.id.constant_four, "field 'constantFour'", TextView.class);
    target.openClassName = Utils.findRequiredViewAsType(source, R.id.openClassName, "field 'openClassName'", TextView.class);
    target.constantFive = Utils.findRequiredViewAsType(source, R.id.constant_five, "field 'constantFive'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.teacherGradeItem = Utils.findRequiredViewAsType(source, R.id.teacher_grade_item, "field 'teacherGradeItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.constantOne = null;
    target.lessonHeadNo = null;
    target.constantTwo = null;
    target.courseCredHour = null;
    target.constantThree = null;
    target.courseCredit = null;
    target.courseName = null;
    target.lessonStatus = null;
    target.constantFour = null;
    target.openClassName = null;
    target.constantFive = null;
    target.number = null;
    target.teacherGradeItem = null;

    // Clearing the reference last is what makes the guard above trip on any later call.
    this.target = null;
  }
}
