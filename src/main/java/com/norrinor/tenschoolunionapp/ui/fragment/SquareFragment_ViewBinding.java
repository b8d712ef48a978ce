/*
 * Connects SquareFragment's annotated fields to views in the inflated layout and routes clicks on
 * the search box and the school selector to the fragment. The constructor fills the fields and
 * attaches the listeners. unbind nulls them again and detaches the listeners, and it may run only
 * once.
 */
package com.norrinor.tenschoolunionapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.widget.MultiStateView;
import com.norrinor.tenschoolunionapp.widget.ObservableScrollView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SquareFragment_ViewBinding<T extends SquareFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null as meaning the bindings are
     * already cleared.
     */
    protected T target;

    /**
     * Keeps the clicked view so unbind can remove its listener.
     */
    private View view2131296806;

    private View view2131296781;

    @UiThread
    public SquareFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the ID or the view has another type, so the
        // layout must contain every bound ID.
        target.squareNewsLv = Utils.findRequiredViewAsType(source, R.id.square_news_lv, "field 'squareNewsLv'", ListView.class);
        target.newsPtrFrame = Utils.findRequiredViewAsType(source, R.id.news_ptr_frame, "field 'newsPtrFrame'", PtrClassicFrameLayout.class);
        target.listStateView = Utils.findRequiredViewAsType(source, R.id.list_state_view, "field 'listStateView'", MultiStateView.class);
        // Looked up as a plain View first because it serves as both a field and a click target.
        view = Utils.findRequiredView(source, R.id.search_text, "field 'searchText' and method 'onSearchTextClicked'");
        target.searchText = Utils.castView(view, R.id.search_text, "field 'searchText'", EditText.class);
        view2131296806 = view;
        // ButterKnife's debouncing listener drops a click that comes while the previous one is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchTextClicked();
            }
        });
        target.toolbarSquare = Utils.findRequiredViewAsType(source, R.id.square_search, "field 'toolbarSquare'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.school_spinner, "field 'schoolSpinner' and method 'onViewClicked'");
        target.schoolSpinner = Utils.castView(view, R.id.school_spinner, "field 'schoolSpinner'", LinearLayout.class);
        view2131296781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.svSquare = Utils.findRequiredViewAsType(source, R.id.sv_square, "field 'svSquare'", ObservableScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.squareNewsLv = null;
        target.newsPtrFrame = null;
        target.listStateView = null;
        target.searchText = null;
        target.toolbarSquare = null;
        target.schoolSpinner = null;
        target.svSquare = null;

        // Removing the listeners stops the views from keeping a reference to the fragment through
        // the callbacks.
        view2131296806.setOnClickListener(null);
        view2131296806 = null;
        view2131296781.setOnClickListener(null);
        view2131296781 = null;

        this.target = null;
    }
}
