/*
 * Shows a pull-to-refresh, paged list of training schemes filtered by school, grade and subject,
 * and opens a detail screen for a tapped row. Every load goes through SchemeController, which
 * answers through the SchemeContract.View callbacks below. A single SchemeListRequest holds the
 * filters; the spinners and event handlers change it, and each load passes it on. Setup is staged:
 * init only asks for the current apply year, its success callback attaches the list and builds the
 * school and grade spinners, and the subject spinner is built later still, when the subject list
 * arrives. EventBus events for login, logout, applying and subscribing put the current user ID
 * into the request and load again.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.norrinor.tenschoolunionapp.guide.NewbieGuideManager;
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

/**
 * Registered under this ARouter path so it can be opened by path as well as by class.
 */
@Route(path = "/test10/schemeactivity")
public class SchemeActivity extends BaseActivity implements SchemeContract.View {

    Unbinder unbinder;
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
    private SchemeController schemeController;
    /**
     * Rows the item-click handler reads by position; the adapter receives this list at
     * construction, and showNewDataList replaces its contents.
     */
    private List<SchemeInfo> schemeInfoList = new ArrayList<>();
    /**
     * Apply year from the server, zero until showGetCurrentYearSuccess stores it; the grade
     * choices are built from it as Y, Y-1 and Y-2.
     */
    private int currentYear;
    private SchemeListAdapter schemeListAdapter;
    /**
     * Filter state reused for every new, more and reload call; the school, grade, subject and user
     * ID fields are written by the spinners, the year callback and the EventBus handlers.
     */
    private SchemeListRequest request = new SchemeListRequest();
    private Intent mIntent;
    private int requestCode;
    /**
     * Mirrors the last apply-status answer and is persisted to ConfigInfoPrefs; an error answer
     * sets it false.
     */
    private boolean canApply = true;
    /**
     * Grade passed to the detail screen; starts as the current year and follows each grade
     * selection.
     */
    private String gradeToDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the @Subscribe handlers receive events while
        // the activity is alive.
        EventBus.getDefault().register(this);
        // Posted with a 100 ms delay instead of run inline; autoRefresh leads to onRefreshBegin,
        // which fetches the apply status and the first page, and the null check covers a frame
        // cleared before the runnable runs.
        schemePtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (schemePtrFrame != null) {
                    schemePtrFrame.autoRefresh();
                }
            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        schemeController.onDestroy();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // Reused for every launch of the search screen.
        mIntent = new Intent();
        schemeController = new SchemeController(this);
        // Only sends the request; the list wiring and spinners are set up in
        // showGetCurrentYearSuccess, so on a year error they stay unset.
        getCurrentYear();//获取当前申请年份

        //初始化上拉下拉刷新
        schemeListAdapter = new SchemeListAdapter(this, schemeInfoList, schemeController);

