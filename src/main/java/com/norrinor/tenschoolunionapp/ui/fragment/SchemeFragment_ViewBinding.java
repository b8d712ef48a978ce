/*
 * Binds SchemeFragment's annotated view fields and its search-button click handler to views found
 * in a given root view, and can undo that binding. The constructor finds each view by ID and casts
 * it to the field type, and unbind sets the fields back to null and removes the click listener.
 * The fragment calls unbind from onDestroyView.
 */
package com.norrinor.tenschoolunionapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.widget.MultiStateView;
import com.norrinor.tenschoolunionapp.widget.NoScrollListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SchemeFragment_ViewBinding<T extends SchemeFragment> implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as used.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131296798;

  @UiThread
  public SchemeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.schemeLv = Utils.findRequiredViewAsType(source, R.id.scheme_lv, "field 'schemeLv'", NoScrollListView.class);
    target.listStateView = Utils.findRequiredViewAsType(source, R.id.list_state_view, "field 'listStateView'", MultiStateView.class);
    target.schemePtrFrame = Utils.findRequiredViewAsType(source, R.id.scheme_ptr_frame, "field 'schemePtrFrame'", PtrClassicFrameLayout.class);
    target.schoolSpinner = Utils.findRequiredViewAsType(source, R.id.school_spinner, "field 'schoolSpinner'", Spinner.class);
    target.gradeSpinner = Utils.findRequiredViewAsType(source, R.id.grade_spinner, "field 'gradeSpinner'", Spinner.class);
    target.subjectSpinner = Utils.findRequiredViewAsType(source, R.id.subject_spinner, "field 'subjectSpinner'", Spinner.class);
    // Clicks on the search button go to onViewClicked through a debouncing listener, which filters
    // out rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.schemeLv = null;
    target.listStateView = null;
    target.schemePtrFrame = null;
    target.schoolSpinner = null;
    target.gradeSpinner = null;
    target.subjectSpinner = null;

    // Removing the listener means the button no longer holds a reference to the fragment through
    // its click handler.
    view2131296798.setOnClickListener(null);
    view2131296798 = null;

    this.target = null;
  }
}
