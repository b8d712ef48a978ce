/*
 * Stand-in for ultra-ptr's PtrDefaultHandler (in.srain.cube.views.ptr, load-more fork; not served
 * by any registry): the usual pull-down check.
 */
package in.srain.cube.views.ptr;

import android.view.View;

/**
 * Unlike ultra-ptr's, checkCanDoRefresh stays abstract.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    /**
     * The content may be pulled down when it cannot scroll up any more, i.e. it shows its top.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }
}
