/*
 * Connects TeacherCourseActivity's view fields to views under the given root and sends clicks on
 * four of them to the activity's handlers; unbind later undoes both. The constructor looks up each
 * id and assigns the cast view to the activity. For each clickable view it also keeps the view in
 * a private field, so that unbind can remove its listener. The binding is single use: after unbind
 * the target is null and a second unbind throws.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.widget.MultiStateView;
import com.norrinor.tenschoolunionapp.widget.NoScrollListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TeacherCourseActivity_ViewBinding<T extends TeacherCourseActivity> implements Unbinder {
  /**
   * Activity that receives the views; it is null once unbind has run, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are kept only so unbind can detach their listeners; the four fields match the
   * four handlers wired in the constructor.
   */
  private View backIvView;

  private View backTxtView;

  private View courseTvView;

  private View courseBtnView;

  @UiThread
  public TeacherCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source; the
    // description string only goes into that message, naming the field and handler that needed the
    // view.
    view = Utils.findRequiredView(source, R.id.student_course_back_iv, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.student_course_back_iv, "field 'backBtn'", ImageView.class);
    backIvView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so one double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.student_course_back_txt, "field 'backTxt' and method 'onViewTextClicked'");
    target.backTxt = Utils.castView(view, R.id.student_course_back_txt, "field 'backTxt'", TextView.class);
    backTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTextClicked();
      }
    });
    // Views without click handlers are looked up and cast in one call; a missing view or a wrong
    // type throws IllegalStateException.
    target.studentCourseLv = Utils.findRequiredViewAsType(source, R.id.student_course_lv, "field 'studentCourseLv'", NoScrollListView.class);
    target.studentCourseStateView = Utils.findRequiredViewAsType(source, R.id.student_course_state_view, "field 'studentCourseStateView'", MultiStateView.class);
    target.studentCoursePtrFrame = Utils.findRequiredViewAsType(source, R.id.student_course_ptr_frame, "field 'studentCoursePtrFrame'", PtrClassicFrameLayout.class);
    target.studentCourseEt = Utils.findRequiredViewAsType(source, R.id.student_course_ET, "field 'studentCourseEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.student_course_TV, "field 'studentCourseTv' and method 'onTimeViewClicked'");
    target.studentCourseTv = Utils.castView(view, R.id.student_course_TV, "field 'studentCourseTv'", TextView.class);
    courseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.student_course_Btn, "field 'studentCourseBtn' and method 'onSearchClicked'");
    target.studentCourseBtn = Utils.castView(view, R.id.student_course_Btn, "field 'studentCourseBtn'", Button.class);
    courseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Enforces single use: the first unbind nulls target, so a repeated call throws here before
    // touching the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.backTxt = null;
    target.studentCourseLv = null;
    target.studentCourseStateView = null;
    target.studentCoursePtrFrame = null;
    target.studentCourseEt = null;
    target.studentCourseTv = null;
    target.studentCourseBtn = null;

    // Each anonymous listener holds the activity, so removing it means the view no longer keeps
    // the activity reachable.
    backIvView.setOnClickListener(null);
    backIvView = null;
    backTxtView.setOnClickListener(null);
    backTxtView = null;
    courseTvView.setOnClickListener(null);
    courseTvView = null;
    courseBtnView.setOnClickListener(null);
    courseBtnView = null;

    this.target = null;
  }
}
