/*
 * Stand-in for the load-more fork's PtrClassicDefaultFooter (in.srain.cube.views.ptr; not served
 * by any registry): a text footer that tells the load-more's state. It is given to the frame both
 * as its footer view and as a PtrUIHandler.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PtrClassicDefaultFooter extends FrameLayout implements PtrUIHandler {

    private final TextView mText;

    public PtrClassicDefaultFooter(Context context) {
        super(context);
        mText = new TextView(context);
        int pad = (int) (18 * context.getResources().getDisplayMetrics().density);
        mText.setPadding(0, pad, 0, pad);
        mText.setGravity(Gravity.CENTER);
        mText.setTextColor(Color.parseColor("#757575"));
        mText.setText("上拉加载更多");
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mText.setText("上拉加载更多");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mText.setText("上拉加载更多");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if (!frame.isHeaderAction()) {
            mText.setText("正在加载...");
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame, boolean isHeader) {
        if (!isHeader) {
            mText.setText("加载完成");
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status,
                                   PtrIndicator ptrIndicator) {
        if (isUnderTouch && !frame.isHeaderAction() && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            mText.setText(-frame.getOffset() >= frame.getThreshold(false) ? "释放加载更多" : "上拉加载更多");
        }
    }
}
