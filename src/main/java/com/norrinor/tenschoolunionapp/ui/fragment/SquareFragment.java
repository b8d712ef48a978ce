/*
 * Shows the news square as a pull-to-refresh list that can be filtered by a search title and a
 * chosen school. Both filters live in one shared SquareNewsRequest, and every load hands it to
 * SquareController. Pulling down, typing, pressing Enter and picking a school each update the
 * request and call loadNewData, while pulling up calls loadMoreData. The controller answers
 * through showNewDataList, showMoreDataList and showError, which set the MultiStateView state and
 * close the refresh animation. init creates the controller, so onDestroy, which calls into it,
 * relies on init having run.
 */
package com.norrinor.tenschoolunionapp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.SquareNewsInfo;
import com.norrinor.tenschoolunionapp.bean.request.SquareNewsRequest;
import com.norrinor.tenschoolunionapp.contract.SquareContract;
import com.norrinor.tenschoolunionapp.controller.SquareController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.SquareNewsDetailActivity;
import com.norrinor.tenschoolunionapp.ui.adapter.ChooseSchoolAdapter;
import com.norrinor.tenschoolunionapp.ui.adapter.SquareNewsAdapter;
import com.norrinor.tenschoolunionapp.utils.CollectionUtil;
import com.norrinor.tenschoolunionapp.utils.NameIdUtil;
import com.norrinor.tenschoolunionapp.utils.OpenActUtil;
import com.norrinor.tenschoolunionapp.widget.MultiStateView;
import com.norrinor.tenschoolunionapp.widget.ObservableScrollView;
import com.youth.banner.loader.ImageLoader;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的校园圈 Fragment
 * 我的校园圈中的广场
 */

public class SquareFragment extends LazyBaseFragment implements SquareContract.View {

    private static final String TAG = "SquareFragment";

    @BindView(R.id.square_news_lv)
    ListView squareNewsLv;

    @BindView(R.id.news_ptr_frame)
    PtrClassicFrameLayout newsPtrFrame;

    @BindView(R.id.list_state_view)
    MultiStateView listStateView;

    @BindView(R.id.search_text)
    EditText searchText;

    @BindView(R.id.square_search)
    LinearLayout toolbarSquare;

    @BindView(R.id.school_spinner)
    LinearLayout schoolSpinner;

    @BindView(R.id.sv_square)
    ObservableScrollView svSquare;

    private ChooseSchoolAdapter schoolListAdapter;
    private ListHolder listHolder;
    private SquareNewsAdapter mNewsListAdapter;
    /**
     * The same list is given to SquareNewsAdapter when it is built, and showError reads it to tell
     * whether anything has loaded yet.
     */
    private List<SquareNewsInfo> mSquareNews = new ArrayList<>();
    private SquareController mSquareController;
    /**
     * Holds the search bar's layout height, captured once, the first time a non-empty page
     * arrives.
     */
    private int bannerHeight;

    /**
     * Shared query state: title and school ID persist between calls, so a picked school still
     * applies to later refreshes, searches and load-more pages.
     */
    private SquareNewsRequest request = new SquareNewsRequest();

