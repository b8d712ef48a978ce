/*
 * Binds MyCertificateActivity's twelve view fields from the layout under source and connects its
 * two back controls to onViewClicked and onViewTextClicked. unbind clears all of this. Each lookup
 * fails at once with an IllegalStateException naming the field if the id is missing or the view
 * has another type. The binding must be built on the UI thread and unbound once, after which the
 * activity's fields are null.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.widget.MultiStateView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyCertificateActivity_ViewBinding<T extends MyCertificateActivity> implements Unbinder {
  protected T target;

  /**
   * Both click views are kept only so unbind can detach their listeners.
   */
  private View view2131296377;

  private View view2131296378;

  @UiThread
  public MyCertificateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // certificate_back_iv is both a field and a click target, so it is found once and that same
    // view is cast into backBtn.
    view = Utils.findRequiredView(source, R.id.certificate_back_iv, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.certificate_back_iv, "field 'backBtn'", ImageView.class);
    view2131296377 = view;
    // The debouncing listener ignores a rapid repeat tap, so finish is triggered once per quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.words1 = Utils.findRequiredViewAsType(source, R.id.certificate_words1, "field 'words1'", TextView.class);
    target.no1 = Utils.findRequiredViewAsType(source, R.id.certificate_complete_no, "field 'no1'", TextView.class);
    target.words2 = Utils.findRequiredViewAsType(source, R.id.certificate_words2, "field 'words2'", TextView.class);
    target.no2 = Utils.findRequiredViewAsType(source, R.id.certificate_degree_no, "field 'no2'", TextView.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.my_certificate_content2_tv, "field 'content2'", TextView.class);
    target.degreeRl = Utils.findRequiredViewAsType(source, R.id.degree_rl, "field 'degreeRl'", RelativeLayout.class);
    target.minorRl = Utils.findRequiredViewAsType(source, R.id.minor_rl, "field 'minorRl'", RelativeLayout.class);
    target.certificatePtrFrame = Utils.findRequiredViewAsType(source, R.id.certificate_ptr_frame, "field 'certificatePtrFrame'", PtrClassicFrameLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.cer_loading_view, "field 'loadingView'", AVLoadingIndicatorView.class);
    target.mulView = Utils.findRequiredViewAsType(source, R.id.certificate_state_view, "field 'mulView'", MultiStateView.class);
    target.certificateContentLL = Utils.findRequiredViewAsType(source, R.id.certificate_content_ll, "field 'certificateContentLL'", LinearLayout.class);
    // The back text has no field; only its listener is wired, and its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.certificate_back_txt, "method 'onViewTextClicked'");
    view2131296378 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.backBtn = null;
    target.words1 = null;
    target.no1 = null;
    target.words2 = null;
    target.no2 = null;
    target.content2 = null;
    target.degreeRl = null;
    target.minorRl = null;
    target.certificatePtrFrame = null;
    target.loadingView = null;
    target.mulView = null;
    target.certificateContentLL = null;

    // Listeners are removed because each one captures target and would otherwise keep the activity
    // reachable from its views.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;

    this.target = null;
  }
}
