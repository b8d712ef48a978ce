/*
 * A FrameLayout that switches between its XML children and one message TextView that it adds
 * itself. setViewState shows or hides all the other children together and sets the message text
 * for the error and empty states.
 */
package com.norrinor.tenschoolunionapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps a list (its content child, declared in XML) and shows it, an error message or an empty
 * message.
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;

    private final TextView mMessageView;
    private int mViewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMessageView = new TextView(context);
        mMessageView.setGravity(Gravity.CENTER);
        mMessageView.setTextColor(Color.parseColor("#757575"));
        mMessageView.setTextSize(16);
        // 32 dp in pixels; at density 2 this is 64.
        int padding = (int) (32 * context.getResources().getDisplayMetrics().density);
        mMessageView.setPadding(padding, padding, padding, padding);
        mMessageView.setVisibility(GONE);
        // It is added in the constructor, before the children inflated from XML, so it sits
        // beneath them in drawing order; they are hidden whenever it shows.
        addView(mMessageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setViewState(int state) {
        mViewState = state;
        boolean content = state == VIEW_STATE_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Compared by identity, so the message view is never hidden together with the content.
            if (child != mMessageView) {
                child.setVisibility(content ? VISIBLE : GONE);
            }
        }
        if (content) {
            mMessageView.setVisibility(GONE);
        } else {
            // Any state other than content and error, including an unknown number, shows the empty
            // message.
            mMessageView.setText(state == VIEW_STATE_ERROR ? "加载失败，请下拉刷新重试" : "暂无数据");
            mMessageView.setVisibility(VISIBLE);
        }
    }
}