    /**
     * Mirrors the last setUserVisibleHint value and starts as true.
     */
    private Boolean visible = true;
    /**
     * Guards the bannerHeight capture so it happens only on the first non-empty result.
     */
    private Boolean hasHeadView = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the framework teardown and lets the controller release whatever it holds for
        // this view.
        mSquareController.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visible = true;
        } else {
            visible = false;
        }
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Starts the header refresh 100 ms later, which runs onRefreshBegin and so loads with the
        // current search text. The null check covers views that were unbound before the delayed
        // task ran.
        newsPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (newsPtrFrame != null) {
                    newsPtrFrame.autoRefresh();
                }
            }
        }, 100);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // The controller is created first because the last step of init loads with it. That first
        // load uses the request as constructed, with no title or school set.
        mSquareController = new SquareController(this);
        setEnterToSearch();
        initSpinner();
        initRefreshView();
        initSquareNewsLv();
        initSearchTextWatcher();
        mSquareController.loadNewData(request);
    }

    //校园选择下拉菜单
    private void initSpinner() {
        // Both objects are built once and reused by every school dialog opened from onViewClicked.
        listHolder = new ListHolder();
        schoolListAdapter = new ChooseSchoolAdapter(getActivity());
    }

    private void initSquareNewsLv() {
        mNewsListAdapter = new SquareNewsAdapter(getActivity(), mSquareNews);
        squareNewsLv.setAdapter(mNewsListAdapter);
        squareNewsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the detail screen and passes the tapped row's adapter item as a parcelable
                // extra.
                OpenActUtil.from(getActivity())
                        .to(SquareNewsDetailActivity.class)
                        .parcelableExtra(mNewsListAdapter.getItem(i))
                        .start();
            }
        });
    }

    private void initRefreshView() {
        // Keeps horizontal swipes from being taken as a pull.
        newsPtrFrame.disableWhenHorizontalMove(true);
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(getActivity());
        newsPtrFrame.setFooterView(footer);
        // The footer is registered as a UI handler as well, so it follows the pull-up progress and
        // shows it.
        newsPtrFrame.addPtrUIHandler(footer);
        newsPtrFrame.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Load-more is allowed only when the library's default check finds the content
                // scrolled to its end.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Sends the request unchanged: the search box is not re-read, so a page follows
                // the title from the last new load.
                mSquareController.loadMoreData(request);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Re-reads the search box so that a pull-down refresh uses the text currently
                // shown.
                request.setTitle(searchText.getText().toString().trim());
                mSquareController.loadNewData(request);
            }
        });

        newsPtrFrame.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {

            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame, boolean isHeaderRefresh) {

            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch,
                                           byte status, PtrIndicator ptrIndicator) {

            }

            @Override
            public void onUIReset(PtrFrameLayout frame) {

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Keeps the status bar colour from changing with scroll and paints the navigation bar in
        // the primary colour.
        mImmersionBar.statusBarColorTransformEnable(false)
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }


    private void initSearchTextWatcher() {
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new load, so typing "ab" loads for "a" and then for "ab".
                // Clearing the box sends an empty title here, while Enter on an empty box sends
                // null.
                request.setTitle(searchText.getText().toString().trim());
                mSquareController.loadNewData(request);
            }
        });
    }

    /**
     * 输入法中回车键变为查询键
     */
    private void setEnterToSearch() {
        searchText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-down half is handled, so one Enter press starts one search rather
                // than two.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                        (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Toasts for a blank box, then clears the title to null and reloads the
                    // unfiltered list.
                    if (searchText.getText().toString().trim().isEmpty()) {
                        showToast("无搜索条件");
                        InputMethodManager imm = (InputMethodManager)
                                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // HIDE_NOT_ALWAYS closes the keyboard unless it was forced open.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        request.setTitle(null);
                        mSquareController.loadNewData(request);
                    } else {
                        InputMethodManager imm = (InputMethodManager)
                                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        request.setTitle(searchText.getText().toString().trim());
                        mSquareController.loadNewData(request);
                    }
                }
                // Returning false lets the EditText's own key handling still run.
                return false;
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_square;
    }

    @OnClick(R.id.search_text)
    public void onSearchTextClicked() {
        searchText.setCursorVisible(true);
    }

    @OnClick(R.id.school_spinner)
    public void onViewClicked() {

        DialogPlus.newDialog(getActivity())
                .setContentHolder(listHolder)
                .setHeader(R.layout.head_choose_school)
                .setGravity(Gravity.CENTER)
                .setAdapter(schoolListAdapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // The tapped position indexes ten_schools, so the dialog adapter's rows
                        // must be in the same order as that array. The name is then turned into an
                        // ID, and the title is re-read so both filters apply.
                        String[] schools = getResources().getStringArray(R.array.ten_schools);
                        request.setTitle(searchText.getText().toString().trim());
                        request.setSchoolID(NameIdUtil.schoolToId(schools[position]));
                        mSquareController.loadNewData(request);
                        // The dialog closes as soon as the load is requested, without waiting for
                        // the answer.
                        dialog.dismiss();
                    }
                })
                .setExpanded(true)
                .setCancelable(true)
                .setMargin(125, 0, 125, 0)
                .create()
                .show();
    }

    @Override
    public void showError(ResponseException e) {
        // The check keeps a reply that arrives after unbinding from touching a released view.
        if (newsPtrFrame != null) {
            newsPtrFrame.refreshComplete();
        }
        // Code 506 means nothing matched: a toast is shown and the list state stays as it is.
        if (e.getCode() == 506) {
            showToast("没有相关的通知公告");
        } else if (CollectionUtil.isEmpty(mSquareNews) && listStateView != null) {
            // The error state shows only if nothing has loaded yet; otherwise old items stay shown.
            listStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void showNewDataList(List<SquareNewsInfo> newDataList, boolean hasRefresh) {
        // A late answer finds the views unbound; there is nothing to show it in.
        if (newsPtrFrame == null) {
            return;
        }
        if (CollectionUtil.isEmpty(newDataList)) {
            // An empty result shows the empty state, and the adapter keeps whatever rows it
            // already had.
            listStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            listStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            mNewsListAdapter.loadNewData(newDataList);
            if (!hasHeadView) {
                bannerHeight = toolbarSquare.getLayoutParams().height;
                hasHeadView = true;
            }
        }
        // The controller's flag decides whether there is a header refresh to close.
        if (hasRefresh) {
            newsPtrFrame.refreshComplete();
        }
    }

    @Override
    public void showMoreDataList(List<SquareNewsInfo> moreDataList) {
        if (newsPtrFrame == null) {
            return;
        }
        if (CollectionUtil.isEmpty(moreDataList)) {
            showToast("没有更多数据了");
        } else {
            mNewsListAdapter.loadMoreData(moreDataList);
        }
        // Always closed, because a load-more always starts from a footer pull.
        newsPtrFrame.refreshComplete();
    }

    /**
     * A banner image loader that hands each path to Glide, which loads it into the given
     * ImageView.
     */
    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
