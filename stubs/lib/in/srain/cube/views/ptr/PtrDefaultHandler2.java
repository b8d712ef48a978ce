/*
 * Stand-in for the load-more fork's PtrDefaultHandler2 (in.srain.cube.views.ptr; not served by
 * any registry): the usual pull-up check.
 */
package in.srain.cube.views.ptr;

import android.view.View;

public abstract class PtrDefaultHandler2 extends PtrDefaultHandler implements PtrHandler2 {

    /**
     * The content may be pulled up when it cannot scroll down any more, i.e. it shows its bottom.
     */
    public static boolean checkContentCanBePulledUp(PtrFrameLayout frame, View content, View footer) {
        return !content.canScrollVertically(1);
    }
}
