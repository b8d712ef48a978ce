/*
 * Connects StudentGradeActivity's annotated fields to views found under a source view and wires
 * four clickable views to the activity's handler methods. The constructor looks up each view by
 * id, casts it to the field's type and stores it on the target. The four clickable views are also
 * kept in private fields, so unbind can detach their listeners. unbind clears every target field
 * and listener and then the target itself, so a second call throws IllegalStateException.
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

public class StudentGradeActivity_ViewBinding<T extends StudentGradeActivity> implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these four view fields exists only so unbind can remove the click listener attached in
   * the constructor.
   */
  private View view2131296892;

  private View view2131296893;

  private View view2131296891;

  private View view2131296888;

  @UiThread
  public StudentGradeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string names the
    // field and method so that error says what was missing.
    view = Utils.findRequiredView(source, R.id.student_grade_back_iv, "field 'studentGradeBackIv' and method 'onViewClicked'");
    target.studentGradeBackIv = Utils.castView(view, R.id.student_grade_back_iv, "field 'studentGradeBackIv'", ImageView.class);
    view2131296892 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls the
    // handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.student_grade_back_txt, "field 'studentGradeBackTxt' and method 'onViewTextClicked'");
    target.studentGradeBackTxt = Utils.castView(view, R.id.student_grade_back_txt, "field 'studentGradeBackTxt'", TextView.class);
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTextClicked();
      }
    });
    // Views without a click handler are looked up and cast in one step and are not stored in this
    // class.
    target.studentGradeTopRL = Utils.findRequiredViewAsType(source, R.id.student_grade_top_RL, "field 'studentGradeTopRL'", RelativeLayout.class);
    target.studentGradeET = Utils.findRequiredViewAsType(source, R.id.student_grade_ET, "field 'studentGradeET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.student_grade_TV, "field 'studentGradeTV' and method 'onTimeViewClicked'");
    target.studentGradeTV = Utils.castView(view, R.id.student_grade_TV, "field 'studentGradeTV'", TextView.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.student_grade_Btn, "field 'studentGradeBtn' and method 'onSearchClicked'");
    target.studentGradeBtn = Utils.castView(view, R.id.student_grade_Btn, "field 'studentGradeBtn'", Button.class);
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    target.studentGradeLv = Utils.findRequiredViewAsType(source, R.id.student_grade_lv, "field 'studentGradeLv'", NoScrollListView.class);
    target.studentGradeStateView = Utils.findRequiredViewAsType(source, R.id.student_grade_state_view, "field 'studentGradeStateView'", MultiStateView.class);
    target.studentGradePtrFrame = Utils.findRequiredViewAsType(source, R.id.student_grade_ptr_frame, "field 'studentGradePtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are nulled so the activity no longer holds the views after unbind.
    target.studentGradeBackIv = null;
    target.studentGradeBackTxt = null;
    target.studentGradeTopRL = null;
    target.studentGradeET = null;
    target.studentGradeTV = null;
    target.studentGradeBtn = null;
    target.studentGradeLv = null;
    target.studentGradeStateView = null;
    target.studentGradePtrFrame = null;

    // Listeners are detached before the references are dropped, so later clicks on these views no
    // longer reach the target.
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;

    this.target = null;
  }
}
