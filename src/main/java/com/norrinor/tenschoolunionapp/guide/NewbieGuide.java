/*
 * Builds a full-window guide overlay step by step and then shows it. The add methods fill parallel
 * lists: highlighted views with their shapes, and overlay items with their positions. show() lays
 * the items out on a GuideLayer attached to the decor view. The layer re-reads highlight positions
 * on every draw to cut holes in the dim, and remove() detaches it and notifies the listener.
 */
package com.norrinor.tenschoolunionapp.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A guide layer over the whole window: it dims the screen except the highlighted views, shows
 * the messages, the "know" button and the indicator image, and goes away on a touch anywhere
 * (setEveryWhereTouchable(true)) or on the "know" button. Positions are pixels from the window's
 * top left; the indicator image's are from the first highlighted view's top left when there is
 * one.
 */
public class NewbieGuide {

    /**
     * Highlight shapes: 0 is a circle round the view, 1 a rectangle round it.
     */
    private static final int SHAPE_CIRCLE = 0;

    /**
     * onShowed fires after show() has attached the layer; onRemoved fires after remove() has
     * detached it.
     */
    public interface OnGuideChangedListener {
        void onShowed();

        void onRemoved();
    }

    private final Activity mActivity;
    private final List<View> mHighLightViews = new ArrayList<>();
    private final List<Integer> mShapes = new ArrayList<>();
    private final List<View> mItems = new ArrayList<>();
    /**
     * Parallel to mItems: each entry is {x, y} in pixels. An x equal to Integer.MIN_VALUE marks a
     * horizontally centred box, whose y is an offset from the middle.
     */
    private final List<int[]> mItemPositions = new ArrayList<>();
    private boolean mEveryWhereTouchable = true;
    private OnGuideChangedListener mListener;
    /**
     * Non-null exactly while the overlay is attached; show() returns early while it is set, and
     * remove() returns early while it is not.
     */
    private GuideLayer mLayer;

    public NewbieGuide(Activity activity) {
        mActivity = activity;
    }

    /**
     * A null view is dropped together with its shape, so the two lists keep the same length; a
     * shape of 0 gives a circle and any other value gives a rectangle.
     */
    public NewbieGuide addHighLightView(View view, int shape) {
        if (view != null) {
            mHighLightViews.add(view);
            mShapes.add(shape);
        }
        return this;
    }

    public NewbieGuide setEveryWhereTouchable(boolean everyWhereTouchable) {
        mEveryWhereTouchable = everyWhereTouchable;
        return this;
    }

