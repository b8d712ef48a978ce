/*
 * Shows the current user's first applied training scheme and its application progress, and offers
 * sign-up, cancellation and a class-certificate dialog. Loading is a chain of controller
 * callbacks. init asks for the user's applied schemes, and showApplySchemeList copies the first
 * entry into fields and requests its status. showGetSchemeStatusSuccess then sets the views by
 * status, requests the lesson list and builds the expandable list. For statuses 1 and 5 it also
 * requests the pay stage, which getApplyStatusSuccess turns into progress images. The sign button
 * runs a login check, then an authentication-status request, then doApply, which opens the next
 * screen and closes this one.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.ApplySchemeInfo;
import com.norrinor.tenschoolunionapp.bean.Info.ApplyStatusInfo;
import com.norrinor.tenschoolunionapp.bean.Info.CreditInfo;
import com.norrinor.tenschoolunionapp.bean.Info.LessonInfo;
import com.norrinor.tenschoolunionapp.bean.Info.SchemeInfo;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.bean.request.ApplyStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.CancelApplyRequest;
import com.norrinor.tenschoolunionapp.bean.request.GetApplySchemeRequest;
import com.norrinor.tenschoolunionapp.bean.request.SchemeDetailRequest;
import com.norrinor.tenschoolunionapp.contract.MyApplySchemeDetailContract;
import com.norrinor.tenschoolunionapp.controller.MyApplySchemeDetailController;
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

/**
 * The route path lets this screen be opened by ARouter path as well as by class.
 */
@Route(path = "/test10/myApplySchemeDetailActivity")
public class MyApplySchemeDetailActivity extends BaseActivity implements MyApplySchemeDetailContract.View {


