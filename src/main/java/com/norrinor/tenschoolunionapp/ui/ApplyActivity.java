/*
 * Lets a student apply for the scheme passed in the intent extras, as a chain of requests through
 * ApplyController whose results return in the ApplyContract.View callbacks below. A tap on the
 * apply button asks for the current apply year. showGetCurrentYearSuccess checks the student's
 * grade and then asks whether the student may apply. showGetStuCanApplySuccess either sends the
 * typed GPA first (checkGPA, then showChangeGPASuccess) or goes straight to doApply. Each step
 * starts only from the success callback of the one before, so a failure at any point ends the
 * chain with a toast or dialog.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.request.ApplySchemeRequest;
import com.norrinor.tenschoolunionapp.bean.request.ApplyStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.ChangeGPARequest;
import com.norrinor.tenschoolunionapp.contract.ApplyContract;
import com.norrinor.tenschoolunionapp.controller.ApplyController;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.event.ApplySchemeEvent;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.utils.DialogUtil;
import com.norrinor.tenschoolunionapp.utils.NameIdUtil;

import org.greenrobot.eventbus.EventBus;

public class ApplyActivity extends BaseActivity implements ApplyContract.View {

    /**
     * Both request objects live as long as the activity and are refilled before each send, so a
     * later attempt reuses the same instances with fresh values.
     */
    private ApplySchemeRequest applySchemeRequest = new ApplySchemeRequest();
    private ChangeGPARequest changeGPARequest = new ChangeGPARequest();


    @BindView(R.id.apply_back_btn)
    ImageView applyBackBtn;
    @BindView(R.id.major_school_tv)
    TextView majorSchoolTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.stu_number_tv)
    TextView stuNumberTv;
    @BindView(R.id.scheme_school_tv)
    TextView schemeSchoolTv;
    @BindView(R.id.scheme_major_tv)
    TextView schemeMajorTv;
    @BindView(R.id.apply_btn)
    Button applyBtn;
    @BindView(R.id.gpa_et)
    EditText gpaEt;
    @BindView(R.id.gpa_tv)
    TextView gpaTv;

    /**
     * Created in doApply and dismissed in showApplySuccess and showApplyError.
     */
    private SweetAlertDialog loadingDialog;
    private ApplyController controller;
    private int schemeID;
    /**
     * Holds the GPA last parsed in checkGPA and is shown after a successful apply. If the field
     * was left empty it keeps its earlier value, which is 0.0 on a first attempt.
     */
    private float mGPA;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply;

    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        controller = new ApplyController(this);
        // Falls back to 1 when the extra is absent. ApplyShouldKnowActivity always puts this
        // extra, with its own fallback of 0.
        schemeID = getIntent().getIntExtra("schemeID",1);
        initInfo();
    }

    //获取当前学生信息
    private void initInfo() {

        majorSchoolTv.setText(UserInfoPrefs.getSchool());
        nameTv.setText(UserInfoPrefs.getUserName());
        stuNumberTv.setText(UserInfoPrefs.getStuNum());
        // The school arrives as an id (0 when absent) and NameIdUtil turns it into a name; the
        // major arrives as plain text.
        schemeSchoolTv.setText(NameIdUtil.idToSchool(getIntent().getIntExtra("schemeSchool",0)));
        schemeMajorTv.setText(getIntent().getStringExtra("schemeMajor"));
    }

    @OnClick(R.id.apply_back_btn)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.apply_back_txt)
    public void onBackTextClicked() {
        finish();
    }


    @OnClick(R.id.apply_btn)
    public void onApplyClicked() {

        // A tap only starts the chain; the apply itself is not sent until the year, grade and
        // eligibility checks have passed.
        getCurrentApplyYear();
    }

    //检查填写的GPA是否有效
    private void checkGPA() {
        // Only called when the trimmed text is non-empty; text that is not a number is refused.
        try {
            mGPA = Float.valueOf(gpaEt.getText().toString().trim());
        } catch (NumberFormatException e) {
            showToast("GPA不合法");
            return;
        }
        // Both bounds are inclusive: 0 and 100 pass, while -1 or 100.5 get the toast and stop the
        // chain.
        if(mGPA < 0 || mGPA > 100) {
            showToast("GPA不合法");
            return;
        }
        // The trimmed text is sent as typed rather than the parsed float, so "85.0" goes out as
        // "85.0". The apply waits for showChangeGPASuccess.
        changeGPARequest.setGPA(gpaEt.getText().toString().trim()).setStuID(UserInfoPrefs.getStuID());
        controller.changeGPA(changeGPARequest);
    }

    //检查学生能否报名
    private void checkStuCanApply(){
        ApplyStatusRequest applyStatusRequest = new ApplyStatusRequest();
        applyStatusRequest.setStuID(UserInfoPrefs.getStuID());
        applyStatusRequest.setMinorProfPlanID(schemeID);
        controller.getStuCanApply(applyStatusRequest);
    }

    //获得当前的报名年份
    private void getCurrentApplyYear() {
        controller.getCurrentApplyYear();
    }

    private void doApply(){
        // An apply already under way (a second tap's chain) sends nothing more.
        if (loadingDialog != null && loadingDialog.isShowing()) return;
        applySchemeRequest.setPhoneNum(UserInfoPrefs.getPhoneNum())
                .setMinorProfPlanID(schemeID);
        // The dialog appears only after the request is handed to the controller; the result
        // arrives in showApplySuccess or showApplyError.
        controller.applySchenme(applySchemeRequest);
        loadingDialog = DialogUtil.showLoadingDialog(ApplyActivity.this);
    }

    @Override
    public void showApplySuccess() {
        loadingDialog.dismiss();
        DialogUtil.showRequestSuccessDialog(ApplyActivity.this, "报名成功~"
                , "快去我的报名界面查看详情吧！");
        // Tells any EventBus subscribers that an application was made.
        EventBus.getDefault().post(new ApplySchemeEvent());
        // The button is disabled and relabelled as pending review, so the scheme cannot be applied
        // for again from this screen. The GPA input gives way to read-only text showing mGPA.
        applyBtn.setEnabled(false);
        applyBtn.setText("待审核");
        applyBtn.setBackgroundResource(R.drawable.bg_tiny_cancel_subscribe_btn_normal);
        applyBtn.setTextColor(Color.BLUE);
        gpaEt.setVisibility(View.GONE);
        gpaTv.setVisibility(View.VISIBLE);
        gpaTv.setText(String.valueOf(mGPA));
    }

    @Override
    public void showApplyError(ResponseException e) {
        loadingDialog.dismiss();
        DialogUtil.showRequestFailDialog(ApplyActivity.this, "抱歉，报名失败！", e.getMessage());
    }

    //绩点修改成功后报名
    @Override
    public void showChangeGPASuccess() {
        doApply();
    }


    @Override
    public void showChangeGPAError(ResponseException e) {
        // A failed GPA update is shown; the apply request is not sent.
        Log.i("aaa", e.getMessage());
        DialogUtil.showRequestFailDialog(ApplyActivity.this, "抱歉，报名失败！", e.getMessage());
    }

    //检查是否为应届可报名学生
    @Override
    public void showGetCurrentYearSuccess(int currentYear) {
        boolean isGradeFour;
        boolean isStudentApply;

        // A grade length above 4 accepts a grade equal to the current year or one less, a length
        // of exactly 4 accepts only an equal grade, and anything shorter is refused. For example,
        // with current year N, a length-5 student of grade N-1 passes but one of grade N-2 does
        // not.
        if(UserInfoPrefs.getGradeLen() > 4) {
            isGradeFour = currentYear == UserInfoPrefs.getGrade() || currentYear - 1 == UserInfoPrefs.getGrade();
        } else if (UserInfoPrefs.getGradeLen() == 4) {
            isGradeFour = currentYear == UserInfoPrefs.getGrade();
        } else {
            isGradeFour = false;
        }
        if(isGradeFour) {
            isStudentApply = true;
        } else {
            isStudentApply = false;
        }
        // isStudentApply always equals isGradeFour, so eligibility is checked exactly when the
        // grade test passed.
        if(!isGradeFour) {
            DialogUtil.showRequestFailDialog(ApplyActivity.this, "报名失败！", "抱歉，你不是应届可报名学生！");
        } else if (isStudentApply) {
            checkStuCanApply();
        }
    }

    @Override
    public void showGetCurrentYearError(ResponseException e) {
        // A failed year lookup only shows a toast; no later step runs.
        showToast("报名失败！");
    }

    @Override
    public void showCommonNetError(ResponseException e) {
        showToast("网络错误，请重试！");
    }

    @Override
    public void showGetStuCanApplySuccess(int result) {
        //能修此专业
        if (result == 1) {
            if (gpaEt.getText() != null && !gpaEt.getText().toString().trim().equals(""))
                checkGPA();
            else doApply();
        //不能修同学科专业
        } else if (result == -2) {
            DialogUtil.showRequestFailDialog(
                    ApplyActivity.this,"报名失败！",
                    "同学科专业，不可报名");
        //不能修其它专业
        } else if (result == -3){
            DialogUtil.showRequestFailDialog(
                    ApplyActivity.this,"报名失败！",
                    "已报名其他专业，不可报名");

        //不在规定时间内报名
        } else if (result == -4){
            DialogUtil.showRequestFailDialog(
                    ApplyActivity.this,"报名失败！",
                    "请在规定的时间内报名");
        } else {
            DialogUtil.showRequestFailDialog(
                    ApplyActivity.this,"报名失败！",
                    "不可报名");
        }
    }


}
