/*
 * Connects the views in TeacherChangeGradeActivity's layout to its fields and click handlers, and
 * disconnects them again in unbind. The constructor looks up each view by id in source, casts it
 * to the field's type and stores it in the target. For the five clickable views it keeps the view
 * so unbind can remove the listener it set. unbind clears the target's fields and these listeners,
 * and a second call throws because target is already null.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;

public class TeacherChangeGradeActivity_ViewBinding<T extends TeacherChangeGradeActivity> implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is what the guard in unbind checks.
   */
  protected T target;

  /**
   * Clickable views are held only so unbind can remove their listeners; the target's fields are
   * cleared separately.
   */
  private View backIvClickView;

  private View backTvClickView;

  private View confirmClickView;

  private View termClickView;

  private View courseClickView;

  /**
   * Each lookup is required, so a layout missing one of these ids fails with the quoted field and
   * method description.
   */
  @UiThread
  public TeacherChangeGradeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.teacher_change_grade_Rv, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the same view is stored in the
    // target and given a listener.
    view = Utils.findRequiredView(source, R.id.teacher_change_grade_back_iv, "field 'backIv' and method 'onBackIvClick'");
    target.backIv = Utils.castView(view, R.id.teacher_change_grade_back_iv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    // Clicks are passed through ButterKnife's DebouncingOnClickListener before the activity's
    // @OnClick method runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackIvClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_change_grade_back_txt, "field 'backTv' and method 'onBackTextClick'");
    target.backTv = Utils.castView(view, R.id.teacher_change_grade_back_txt, "field 'backTv'", TextView.class);
    backTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_change_grade_confirm, "field 'confirmIv' and method 'onConfirmClicked'");
    target.confirmIv = Utils.castView(view, R.id.teacher_change_grade_confirm, "field 'confirmIv'", ImageView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_change_grade_term, "field 'termTv' and method 'onTermClicked'");
    target.termTv = Utils.castView(view, R.id.teacher_change_grade_term, "field 'termTv'", TextView.class);
    termClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_change_grade_course, "field 'courseTv' and method 'onCourseClicked'");
    target.courseTv = Utils.castView(view, R.id.teacher_change_grade_course, "field 'courseTv'", TextView.class);
    courseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCourseClicked();
      }
    });
    // The reason box has no click handler, so it is only assigned and needs no listener cleanup.
    target.reasonEt = Utils.findRequiredViewAsType(source, R.id.teacher_change_grade_reason, "field 'reasonEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.backIv = null;
    target.backTv = null;
    target.confirmIv = null;
    target.termTv = null;
    target.courseTv = null;
    target.reasonEt = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer reference the activity.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    backTvClickView.setOnClickListener(null);
    backTvClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    termClickView.setOnClickListener(null);
    termClickView = null;
    courseClickView.setOnClickListener(null);
    courseClickView = null;

    this.target = null;
  }
}
