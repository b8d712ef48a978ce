/*
 * Binds the title, time and unread-mark views of a message list row into
 * MessageListAdapter.ViewHolder and clears them again. The constructor runs from ButterKnife.bind
 * in the holder, and each lookup throws if the id is missing or the view has another class. unbind
 * nulls the fields and the target, so a second call throws.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;

public class MessageListAdapter$ViewHolder_ViewBinding<T extends MessageListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.unreadRl = Utils.findRequiredViewAsType(source, R.id.item_message_unread_mark_rl, "field 'unreadRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.timeTv = null;
    target.unreadRl = null;

    this.target = null;
  }
}
