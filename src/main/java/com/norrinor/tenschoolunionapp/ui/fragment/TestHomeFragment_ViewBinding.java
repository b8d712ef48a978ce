/*
 * Connects TestHomeFragment's annotated fields and click methods to the views of a given root. The
 * constructor looks up each required view, which fails if it is absent or of the wrong type. It
 * also attaches debounced click listeners that call the fragment's three tile handlers. unbind
 * reverses all of this by nulling the fragment's fields and detaching the listeners.
 */
package com.norrinor.tenschoolunionapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.widget.NoScrollListView;
import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TestHomeFragment_ViewBinding<T extends TestHomeFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here only so unbind can detach their listeners.
   */
  private View view2131296561;

  private View view2131296562;

  private View view2131296563;

  @UiThread
  public TestHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.schoolsBanner = Utils.findRequiredViewAsType(source, R.id.schools_banner, "field 'schoolsBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.jump_to_minor, "field 'jumpToMinorRl' and method 'onMinorClick'");
    target.jumpToMinorRl = Utils.castView(view, R.id.jump_to_minor, "field 'jumpToMinorRl'", RelativeLayout.class);
    view2131296561 = view;
    // Debouncing drops rapid repeat taps, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_to_schedule, "field 'jumpToScheduleRl' and method 'onScheduleClick'");
    target.jumpToScheduleRl = Utils.castView(view, R.id.jump_to_schedule, "field 'jumpToScheduleRl'", RelativeLayout.class);
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScheduleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_to_score, "field 'jumpToScoreRl' and method 'onScoreClick'");
    target.jumpToScoreRl = Utils.castView(view, R.id.jump_to_score, "field 'jumpToScoreRl'", RelativeLayout.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScoreClick();
      }
    });
    target.homePtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.home_ptr_frame, "field 'homePtrFrameLayout'", PtrClassicFrameLayout.class);
    target.homeListView = Utils.findRequiredViewAsType(source, R.id.home_lv, "field 'homeListView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, TestHomeFragment.userTypeChanged sees null views and returns early.
    target.schoolsBanner = null;
    target.jumpToMinorRl = null;
    target.jumpToScheduleRl = null;
    target.jumpToScoreRl = null;
    target.homePtrFrameLayout = null;
    target.homeListView = null;

    // Detaching the listeners drops their references to the fragment held inside the anonymous
    // classes.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;

    this.target = null;
  }
}
