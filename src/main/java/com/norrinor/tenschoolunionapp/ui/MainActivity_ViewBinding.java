/*
 * Binds MainActivity's pager and tab layout from the given root view when constructed, and clears
 * them on unbind. findRequiredViewAsType looks up each id, casts the view to the expected class
 * and uses the quoted field name in its error message. unbind nulls both fields and target, so a
 * second call throws IllegalStateException.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norrinor.tenschoolunionapp.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mainViewPager'", ViewPager.class);
    target.mainTabLayout = Utils.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mainTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainViewPager = null;
    target.mainTabLayout = null;

    this.target = null;
  }
}
