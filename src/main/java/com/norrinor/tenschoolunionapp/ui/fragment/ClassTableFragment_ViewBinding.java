/*
 * Fills ClassTableFragment's header row, section column, refresh layout and list of seven day
 * panels from the fragment's inflated view, and clears them again on unbind. Each lookup throws
 * during construction if its id is missing or holds another widget type. After unbind the fields
 * are null, which the fragment's delayed autoRefresh checks for.
 */
package com.norrinor.tenschoolunionapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.norrinor.tenschoolunionapp.R;

public class ClassTableFragment_ViewBinding<T extends ClassTableFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClassTableFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.weekNames = Utils.findRequiredViewAsType(source, R.id.weekNames, "field 'weekNames'", LinearLayout.class);
    target.sections = Utils.findRequiredViewAsType(source, R.id.sections, "field 'sections'", LinearLayout.class);
    target.mFreshLayout = Utils.findRequiredViewAsType(source, R.id.mFreshLayout, "field 'mFreshLayout'", MaterialRefreshLayout.class);
    // The order here, weekPanel_1 to weekPanel_7, sets the list index that ClassTableFragment
    // pairs with the CourseDao day index.
    target.mWeekViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.weekPanel_1, "field 'mWeekViews'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.weekPanel_2, "field 'mWeekViews'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.weekPanel_3, "field 'mWeekViews'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.weekPanel_4, "field 'mWeekViews'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.weekPanel_5, "field 'mWeekViews'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.weekPanel_6, "field 'mWeekViews'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.weekPanel_7, "field 'mWeekViews'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weekNames = null;
    target.sections = null;
    target.mFreshLayout = null;
    target.mWeekViews = null;

    this.target = null;
  }
}
