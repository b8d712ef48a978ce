/*
 * Connects MinorActivity's layout to the activity. The constructor puts the view pager and the tab
 * layout into the target's fields. It also gives two back views click listeners that call
 * onBackClicked and onBackTextClicked, and keeps those views so the listeners can be removed
 * later. unbind undoes all of this, and calling it a second time throws.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norrinor.tenschoolunionapp.R;

public class MinorActivity_ViewBinding<T extends MinorActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  private View view2131296616;

  private View view2131296617;

  @UiThread
  public MinorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.minorViewPager = Utils.findRequiredViewAsType(source, R.id.minor_view_pager, "field 'minorViewPager'", ViewPager.class);
    target.minorTabLayout = Utils.findRequiredViewAsType(source, R.id.minor_tab_layout, "field 'minorTabLayout'", CommonTabLayout.class);
    // findRequiredView throws with the quoted description when the layout lacks this id, so a
    // missing view fails here at bind time.
    view = Utils.findRequiredView(source, R.id.minor_back_btn, "method 'onBackClicked'");
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.minor_back_txt, "method 'onBackTextClicked'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.minorViewPager = null;
    target.minorTabLayout = null;

    // Removing each listener drops its reference to target, so the kept views stop reaching the
    // activity.
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;

    this.target = null;
  }
}
