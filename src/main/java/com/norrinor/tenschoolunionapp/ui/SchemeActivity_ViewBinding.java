/*
 * Binds SchemeActivity's six view fields by resource ID and sends debounced clicks on the search
 * button to onViewClicked. unbind reverses this by clearing the fields and the click listener, and
 * may run once per binding.
 */
package com.norrinor.tenschoolunionapp.ui;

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

public class SchemeActivity_ViewBinding<T extends SchemeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the search button.
   */
  private View view2131296798;

  @UiThread
  public SchemeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type.
    target.schemeLv = Utils.findRequiredViewAsType(source, R.id.scheme_lv, "field 'schemeLv'", NoScrollListView.class);
    target.listStateView = Utils.findRequiredViewAsType(source, R.id.list_state_view, "field 'listStateView'", MultiStateView.class);
    target.schemePtrFrame = Utils.findRequiredViewAsType(source, R.id.scheme_ptr_frame, "field 'schemePtrFrame'", PtrClassicFrameLayout.class);
    target.schoolSpinner = Utils.findRequiredViewAsType(source, R.id.school_spinner, "field 'schoolSpinner'", Spinner.class);
    target.gradeSpinner = Utils.findRequiredViewAsType(source, R.id.grade_spinner, "field 'gradeSpinner'", Spinner.class);
    target.subjectSpinner = Utils.findRequiredViewAsType(source, R.id.subject_spinner, "field 'subjectSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    view2131296798 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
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
    // Calling unbind a second time throws, since the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.schemeLv = null;
    target.listStateView = null;
    target.schemePtrFrame = null;
    target.schoolSpinner = null;
    target.gradeSpinner = null;
    target.subjectSpinner = null;

    view2131296798.setOnClickListener(null);
    view2131296798 = null;

    this.target = null;
  }
}