    @BindView(R.id.apply_dialog_iv)
    ImageView applyDialogIv;
    @BindView(R.id.apply_progress_iv)
    ImageView applyProgressIv;
    @BindView(R.id.apply_status_ll)
    LinearLayout applyStatusLl;
    @BindView(R.id.scheme_cancel_btn)
    Button schemeCancelBtn;
    @BindView(R.id.scheme_detail_back_btn)
    ImageView schemeDetailBackBtn;
    @BindView(R.id.scheme_detail_title)
    TextView schemeDetailTitle;
    @BindView(R.id.scheme_sign_btn)
    Button schemeSignBtn;
    @BindView(R.id.scheme_detail_toolbar_title)
    TextView toolbarTitle;
    private ApplyStatusRequest applyStatusRequest;
    private MyApplySchemeDetailController myApplySchemeDetailController;
    private GetApplySchemeRequest request;
    private SchemeDetailExpandableListViewAdapter schemeDetailAdapter;
    @BindView(R.id.scheme_detail_elv)
    ExpandableListView schemeDetailElv;
    private List<String> parentList;
    private String schemeMajor;
    private String gradeTitle;
    private String schemeDepartment;
    private boolean applyEnd;
    private List<CreditInfo> creditList;
    private List<LessonInfo> lessonList;
    private SchemeDetailRequest schemeRequest;
    private int schemeId;
    private int schoolId;
    private int minorCredit;
    private int degreeCredit;
    private int paperCredit;
    private String applyDate;
    private Date endTime;
    private Date currentTime;
    private int remainNum;
    private int currentYear;
    private String currentDate;
    private int applyStatus;
    private int payStage;
    private String unionClass;
    private String unionStuNum;
    @BindView(R.id.take_class_certif_btn)
    Button takeClassCertifBtn;
    @BindView(R.id.dialog_title_tv)
    TextView dialogTitleTv;
    @BindView(R.id.dialog_content_tv)
    TextView dialogContentTv;
    @BindView(R.id.stage2_tv)
    TextView stage2Tv;
    @BindView(R.id.stage1_tv)
    TextView stage1Tv;
    @BindView(R.id.stage3_tv)
    TextView stage3Tv;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_subscribe_scheme_detail;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // Request objects and lists are created once here and reused by the helper methods, so
        // later calls only change their fields.
        request = new GetApplySchemeRequest();
        schemeRequest = new SchemeDetailRequest();
        applyStatusRequest = new ApplyStatusRequest();
        parentList = new ArrayList<>();
        creditList = new ArrayList<>();
        lessonList = new ArrayList<>();
        currentYear = DateUtil.getYear();
        currentDate = DateUtil.getCurrentTimeStr();
        myApplySchemeDetailController = new MyApplySchemeDetailController(this);
        // These views stay hidden until the scheme status arrives; if the user has no scheme they
        // never appear.
        applyStatusLl.setVisibility(View.GONE);
        schemeSignBtn.setVisibility(View.GONE);
        schemeDetailTitle.setVisibility(View.GONE);
        schemeCancelBtn.setVisibility(View.GONE);
        // Starts the loading chain; everything else on screen depends on its callback.
        getSchemeDetail();
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {

        toolbarTitle.setText(schemeMajor);
        // Builds a breadcrumb such as "<school name>>>2017>>department" from the school ID, the
        // grade and the department taken from the first scheme entry.
        schemeDetailTitle.setText(NameIdUtil.idToSchool(schoolId) + ">>" + gradeTitle + ">>" + schemeDepartment);
        schemeDetailTitle.setVisibility(View.VISIBLE);
        //根据报名状态设置视图
        if (applyStatus == SchemeInfo.APPLY_PASS || applyStatus == SchemeInfo.FEE_PASS) {//已报名、缴费通过
            schemeSignBtn.setVisibility(View.GONE);
            schemeSignStatusBtn.setVisibility(View.GONE);
            schemeCancelBtn.setVisibility(View.GONE);
            applyStatusLl.setVisibility(View.VISIBLE);
            // Status 1 and 5 leave the progress images to getApplyStatusSuccess(), which picks them
            // by pay stage.
            getApplyStatus();
        } else if (applyStatus == SchemeInfo.APPLY_IN) {//审核员未通过（审核中）
            // While under review only the cancel button is offered, and the progress images show
            // the first step.
            schemeSignBtn.setVisibility(View.GONE);
            schemeSignStatusBtn.setVisibility(View.GONE);
            schemeCancelBtn.setVisibility(View.VISIBLE);
            takeClassCertifBtn.setVisibility(View.GONE);
            applyStatusLl.setVisibility(View.VISIBLE);
            //设置审核中的视图
            applyProgressIv.setImageResource(R.drawable.apply_progress1);
            applyDialogIv.setImageResource(R.drawable.apply_dialog1);
            dialogTitleTv.setText("报名审核中！");
            dialogContentTv.setText("请耐心等待审核结果");

        } else if (applyStatus == SchemeInfo.APPLY_NOT_PASS) {//审核失败
            // A rejected application shows the second progress image with the stage label replaced
            // by a failure text, and no buttons.
            schemeSignBtn.setVisibility(View.GONE);
            schemeCancelBtn.setVisibility(View.GONE);
            schemeSignStatusBtn.setVisibility(View.GONE);
            takeClassCertifBtn.setVisibility(View.GONE);
            applyStatusLl.setVisibility(View.VISIBLE);
            //设置报名失败视图
            applyProgressIv.setImageResource(R.drawable.apply_progress2);
            applyDialogIv.setImageResource(R.drawable.apply_dialog2);
            stage2Tv.setText("报名失败");
            dialogTitleTv.setText("审核失败！");
            dialogContentTv.setText("很遗憾报名失败!~");

        }

    }

    /**
     * 没有报名信息初始化标题栏
     */
    private void initNoScheme() {
        toolbarTitle.setText("我的报名");
        showToast("暂无报名信息！");
        schemeCancelBtn.setVisibility(View.GONE);
    }

