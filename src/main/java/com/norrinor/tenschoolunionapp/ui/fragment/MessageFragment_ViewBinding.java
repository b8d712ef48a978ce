/*
 * Connects MessageFragment's annotated fields to views found by id in the inflated layout, and
 * sends clicks on the type label and the search button to onMessageTypeClicked and
 * onSearchClicked. ButterKnife.bind in the fragment's onCreateView creates this object and returns
 * it as the fragment's unbinder. unbind undoes each field assignment and click listener.
 */
package com.norrinor.tenschoolunionapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.widget.MultiStateView;
import com.norrinor.tenschoolunionapp.widget.NoScrollListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  /**
   * Kept until unbind; a null target marks the bindings as cleared.
   */
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View studentMessageTvView;

  private View studentMessageBtnView;

  @UiThread
  public MessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout mismatch fails at bind time.
    target.studentMessageLv = Utils.findRequiredViewAsType(source, R.id.student_message_lv, "field 'studentMessageLv'", NoScrollListView.class);
    target.studentMessageStateView = Utils.findRequiredViewAsType(source, R.id.student_message_state_view, "field 'studentMessageStateView'", MultiStateView.class);
    target.StudentMessagePtrFrame = Utils.findRequiredViewAsType(source, R.id.student_message_ptr_frame, "field 'StudentMessagePtrFrame'", PtrClassicFrameLayout.class);
    target.studentMessageEt = Utils.findRequiredViewAsType(source, R.id.student_message_ET, "field 'studentMessageEt'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.student_message_TV, "field 'studentMessageTv' and method 'onMessageTypeClicked'");
    target.studentMessageTv = Utils.castView(view, R.id.student_message_TV, "field 'studentMessageTv'", TextView.class);
    studentMessageTvView = view;
    // The debouncing listener drops a tap that arrives before the previous tap has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.student_message_Btn, "field 'studentMessageBtn' and method 'onSearchClicked'");
    target.studentMessageBtn = Utils.castView(view, R.id.student_message_Btn, "field 'studentMessageBtn'", Button.class);
    studentMessageBtnView = view;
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's null checks on StudentMessagePtrFrame rely on these fields being set to null
    // here.
    target.studentMessageLv = null;
    target.studentMessageStateView = null;
    target.StudentMessagePtrFrame = null;
    target.studentMessageEt = null;
    target.studentMessageTv = null;
    target.studentMessageBtn = null;

    // Removing the listeners means the views no longer reference the fragment through their
    // handlers.
    studentMessageTvView.setOnClickListener(null);
    studentMessageTvView = null;
    studentMessageBtnView.setOnClickListener(null);
    studentMessageBtnView = null;

    this.target = null;
  }
}
