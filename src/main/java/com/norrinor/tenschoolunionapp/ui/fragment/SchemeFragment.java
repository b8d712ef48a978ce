/*
 * Hosts the training-scheme list screen: three filter spinners (school, grade, subject), a
 * pull-to-refresh list with load-more, and a search button. A single mutable SchemeListRequest
 * holds the current filters and user, and every load goes through SchemeController with it; the
 * controller answers through the SchemeContract.View callbacks below. Setup runs in stages: init
 * asks for the current apply year, and only its success callback wires the item click listener,
 * builds the school and grade spinners and fetches the subjects. Selecting a spinner item, an
 * EventBus event or a pull gesture changes the request and triggers a reload. The first time the
 * fragment becomes visible, a delayed auto-refresh does the first full load.
 */
package com.norrinor.tenschoolunionapp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.SchemeInfo;
import com.norrinor.tenschoolunionapp.bean.Info.SubjectInfo;
import com.norrinor.tenschoolunionapp.bean.request.SchemeListRequest;
import com.norrinor.tenschoolunionapp.bean.request.SearchSchemeRequest;
import com.norrinor.tenschoolunionapp.contract.SchemeContract;
import com.norrinor.tenschoolunionapp.controller.SchemeController;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.event.ApplySchemeEvent;
import com.norrinor.tenschoolunionapp.event.ApplyStatusChangeEvent;
import com.norrinor.tenschoolunionapp.event.LoginEvent;
import com.norrinor.tenschoolunionapp.event.SubscribeEvent;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.exception.SchemeException;
import com.norrinor.tenschoolunionapp.ui.SchemeDetailActivity;
import com.norrinor.tenschoolunionapp.ui.SearchActivity;
import com.norrinor.tenschoolunionapp.ui.adapter.SchemeListAdapter;
import com.norrinor.tenschoolunionapp.utils.CollectionUtil;
import com.norrinor.tenschoolunionapp.utils.DialogUtil;
import com.norrinor.tenschoolunionapp.utils.NameIdUtil;
import com.norrinor.tenschoolunionapp.utils.StringUtil;
import com.norrinor.tenschoolunionapp.widget.MultiStateView;
import com.norrinor.tenschoolunionapp.widget.NoScrollListView;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SchemeFragment extends LazyBaseFragment implements SchemeContract.View {

    @BindView(R.id.scheme_lv)
    NoScrollListView schemeLv;
    @BindView(R.id.list_state_view)
    MultiStateView listStateView;
    @BindView(R.id.scheme_ptr_frame)
    PtrClassicFrameLayout schemePtrFrame;
    @BindView(R.id.school_spinner)
    Spinner schoolSpinner;
    @BindView(R.id.grade_spinner)
    Spinner gradeSpinner;
    @BindView(R.id.subject_spinner)
    Spinner subjectSpinner;

    private SchemeListAdapter schemeListAdapter;

    private SchemeController schemeController;
    /**
     * Passed to the adapter at construction and read by position when an item is clicked;
     * showNewDataList replaces its contents on each first-page load.
     */
    private List<SchemeInfo> schemeInfoList = new ArrayList<>();
    /**
     * Shared query state: spinner listeners set school, grade and subject on it, event handlers
     * refresh its user ID, and every load, load-more and reload call sends this same object.
     */
    private SchemeListRequest request = new SchemeListRequest();

    private Intent mIntent;
    /**
     * Set to 0 before the search screen is launched; onActivityResult does not check it.
     */
    private int requestCode;
    private boolean visiable = false;
    /**
     * Mirrors the last apply-status answer and is written through to ConfigInfoPrefs so other
     * screens can read it.
     */
    private boolean canApply = true;
    /**
     * Stays 0 until showGetCurrentYearSuccess stores the year from the controller; the grade
     * spinner and search requests are built from it.
     */
    private int currentYear;
    /**
     * Grade string handed to the detail screen; it follows the grade spinner and resets to the
     * current year.
     */
    private String gradeToDetail;

    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        schemeController.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Registered only while the view exists, so no event reaches unbound views; a new view
        // reloads the list with the current user in init.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_scheme;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mIntent = new Intent();
        schemeController = new SchemeController(this);
        // The year arrives asynchronously, and the rest of the setup (item listener and spinners)
        // continues in showGetCurrentYearSuccess.
        getCurrentYear();
        // The adapter gets the controller as well as the list, so its rows can start controller
        // actions; subscribe results come back through showSubscribeSuccess and
        // showCancelSubscribeSuccess with a row position.
        schemeListAdapter = new SchemeListAdapter(getActivity(), schemeInfoList, schemeController);
        initRefreshView();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColorTransformEnable(false).navigationBarColor(R.color.colorPrimary).init();
    }

    /**
     * Attaches the adapter and opens the detail screen for a tapped row, copying that row's IDs,
     * counts, names, credits and the selected grade into Intent extras.
     */
    private void initListener() {
        schemeLv.setAdapter(schemeListAdapter);
        schemeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int schemeId = schemeInfoList.get(position).getTrainSchemeID();
                int schoolId = schemeInfoList.get(position).getSchoolID();
                int applyStatus = schemeInfoList.get(position).getApplyStatus();
                int remainNum = schemeInfoList.get(position).getRemainNum();
                int totalNum = schemeInfoList.get(position).getAppliFormNum();
                String schemeMajor = schemeInfoList.get(position).getProfessionName();
                String schemeDepartment = schemeInfoList.get(position).getAcademyName();
                String applyDate;
                // A missing apply date becomes the all-zero placeholder. Otherwise only the first
                // 19 characters are kept, which is the length of that placeholder's date-time
                // layout, so anything after the seconds is dropped.
                if (StringUtil.isEmpty(schemeInfoList.get(position).getApplyDate()))
                    applyDate = "0000-00-00 00:00:00";
                else applyDate = schemeInfoList.get(position).getApplyDate().substring(0, 19);

                int minor = schemeInfoList.get(position).getMinorCredit();
                int degree = schemeInfoList.get(position).getDegreeCredit();
                int thesis = schemeInfoList.get(position).getPaperCredit();

                Intent intent = new Intent(getActivity(), SchemeDetailActivity.class);
                intent.putExtra("schemeId", schemeId);
                intent.putExtra("schoolId", schoolId);
                intent.putExtra("grade", gradeToDetail);
                intent.putExtra("schemeMajor", schemeMajor);
                intent.putExtra("schemeDepartment", schemeDepartment);
                intent.putExtra("applyStatus", applyStatus);
                intent.putExtra("remainNum", remainNum);
                intent.putExtra("totalNum", totalNum);
                intent.putExtra("applyDate", applyDate);
                intent.putExtra("minorCredit", minor);
                intent.putExtra("degreeCredit", degree);
                intent.putExtra("paperCredit", thesis);
                startActivity(intent);
            }
        });
    }

    /**
     * School and grade spinners are built at once; the subject spinner is built later, when
     * showGetSubjectSuccess delivers the list.
     */
    private void initSpinner() {
        initSchoolAndGradeSpinner();
        schemeController.getSubjectList();
    }

    @OnClick({R.id.search_btn})
    public void onViewClicked() {
        mIntent.setClass(getContext(), SearchActivity.class);
        // The same reused Intent is pointed at the search screen each time.
        requestCode = 0;
        startActivityForResult(mIntent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK reloads the filtered list. Any other result that carries data is taken as a
        // keyword search, sent with the current apply year and user rather than the spinner
        // selections.
        if (resultCode == Activity.RESULT_OK)
            loadNewData();
        else if (data != null) {
            String schemeName = data.getStringExtra("keyword");
            SearchSchemeRequest request = new SearchSchemeRequest().setGrade(currentYear).setProfessionName(schemeName)
                    .setUserID(UserInfoPrefs.getUserID());
            schemeController.getSchemeByName(request);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
            visiable = true;
        } else
            visiable = false;
    }

    @Override
    public void onUserVisible() {
        // Rechecks whether applying is open each time the user returns to this page.
        getCanApplyStatus();
    }

    @Subscribe
    public void onLoginSuccessEvent(LoginEvent.LoginSuccessEvent e) {
        request.setUserID(UserInfoPrefs.getUserID());
        loadNewData();
    }

    @Subscribe
    public void onLoginSubscribeEvent(LoginEvent.NeedLoginEvent e) {
        DialogUtil.loginDialog.dismiss();
    }

    @Subscribe
    public void onApplySchemeEvent(ApplySchemeEvent e) {
        request.setUserID(UserInfoPrefs.getUserID());
        reloadData();
    }

    @Subscribe
    public void onLogOutEvent(LoginEvent.LogoutEvent e) {
        request.setUserID(UserInfoPrefs.getUserID());
        loadNewData();
    }

    @Subscribe
    public void onSubscribeEvent(SubscribeEvent e) {
        request.setUserID(UserInfoPrefs.getUserID());
        reloadData();
    }

    @Subscribe
    public void onApplyStatusChangeEvent(ApplyStatusChangeEvent e) {
        request.setUserID(UserInfoPrefs.getUserID());
        reloadData();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Waits 100 ms before starting the auto-refresh; the null check covers a view unbound in
        // the meantime, because unbind sets schemePtrFrame to null.
        schemePtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (schemePtrFrame != null) {
                    schemePtrFrame.autoRefresh();
                }
            }
        }, 100);
    }



    private void initRefreshView() {
        // Horizontal drags do not start a pull, so they do not compete with horizontal gestures. A
        // classic footer is set both as the footer view and as a UI handler so it shows load-more
        // progress.
        schemePtrFrame.disableWhenHorizontalMove(true);
        final PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(getActivity());
        schemePtrFrame.setFooterView(footer);
        schemePtrFrame.addPtrUIHandler(footer);
        schemePtrFrame.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Load-more is allowed only when the content can no longer scroll up, as checked
                // by the library's default handler.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMoreData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down refresh also rechecks the apply status before reloading the first
                // page.
                getCanApplyStatus();
                loadNewData();
            }
        });
    }

    public void initSchoolAndGradeSpinner() {
        // Entries come from the ten_schools string array, and a selection is turned into an ID
        // with NameIdUtil.schoolToId.
        final String[] schoolName = getResources().getStringArray(R.array.ten_schools);

        ArrayAdapter<String> schoolAdapter = new ArrayAdapter<>(mActivity,
                android.R.layout.simple_spinner_dropdown_item,
                schoolName);
        schoolSpinner.setAdapter(schoolAdapter);
        schoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String[] schoolNames = getResources().getStringArray(R.array.ten_schools);
                // The listener reads the same array again, so position matches the adapter's
                // entries directly.
                request.setSchoolID(NameIdUtil.schoolToId(schoolNames[position]));
                loadNewData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no selection the school ID falls back to 1, without reloading.
                request.setSchoolID(1);
            }
        });

        // Offers the current apply year and the two before it. For a current year Y the entries
        // are {Y, Y-1, Y-2}, and position 0, which a new spinner shows first, is Y.
        final String[] grade = {String.valueOf(currentYear), String.valueOf(currentYear - 1), String.valueOf(currentYear - 2)};
        ArrayAdapter<String> gradeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
                grade);
        gradeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gradeSpinner.setAdapter(gradeAdapter);
        gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                request.setGrade(Integer.valueOf(grade[position]));
                gradeToDetail = grade[position];
                // Only the current year passes this test, because the entries are Y or lower. Rows
                // can be subscribed to only for that grade.
                if (Integer.valueOf(grade[position]) >= currentYear) {
                    schemeListAdapter.setCanSubscribe(true);
                } else {
                    schemeListAdapter.setCanSubscribe(false);
                }
                loadNewData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                request.setGrade(currentYear);
                gradeToDetail = String.valueOf(currentYear);
            }
        });
    }

    public void initSubjectSpinner(final List<SubjectInfo> subjectInfos) {

        final List<String> subjectList = new ArrayList<>();
        // Position 0 is a placeholder meaning "all subjects", so each real subject sits one
        // position after its index in subjectInfos.
        subjectList.add("学科");
        for(int i = 0; i < subjectInfos.size(); i++) {
            subjectList.add(subjectInfos.get(i).getSubjectType());
        }

        ArrayAdapter<String> subjectAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
                subjectList);
        subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subjectSpinner.setAdapter(subjectAdapter);
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder sends subject ID 0. Position 3, for example, reads
                // subjectInfos.get(2).
                if(position == 0) request.setSubjectID(0);
                else {
                    request.setSubjectID(subjectInfos.get(position-1).getSubjectID());
                }
                loadNewData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                request.setSubjectID(0);
            }
        });
    }

    /**
     * These wrappers pass calls to the controller. The three load methods always send the shared
     * request object.
     */
    private void getCanApplyStatus() {
        schemeController.getCanApplyStatus();
    }

    private void getCurrentYear() {
        schemeController.getCurrentApplyYear();
    }

    public void loadNewData() {
        schemeController.loadNewData(request);
    }

    public void loadMoreData() {
        schemeController.loadMoreData(request);
    }

    public void reloadData() {
        schemeController.reloadData(request);
    }

    @Override
    public void showLoadingView() {
        // Both loading callbacks only end the pull-to-refresh indicator.
        schemePtrFrame.refreshComplete();
    }

    @Override
    public void hideLoadingView() {
        schemePtrFrame.refreshComplete();
    }

    @Override
    public void showNewError(ResponseException e) {
        // The frame is null once the views are unbound, so a late error callback skips this step.
        if (schemePtrFrame != null) {
            schemePtrFrame.refreshComplete();
        }
        // NO_MORE_SCHEME on a first-page load means there are no results, so the empty state is
        // shown without a toast. Other errors show the error state only when nothing is listed
        // yet; otherwise the old rows stay and a toast reports the failure.
        if (e.getCode() != SchemeException.NO_MORE_SCHEME) {
            if (CollectionUtil.isEmpty(schemeInfoList)) {
                listStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            showToast("获取数据失败，请检查网络后重试");
        } else {
            listStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }


    @Override
    public void showMoreError(ResponseException e) {
        if (schemePtrFrame != null) {
            schemePtrFrame.refreshComplete();
        }
        // A failed load-more never changes the view state; it only ends the indicator and shows a
        // toast chosen by the error code.
        if (e.getCode() != SchemeException.NO_MORE_SCHEME) {
            showToast("获取数据失败，请检查网络后重试");
        } else {
            showToast("没有更多培养方案了");
        }
    }

    @Override
    public void showNewDataList(List<SchemeInfo> schemeList, boolean isPullToRefresh) {
        // An empty first page empties schemeInfoList too, which the adapter shows.
        if (CollectionUtil.isEmpty(schemeList)) {
            listStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            schemeInfoList.clear();
            schemeListAdapter.notifyDataSetChanged();
        } else {
            listStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The adapter is given the new page, and schemeInfoList is refilled with the same
            // items so item clicks read the matching rows.
            schemeListAdapter.loadNewData(schemeList);
            schemeInfoList.clear();
            schemeInfoList.addAll(schemeList);
        }
        // Refresh completes only when isPullToRefresh is true.
        if (isPullToRefresh) {
            schemePtrFrame.refreshComplete();
        }
    }

    @Override
    public void showMoreDataList(List<SchemeInfo> schemeList) {
        // An empty page only shows a toast; the existing rows stay unchanged.
        if (CollectionUtil.isEmpty(schemeList)) {
            showToast("没有更多数据了");
        } else {
            schemeListAdapter.loadMoreData(schemeList);
        }
        schemePtrFrame.refreshComplete();
    }

    @Override
    public void showGetSubjectSuccess(List<SubjectInfo> subjectList) {
        initSubjectSpinner(subjectList);
    }

    @Override
    public void showGetSubjectError(ResponseException e) {
        showToast("获取专业列表失败");
    }

    @Override
    public void showSubscribeSuccess(int position) {
        showToast("关注成功");
        ((SchemeInfo) schemeListAdapter.getItem(position)).setAttentionStatus(SchemeInfo.ATTENTION);
        schemeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSubscribeError(ResponseException e) {
        showToast("关注失败");
    }

    @Override
    public void showCancelSubscribeSuccess(int position) {
        showToast("取消关注成功");
        ((SchemeInfo) schemeListAdapter.getItem(position)).setAttentionStatus(SchemeInfo.ATTENTION_NOT);
        schemeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCancelSubscribeError(ResponseException e) {
        showToast("取消关注失败");
    }

    @Override
    public void showCanApplySuccess(int status) {
        // Only status 0 (closed) and 1 (open) change anything; any other value leaves canApply,
        // the preference and the adapter as they were.
        if (status == 0) {
            canApply = false;
            ConfigInfoPrefs.setCanApply(canApply);
            schemeListAdapter.setCanApplyStatus(false);       //未开放报名
        } else if (status == 1) {
            canApply = true;
            ConfigInfoPrefs.setCanApply(canApply);
            schemeListAdapter.setCanApplyStatus(true);        //开放报名
        }
    }

    @Override
    public void showCanApplyError(ResponseException e) {
        // A failed check treats applying as closed and saves that, but does not update the
        // adapter.
        canApply = false;
        ConfigInfoPrefs.setCanApply(canApply);
    }

    @Override
    public void showGetCurrentYearSuccess(int year) {
        // The year is saved to ConfigInfoPrefs, and the user ID is refreshed before the first
        // load.
        this.currentYear = year;
        gradeToDetail = String.valueOf(currentYear);
        ConfigInfoPrefs.setCurrentYear(year);
        request.setUserID(UserInfoPrefs.getUserID());
        // The grade spinner has no adapter yet when this first runs, because initSpinner is called
        // below; the spinner it builds selects the current year first.
        request.setGrade(currentYear);
        initListener();
        initSpinner();
    }

    @Override
    public void showGetCurrentYearError(ResponseException e) {
        showToast("网络错误！");
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the register in onCreateView. Unbinding then clears the
        // view fields that the null checks above rely on.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