    @Override
    public void getApplyStatusSuccess(ApplyStatusInfo info) {
        // The stage, class name and union student number are kept in fields and the whole info is
        // saved to UserInfoPrefs. The images and the certificate button are chosen only for the
        // three pay stages tested below; any other stage leaves the area as initTitle set it.
        payStage = info.getStage();
        unionClass = info.getClaName();
        unionStuNum = info.getSchUnionStuNo();
        UserInfoPrefs.setApplyStatusInfo(info);
        if (payStage == ApplyStatusInfo.NOT_PAY) {//报名成功（等待缴费）
            applyProgressIv.setImageResource(R.drawable.apply_progress2);
            applyDialogIv.setImageResource(R.drawable.apply_dialog2);
            takeClassCertifBtn.setVisibility(View.GONE);
            dialogTitleTv.setText("报名成功！");
            dialogContentTv.setText("报名成功，请及时缴费");
        } else if (payStage == ApplyStatusInfo.PAY_STAGE_1) { //第一阶段
            applyProgressIv.setImageResource(R.drawable.apply_progress3);
            applyDialogIv.setImageResource(R.drawable.apply_dialog3);
            takeClassCertifBtn.setVisibility(View.VISIBLE);
            dialogTitleTv.setText("第一阶段");
            // A null student number or class name is shown as "暂无", so a stage-1 student without
            // an assigned class still sees both lines.
            dialogContentTv.setText("七校学号:" + (unionStuNum == null ? "暂无" : unionStuNum) + '\n' +
                    "班级:" + (unionClass == null ? "暂无" : unionClass));
        } else if (payStage == ApplyStatusInfo.PAY_STAGE_2) { //第二阶段
            applyProgressIv.setImageResource(R.drawable.apply_progress4);
            applyDialogIv.setImageResource(R.drawable.apply_dialog4);
            takeClassCertifBtn.setVisibility(View.VISIBLE);
            dialogTitleTv.setText("第二阶段");
            dialogContentTv.setText("七校学号:" + (unionStuNum == null ? "暂无" : unionStuNum) + '\n' +
                    "班级:" + (unionClass == null ? "暂无" : unionClass));
        }
    }

    @Override
    public void showGetApplyStatusError(ResponseException e) {
        // The controller's error message is shown as-is.
        showToast(e.getMessage());
    }

