/*
 * Shows one training scheme's details (school, grade, department, credits and lesson list) and
 * lets the user start an application for it. There are two entry paths. A normal launch reads
 * every value from intent extras and then runs initTitle, getLessonList and initSchemeDetail in
 * that order. A push launch only has the scheme id, so it asks the controller for the scheme
 * first; setExtrasForPush then fills the same fields and runs the same three steps. Network
 * results come back through the SchemeDetailContract.View callbacks. The sign button starts a
 * chain: login check, authentication request, authentication callback, then the apply screen.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.ApplyStatusInfo;
import com.norrinor.tenschoolunionapp.bean.Info.CreditInfo;
import com.norrinor.tenschoolunionapp.bean.Info.LessonInfo;
import com.norrinor.tenschoolunionapp.bean.Info.SchemeInfo;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.bean.request.ApplyStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.SchemeDetailRequest;
import com.norrinor.tenschoolunionapp.contract.SchemeDetailContract;
import com.norrinor.tenschoolunionapp.controller.SchemeDetailController;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.adapter.SchemeDetailExpandableListViewAdapter;
import com.norrinor.tenschoolunionapp.utils.DateUtil;
import com.norrinor.tenschoolunionapp.utils.DialogUtil;
import com.norrinor.tenschoolunionapp.utils.NameIdUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SchemeDetailActivity extends BaseActivity implements SchemeDetailContract.View {
    @BindView(R.id.scheme_detail_back_btn)
    ImageView schemeDetailBackBtn;
    @BindView(R.id.scheme_detail_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.scheme_detail_title)
    TextView schemeDetailTitle;
    @BindView(R.id.scheme_sign_btn)
    Button schemeSignBtn;
    @BindView(R.id.scheme_sign_status_btn)
    Button schemeSignStatusBtn;
    @BindView(R.id.scheme_detail_elv)
    ExpandableListView schemeDetailElv;
    @BindView(R.id.remain_num_tv)
    TextView remainNumTv;
    @BindView(R.id.total_num_tv)
    TextView totalNumTv;
    @BindView(R.id.number_rl)
    RelativeLayout numberRl;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.hint_rl)
    RelativeLayout hintRl;

    private SchemeDetailController schemeDetailController;
    private SchemeDetailExpandableListViewAdapter schemeDetailAdapter;
    /**
     * currentTime and endTime are never read or written in this class; the deadline check uses the
     * currentDate and applyDate strings instead.
     */
    private Date currentTime;
    private String currentDate;
    private String applyDate;
    private Date endTime;
    /**
     * True when the apply deadline has passed. It is set only in initTitle and read only there, as
     * one of the branches that disable signing.
     */
    private boolean applyEnd;
    private SchemeDetailRequest schemeRequest = new SchemeDetailRequest();
    private ApplyStatusRequest applyStatusRequest = new ApplyStatusRequest();
    private int schoolId;
    private String gradeTitle;
    private int currentYear;
    private String schemeMajor;
    private String schemeDepartment;
    private int remainNum;
    private int totalNum;
    private int schemeId;
    private int minorCredit;
    private int degreeCredit;
    private int paperCredit;
    private int applyStatus;
    /**
     * 1 when ConfigInfoPrefs reports that applying is open, otherwise 0. When it is 0, the end of
     * initTitle forces the "cannot apply" state whatever the other checks decided.
     */
    private int canApplyStatus;


    /**
     * The two group titles, the three credit rows and the lessons are the lists handed to the
     * adapter in initSchemeDetail. showSchemeDetail later appends lessons into this same
     * lessonList instance.
     */
    private List<String> parentList = new ArrayList<>();
    private List<CreditInfo> creditList = new ArrayList<>();
    private List<LessonInfo> lessonList = new ArrayList<>();
    private String unionClass;
    private String unionStuNum;
    private int payStage;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // currentYear is compared with gradeTitle at the end of initTitle, and currentDate is
        // compared with applyDate to find whether the deadline has passed.
        currentYear = ConfigInfoPrefs.getCurrentYear();
        currentDate = DateUtil.getCurrentTimeStr();
        schemeDetailController = new SchemeDetailController(this);
        getExtra();
    }

    private void getExtra() {

        // A missing "pushMode" extra counts as 0, so an intent without the flag takes the normal
        // path that reads all details from extras.
        if (getIntent().getIntExtra("pushMode", 0) == 0) {

            schoolId = getIntent().getIntExtra("schoolId", 1);
            gradeTitle = getIntent().getStringExtra("grade");
            schemeMajor = getIntent().getStringExtra("schemeMajor");
            schemeDepartment = getIntent().getStringExtra("schemeDepartment");
            applyDate = getIntent().getStringExtra("applyDate");
            applyStatus = getIntent().getIntExtra("applyStatus", -1);
            remainNum = getIntent().getIntExtra("remainNum", 0);
            totalNum = getIntent().getIntExtra("totalNum", 0);
            // When an extra is missing, its fallback is used: scheme and school id 1, and credits
            // of 25, 50 and 6.
            schemeId = getIntent().getIntExtra("schemeId", 1);
            minorCredit = getIntent().getIntExtra("minorCredit", 25);
            degreeCredit = getIntent().getIntExtra("degreeCredit", 50);
            paperCredit = getIntent().getIntExtra("paperCredit", 6);
            canApplyStatus = ConfigInfoPrefs.getCanApply() ? 1 : 0;
            initTitle();
            getLessonList();
            initSchemeDetail();
        } else {
            // Push mode: the scheme details are fetched first and delivered to setExtrasForPush
            schemeId = getIntent().getIntExtra("minorProfPlanID", 1);
            canApplyStatus = ConfigInfoPrefs.getCanApply() ? 1 : 0;
            schemeDetailController.getSchemeByID(new ApplyStatusRequest().setMinorProfPlanID(schemeId).setStuID(UserInfoPrefs.getStuID()));
        }

    }

    private void initTitle() {
        toolbarTitle.setText(schemeMajor);
        schemeDetailTitle.setText(NameIdUtil.idToSchool(schoolId) + ">>" + gradeTitle + ">>" + schemeDepartment);
        // This is a plain string comparison, so it orders dates correctly only when both strings
        // use the same fixed-width layout. The deadline counts as passed only when currentDate
        // sorts strictly after applyDate, so the deadline day itself is still open.
        if (currentDate.compareTo(applyDate) > 0) {
            applyEnd = true;
        } else {
            applyEnd = false;
        }
        // Picks the button and hint state in a fixed order: login status first, then
        // authentication status, then this user's apply status, then the deadline, then the
        // remaining places. Login states other than NOT_LOGIN and LOGIN_SUCCESS leave the views as
        // the layout defines them.
        if (ConfigInfoPrefs.getLoginStatus() == ConfigInfoPrefs.NOT_LOGIN) {
            schemeSignBtn.setVisibility(View.GONE);
            schemeSignStatusBtn.setVisibility(View.VISIBLE);
            schemeSignStatusBtn.setText("报名");
            hintRl.setVisibility(View.VISIBLE);
            hintTv.setText("请先登录");
        } else if (ConfigInfoPrefs.getLoginStatus() == ConfigInfoPrefs.LOGIN_SUCCESS) {
            if (UserInfoPrefs.getAuthenticated() == UserInfo.NOT_AUTHENTICATE) {
                schemeSignBtn.setVisibility(View.GONE);
                schemeSignStatusBtn.setVisibility(View.VISIBLE);
                schemeSignStatusBtn.setText("报名");
                hintRl.setVisibility(View.VISIBLE);
                hintTv.setText("请先认证");
            } else if (UserInfoPrefs.getAuthenticated() == UserInfo.IN_AUTHENTICATE) {
                schemeSignBtn.setVisibility(View.GONE);
                schemeSignStatusBtn.setVisibility(View.VISIBLE);
                schemeSignStatusBtn.setText("报名");
                hintRl.setVisibility(View.VISIBLE);
                hintTv.setText("请先等待认证");

            } else if (UserInfoPrefs.getAuthenticated() == UserInfo.NOT_PASS_AUTHENTICATE) {
                schemeSignBtn.setVisibility(View.GONE);
                schemeSignStatusBtn.setVisibility(View.VISIBLE);
                schemeSignStatusBtn.setText("报名");
                hintRl.setVisibility(View.VISIBLE);
                hintTv.setText("认证失败");
            } else if (UserInfoPrefs.getAuthenticated() == UserInfo.PASS_AUTHENTICATE) {
                // The counts are written even though every branch below hides numberRl.
                remainNumTv.setText("" + remainNum);
                totalNumTv.setText("/" + totalNum);
                // The apply status outranks the deadline and capacity checks. For example, a user
                // whose status is APPLY_PASS sees "已报名" even when remainNum is 0 or the deadline
                // has passed.
                if (applyStatus == SchemeInfo.APPLY_PASS) {
                    numberRl.setVisibility(View.GONE);
                    schemeSignBtn.setVisibility(View.GONE);
                    schemeSignStatusBtn.setVisibility(View.VISIBLE);
                    schemeSignStatusBtn.setText("已报名");
                } else if (applyStatus == SchemeInfo.APPLY_IN) {
                    numberRl.setVisibility(View.GONE);
                    schemeSignBtn.setVisibility(View.GONE);
                    schemeSignStatusBtn.setVisibility(View.VISIBLE);
                    schemeSignStatusBtn.setText("待审核");
                } else if (applyStatus == SchemeInfo.APPLY_NOT_PASS) {
                    numberRl.setVisibility(View.GONE);
                    schemeSignBtn.setVisibility(View.GONE);
                    schemeSignStatusBtn.setVisibility(View.VISIBLE);
                    schemeSignStatusBtn.setText("报名失败");
                } else if (applyStatus == SchemeInfo.CAN_NOT_APPLY) {
                    numberRl.setVisibility(View.GONE);
                    schemeSignBtn.setVisibility(View.GONE);
                    schemeSignStatusBtn.setVisibility(View.VISIBLE);
                    schemeSignStatusBtn.setText("不可报名");
                } else if (applyEnd) {
                    numberRl.setVisibility(View.GONE);
                    schemeSignBtn.setVisibility(View.GONE);
                    schemeSignStatusBtn.setVisibility(View.VISIBLE);
                    schemeSignStatusBtn.setText("报名截止");
                } else if (remainNum == 0) {
                    numberRl.setVisibility(View.GONE);
                    schemeSignBtn.setVisibility(View.GONE);
                    schemeSignStatusBtn.setVisibility(View.VISIBLE);
                    schemeSignStatusBtn.setText("人数已满");
                } else if (remainNum > 0 || remainNum == -2) {
                    numberRl.setVisibility(View.GONE);
                    schemeSignBtn.setVisibility(View.VISIBLE);
                    schemeSignStatusBtn.setVisibility(View.GONE);
                }
            }
        }
        // Applied after the branches above so it overrides them. This means a not-logged-in user
        // can still get the "不可报名" text while the login hint stays visible.
        if (canApplyStatus == 0) {
            numberRl.setVisibility(View.GONE);
            schemeSignBtn.setVisibility(View.GONE);
            schemeSignStatusBtn.setVisibility(View.VISIBLE);
            schemeSignStatusBtn.setText("不可报名");
        }
        // Grades other than the current year hide every button, hint and count, so these schemes
        // can be viewed but not applied for. Both values are compared as strings, which is why
        // currentYear is converted with String.valueOf.
        if (!gradeTitle.equals(String.valueOf(currentYear))) {
            schemeSignStatusBtn.setVisibility(View.GONE);
            schemeSignBtn.setVisibility(View.GONE);
            hintRl.setVisibility(View.GONE);
            numberRl.setVisibility(View.GONE);
        }
    }

    //获取报名状态
    private void getApplyStatus() {
        // Reuses the single applyStatusRequest field, overwriting its student id and plan id on
        // each call. No method in this class calls getApplyStatus.
        applyStatusRequest.setStuID(UserInfoPrefs.getStuID()).setMinorProfPlanID(schemeId);
        schemeDetailController.getApplyStatus(applyStatusRequest);
    }

    /**
     * 获取课程列表
     */
    private void getLessonList() {
        // Reuses the single schemeRequest field. The lessons arrive later through
        // showSchemeDetail, and errors arrive through showError.
        schemeRequest.setTrainSchemeID(schemeId);
        schemeDetailController.getSchemeDetail(schemeRequest);
    }

    /**
     * 初始化ExpandableListView
     */
    private void initSchemeDetail() {
        // Group 0 holds the three credit rows and group 1 holds the lessons. These lists are
        // appended to without being cleared, so a second call would add duplicate groups and rows.
        // Each entry path calls this method once.
        parentList.add("专业基本信息");
        parentList.add("课程信息");
        CreditInfo minorInfo = new CreditInfo("辅修学分", minorCredit);
        CreditInfo degreeInfo = new CreditInfo("学位学分", degreeCredit);
        CreditInfo paperInfo = new CreditInfo("论文学分", paperCredit);
        creditList.add(minorInfo);
        creditList.add(degreeInfo);
        creditList.add(paperInfo);
        schemeDetailAdapter = new SchemeDetailExpandableListViewAdapter(this, parentList, creditList, lessonList);
        schemeDetailElv.setAdapter(schemeDetailAdapter);
        // Passing null removes the default expand/collapse arrow drawn on each group row.
        schemeDetailElv.setGroupIndicator(null);
    }

    /**
     * 去报名
     */
    @OnClick(R.id.scheme_sign_btn)
    public void onSignClicked() {
        checkHasLogin();
    }

    /**
     * 验证是否登陆
     */

    private void checkHasLogin() {
        // A logged-in user's authentication status is requested from the server rather than read
        // from the cache. The decision is made later in showGetAuthenStatusSuccess. Login states
        // other than these two do nothing on click.
        if (ConfigInfoPrefs.getLoginStatus() == ConfigInfoPrefs.LOGIN_SUCCESS) {
            getAuthenticateStatus();
        } else if (ConfigInfoPrefs.getLoginStatus() == ConfigInfoPrefs.NOT_LOGIN) {
            DialogUtil.needLoginDialog(this);
        }
    }

    /**
     * 验证认证信息
     */
    private void checkHasAuthenticate() {
        // Reads the cached authentication state. Only PASS_AUTHENTICATE goes on to doApply; each
        // of the other states shows its own dialog or toast and stops.
        if (UserInfoPrefs.getAuthenticated() == UserInfo.NOT_AUTHENTICATE) {
            DialogUtil.needAuthenDialog(this);
        } else if (UserInfoPrefs.getAuthenticated() == UserInfo.PASS_AUTHENTICATE) {
            doApply();
        } else if (UserInfoPrefs.getAuthenticated() == UserInfo.IN_AUTHENTICATE) {
            showToast("请等待您的身份认证成功后再尝试");
        } else if (UserInfoPrefs.getAuthenticated() == UserInfo.NOT_PASS_AUTHENTICATE) {
            showToast("您的身份绑定失败，无法报名");
        }
    }

    private void getAuthenticateStatus() {
        AuthenticateStatusRequest request = new AuthenticateStatusRequest().setPhoneNum(UserInfoPrefs.getPhoneNum());
        schemeDetailController.getAuthenStatus(request);
    }


    private void doApply() {
        // Users who have already agreed to the application notice go straight to ApplyActivity;
        // everyone else sees the notice screen first. Both screens receive the same three extras
        // under the same keys.
        if (ConfigInfoPrefs.getAgreeApplyShouldKnow()) {
            Intent intent = new Intent(this, ApplyActivity.class);
            intent.putExtra("schemeID", schemeId);
            intent.putExtra("schemeSchool", schoolId);

            intent.putExtra("schemeMajor", schemeMajor);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ApplyShouldKnowActivity.class);
            intent.putExtra("schemeID", schemeId);
            intent.putExtra("schemeSchool", schoolId);
            intent.putExtra("schemeMajor", schemeMajor);
            startActivity(intent);
        }
    }

    @OnClick(R.id.scheme_detail_back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showSchemeDetail(List<LessonInfo> list) {
        // The lessons are added to the list the adapter was built with, and then both groups from
        // initSchemeDetail are expanded.
        lessonList.addAll(list);
        schemeDetailElv.expandGroup(0);
        schemeDetailElv.expandGroup(1);
    }

    @Override
    public void setExtrasForPush(SchemeInfo info) {
        // Fills the same fields that the normal path reads from extras, so the three steps below
        // behave the same on both paths. totalNum is taken from the application form count.
        schoolId = info.getSchoolID();
        gradeTitle = String.valueOf(info.getGrade());
        schemeMajor = info.getProfessionName();
        schemeDepartment = info.getAcademyName();
        applyDate = info.getApplyDate();
        applyStatus = info.getApplyStatus();
        remainNum = info.getRemainNum();
        totalNum = info.getAppliFormNum();
        minorCredit = info.getMinorCredit();
        degreeCredit = info.getDegreeCredit();
        paperCredit = info.getPaperCredit();

        initTitle();
        getLessonList();
        initSchemeDetail();
    }

    @Override
    public void showError(ResponseException exception) {
        Log.i("aaa", exception.getCode() + exception.getMessage());
        // Error code 506 gets its own message saying this scheme has no lessons yet; every other
        // code gets the generic network-failure toast.
        if (exception.getCode() != 506) {
            showToast("获取数据失败，请检查网络后重试");
        } else {
            showToast("该培养方案暂无相应的课程");
        }

    }

    @Override
    public void showGetAuthenStatusSuccess(int authenStatus) {
        // The authenStatus argument is not read. checkHasAuthenticate decides from the value
        // stored in UserInfoPrefs.
        checkHasAuthenticate();
    }

    @Override
    public void showGetAuthenStatusError(ResponseException exception) {
        Log.i("aaa", exception.getMessage());
        showToast("获取数据失败，请检查网络后重试");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the controller after the activity's own teardown.
        schemeDetailController.onDestroy();
    }

    @OnClick(R.id.scheme_detail_back_txt)
    public void onViewTextClicked() {
        finish();
    }

    @Override
    public void getApplyStatusSuccess(ApplyStatusInfo info) {
        // Keeps the stage, class name and union student number in fields and also saves the whole
        // info in UserInfoPrefs. None of the three fields is read in this class.
        payStage = info.getStage();
        unionClass = info.getClaName();
        unionStuNum = info.getSchUnionStuNo();
        UserInfoPrefs.setApplyStatusInfo(info);
    }

    @Override
    public void showGetApplyStatusError(ResponseException exception) {
        showToast(exception.getMessage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick methods through
        // SchemeDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_scheme_detail;
    }
}