        initRefreshView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks apply status each time the screen comes back to the front.
        getCanApplyStatus();//是否可以申请
    }

    private void initListener() {
        schemeLv.setAdapter(schemeListAdapter);
        schemeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //专业详情
                int schemeId = schemeInfoList.get(position).getTrainSchemeID();
                // All row data is read from schemeInfoList at the clicked position and passed as
                // extras, together with the selected grade rather than a per-row value.
                int schoolId = schemeInfoList.get(position).getSchoolID();
                int applyStatus = schemeInfoList.get(position).getApplyStatus();
                int remainNum = schemeInfoList.get(position).getRemainNum();
                int totalNum = schemeInfoList.get(position).getAppliFormNum();
                String schemeMajor = schemeInfoList.get(position).getProfessionName();
                String schemeDepartment = schemeInfoList.get(position).getAcademyName();
                // An empty apply date becomes a zero-filled placeholder; otherwise the first 19
                // characters are kept, the length of a yyyy-MM-dd HH:mm:ss timestamp, so any
                // trailing fraction is dropped.
                String applyDate = StringUtil.isEmpty(schemeInfoList.get(position).getApplyDate())
                        ? "0000-00-00 00:00:00" : schemeInfoList.get(position).getApplyDate().substring(0, 19);
                int minorCredit = schemeInfoList.get(position).getMinorCredit();
                int degreeCredit = schemeInfoList.get(position).getDegreeCredit();
                int paperCredit = schemeInfoList.get(position).getPaperCredit();
                Intent intent = new Intent(mContext, SchemeDetailActivity.class);
                intent.putExtra("schemeId", schemeId);
                intent.putExtra("schoolId", schoolId);
                intent.putExtra("grade", gradeToDetail);
                intent.putExtra("schemeMajor", schemeMajor);
                intent.putExtra("schemeDepartment", schemeDepartment);
                intent.putExtra("applyStatus", applyStatus);
                intent.putExtra("remainNum", remainNum);
                intent.putExtra("totalNum", totalNum);
                intent.putExtra("applyDate", applyDate);
                intent.putExtra("minorCredit", minorCredit);
                intent.putExtra("degreeCredit", degreeCredit);
                intent.putExtra("paperCredit", paperCredit);
                startActivity(intent);
            }
        });
    }

    /**
     * School and grade are built here from local data; the subject spinner waits for
     * getSubjectList to answer through showGetSubjectSuccess.
     */
    private void initSpinner() {
        initSchoolAndGradeSpinner();
        schemeController.getSubjectList();

    }

    private void initRefreshView() {
        // Stops a mostly horizontal swipe from starting a pull.
        schemePtrFrame.disableWhenHorizontalMove(true);
        // The footer is both the view and a UI handler, so it shows the load-more progress states.
        final PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(this);
        schemePtrFrame.setFooterView(footer);
        schemePtrFrame.addPtrUIHandler(footer);

        // PtrHandler2 handles both directions: pulling down refreshes the first page, pulling up
        // appends the next one.
        schemePtrFrame.setPtrHandler(new PtrHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMoreData();
            }

            // Load-more starts only when the list cannot scroll further down.
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // 增加对于listview滚动到底部的判断
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh updates the apply status as well as the list.
                getCanApplyStatus();
                loadNewData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, footer);
            }
        });
    }

    public void initSchoolAndGradeSpinner() {
        Resources res = getResources();
        String[] schools = res.getStringArray(R.array.ten_schools);
        ArrayAdapter arrayAdapter = new ArrayAdapter(mContext, android.R.layout.simple_spinner_dropdown_item, schools);
        schoolSpinner.setAdapter(arrayAdapter);
        schoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the ten_schools array, and NameIdUtil turns the chosen name
                // into the school ID.
                String[] schools = getResources().getStringArray(R.array.ten_schools);
                request.setSchoolID(NameIdUtil.schoolToId(schools[position]));
                // A Spinner reports its initial selection once an adapter is set, so each spinner
                // also triggers a load during setup, not only on user changes.
                loadNewData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to school ID 1 without loading.
                request.setSchoolID(1);
            }
        });

        // Newest first, so position 0 is the current year and is the initial selection.
        final String[] grade = {String.valueOf(currentYear), String.valueOf(currentYear - 1), String.valueOf(currentYear - 2)};
        ArrayAdapter<String> gradeAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, grade);
        gradeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gradeSpinner.setAdapter(gradeAdapter);
        gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                request.setGrade(Integer.valueOf(grade[position]));
                gradeToDetail = grade[position];


                // Only the current year can reach this branch, since no option is later than it;
                // older grades turn subscribing off in the adapter.
                if (Integer.valueOf(grade[position]) >= currentYear) {
                    schemeListAdapter.setCanSubscribe(true);
                } else {
                    schemeListAdapter.setCanSubscribe(false);
                }
                loadNewData();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Resets to the current year without loading.
                request.setGrade(currentYear);
                gradeToDetail = String.valueOf(currentYear);
            }

        });
    }

    /**
     * Adds a placeholder at index 0, so spinner position p maps to subjectInfos.get(p - 1), e.g.
     * picking the third entry uses the second subject; an empty subject list leaves only the
     * placeholder.
     */
    public void initSubjectSpinner(List<SubjectInfo> subjectInfos) {
        List<String> subjects = new ArrayList<>();

        subjects.add("学科");
        for (int i = 0; i < subjectInfos.size(); i++) {
            subjects.add(subjectInfos.get(i).getSubjectType());
        }

        ArrayAdapter<String> subjectAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, subjects);
        subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subjectSpinner.setAdapter(subjectAdapter);

        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // Subject ID 0 is the "all subjects" value, also used when nothing is
                    // selected.
                    request.setSubjectID(0);
                } else {
                    request.setSubjectID(subjectInfos.get(position - 1).getSubjectID());
                }
                loadNewData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                request.setSubjectID(0);
            }
        });
    }

    private void initGuide() {
        // The flag is true until the guide has been shown once and is cleared straight after
        // scheduling.
        // Highlights the subscribe button of the first visible row, so this waits for a load that
        // finds a row laid out (a load's own rows are laid out only after this call).
        if (ConfigInfoPrefs.getSchemeGuideFirstShown() && schemeLv.getChildCount() > 0) {
            // Anchors the guide to the subscribe button inside the first visible row.
            final NewbieGuideManager manager = new NewbieGuideManager(this, NewbieGuideManager.TYPE_SCHEME_FRAGMENT)
                    .addView(schemeLv.getChildAt(0).findViewById(R.id.subscribe_btn), 1);

            final Handler handler = new Handler();
            // Shows the guide after 1.5 s; removing the runnable afterwards clears nothing else
            // from the handler.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    manager.show();
                    handler.removeCallbacks(this);
                }
            }, 1500);
            ConfigInfoPrefs.setSchemeGuideFirstShown(false);
        }
    }

    private void getCanApplyStatus() {
        schemeController.getCanApplyStatus();
    }

    private void getCurrentYear() {
        schemeController.getCurrentApplyYear();
    }

    /**
     * The three loaders differ only in the controller method they call; each sends the same shared
     * request.
     */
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
    protected int getContentViewId() {
        return R.layout.activity_scheme;
    }

    /**
     * Both loading callbacks only end the pull indicator; no other loading view is shown.
     */
    @Override
    public void showLoadingView() {
        schemePtrFrame.refreshComplete();
    }

    @Override
    public void hideLoadingView() {
        schemePtrFrame.refreshComplete();
    }

    @Override
    public void showNewError(ResponseException exception) {
        if (schemePtrFrame != null) {
            schemePtrFrame.refreshComplete();
        }
        // NO_MORE_SCHEME means the query found nothing, so the empty state replaces any error;
        // other codes switch to the error state only when no rows are listed, keeping earlier rows
        // visible, and always toast.
        if (exception.getCode() != SchemeException.NO_MORE_SCHEME) {
            if (CollectionUtil.isEmpty(schemeInfoList)) {
                listStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            showToast("获取数据失败，请检查网络后重试");
        } else {
            listStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void showMoreError(ResponseException exception) {
        if (schemePtrFrame != null) {
            schemePtrFrame.refreshComplete();
        }
        // Load-more failures never change the view state; they only toast, with a different
        // message when there is simply no further page.
        if (exception.getCode() != SchemeException.NO_MORE_SCHEME) {
            showToast("获取数据失败，请检查网络后重试");
        } else {
            showToast("没有更多培养方案了");
        }
    }

    @Override
    public void showNewDataList(List<SchemeInfo> infoList, boolean isPullToRefresh) {
        // An empty result also clears the old rows so stale entries do not stay on screen.
        if (CollectionUtil.isEmpty(infoList)) {
            listStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            schemeInfoList.clear();
            schemeListAdapter.notifyDataSetChanged();
        } else {
            listStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The adapter and the local list are both replaced so that item clicks read the rows
            // now shown.
            schemeListAdapter.loadNewData(infoList);

            schemeInfoList.clear();
            schemeInfoList.addAll(infoList);
        }

        // Only refreshes started by a pull end the indicator and try the newbie guide.
        if (isPullToRefresh) {
            schemePtrFrame.refreshComplete();
            //初始化引导
            initGuide();
        }
    }

    @Override
    public void showMoreDataList(List<SchemeInfo> list) {
        if (CollectionUtil.isEmpty(list)) {
            showToast("没有更多数据了");
        } else {
            // Appended rows go only to the adapter.
            schemeListAdapter.loadMoreData(list);

        }
        schemePtrFrame.refreshComplete();
    }

    @Override
    public void showGetSubjectSuccess(List<SubjectInfo> subjectInfos) {
        initSubjectSpinner(subjectInfos);
    }

    @Override
    public void showGetSubjectError(ResponseException exception) {
        showToast("获取专业列表失败");
    }

    @Override
    public void showSubscribeSuccess(int position) {
        showToast("关注成功");
        ((SchemeInfo) schemeListAdapter.getItem(position)).setAttentionStatus(SchemeInfo.ATTENTION);
        schemeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSubscribeError(ResponseException exception) {
        showToast("关注失败");
    }

    @Override
    public void showCancelSubscribeSuccess(int position) {
        showToast("取消关注成功");
        ((SchemeInfo) schemeListAdapter.getItem(position)).setAttentionStatus(SchemeInfo.ATTENTION_NOT);
        schemeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCancelSubscribeError(ResponseException exception) {
        showToast("取消关注失败");
    }

    @Override
    public void showCanApplySuccess(int status) {
        // Only 0 and 1 are handled; any other status leaves canApply and the adapter unchanged.
        if (status == 0) {
            canApply = false;
            ConfigInfoPrefs.setCanApply(canApply);
            schemeListAdapter.setCanApplyStatus(false);
            schemeListAdapter.notifyDataSetChanged();
        } else if (status == 1) {
            canApply = true;
            ConfigInfoPrefs.setCanApply(canApply);
            schemeListAdapter.setCanApplyStatus(true);
            schemeListAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showCanApplyError(ResponseException exception) {
        // Persists false but leaves the adapter's current apply state as it was.
        canApply = false;
        ConfigInfoPrefs.setCanApply(canApply);

    }

    @Override
    public void showGetCurrentYearSuccess(int currentYear) {
        this.currentYear = currentYear;
        this.gradeToDetail = String.valueOf(this.currentYear);
        ConfigInfoPrefs.setCurrentYear(currentYear);
        // The user ID comes from UserInfoPrefs here and again in each event handler, so the
        // request follows login and logout.
        request.setUserID(UserInfoPrefs.getUserID());
        // The grade spinner's adapter is only built later in initSpinner, and it selects the
        // current year first.
        request.setGrade(currentYear);
        // The listener goes first so the adapter is attached before the spinners' initial
        // selections start loads.
        initListener();
        initSpinner();

    }

    @Override
    public void showGetCurrentYearError(ResponseException exception) {
        showToast("网络错误！");
    }

    @OnClick(R.id.search_btn)
    public void onViewClicked() {
        mIntent.setClass(mContext, SearchActivity.class);
        // Request code 0 is passed through to onActivityResult, which does not check it.
        requestCode = 0;
        startActivityForResult(mIntent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result of OK reloads the filtered list; any other result that carries data is treated
        // as a keyword search (a cancelled search carries none).
        if (resultCode == Activity.RESULT_OK) {
            loadNewData();
        } else if (data != null) {
            String keyword = data.getStringExtra("keyword");
            // A keyword search always uses the current year, whatever grade is selected, and sends
            // its own SearchSchemeRequest instead of the shared filter request.
            SearchSchemeRequest request = new SearchSchemeRequest()
                    .setGrade(currentYear).setProfessionName(keyword)
                    .setUserID(UserInfoPrefs.getUserID());
            schemeController.getSchemeByName(request);
        }
    }

    @Subscribe
    public void onLoginSuccessEvent(LoginEvent.LoginSuccessEvent event) {
        request.setUserID(UserInfoPrefs.getUserID());
        loadNewData();
    }

    @Subscribe
    public void onLoginSubscribeEvent(LoginEvent.NeedLoginEvent event) {
        // Dismisses the shared login dialog held by DialogUtil.
        DialogUtil.loginDialog.dismiss();
    }

    @Subscribe
    public void onApplySchemeEvent(ApplySchemeEvent event) {
        request.setUserID(UserInfoPrefs.getUserID());
        reloadData();
    }

    @Subscribe
    public void onLogOutEvent(LoginEvent.LogoutEvent event) {
        request.setUserID(UserInfoPrefs.getUserID());
        loadNewData();
    }

    @Subscribe
    public void onSubscribeEvent(SubscribeEvent event) {
        request.setUserID(UserInfoPrefs.getUserID());
        reloadData();
    }

    @Subscribe
    public void onApplyStatusChangeEvent(ApplyStatusChangeEvent event) {
        request.setUserID(UserInfoPrefs.getUserID());
        reloadData();
    }

}