    /**
     * 显示利用项目编号获取详细课程信息
     */
    @Override
    public void showSchemeDetail(List<LessonInfo> list) {
        // The list is appended to, not replaced, and it is the same list object the adapter was
        // given; the adapter is told so that an open lesson group shows them.
        lessonList.addAll(list);
        // The adapter is created in initSchemeDetail, so that method must have run before this
        // callback arrives.
        schemeDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(ResponseException e) {
        Log.i("aaa", e.getCode() + e.getMessage());
        //506表示该方案没有课程
        if (e.getCode() != 506) {
            // Any code other than 506, for example a 500, gets the generic network message.
            showToast("获取数据失败，请检查网络后重试");
        } else {
            showToast("该培养方案暂无相应的课程");
        }
    }

    @Override
    public void showGetSchemeStatusSuccess(int status) {
        // The status is stored before initTitle, which branches on it. getLessonList and
        // initSchemeDetail both need the schemeId set in showApplySchemeList.
        applyStatus = status;
        initTitle();
        getLessonList();
        initSchemeDetail();
    }

    @Override
    public void showGetSchemeStatusError(ResponseException e) {
        showToast("获取报名信息失败！");
    }

    @Override
    public void showApplySchemeList(List<ApplySchemeInfo> list) {
        // An empty list leads to the no-scheme screen and no status request, so no further
        // callbacks follow.
        if (list.size() == 0 || list.isEmpty()) {
            initNoScheme();
        } else {
            // Only the first entry is used, although the request asks for up to ten.
            ApplySchemeInfo info = list.get(0);
            //学校id
            schoolId = info.getSchoolID();
            //年级
            gradeTitle = String.valueOf(info.getGrade());
            //专业
            schemeMajor = info.getProfessionName();
            //专业所属院系
            schemeDepartment = info.getAcademyName();
            //报名日期
            applyDate = info.getApplyDate();
            //剩余名额
            remainNum = info.getRemainNum();
            //项目id
            schemeId = info.getTrainSchemeID();
            //辅修学分
            minorCredit = info.getMinorCredit();
            //学位学分
            degreeCredit = info.getDegreeCredit();
            //论文学分
            paperCredit = info.getPaperCredit();
            //获取申请状态
            myApplySchemeDetailController.getSchemeStatus(new ApplyStatusRequest().setMinorProfPlanID(schemeId).setStuID(UserInfoPrefs.getStuID()));
        }

    }

    @Override
    public void showGetAuthenStatusSuccess(int status) {
        // The status argument is not read; checkHasAuthenticate decides from the value held in
        // UserInfoPrefs.
        checkHasAuthenticate();
    }

    @Override
    public void showGetAuthenStatusError(ResponseException e) {
        Log.i("aaa", e.getMessage());
    }

    /**
     * 判断是否已经登录，是否可以进行报名了
     */
    private void checkHasLogin() {
        //判断当前用户的权限
        if (ConfigInfoPrefs.getLoginStatus() == ConfigInfoPrefs.LOGIN_SUCCESS) {
            getAuthenticateStatus();
        } else if (ConfigInfoPrefs.getLoginStatus() == ConfigInfoPrefs.NOT_LOGIN) {
            DialogUtil.needLoginDialog(this);
        }
    }

    @Override
    public void showCancelApplySuccess(int count) {
        // A count of zero leaves the screen open with no message.
        if (count > 0) {
            showToast("撤销成功");
            finish();
        }
    }

    @Override
    public void showCancelApplyError(ResponseException e) {
        showToast(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller was created with this view in init and receives the destroy after the
        // activity's own teardown.
        myApplySchemeDetailController.onDestroy();
    }

    /**
     * 判断是否通过实名认证了，可以去报名了
     */

    private void checkHasAuthenticate() {
        //获取STATUS，3是还没填写申请，4是正在等待审核，1是通过认证，2没通过认证
        if (UserInfoPrefs.getAuthenticated() == UserInfo.NOT_AUTHENTICATE) {
            DialogUtil.needAuthenDialog(this);
        } else if (UserInfoPrefs.getAuthenticated() == UserInfo.PASS_AUTHENTICATE) {
            doApply();
        } else if (UserInfoPrefs.getAuthenticated() == UserInfo.IN_AUTHENTICATE) {
            showToast("请等待您的身份认证成功后再尝试");
        } else if (UserInfoPrefs.getAuthenticated() == UserInfo.NOT_PASS_AUTHENTICATE) {
            showToast("您的身份认证失败，无法报名");
        }
    }


    /**
     * 获取报名的状态
     */
    private void getApplyStatus() {
        // Both setters run on every call, so the shared request always carries the current student
        // and scheme IDs.
        applyStatusRequest.setStuID(UserInfoPrefs.getStuID()).setMinorProfPlanID(schemeId);
        myApplySchemeDetailController.getApplyStatus(applyStatusRequest);
    }

    /**
     * 调用获取详细课程信息的接口
     */
    private void getLessonList() {
        // Uses the schemeId copied in showApplySchemeList; the result arrives in showSchemeDetail
        // or showError.
        schemeRequest.setTrainSchemeID(schemeId);
        myApplySchemeDetailController.getSchemeDetail(schemeRequest);
    }

    /**
     * 获取用户报名的信息
     */
    private void getSchemeDetail() {
        // Always asks for the first page of ten entries for the stored user ID.
        request.setUserID(UserInfoPrefs.getUserID()).setPage(1).setCount(10);
        myApplySchemeDetailController.getApplySchemeList(request);
    }

    /**
     * 初始化课程信息
     */
    private void initSchemeDetail() {
        // Each call appends two group titles and three credit rows to the lists created in init.
        // The method is therefore meant to run once per activity; a second call would repeat the
        // groups.
        parentList.add("专业基本信息");
        parentList.add("课程信息");
        CreditInfo info1 = new CreditInfo("辅修学分", minorCredit);
        CreditInfo info2 = new CreditInfo("学位学分", degreeCredit);
        CreditInfo info3 = new CreditInfo("论文学分", paperCredit);
        creditList.add(info1);
        creditList.add(info2);
        creditList.add(info3);
        // lessonList is passed as the same object that showSchemeDetail later appends to, which is
        // how lessons reach the adapter.
        schemeDetailAdapter = new SchemeDetailExpandableListViewAdapter(MyApplySchemeDetailActivity.this, parentList, creditList, lessonList);
        schemeDetailElv.setAdapter(schemeDetailAdapter);
        // Passing null removes the default expand arrow of the groups.
        schemeDetailElv.setGroupIndicator(null);


    }


    /**
     * 获得当前用户的申请状态，判断是否通过了实名认证
     */
    private void getAuthenticateStatus() {
        // Authentication status is requested by the stored phone number, not by user or student
        // ID.
        AuthenticateStatusRequest request = new AuthenticateStatusRequest().setPhoneNum(UserInfoPrefs.getPhoneNum());
        myApplySchemeDetailController.getAuthenStatus(request);
    }

    /**
     * 执行报名操作
     */
    private void doApply() {
        //传递参数给申请页面
        if (ConfigInfoPrefs.getAgreeApplyShouldKnow()) {
            Intent intent = new Intent(MyApplySchemeDetailActivity.this, ApplyActivity.class);
            intent.putExtra("schemeID", schemeId);
            intent.putExtra("schemeSchool", schoolId);
            intent.putExtra("schemeMajor", schemeMajor);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, ApplyShouldKnowActivity.class);
            intent.putExtra("schemeID", schemeId);
            intent.putExtra("schemeSchool", schoolId);
            intent.putExtra("schemeMajor", schemeMajor);
            startActivity(intent);
            finish();
        }
    }


    /**
     * 取消报名
     */
    private void cancelApply() {
        CancelApplyRequest request = new CancelApplyRequest();
        // Only the student ID is sent; the result is handled by showCancelApplySuccess or
        // showCancelApplyError.
        request.setStuID(UserInfoPrefs.getStuID());
        myApplySchemeDetailController.cancelApply(request);
    }


    @OnClick(R.id.scheme_detail_back_btn)
    public void onBackClicked() {
        this.finish();
    }

    @OnClick(R.id.scheme_detail_back_txt)
    public void onBackTextClicked() {
        this.finish();
    }

    @OnClick(R.id.scheme_sign_btn)
    public void onSignClicked() {
        //检查用户是否登陆
        checkHasLogin();
    }

    @OnClick(R.id.scheme_cancel_btn)
    public void onCancelClicked() {
        // The confirm button closes the dialog and then sends the cancel request; the other button
        // only closes it.
        DialogUtil.showInfoDialogWith2Btn(MyApplySchemeDetailActivity.this,
                "撤销报名", "确认后报名信息将会被删除，确定取消吗？", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        cancelApply();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
    }
    @BindView(R.id.scheme_sign_status_btn)
    Button schemeSignStatusBtn;
    @OnClick(R.id.take_class_certif_btn)
    public void onCertifBtnClicked() {
        // The dialog is built from its own layout; its text views are looked up in the holder view
        // before it is shown.
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_take_class_certif))
                .setContentBackgroundResource(R.drawable.shape_corner)
                .setGravity(Gravity.CENTER)
                .create();
        View holderView = dialog.getHolderView();
        TextView stunumTv = ButterKnife.findById(holderView, R.id.stu_num_tv);
        TextView nameTv = ButterKnife.findById(holderView, R.id.name_tv);
        TextView majorGradeTv = ButterKnife.findById(holderView, R.id.major_grade_tv);
        TextView majorGradeLenTv = ButterKnife.findById(holderView, R.id.major_grade_len_tv);
        TextView yearTv = ButterKnife.findById(holderView, R.id.scheme_grade_tv);
        TextView genderTv = ButterKnife.findById(holderView, R.id.gender_tv);
        TextView majorSchoolTv = ButterKnife.findById(holderView, R.id.major_school_tv);
        TextView majorMajorTv = ButterKnife.findById(holderView, R.id.major_major_tv);
        TextView schemeSchoolTv = ButterKnife.findById(holderView, R.id.scheme_school_tv);
        TextView schemeMajorTv = ButterKnife.findById(holderView, R.id.scheme_major_tv);
        TextView feeTv = ButterKnife.findById(holderView, R.id.fee_tv);
        // The student's own details come from UserInfoPrefs, while the scheme school, grade and
        // major come from fields set in showApplySchemeList.
        stunumTv.setText(UserInfoPrefs.getStuNum());
        nameTv.setText(UserInfoPrefs.getUserName());
        majorGradeTv.setText(String.valueOf(UserInfoPrefs.getGrade()));
        majorGradeLenTv.setText(String.valueOf(UserInfoPrefs.getGradeLen()));
        yearTv.setText(gradeTitle);
        genderTv.setText(NameIdUtil.sexToString(UserInfoPrefs.getGender()));
        majorSchoolTv.setText(UserInfoPrefs.getSchool());
        majorMajorTv.setText(UserInfoPrefs.getMajor());
        schemeSchoolTv.setText(NameIdUtil.idToSchool(schoolId));
        schemeMajorTv.setText(schemeMajor);
        // A fee of zero or less is shown as "未知"; for example a stored fee of 0 displays "未知" and
        // 3000 displays "3000".
        feeTv.setText(UserInfoPrefs.getFee() > 0 ? String.valueOf(UserInfoPrefs.getFee()) : "未知");
        dialog.show();
    }
}
