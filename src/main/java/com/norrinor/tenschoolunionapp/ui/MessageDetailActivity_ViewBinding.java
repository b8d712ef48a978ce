/*
 * Looks up MessageDetailActivity's three text views and two back controls, attaching
 * DebouncingOnClickListener instances that call onBackClicked and onBackTextClicked. The two
 * clickable views are kept in view2131296609 and view2131296610 so that unbind can detach their
 * listeners before dropping them. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
  protected T target;

  private View view2131296609;

  private View view2131296610;

  @UiThread
  public MessageDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This single local is reused for both clickable views, and each one is also saved to its own
    // field for unbind.
    View view;
    target.messageDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.message_detail_title_tv, "field 'messageDetailTitleTv'", TextView.class);
    target.messageDetailPublisherTv = Utils.findRequiredViewAsType(source, R.id.message_detail_publisher_tv, "field 'messageDetailPublisherTv'", TextView.class);
    target.messageDetailContentTv = Utils.findRequiredViewAsType(source, R.id.message_detail_content_tv, "field 'messageDetailContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_detail_back_btn, "method 'onBackClicked'");
    view2131296609 = view;
    // The debouncing listener routes the click through doClick to the activity's handler, which
    // captures the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.message_detail_back_txt, "method 'onBackTextClicked'");
    view2131296610 = view;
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

    target.messageDetailTitleTv = null;
    target.messageDetailPublisherTv = null;
    target.messageDetailContentTv = null;

    // Listeners are removed before the fields are nulled, because each anonymous listener holds a
    // reference to target.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;

    this.target = null;
  }
}
