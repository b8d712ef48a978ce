/*
 * Attaches the six TextView fields of a StudentCourseListAdapter.ViewHolder to the views of one
 * inflated course row, and later detaches them. The constructor looks up each view by id under the
 * given row and stores it on the holder. unbind nulls those fields and then drops the holder
 * reference, so each binding can be cleared only once.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;

public class StudentCourseListAdapter$ViewHolder_ViewBinding<T extends StudentCourseListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StudentCourseListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the row has no view with this id or the view is not a
    // TextView. The quoted field name goes into that failure message.
    target.courseName = Utils.findRequiredViewAsType(source, R.id.student_course_name, "field 'courseName'", TextView.class);
    target.courseHour = Utils.findRequiredViewAsType(source, R.id.student_course_hour, "field 'courseHour'", TextView.class);
    target.courseCredit = Utils.findRequiredViewAsType(source, R.id.student_course_credit, "field 'courseCredit'", TextView.class);
    target.courseTeacher = Utils.findRequiredViewAsType(source, R.id.student_course_teacher, "field 'courseTeacher'", TextView.class);
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.student_course_time, "field 'courseTime'", TextView.class);
    target.courseLocation = Utils.findRequiredViewAsType(source, R.id.student_course_location, "field 'courseLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.courseName = null;
    target.courseHour = null;
    target.courseCredit = null;
    target.courseTeacher = null;
    target.courseTime = null;
    target.courseLocation = null;

    this.target = null;
  }
}
