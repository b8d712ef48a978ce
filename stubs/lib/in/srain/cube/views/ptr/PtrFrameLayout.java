/*
 * Stand-in for ultra-ptr's PtrFrameLayout with the load-more fork's parts (in.srain.cube.views.ptr;
 * not served by any registry). It holds one content child (from XML), a header above it and a
 * footer below it. Pulling the content down past the header's height, when the handler's
 * checkCanDoRefresh allows, calls onRefreshBegin; pulling it up past the footer's height, when a
 * PtrHandler2's checkCanDoLoadMore allows, calls onLoadMoreBegin. autoRefresh starts a refresh
 * without a pull; refreshComplete ends either. The PtrUIHandlers hear every step.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

public class PtrFrameLayout extends ViewGroup {

    static final byte PTR_STATUS_INIT = 1;
    static final byte PTR_STATUS_PREPARE = 2;
    static final byte PTR_STATUS_LOADING = 3;
    static final byte PTR_STATUS_COMPLETE = 4;

    private static final float RESISTANCE = 1.7f;

    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    private final PtrIndicator mIndicator = new PtrIndicator();
    private final int mTouchSlop;
    private final int mDefaultThreshold;
    private PtrHandler mPtrHandler;
    private View mHeaderView;
    private View mFooterView;
    private boolean mDisableWhenHorizontalMove;

    private byte mStatus = PTR_STATUS_INIT;
    private boolean mHeaderAction = true;
    private int mOffset;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs go only to the ViewGroup here. Ultra-ptr's PtrFrameLayout also reads its own XML
     * attributes, such as the header and content ids, resistance and durations, and this stub
     * ignores them.
     */
    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (!mUIHandlers.contains(handler)) {
            mUIHandlers.add(handler);
        }
    }

    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    public void setFooterView(View footer) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Whether the running (or last) pull is a refresh at the top rather than a load at the bottom.
     */
    boolean isHeaderAction() {
        return mHeaderAction;
    }

    int getOffset() {
        return mOffset;
    }

    int getThreshold(boolean header) {
        View view = header ? mHeaderView : mFooterView;
        int height = view == null ? 0 : view.getMeasuredHeight();
        return height > 0 ? height : mDefaultThreshold;
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    public void autoRefresh() {
        if (mStatus != PTR_STATUS_INIT || mPtrHandler == null) {
            return;
        }
        mHeaderAction = true;
        mStatus = PTR_STATUS_PREPARE;
        for (PtrUIHandler handler : handlers()) {
            handler.onUIRefreshPrepare(this);
        }
        startLoading();
    }

    public void refreshComplete() {
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        mStatus = PTR_STATUS_COMPLETE;
        for (PtrUIHandler handler : handlers()) {
            handler.onUIRefreshComplete(this, mHeaderAction);
        }
        // Completion resets at once and moves the content straight back to 0, whereas ultra-ptr
        // scrolls back with an animation before it calls onUIReset.
        reset();
    }

    private void startLoading() {
        mStatus = PTR_STATUS_LOADING;
        // The offset jumps straight to the header or footer height, whereas ultra-ptr scrolls
        // there with an animation.
        moveTo(mHeaderAction ? getThreshold(true) : -getThreshold(false));
        for (PtrUIHandler handler : handlers()) {
            handler.onUIRefreshBegin(this);
        }
        if (mHeaderAction) {
            mPtrHandler.onRefreshBegin(this);
        } else {
            ((PtrHandler2) mPtrHandler).onLoadMoreBegin(this);
        }
    }

    private void reset() {
        mStatus = PTR_STATUS_INIT;
        moveTo(0);
        for (PtrUIHandler handler : handlers()) {
            handler.onUIReset(this);
        }
    }

    private void moveTo(int offset) {
        mOffset = offset;
        requestLayout();
        for (PtrUIHandler handler : handlers()) {
            handler.onUIPositionChange(this, mDragging, mStatus, mIndicator);
        }
    }

    private List<PtrUIHandler> handlers() {
        return new ArrayList<>(mUIHandlers);
    }

    /**
     * Starts a drag when the finger has moved far enough up or down and the handler allows it.
     */
    private boolean startDrag(MotionEvent ev) {
        if (mDragging) {
            return true;
        }
        View content = getContentView();
        if (mStatus != PTR_STATUS_INIT || mPtrHandler == null || content == null) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) < mTouchSlop || (mDisableWhenHorizontalMove && Math.abs(dx) > Math.abs(dy))) {
            return false;
        }
        if (dy > 0 && mPtrHandler.checkCanDoRefresh(this, content, mHeaderView)) {
            mHeaderAction = true;
        } else if (dy < 0 && mPtrHandler instanceof PtrHandler2
                && ((PtrHandler2) mPtrHandler).checkCanDoLoadMore(this, content, mFooterView)) {
            mHeaderAction = false;
        } else {
            return false;
        }
        mDragging = true;
        mDownY = ev.getY();
        mStatus = PTR_STATUS_PREPARE;
        for (PtrUIHandler handler : handlers()) {
            handler.onUIRefreshPrepare(this);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    int offset = (int) ((ev.getY() - mDownY) / RESISTANCE);
                    moveTo(mHeaderAction ? Math.max(0, offset) : Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (Math.abs(mOffset) >= getThreshold(mHeaderAction)) {
                        startLoading();
                    } else {
                        // A release short of the threshold snaps the content back at once;
                        // ultra-ptr animates it back instead.
                        reset();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = getContentView();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mHeaderView != null) {
            measureChild(mHeaderView, widthMeasureSpec, unspecified);
        }
        if (mFooterView != null) {
            measureChild(mFooterView, widthMeasureSpec, unspecified);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mOffset;
        View content = getContentView();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            int h = mHeaderView.getMeasuredHeight();
            mHeaderView.layout(left, top - h, left + mHeaderView.getMeasuredWidth(), top);
        }
        if (mFooterView != null) {
            int bottom = b - t - getPaddingBottom() + mOffset;
            mFooterView.layout(left, bottom, left + mFooterView.getMeasuredWidth(),
                    bottom + mFooterView.getMeasuredHeight());
        }
    }
}
