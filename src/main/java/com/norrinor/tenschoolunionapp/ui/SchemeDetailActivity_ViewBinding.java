/*
 * Connects SchemeDetailActivity to its layout. The constructor looks up each view by id, assigns
 * it to the activity's field and attaches click listeners. The back icon calls onViewClicked, the
 * sign button calls onSignClicked and the back text calls onViewTextClicked. The three clickable
 * views are also kept in this object so that unbind can detach their listeners and clear every
 * field it set. unbind may run only once.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;

public class SchemeDetailActivity_ViewBinding<T extends SchemeDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the back icon, the sign button and the back text, in that order, so that unbind can
   * remove their listeners.
   */
  private View view2131296768;

  private View view2131296778;

  private View view2131296769;

  @UiThread
  public SchemeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view. The description string is
    // what appears in that error message.
    view = Utils.findRequiredView(source, R.id.scheme_detail_back_btn, "field 'schemeDetailBackBtn' and method 'onViewClicked'");
    target.schemeDetailBackBtn = Utils.castView(view, R.id.scheme_detail_back_btn, "field 'schemeDetailBackBtn'", ImageView.class);
    view2131296768 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, which keeps a double tap from calling finish or starting the apply flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.scheme_detail_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.schemeDetailTitle = Utils.findRequiredViewAsType(source, R.id.scheme_detail_title, "field 'schemeDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scheme_sign_btn, "field 'schemeSignBtn' and method 'onSignClicked'");
    target.schemeSignBtn = Utils.castView(view, R.id.scheme_sign_btn, "field 'schemeSignBtn'", Button.class);
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignClicked();
      }
    });
    target.schemeSignStatusBtn = Utils.findRequiredViewAsType(source, R.id.scheme_sign_status_btn, "field 'schemeSignStatusBtn'", Button.class);
    target.schemeDetailElv = Utils.findRequiredViewAsType(source, R.id.scheme_detail_elv, "field 'schemeDetailElv'", ExpandableListView.class);
    target.remainNumTv = Utils.findRequiredViewAsType(source, R.id.remain_num_tv, "field 'remainNumTv'", TextView.class);
    target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.total_num_tv, "field 'totalNumTv'", TextView.class);
    target.numberRl = Utils.findRequiredViewAsType(source, R.id.number_rl, "field 'numberRl'", RelativeLayout.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.hintRl = Utils.findRequiredViewAsType(source, R.id.hint_rl, "field 'hintRl'", RelativeLayout.class);
    // The back text has no field in the activity; it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.scheme_detail_back_txt, "method 'onViewTextClicked'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so this object cannot be unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.schemeDetailBackBtn = null;
    target.toolbarTitle = null;
    target.schemeDetailTitle = null;
    target.schemeSignBtn = null;
    target.schemeSignStatusBtn = null;
    target.schemeDetailElv = null;
    target.remainNumTv = null;
    target.totalNumTv = null;
    target.numberRl = null;
    target.hintTv = null;
    target.hintRl = null;

    // Removing the listeners drops the anonymous listeners' references to the activity before the
    // views are released.
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;

    this.target = null;
  }
}
