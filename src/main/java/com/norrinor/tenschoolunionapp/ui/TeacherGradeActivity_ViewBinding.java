/*
 * Attaches TeacherGradeActivity's view fields to views under the given root and sends clicks on
 * five of them to the activity's handlers; unbind undoes both. The constructor resolves each id
 * and assigns the cast view to the activity. For each clickable view it also stores the view
 * privately, so that unbind can detach its listener. After unbind the target is null and any
 * further unbind throws, so one instance binds only once.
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

public class TeacherGradeActivity_ViewBinding<T extends TeacherGradeActivity> implements Unbinder {
  /**
   * Bound activity; unbind clears it, which also marks this binding as used.
   */
  protected T target;

  /**
   * The five clickable views are stored only so unbind can clear their listeners.
   */
  private View backIvView;

  private View backTxtView;

  private View modifyView;

  private View tvView;

  private View btnView;

  @UiThread
  public TeacherGradeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and handler if the id is missing under
    // source; castView throws likewise if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.teacher_grade_back_iv, "field 'teacherGradeBackIv' and method 'onViewClicked'");
    target.teacherGradeBackIv = Utils.castView(view, R.id.teacher_grade_back_iv, "field 'teacherGradeBackIv'", ImageView.class);
    backIvView = view;
    // The debounced listener ignores further clicks until the current one has been handled, so the
    // handler does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_grade_back_txt, "field 'teacherGradeBackTxt' and method 'onViewTextClicked'");
    target.teacherGradeBackTxt = Utils.castView(view, R.id.teacher_grade_back_txt, "field 'teacherGradeBackTxt'", TextView.class);
    backTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTextClicked();
      }
    });
    // The modify text sends its clicks to the activity's onClick, which opens ModifyScoreActivity.
    view = Utils.findRequiredView(source, R.id.teacher_grade_modify, "field 'teacherGradeModify' and method 'onClick'");
    target.teacherGradeModify = Utils.castView(view, R.id.teacher_grade_modify, "field 'teacherGradeModify'", TextView.class);
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Views with no handler are found and cast in one call and are kept only on the activity.
    target.teacherGradeTopRL = Utils.findRequiredViewAsType(source, R.id.teacher_grade_top_RL, "field 'teacherGradeTopRL'", RelativeLayout.class);
    target.teacherGradeET = Utils.findRequiredViewAsType(source, R.id.teacher_grade_ET, "field 'teacherGradeET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.teacher_grade_TV, "field 'teacherGradeTV' and method 'onTimeViewClicked'");
    target.teacherGradeTV = Utils.castView(view, R.id.teacher_grade_TV, "field 'teacherGradeTV'", TextView.class);
    tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_grade_Btn, "field 'teacherGradeBtn' and method 'onSearchClicked'");
    target.teacherGradeBtn = Utils.castView(view, R.id.teacher_grade_Btn, "field 'teacherGradeBtn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    // These three have no click handlers, so unbind's listener cleanup needs no entry for them.
    target.teacherGradeLv = Utils.findRequiredViewAsType(source, R.id.teacher_grade_lv, "field 'teacherGradeLv'", NoScrollListView.class);
    target.teacherGradeStateView = Utils.findRequiredViewAsType(source, R.id.teacher_grade_state_view, "field 'teacherGradeStateView'", MultiStateView.class);
    target.teacherGradePtrFrame = Utils.findRequiredViewAsType(source, R.id.teacher_grade_ptr_frame, "field 'teacherGradePtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, so code that may run later must check them
    // first, as showGetTeacherGradeError does for the ptr frame.
    target.teacherGradeBackIv = null;
    target.teacherGradeBackTxt = null;
    target.teacherGradeModify = null;
    target.teacherGradeTopRL = null;
    target.teacherGradeET = null;
    target.teacherGradeTV = null;
    target.teacherGradeBtn = null;
    target.teacherGradeLv = null;
    target.teacherGradeStateView = null;
    target.teacherGradePtrFrame = null;

    // Each listener holds the activity, so clearing it removes the reference from the view to the
    // activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    backTxtView.setOnClickListener(null);
    backTxtView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
    tvView.setOnClickListener(null);
    tvView = null;
    btnView.setOnClickListener(null);
    btnView = null;

    this.target = null;
  }
}
