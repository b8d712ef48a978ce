/*
 * Stand-in for MaterialRefreshLayout (com.cjj, not served by any registry): a frame around one
 * content child (from XML). Pulling the content down from its top past the threshold calls the
 * listener's onRefresh and shows a spinner until finishRefreshing; with setLoadMore(true) pulling
 * it up from its bottom calls onRefreshLoadMore. autoRefresh starts a refresh without a pull.
 */
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MaterialRefreshLayout extends FrameLayout {

    private final ProgressBar mSpinner;
    private final int mTouchSlop;
    private final int mThreshold;
    private MaterialRefreshListener mListener;
    private boolean mLoadMore = true;
    private boolean mRefreshing;
    private boolean mDragging;
    private int mDirection;
    private float mDownY;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (64 * context.getResources().getDisplayMetrics().density);
        mSpinner = new ProgressBar(context);
        mSpinner.setVisibility(GONE);
        addView(mSpinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        mListener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
    }

    public void autoRefresh() {
        if (!mRefreshing) {
            mDirection = 1;
            begin();
        }
    }

    public void finishRefreshing() {
        if (mRefreshing) {
            mRefreshing = false;
            settle(0);
            if (mListener != null) {
                mListener.onfinish();
            }
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mSpinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void begin() {
        mRefreshing = true;
        settle(mDirection * mThreshold);
        if (mListener != null) {
            if (mDirection > 0) {
                mListener.onRefresh(this);
            } else {
                mListener.onRefreshLoadMore(this);
            }
        }
    }

    private void settle(float translation) {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(translation);
        }
        mSpinner.setTranslationY(translation < 0 ? getHeight() - mThreshold : 0);
        mSpinner.setVisibility(translation == 0 ? GONE : VISIBLE);
    }

    private boolean startDrag(MotionEvent ev) {
        if (mDragging) {
            return true;
        }
        View content = getContent();
        float dy = ev.getY() - mDownY;
        if (mRefreshing || content == null || Math.abs(dy) < mTouchSlop) {
            return false;
        }
        if (dy > 0 && !content.canScrollVertically(-1)) {
            mDirection = 1;
        } else if (dy < 0 && mLoadMore && !content.canScrollVertically(1)) {
            mDirection = -1;
        } else {
            return false;
        }
        mDragging = true;
        mDownY = ev.getY();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    float pulled = (ev.getY() - mDownY) / 2;
                    settle(mDirection > 0 ? Math.max(0, pulled) : Math.min(0, pulled));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    View content = getContent();
                    if (content != null && Math.abs(content.getTranslationY()) >= mThreshold) {
                        begin();
                    } else {
                        settle(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
