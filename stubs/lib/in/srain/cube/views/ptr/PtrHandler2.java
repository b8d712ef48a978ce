/*
 * Stand-in for the load-more fork's PtrHandler2 (in.srain.cube.views.ptr; not served by any
 * registry): a PtrHandler that can also be pulled up at the bottom to load more.
 */
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler2 extends PtrHandler {

    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    void onLoadMoreBegin(PtrFrameLayout frame);
}