    /**
     * A message with a "我知道了" button under it, centred across the window and moved offsetY from
     * the window's middle (negative is up).
     */
    public NewbieGuide addMsgAndKnowTv(String msg, int offsetY) {
        LinearLayout box = new LinearLayout(mActivity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.addView(messageView(msg));
        Button know = new Button(mActivity);
        know.setText("我知道了");
        // The button's click ends the guide even when setEveryWhereTouchable(false) has turned off
        // dismissal by touch.
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
            }
        });
        box.addView(know);
        mItems.add(box);
        mItemPositions.add(new int[]{Integer.MIN_VALUE, offsetY});
        return this;
    }

    public NewbieGuide addMessage(String msg, int x, int y) {
        mItems.add(messageView(msg));
        mItemPositions.add(new int[]{x, y});
        return this;
    }

    /**
     * The offset uses the first highlight's window position at the moment of this call: a
     * highlight at (100, 400) with x = 20, y = -60 puts the image at (120, 340). Highlights added
     * later, or moves made afterwards, do not change it.
     */
    public NewbieGuide addIndicateImg(int drawableRes, int x, int y) {
        ImageView image = new ImageView(mActivity);
        image.setImageResource(drawableRes);
        if (!mHighLightViews.isEmpty()) {
            int[] at = locationInWindow(mHighLightViews.get(0));
            x += at[0];
            y += at[1];
        }
        mItems.add(image);
        mItemPositions.add(new int[]{x, y});
        return this;
    }

    public void setOnGuideChangedListener(OnGuideChangedListener listener) {
        mListener = listener;
    }

    public void show() {
        if (mLayer != null) {
            return;
        }
        // Adding the layer to the decor view makes it cover the whole window, including the action
        // bar.
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        mLayer = new GuideLayer(mActivity);
        for (int i = 0; i < mItems.size(); i++) {
            int[] at = mItemPositions.get(i);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // For a centred box, Gravity.CENTER with a topMargin shifts the child from the middle
            // by that many pixels, so an offsetY of -200 places it 200 px above centre; the
            // MATCH_PARENT width lets the box's own horizontal gravity centre the text and button.
            if (at[0] == Integer.MIN_VALUE) {
                params.gravity = Gravity.CENTER;
                params.topMargin = at[1];
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                params.gravity = Gravity.TOP | Gravity.START;
                params.leftMargin = at[0];
                params.topMargin = at[1];
            }
            mLayer.addView(mItems.get(i), params);
        }
        decor.addView(mLayer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mListener != null) {
            mListener.onShowed();
        }
    }

    /**
     * Returns at once when the guide is not shown, so a button click and a touch-up arriving
     * together detach the layer only once.
     */
    private void remove() {
        if (mLayer == null) {
            return;
        }
        ((ViewGroup) mLayer.getParent()).removeView(mLayer);
        mLayer = null;
        if (mListener != null) {
            mListener.onRemoved();
        }
    }

    private TextView messageView(String msg) {
        TextView text = new TextView(mActivity);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        text.setTextSize(16);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    private static int[] locationInWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /**
     * Dims everything but the highlighted views' shapes and takes every touch.
     */
    private class GuideLayer extends FrameLayout {

        private final Paint mDim = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final int mPadding;

        GuideLayer(Context context) {
            super(context);
            // ViewGroups skip onDraw by default; without this call the dim and the holes would
            // never be drawn.
            setWillNotDraw(false);
            mDim.setColor(0xB3000000);
            // Gap around each highlight: 6 dp, which is 12 px at a density of 2.0.
            mPadding = ScreenUtils.dpToPx(context, 6);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPath.reset();
            // EVEN_ODD leaves unfilled any point that lies inside an even number of contours, so
            // the full rectangle plus one highlight shape makes a hole. Where two highlight shapes
            // overlap, the overlap lies inside three contours and is dimmed again.
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            // Highlight positions are window coordinates; subtracting the layer's own window
            // position turns them into canvas coordinates.
            int[] self = locationInWindow(this);
            for (int i = 0; i < mHighLightViews.size(); i++) {
                View view = mHighLightViews.get(i);
                int[] at = locationInWindow(view);
                // With the layer at (0, 0), an 80 x 40 view at (100, 200) and 12 px of padding, r
                // runs from (88, 188) to (192, 252).
                RectF r = new RectF(at[0] - self[0] - mPadding, at[1] - self[1] - mPadding,
                        at[0] - self[0] + view.getWidth() + mPadding, at[1] - self[1] + view.getHeight() + mPadding);
                if (mShapes.get(i) == SHAPE_CIRCLE) {
                    // The radius is half the larger side: for that 104 x 64 rectangle, this gives
                    // a circle of radius 52 centred at (140, 220).
                    mPath.addCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, Path.Direction.CW);
                } else {
                    mPath.addRect(r, Path.Direction.CW);
                }
            }
            canvas.drawPath(mPath, mDim);
            super.onDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only the lift of a touch dismisses the guide, and only when mEveryWhereTouchable is
            // set; returning true in every case keeps touches from reaching the views beneath the
            // overlay.
            if (mEveryWhereTouchable && event.getActionMasked() == MotionEvent.ACTION_UP) {
                remove();
            }
            return true;
        }
    }
}
