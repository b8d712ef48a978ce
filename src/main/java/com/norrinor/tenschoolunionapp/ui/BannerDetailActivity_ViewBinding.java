/*
 * Connects BannerDetailActivity's back button, title and content text views and image view to the
 * views in a source hierarchy. It also attaches debounced click listeners to the back button and
 * to the back text. unbind may run once: it clears the four fields, detaches both listeners and
 * drops the target.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;

public class BannerDetailActivity_ViewBinding<T extends BannerDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back button's listener; the field below does the same for
   * the back text.
   */
  private View view2131296344;

  private View view2131296343;

  @UiThread
  public BannerDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click source that calls onViewClicked. A missing view,
    // or one that is not an ImageView, makes this lookup throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.banner_detail_back_btn, "field 'bannerDetailBackBtn' and method 'onViewClicked'");
    target.bannerDetailBackBtn = Utils.castView(view, R.id.banner_detail_back_btn, "field 'bannerDetailBackBtn'", ImageView.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.bannerDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.banner_detail_title_tv, "field 'bannerDetailTitleTv'", TextView.class);
    target.bannerDetailContentTv = Utils.findRequiredViewAsType(source, R.id.banner_detail_content_tv, "field 'bannerDetailContentTv'", TextView.class);
    target.bannerDetailIv = Utils.findRequiredViewAsType(source, R.id.banner_detail_iv, "field 'bannerDetailIv'", ImageView.class);
    // banner_back_txt is bound only to onViewTextClicked, so unbind has no target field to clear
    // for it.
    view = Utils.findRequiredView(source, R.id.banner_back_txt, "method 'onViewTextClicked'");
    view2131296343 = view;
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
    // A second call finds target already null and throws rather than clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerDetailBackBtn = null;
    target.bannerDetailTitleTv = null;
    target.bannerDetailContentTv = null;
    target.bannerDetailIv = null;

    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;

    this.target = null;
  }
}
