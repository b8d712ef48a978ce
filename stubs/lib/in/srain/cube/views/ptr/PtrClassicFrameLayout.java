/*
 * Stand-in for ultra-ptr's PtrClassicFrameLayout (in.srain.cube.views.ptr; not served by any
 * registry): a PtrFrameLayout with a text header that tells the refresh's state.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The header here is one TextView with fixed text, whereas ultra-ptr's classic header also
        // shows an arrow, a progress bar and the time of the last update.
        ClassicHeader header = new ClassicHeader(context);
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    private static class ClassicHeader extends TextView implements PtrUIHandler {

        ClassicHeader(Context context) {
            super(context);
            int pad = (int) (18 * context.getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            setGravity(Gravity.CENTER);
            setTextColor(Color.parseColor("#757575"));
            setText("下拉刷新");
        }

        @Override
        public void onUIReset(PtrFrameLayout frame) {
            setText("下拉刷新");
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            setText("下拉刷新");
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            if (frame.isHeaderAction()) {
                setText("正在刷新...");
            }
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame, boolean isHeader) {
            if (isHeader) {
                setText("刷新完成");
            }
        }

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status,
                                       PtrIndicator ptrIndicator) {
            if (isUnderTouch && frame.isHeaderAction() && status == PTR_STATUS_PREPARE) {
                setText(frame.getOffset() >= frame.getThreshold(true) ? "释放立即刷新" : "下拉刷新");
            }
        }
    }
}
