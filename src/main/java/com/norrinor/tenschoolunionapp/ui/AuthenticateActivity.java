/*
 * Lets a user bind a student identity. A registered but unbound user fills in a form of school,
 * department, major, grade, length of study and personal details, and a bound user sees the stored
 * details and can reopen the form to edit them. Choosing a school asks AuthenticateController for
 * that school's departments, and choosing a department asks for its majors. Each spinner listener
 * writes its choice into shared request objects, which the submit methods read later. Submission
 * runs checkCanDoAuthenticate, then a confirmation dialog, then doAuthenticate or
 * doReAuthenticate, which also copy the form into UserInfoPrefs. Results return through the
 * AuthenticateContract.View methods, and a TakePhoto instance, wrapped for runtime permission
 * checks, handles picking a student-card photo.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.app.Constants;
import com.norrinor.tenschoolunionapp.bean.Info.DepartmentMajorInfo;
import com.norrinor.tenschoolunionapp.bean.Info.SchoolDepartmentInfo;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateInfoRequest;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateRequest;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.CanReAuthenticateRequest;
import com.norrinor.tenschoolunionapp.bean.request.DepartmentMajorRequest;
import com.norrinor.tenschoolunionapp.bean.request.SchoolDepartmentRequest;
import com.norrinor.tenschoolunionapp.contract.AuthenticateContract;
import com.norrinor.tenschoolunionapp.controller.AuthenticateController;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.event.AuthenticateEvent;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.utils.DialogUtil;
import com.norrinor.tenschoolunionapp.utils.NameIdUtil;
import com.norrinor.tenschoolunionapp.utils.PhotoUtil;
import com.norrinor.tenschoolunionapp.utils.ScreenUtil;
import com.norrinor.tenschoolunionapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/* *
 * @Des: 绑定活动
 */
@Route(path = "/test10/authenticateActivity")
public class AuthenticateActivity extends BaseActivity implements AuthenticateContract.View, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.verify_back_btn)
    ImageView backBtn;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.department_tv)
    TextView departmentTv;
    @BindView(R.id.district_tv)
    TextView districtTv;
    @BindView(R.id.nation_tv)
    TextView nationTv;
    @BindView(R.id.grade_tv)
    TextView gradeTv;
    @BindView(R.id.stu_number_tv)
    TextView stuNumberTv;
    @BindView(R.id.grade_len_tv)
    TextView gradeLenTv;
    @BindView(R.id.politics_tv)
    TextView politicsTv;
    @BindView(R.id.foreign_language_tv)
    TextView foreignLanguageTv;
    @BindView(R.id.ID_number_tv)
    TextView IDNumberTv;
    @BindView(R.id.contact_number_tv)
    TextView contactNumberTv;
    /**
     * showStuCardPop uses this layout as the anchor view when it shows the popup at the bottom of
     * the window.
     */
    @BindView(R.id.authenticate_layout)
    LinearLayout authenticateLayout;
    @BindView(R.id.school_tv)
    TextView schoolTv;
    @BindView(R.id.major_tv)
    TextView majorTv;
    @BindView(R.id.authen_name_et)
    EditText authenNameEt;
    @BindView(R.id.authen_student_num_et)
    EditText studentNumEt;
    @BindView(R.id.ID_number_et)
    EditText IDNumberEt;
    @BindView(R.id.school_spinner)
    Spinner schoolSpinner;
    @BindView(R.id.grade_spinner)
    Spinner gradeSpinner;
    @BindView(R.id.city_spinner)
    Spinner citySpinner;
    @BindView(R.id.grade_length_spinner)
    Spinner gradeLengthSpinner;
    @BindView(R.id.sex_spinner)
    Spinner sexSpinner;
    @BindView(R.id.province_spinner)
    Spinner provinceSpinner;
    @BindView(R.id.department_spinner)
    Spinner departmentSpinner;
    @BindView(R.id.major_spinner)
    Spinner majorSpinner;
    @BindView(R.id.nation_spinner)
    Spinner nationSpinner;
    @BindView(R.id.politics_spinner)
    Spinner politicsSpinner;
    @BindView(R.id.english_spinner)
    Spinner englishSpinner;
    /**
     * Clicking this opens the photo popup through onUploadStudentCardClicked; the school listener
     * sets it GONE in each of its branches, and takeSuccess changes its label once an image has
     * been picked.
     */
    @BindView(R.id.upload_student_card_btn)
    Button studentCardBtn;
    /**
     * authenticateNowBtn submits a first binding (type 1) and authenticateAgainBtn submits an edit
     * (type 2); initView hides both, then showAuthenStatus or modify shows the one that fits the
     * current screen.
     */
    @BindView(R.id.authenticate_now_btn)
    Button authenticateNowBtn;
    /**
     * This button opens the edit form through modify; showCanReAuthenticate and
     * showCannotReAuthenticate show either it or statusTv, never both.
     */
    @BindView(R.id.authenticate_again)
    Button authenticateAgain;
    @BindView(R.id.authenticate_again_submit)
    Button authenticateAgainBtn;
    @BindView(R.id.contact_number)
    EditText contactNumber;
    /**
     * notAuthenLl holds the editable form and authenStatusLl holds the read-only details;
     * showAuthenStatus and modify set one of them visible and the other gone in each of their
     * branches.
     */
    @BindView(R.id.not_authenticate_ll)
    LinearLayout notAuthenLl;
    @BindView(R.id.authen_status_ll)
    LinearLayout authenStatusLl;
    /**
     * These row containers are hidden together when the school listener puts the form into
     * authenType 1, and shown again when it returns to authenType 0.
     */
    @BindView(R.id.province_ll)
    LinearLayout provinceLl;
    @BindView(R.id.poli_nation_ll)
    LinearLayout poliNationLl;
    @BindView(R.id.english_ll)
    LinearLayout englishLl;
    @BindView(R.id.grade_len_ll)
    LinearLayout gradeLenLl;
    @BindView(R.id.sex_ll)
    LinearLayout sexLl;
    @BindView(R.id.city_ll)
    LinearLayout cityLl;
    @BindView(R.id.status_tv)
    TextView statusTv;
    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the thread
     * running init; takeSuccess is its only user.
     */
    private Handler UIhandler;

    /**
     * Created lazily by getTakePhoto and read through that method everywhere except
     * chooseFromGallery, where getTakePhoto has just been called on the lines before.
     */
    private TakePhoto takePhoto;
    /**
     * invoke saves this when a permission check answers WAIT, and onRequestPermissionsResult hands
     * it back to PermissionManager so the pending pick can continue.
     */
    private InvokeParam invokeParam;

    /**
     * Created first in init, because getAuthenStatus and the listeners installed by
     * showAuthenStatus both call it.
     */
    private AuthenticateController mAuthenController;
    /**
     * These request objects live for the whole activity and are filled piece by piece. Spinner
     * listeners set the school and profession IDs as choices change, and the submit methods add
     * the typed fields just before sending, so a value set by an earlier selection stays until
     * something overwrites it.
     */
    private SchoolDepartmentRequest departmentRequest = new SchoolDepartmentRequest();
    private DepartmentMajorRequest majorRequest = new DepartmentMajorRequest();
    private AuthenticateRequest authenticateRequest = new AuthenticateRequest();
    /**
     * infoRequest is the smaller request sent for authenType 1; it shares the school and
     * profession IDs with authenticateRequest, and the submit step adds the name, ID number,
     * student number and phone number.
     */
    private AuthenticateInfoRequest infoRequest = new AuthenticateInfoRequest();
    private AuthenticateStatusRequest authenticateStatusRequest = new AuthenticateStatusRequest();

    /**
     * Only the major spinner's listener sets this to true, and showMajorEmpty sets it back to
     * false; checkCanDoAuthenticate refuses to submit while it is false, and this is the first
     * thing it checks.
     */
    private boolean hasMajor = false;
    /**
     * takeSuccess sets this once a student-card image has been picked.
     */
    private boolean hasUploadStuCard = false;
    /**
     * showLoadingDialog assigns this, and showSuccessDialog, showFailDialog and
     * showUploadAuthenticateInfoSuccess dismiss it, so those three expect showLoadingDialog to
     * have run first.
     */
    private SweetAlertDialog dialogLoading;
    //选学生证来源
    PopupWindow mStuCardPop;
    //选择学校的状态
    private int authenType = 0;   // 0--填写完整信息；1--学校已提供补充信息

    @Override
    protected int getContentViewId() {
        return R.layout.activity_authenticate;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // The controller has to exist before the next calls, because getAuthenStatus uses it and
        // so do the spinner listeners that showAuthenStatus installs.
        mAuthenController = new AuthenticateController(this);
        // initView sets a known starting state by hiding both submit buttons and the status text;
        // showAuthenStatus and the re-binding callbacks then reveal only what applies.
        initView();
        getAuthenStatus();
        showAuthenStatus();
        // takeSuccess posts to this handler, and that can only happen after a photo pick, which
        // starts later than init.
        UIhandler = new Handler();
        // TakePhoto gets back the state onSaveInstanceState saved, so a pick that was under way
        // when the activity was recreated can deliver its image.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its pending-pick state into the bundle before super saves the rest;
        // init reads that state back through getTakePhoto().onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        // Visibility is set here and changed later: showAuthenStatus shows authenticateNowBtn for
        // unbound users, modify shows authenticateAgainBtn, and showCanReAuthenticate shows
        // statusTv when needCheck is positive.
        authenticateAgainBtn.setVisibility(View.GONE);
        authenticateNowBtn.setVisibility(View.GONE);
        statusTv.setVisibility(View.GONE);
    }

    private void getAuthenStatus() {
        // Only the CanReAuthenticate request, built from the stored student ID, goes to the
        // controller here; authenticateStatusRequest just has the stored phone number set on it.
        authenticateStatusRequest.setPhoneNum(UserInfoPrefs.getPhoneNum());
        mAuthenController.getCanReAuthenticate(new CanReAuthenticateRequest().setStuID(UserInfoPrefs.getStuID()));
    }

    //根据Status来显示页面
    private void showAuthenStatus() {
        // The branch depends on the user type stored in UserInfoPrefs. To switch from the form to
        // the details view, that value must be updated first, as showUploadAuthenticateInfoSuccess
        // does with setUserInfo before calling this again.
        if (UserInfoPrefs.getUserType() == Constants.USERTYPE_REGISTER) {  //未绑定
            notAuthenLl.setVisibility(View.VISIBLE);
            authenStatusLl.setVisibility(View.GONE);
            authenticateNowBtn.setVisibility(View.VISIBLE);
            authenticateAgainBtn.setVisibility(View.GONE);
            // The preselection at the end of initSchoolSpinner fires the school listener, which
            // sends the department request that leads on to the department and major spinners; the
            // grade, province and city spinners are filled locally.
            initSchoolSpinner();
            initGradeSpinner();
            initProvinceAndCitySpinner();
            initContactNum();
        } else {   //已绑定
            notAuthenLl.setVisibility(View.GONE);
            authenStatusLl.setVisibility(View.VISIBLE);
            // Each text field falls back to 未知 when its stored string is empty; the numeric fields
            // further down treat -1 as the unset value instead.
            schoolTv.setText((StringUtil.isEmpty(UserInfoPrefs.getSchool()) ? "未知" : UserInfoPrefs.getSchool()));
            departmentTv.setText((StringUtil.isEmpty(UserInfoPrefs.getDepartment()) ? "未知" : UserInfoPrefs.getDepartment()));
            majorTv.setText((StringUtil.isEmpty(UserInfoPrefs.getMajor()) ? "未知" : UserInfoPrefs.getMajor()));
            nameTv.setText((StringUtil.isEmpty(UserInfoPrefs.getUserName()) ? "未知" : UserInfoPrefs.getUserName()));
            stuNumberTv.setText((StringUtil.isEmpty(UserInfoPrefs.getStuNum()) ? "未知" : UserInfoPrefs.getStuNum()));
            IDNumberTv.setText((StringUtil.isEmpty(UserInfoPrefs.getIDNum()) ? "未知" : UserInfoPrefs.getIDNum()));
            gradeTv.setText(((-1 == UserInfoPrefs.getGrade()) ? "未知" : String.valueOf(UserInfoPrefs.getGrade())));
            // Length of study and gender are stored as codes and turned into text by NameIdUtil;
            // gender is the sex spinner position that doAuthenticate saves, so the codes and the
            // spinner order must stay aligned.
            gradeLenTv.setText(((-1 == UserInfoPrefs.getGradeLen()) ? "未知" : NameIdUtil.gradeLenToString(UserInfoPrefs.getGradeLen())));
            sexTv.setText(((-1 == UserInfoPrefs.getGender()) ? "未知" : NameIdUtil.sexToString(UserInfoPrefs.getGender())));
            // The district shows only when both parts are stored. replace removes every 省 and 市
            // character, so a saved province "X省" and city "Y市" display as "X-Y".
            if (StringUtil.isEmpty(UserInfoPrefs.getProvice()) || StringUtil.isEmpty(UserInfoPrefs.getCity()))
                districtTv.setText("未知");
            else
                districtTv.setText(UserInfoPrefs.getProvice().replace("省", "") + "-" + UserInfoPrefs.getCity().replace("市", ""));
            nationTv.setText((StringUtil.isEmpty(UserInfoPrefs.getNation()) ? "未知" : UserInfoPrefs.getNation()));
            politicsTv.setText((StringUtil.isEmpty(UserInfoPrefs.getPolitics()) ? "未知" : UserInfoPrefs.getPolitics()));
            contactNumberTv.setText((StringUtil.isEmpty(UserInfoPrefs.getContactNum()) ? "未知" : UserInfoPrefs.getContactNum()));
            foreignLanguageTv.setText((StringUtil.isEmpty(UserInfoPrefs.getLanguageLevel()) ? "未知" : UserInfoPrefs.getLanguageLevel()));
            // This sets the text for bound users only; whether statusTv is visible is decided
            // separately by initView and the re-binding callbacks.
            statusTv.setText("绑定完成");
        }
    }

    //初始化学校选择Spinner
    private void initSchoolSpinner() {
        // A school's position in this array decides its ID, because the listener adds
        // NameIdUtil.getSchoolBase() to the position; reordering the array changes which IDs are
        // sent.
        final String[] schools = this.getResources().getStringArray(R.array.ten_schools_exclude_all);
        ArrayAdapter<String> schoolAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, schools);
        schoolAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        schoolSpinner.setAdapter(schoolAdapter);
        
        // The listener is registered before the preselection at the end of this method, so the
        // initial choice also sends the department request.
        schoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // With a base of B, picking position 2 sends school ID B + 2 on all three
                // requests. All three must agree, because a first binding sends either infoRequest
                // or authenticateRequest depending on authenType.
                departmentRequest.setSchoolID(NameIdUtil.getSchoolBase() + i);
                authenticateRequest.setSchoolID(NameIdUtil.getSchoolBase() + i);
                infoRequest.setSchoolID(i + NameIdUtil.getSchoolBase());
                mAuthenController.getDepartmentBySchool(departmentRequest);

                //学校已提供补充信息时隐藏无需填写的项
                if (NameIdUtil.hasSchoolSupplyInfo(schoolSpinner.getSelectedItemPosition() + NameIdUtil.getSchoolBase())) {
                    // The check recomputes the ID from getSelectedItemPosition, which equals i
                    // inside this callback. Choosing authenType 1 hides the rows and also clears
                    // the matching authenticateRequest fields.
                    authenType = 1;
                    sexLl.setVisibility(View.GONE);
                    authenticateRequest.setSex(0);
                    provinceLl.setVisibility(View.GONE);
                    authenticateRequest.setProvince(null);
                    cityLl.setVisibility(View.GONE);
                    authenticateRequest.setCounty(null);
                    poliNationLl.setVisibility(View.GONE);
                    authenticateRequest.setPoliticsStatus(null);
                    englishLl.setVisibility(View.GONE);
                    authenticateRequest.setLanguageLevel(null);
                    contactNumber.setVisibility(View.GONE);
                    authenticateRequest.setContactNum(null);
                    studentCardBtn.setVisibility(View.GONE);
                } else {
                    // This branch only restores visibility; fields that branch 1 cleared stay
                    // cleared until the submit methods fill them again from the spinners and the
                    // contact field.
                    authenType = 0;
                    sexLl.setVisibility(View.VISIBLE);
                    provinceLl.setVisibility(View.VISIBLE);
                    cityLl.setVisibility(View.VISIBLE);
                    poliNationLl.setVisibility(View.VISIBLE);
                    englishLl.setVisibility(View.VISIBLE);
                    contactNumber.setVisibility(View.VISIBLE);
                    studentCardBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With nothing selected, the first school's ID, matching position 0, is used and
                // the full form is shown.
                departmentRequest.setSchoolID(NameIdUtil.getSchoolBase());
                authenticateRequest.setSchoolID(NameIdUtil.getSchoolBase());
                mAuthenController.getDepartmentBySchool(departmentRequest);
                authenType = 0;
                sexLl.setVisibility(View.VISIBLE);
                provinceLl.setVisibility(View.VISIBLE);
                cityLl.setVisibility(View.VISIBLE);
                poliNationLl.setVisibility(View.VISIBLE);
                englishLl.setVisibility(View.VISIBLE);
                contactNumber.setVisibility(View.VISIBLE);
                studentCardBtn.setVisibility(View.GONE);
            }
        });
        //初始化显示
        if (UserInfoPrefs.getSchool() != null) {
            // Preselects the school saved in prefs by exact name and stops at the first match; if
            // nothing matches, this method makes no selection call, and a null saved school
            // selects the first entry.
            for (int i = 0; i < schoolAdapter.getCount(); i++) {
                if (UserInfoPrefs.getSchool().equals(schoolAdapter.getItem(i).toString())) {
                    schoolSpinner.setSelection(i, true);
                    break;
                }
            }
        } else {
            schoolSpinner.setSelection(0, true);
        }
    }

    //初始化省份选择Spinner，与城市选择联动
    private void initProvinceAndCitySpinner() {
        // The listener replaces the city adapter on each province change, so the city spinner
        // lists only the cities of the province just chosen.
        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String[] citys;
                // Position 0 gives a one-entry list ("无"), and positions 1 to 34 load arrays p1 to
                // p34, so the layout's province array must list provinces in that order after its
                // first entry; any other position falls back to p1.
                switch (i) {
                    case 0:
                        citys = new String[]{"无"};
                        break;
                    case 1:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p1);
                        break;
                    case 2:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p2);
                        break;
                    case 3:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p3);
                        break;
                    case 4:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p4);
                        break;
                    case 5:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p5);
                        break;
                    case 6:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p6);
                        break;
                    case 7:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p7);
                        break;
                    case 8:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p8);
                        break;
                    case 9:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p9);
                        break;
                    case 10:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p10);
                        break;
                    case 11:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p11);
                        break;
                    case 12:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p12);
                        break;
                    case 13:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p13);
                        break;
                    case 14:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p14);
                        break;
                    case 15:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p15);
                        break;
                    case 16:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p16);
                        break;
                    case 17:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p17);
                        break;
                    case 18:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p18);
                        break;
                    case 19:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p19);
                        break;
                    case 20:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p20);
                        break;
                    case 21:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p21);
                        break;
                    case 22:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p22);
                        break;
                    case 23:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p23);
                        break;
                    case 24:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p24);
                        break;
                    case 25:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p25);
                        break;
                    case 26:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p26);
                        break;
                    case 27:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p27);
                        break;
                    case 28:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p28);
                        break;
                    case 29:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p29);
                        break;
                    case 30:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p30);
                        break;
                    case 31:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p31);
                        break;
                    case 32:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p32);
                        break;
                    case 33:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p33);
                        break;
                    case 34:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p34);
                        break;
                    default:
                        citys = AuthenticateActivity.this.getResources().getStringArray(R.array.p1);
                        break;
                }
                // A new adapter is built for each province choice instead of reusing one, so city
                // positions are always relative to the current list.
                ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(AuthenticateActivity.this, android.R.layout.simple_spinner_item, citys);
                cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                citySpinner.setAdapter(cityAdapter);

                // Reselects the saved city if the new list contains it. The loop has no break, so
                // with duplicate names the last match wins; with no match, the spinner keeps the
                // selection setAdapter left.
                if (UserInfoPrefs.getCity() == null) {
                    citySpinner.setSelection(0, true);
                } else {
                    for (int j = 0; j < cityAdapter.getCount(); j++) {
                        if (UserInfoPrefs.getCity().equals(cityAdapter.getItem(j).toString())) {
                            citySpinner.setSelection(j, true);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //初始化省份选择Spinner
        SpinnerAdapter adapter = provinceSpinner.getAdapter();
        // The province adapter comes from the layout. Selecting the saved province fires the
        // listener above, which rebuilds the city list and then reselects the saved city; like the
        // city loop, this loop does not break.
        if (UserInfoPrefs.getProvice() == null) {
            provinceSpinner.setSelection(0, true);
        } else {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (UserInfoPrefs.getProvice().equals(adapter.getItem(i).toString())) {
                    provinceSpinner.setSelection(i, true);
                }
            }
        }

    }

    //初始化学院选择spinner
    private void initDepartmentSpinner(final List<SchoolDepartmentInfo> schoolDepartmentInfos) {
        // Names are copied in list order, so spinner position i maps directly to
        // schoolDepartmentInfos.get(i) in the listener.
        List<String> departments = new ArrayList<>();
        for (int i = 0; i < schoolDepartmentInfos.size(); i++) {
            departments.add(schoolDepartmentInfos.get(i).getAcademyName());
        }
        ArrayAdapter<String> departmentAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, departments);
        departmentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        departmentSpinner.setAdapter(departmentAdapter);

        // Each department choice sends a major request with that department's academy ID. The
        // listener keeps the list it was built from, so a later call replaces the adapter and the
        // listener together.
        departmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                majorRequest.setAcademyID(schoolDepartmentInfos.get(i).getAcademyID());
                mAuthenController.getMajorByDepartment(majorRequest);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With nothing selected, the first department's ID is requested.
                majorRequest.setAcademyID(schoolDepartmentInfos.get(0).getAcademyID());
                mAuthenController.getMajorByDepartment(majorRequest);
            }
        });
        //初始化显示
        if (UserInfoPrefs.getDepartment() != null) {
            // Matches the saved department by academy name; departmentSpinner.getCount() equals
            // the list size because the adapter was built from that list.
            for (int i = 0; i < departmentSpinner.getCount(); i++) {
                if (UserInfoPrefs.getDepartment().equals(schoolDepartmentInfos.get(i).getAcademyName())) {
                    departmentSpinner.setSelection(i, true);
                    break;
                }
            }
        } else {
            departmentSpinner.setSelection(0, true);
        }


    }

    //初始化专业选择spinner
    private void initMajorSpinner(final List<DepartmentMajorInfo> departmentMajorInfos) {
        // Uses the same position mapping as the department spinner: position i is
        // departmentMajorInfos.get(i).
        List<String> majors = new ArrayList<>();
        for (int i = 0; i < departmentMajorInfos.size(); i++) {
            majors.add(departmentMajorInfos.get(i).getProfessionName());
        }
        ArrayAdapter<String> majorAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, majors);
        majorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        majorSpinner.setAdapter(majorAdapter);

        majorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The profession ID goes onto both requests because doAuthenticate can send either
                // one, depending on authenType.
                authenticateRequest.setProfessionID(departmentMajorInfos.get(i).getProfessionID());
                infoRequest.setProfessionID(departmentMajorInfos.get(i).getProfessionID());
                hasMajor = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // The fallback to the first major still sets hasMajor, so submission is allowed.
                authenticateRequest.setProfessionID(departmentMajorInfos.get(0).getProfessionID());
                infoRequest.setProfessionID(departmentMajorInfos.get(0).getProfessionID());
                hasMajor = true;
            }
        });
        //初始化显示
        if (UserInfoPrefs.getMajor() != null) {
            // Preselects the saved major by profession name and stops at the first match; the loop
            // bound equals the list size.
            for (int i = 0; i < majorSpinner.getCount(); i++) {
                if (UserInfoPrefs.getMajor().equals(departmentMajorInfos.get(i).getProfessionName())) {
                    majorSpinner.setSelection(i, true);
                    break;
                }
            }
        } else {
            majorSpinner.setSelection(0, true);
        }
    }

    //初始化年级Spinner
    private void initGradeSpinner() {
        // Offers the current year and the four before it, after a prompt at position 0; with
        // current year Y the six positions are prompt, Y, Y-1, Y-2, Y-3 and Y-4.
        // checkCanDoAuthenticate rejects position 0, which keeps the later Integer.parseInt from
        // seeing the prompt.
        int currentYear = ConfigInfoPrefs.getCurrentYear();
        List<Integer> grades = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            grades.add(currentYear - i);
        }
        List<String> gradeStrings = new ArrayList<>();
        gradeStrings.add("<--请选择主修年级-->");
        for (int i = 0; i < 5; i++) {
            gradeStrings.add(String.valueOf(grades.get(i)));
        }
        ArrayAdapter<String> gradeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, gradeStrings);
        gradeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gradeSpinner.setAdapter(gradeAdapter);

        // Both callbacks are empty because the grade is read straight from getSelectedItem when
        // the form is submitted.
        gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    //初始化联系方式
    private void initContactNum() {
        // Prefills the contact field from prefs; TextView treats null text as empty.
        contactNumber.setText(UserInfoPrefs.getContactNum());
    }

    //点击学生证弹出的UI
    private void showStuCardPop() {
        // A new PopupWindow is built on every call, and its buttons are looked up inside the
        // inflated popView, not in the activity layout.
        final View popView = LayoutInflater.from(this).inflate(R.layout.dialog_set_head_img, null);
        this.mStuCardPop = new PopupWindow(this);
        // Giving the popup a background drawable together with outside-touchable lets a tap
        // outside the popup close it.
        this.mStuCardPop.setBackgroundDrawable(new BitmapDrawable());
        this.mStuCardPop.setFocusable(true);
        this.mStuCardPop.setTouchable(true);
        this.mStuCardPop.setOutsideTouchable(true);
        this.mStuCardPop.setContentView(popView);
        this.mStuCardPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.mStuCardPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mStuCardPop.setAnimationStyle(R.style.bottomStyle);
        // A y offset is passed only on Android N (API level 24): the screen height minus 157 dp
        // converted to pixels, rounded by adding 0.5 before truncation. At density 2.0 that is
        // 314.5, so 314 px, and on a 1920 px tall screen the offset is 1606; other versions pass
        // 0.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
            this.mStuCardPop.showAtLocation(this.authenticateLayout, Gravity.BOTTOM, 0, 0);
        } else {
            float scale = this.getApplication().getResources().getDisplayMetrics().density;
            int distance = (int) (157 * scale + 0.5f);
            this.mStuCardPop.showAtLocation(this.authenticateLayout, Gravity.BOTTOM, 0, ScreenUtil.getScreenHeight(this) - distance);
        }
        this.mStuCardPop.update();
        Button btnTakePhoto = ButterKnife.findById(popView, R.id.btn_take_photo);
        Button btnChooseFromGallery = ButterKnife.findById(popView, R.id.btn_check_from_gallery);
        Button btnCancel = ButterKnife.findById(popView, R.id.btn_cancel);
        // Each action closes the popup after starting its pick; the pick then carries on inside
        // TakePhoto and reports through takeSuccess, takeFail or takeCancel.
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doTakePhoto();
                mStuCardPop.dismiss();
            }
        });
        btnChooseFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseFromGallery();
                mStuCardPop.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStuCardPop.dismiss();
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed file path, not the path of the original image, is stored both in the
        // request and in prefs.
        final TImage image = result.getImage();
        authenticateRequest.setImgURL(image.getCompressPath());
        UserInfoPrefs.setStuCerImgURL(image.getCompressPath());
        // The new label is posted through UIhandler so the change runs on the thread that created
        // that handler.
        UIhandler.post(new Runnable() {
            @Override
            public void run() {
                studentCardBtn.setText("已选择");
            }
        });
        hasUploadStuCard = true;
    }

    /**
     * A failed or cancelled pick leaves the button text, the request's image path and
     * hasUploadStuCard unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    public TakePhoto getTakePhoto() {
        // Built once per activity instance. TakePhotoInvocationHandler returns a proxy around
        // TakePhotoImpl that calls invoke for a permission check before each pick, which is why
        // this activity implements InvokeListener.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 拍照获取图片
     */
    private void doTakePhoto() {
        // Both pick methods write to the file from PhotoUtil.getPhotoFile(2), build crop options
        // with the same argument, and configure compression and options on the instance before the
        // pick starts.
        Uri imageUri = Uri.fromFile(PhotoUtil.getPhotoFile(2));
        PhotoUtil.configCompress(getTakePhoto());
        PhotoUtil.configTakePhotoOption(getTakePhoto());
        getTakePhoto().onPickFromCaptureWithCrop(imageUri, PhotoUtil.getCropOptions(2));
    }

    /**
     * 从相册中获取图片
     */
    private void chooseFromGallery() {
        Uri imageUri = Uri.fromFile(PhotoUtil.getPhotoFile(2));
        PhotoUtil.configCompress(getTakePhoto());
        PhotoUtil.configTakePhotoOption(getTakePhoto());
        // takePhoto is non-null here because the two lines above call getTakePhoto.
        takePhoto.onPickFromGalleryWithCrop(imageUri, PhotoUtil.getCropOptions(2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets TakePhoto finish the capture or crop and then call
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    //首次绑定
    private void doAuthenticate() {
        // Each field goes both into the request and into UserInfoPrefs before anything is sent, so
        // prefs hold the typed values even if the server rejects them; on success,
        // showUploadAuthenticateInfoSuccess stores the returned UserInfo. The stored phone number
        // must be non-null for trim.
        authenticateRequest.setPhoneNum(UserInfoPrefs.getPhoneNum().trim());
        authenticateRequest.setName(authenNameEt.getText().toString().trim());
        UserInfoPrefs.setUserName(authenNameEt.getText().toString().trim());
        authenticateRequest.setMajorSchoolNo(studentNumEt.getText().toString().trim());
        UserInfoPrefs.setStuNum(studentNumEt.getText().toString().trim());
        authenticateRequest.setIDNumber(IDNumberEt.getText().toString().trim());
        UserInfoPrefs.setIDNum(IDNumberEt.getText().toString().trim());
        // Grade position 0 was rejected earlier, so the selection is a year string that parses.
        // Length of study is position + 3, so position 1 sends 4 and position 2 sends 5, the
        // inverse of modifyGradeLengthSpinner.
        authenticateRequest.setMajorGrade(Integer.parseInt(String.valueOf(gradeSpinner.getSelectedItem())));
        authenticateRequest.setMajorEduLen(gradeLengthSpinner.getSelectedItemPosition() + 3);
        // Sex is sent and stored as the spinner position, which showAuthenStatus and modify read
        // back as the gender code.
        authenticateRequest.setSex(sexSpinner.getSelectedItemPosition());
        UserInfoPrefs.setGender(sexSpinner.getSelectedItemPosition());
        authenticateRequest.setProvince(String.valueOf(provinceSpinner.getSelectedItem()));
        UserInfoPrefs.setProvice(String.valueOf(provinceSpinner.getSelectedItem()));
        authenticateRequest.setCounty(String.valueOf(citySpinner.getSelectedItem()));
        UserInfoPrefs.setCity(String.valueOf(citySpinner.getSelectedItem()));
        authenticateRequest.setNation(String.valueOf(nationSpinner.getSelectedItem()));
        UserInfoPrefs.setNation(String.valueOf(nationSpinner.getSelectedItem()));
        authenticateRequest.setPoliticsStatus(String.valueOf(politicsSpinner.getSelectedItem()));
        UserInfoPrefs.setPolitics(String.valueOf(politicsSpinner.getSelectedItem()));
        authenticateRequest.setLanguageLevel(String.valueOf(englishSpinner.getSelectedItem()));
        UserInfoPrefs.setLanguageLevel(String.valueOf(englishSpinner.getSelectedItem()));
        authenticateRequest.setContactNum(contactNumber.getText().toString().trim());
        UserInfoPrefs.setContactNum(contactNumber.getText().toString().trim());

        // authenType 0 sends the full authenticateRequest. authenType 1 sends infoRequest, which
        // carries the name, ID number, student number and phone number plus the school and
        // profession IDs set by the spinner listeners.
        if (authenType == 0) {
            mAuthenController.doAuthenticate(authenticateRequest);
        } else if (authenType == 1) {
            infoRequest.setIDNumber(IDNumberEt.getText().toString().trim());
            infoRequest.setName(authenNameEt.getText().toString().trim());
            infoRequest.setMajorSchoolNo(studentNumEt.getText().toString().trim());
            infoRequest.setPhoneNum(UserInfoPrefs.getPhoneNum());
            mAuthenController.doAuthenticate(infoRequest);
        }
    }

    //修改绑定
    private void doReAuthenticate() {
        // Unlike doAuthenticate, this updates prefs only in the authenType 0 branch, so the other
        // branches leave the saved details unchanged.
        authenticateRequest.setPhoneNum(UserInfoPrefs.getPhoneNum().trim());
        authenticateRequest.setName(authenNameEt.getText().toString().trim());
        authenticateRequest.setMajorSchoolNo(studentNumEt.getText().toString().trim());
        authenticateRequest.setIDNumber(IDNumberEt.getText().toString().trim());
        authenticateRequest.setMajorGrade(Integer.parseInt(String.valueOf(gradeSpinner.getSelectedItem())));
        authenticateRequest.setMajorEduLen(gradeLengthSpinner.getSelectedItemPosition() + 3);
        authenticateRequest.setSex(sexSpinner.getSelectedItemPosition());
        authenticateRequest.setProvince(String.valueOf(provinceSpinner.getSelectedItem()));
        authenticateRequest.setCounty(String.valueOf(citySpinner.getSelectedItem()));
        authenticateRequest.setNation(String.valueOf(nationSpinner.getSelectedItem()));
        authenticateRequest.setPoliticsStatus(String.valueOf(politicsSpinner.getSelectedItem()));
        authenticateRequest.setLanguageLevel(String.valueOf(englishSpinner.getSelectedItem()));
        authenticateRequest.setContactNum(contactNumber.getText().toString().trim());

        if (authenType == 0) {
            UserInfoPrefs.setUserName(authenNameEt.getText().toString().trim());
            UserInfoPrefs.setStuNum(studentNumEt.getText().toString().trim());
            UserInfoPrefs.setIDNum(IDNumberEt.getText().toString().trim());
            UserInfoPrefs.setGender(sexSpinner.getSelectedItemPosition());
            UserInfoPrefs.setProvice(String.valueOf(provinceSpinner.getSelectedItem()));
            UserInfoPrefs.setCity(String.valueOf(citySpinner.getSelectedItem()));
            UserInfoPrefs.setNation(String.valueOf(nationSpinner.getSelectedItem()));
            UserInfoPrefs.setPolitics(String.valueOf(politicsSpinner.getSelectedItem()));
            UserInfoPrefs.setLanguageLevel(String.valueOf(englishSpinner.getSelectedItem()));
            UserInfoPrefs.setContactNum(contactNumber.getText().toString().trim());
            mAuthenController.doReAuthenticate(authenticateRequest);
        } else if (authenType == 1 && NameIdUtil.hasSchoolSupplyInfo(NameIdUtil.schoolToId(UserInfoPrefs.getSchool()))) {
            // This check uses the school saved in prefs, converted by schoolToId, not the school
            // now selected. If the saved school returns true, a dialog replaces the request; if it
            // returns false, the full authenticateRequest is sent even though the current
            // selection set authenType 1.
            DialogUtil.showRequestFailDialog(this, "修改失败！", "您所在的学校暂不支持修改绑定哦~");
        } else if (authenType == 1 && !NameIdUtil.hasSchoolSupplyInfo(NameIdUtil.schoolToId(UserInfoPrefs.getSchool()))) {
            mAuthenController.doReAuthenticate(authenticateRequest);
        }
    }

    //检查所填信息是否完整
    private void checkCanDoAuthenticate(int type) {
        // Checks run in order and stop at the first failure, showing a single toast. The province
        // and foreign-language checks apply only to authenType 0, and the contact checks only
        // while that field is visible, matching what the school listener hides. type is passed
        // through unchanged: 1 for a first binding, 2 for an edit.
        if (!hasMajor) {
            showToast("请选择专业信息");
        } else if (authenNameEt.getText().toString().isEmpty()) {
            showToast("姓名不能为空");
        } else if (IDNumberEt.getText().toString().isEmpty()) {
            showToast("身份证号不能为空");
        } else if (gradeSpinner.getSelectedItemPosition() == 0) {
            showToast("请选择年级");
        } else if (provinceSpinner.getSelectedItemPosition() == 0 && authenType == 0) {
            showToast("请选择省份");
        } else if (gradeLengthSpinner.getSelectedItemPosition() == 0) {
            showToast("请选择学制");
        } else if (englishSpinner.getSelectedItemPosition() == 0 && authenType == 0) {
            showToast("请选择外语水平");
        } else if (studentNumEt.getText().toString().isEmpty()) {
            showToast("学号不能为空");
        } else if (!isLegalStudentNum(studentNumEt.getText().toString())) {
            showToast("学号不合法");
        } else if (contactNumber.getText().toString().isEmpty() && contactNumber.getVisibility() == View.VISIBLE) {
            // The emptiness test runs before isNumeric because isNumeric returns true for an empty
            // string.
            showToast("联系电话不能为空");
        } else if (!isNumeric(contactNumber.getText().toString()) && contactNumber.getVisibility() == View.VISIBLE) {
            showToast("联系电话不能为非数字");
        } else {
            infoCanNotChangeNotice(type);
        }
    }

    //验证是否为学号
    private boolean isLegalStudentNum(String text) {
        // Accepts only characters that Character classifies as upper-case letters, lower-case
        // letters or digits, so letters outside ASCII also pass; "A12b" passes and "12-3" fails at
        // '-'. An empty string returns true, so checkCanDoAuthenticate tests for emptiness first.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!(Character.isUpperCase(c) || Character.isLowerCase(c) || Character.isDigit(c))) {
                return false;
            }
        }
        return true;
    }

    //验证是否为数字
    private boolean isNumeric(String text) {
        // Any non-digit returns false, so "138x" fails at 'x'; Character.isDigit also accepts
        // digits from other scripts.
        for (int i = 0; i < text.length(); i++) {
            System.out.println(text.charAt(i));
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    //提示信息无法改变
    private void infoCanNotChangeNotice(final int type) {
        // Only the confirm button submits: type 1 calls doAuthenticate, type 2 calls
        // doReAuthenticate, and any other value just closes the dialog.
        DialogUtil.showInfoDialogWith2Btn(this, "提交绑定", "报名之后所有信息将不可修改，是否确认提交？",
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        if (type == 1) {    // 首次绑定
                            doAuthenticate();
                        } else if (type == 2) {  // 修改绑定
                            doReAuthenticate();
                        }
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
    }

    @Override
    public void showUploadAuthenticateInfoSuccess(UserInfo userInfo) {
        // Order matters here: the returned info is saved before showAuthenStatus runs, because
        // showAuthenStatus chooses its branch and fills its fields from UserInfoPrefs. The
        // AuthenticateEvent posted on the default EventBus lets other subscribers react to the new
        // binding.
        dialogLoading.dismiss();
        UserInfoPrefs.setUserInfo(userInfo);
        getAuthenStatus();
        EventBus.getDefault().post(new AuthenticateEvent());
        showToast("绑定成功！快去报名心仪的专业吧~");

        showAuthenStatus();
    }

    @Override
    public void showGetAuthenStatusSuccess(Integer status) {

    }

    @Override
    public void showDepartmentSpinner(List<SchoolDepartmentInfo> schoolDepartmentInfos) {
        // Rebuilds the department spinner from the result list; the rebuild preselects an entry,
        // which sends the major request.
        initDepartmentSpinner(schoolDepartmentInfos);
    }

    @Override
    public void showMajorSpinner(List<DepartmentMajorInfo> departmentMajorInfos) {
        // Rebuilds the major spinner from the result list; its preselection sets the profession ID
        // and hasMajor.
        initMajorSpinner(departmentMajorInfos);
    }

    @Override
    public void showError(ResponseException e) {
        // The toast text is the error code, then " : ", then the message.
        showToast(e.getCode() + " : " + e.getMessage());
    }

    @Override
    public void showLoadingDialog() {
        dialogLoading = DialogUtil.showLoadingDialog(this);
    }

    @Override
    public void showSuccessDialog() {
        // The loading dialog is dismissed before the success dialog is shown, so the two never
        // appear together.
        dialogLoading.dismiss();
        DialogUtil.showRequestSuccessDialog(this, null, "信息提交成功！");
    }

    @Override
    public void showFailDialog(String text) {
        dialogLoading.dismiss();
        DialogUtil.showRequestFailDialog(this, "哇噢，遇到一个错误！", text);
    }

    @Override
    public void showMajorEmpty() {
        // An empty adapter replaces the old major list so no stale major stays selectable, and
        // clearing hasMajor blocks submission until a department that has majors is chosen.
        showToast("暂无此学院的专业信息");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, new ArrayList<String>());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        majorSpinner.setAdapter(adapter);
        hasMajor = false;
    }

    @Override
    public void showGetAuthenStatusError(ResponseException e) {
        showToast("获取绑定状态失败");
    }

    @Override
    public void showCanReAuthenticate(int needCheck) {
        // A positive needCheck hides the edit entry and shows the status text; zero or a negative
        // value shows the edit entry instead.
        if (needCheck > 0) {
            authenticateAgain.setVisibility(View.GONE);
            statusTv.setVisibility(View.VISIBLE);
        } else {
            authenticateAgain.setVisibility(View.VISIBLE);
            statusTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCannotReAuthenticate() {
        // Each view is null-checked before use, so this callback does nothing to views that are
        // not bound when it runs.
        if (authenticateAgain != null) {
            authenticateAgain.setVisibility(View.GONE);
        }
        if (statusTv != null) {
            statusTv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.verify_back_btn)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.auth_back_txt)
    public void onViewTextClicked() {
        finish();
    }

    @OnClick(R.id.upload_student_card_btn)
    public void onUploadStudentCardClicked() {
        showStuCardPop();
    }

    @OnClick(R.id.authenticate_now_btn)
    public void onAuthenticateClicked() {
        // The argument chooses the path in infoCanNotChangeNotice: 1 is a first binding and 2,
        // used by the edit submit button below, is an edit.
        checkCanDoAuthenticate(1);
    }

    @OnClick(R.id.authenticate_again)
    public void onAuthenticateAgainClicked() {
        modify();
    }

    @OnClick(R.id.authenticate_again_submit)
    public void onAuthenticateAgainSubmitClicked() {
        checkCanDoAuthenticate(2);
    }

    //初始化修改界面
    public void modify() {
        // Reuses the form for editing and fills it from UserInfoPrefs. modifyGradeSpinner reads
        // the adapter that initGradeSpinner has just set, so it must run after it; the school
        // preselection again sends the department and major requests.
        notAuthenLl.setVisibility(View.VISIBLE);
        authenStatusLl.setVisibility(View.GONE);
        authenticateNowBtn.setVisibility(View.GONE);
        authenticateAgainBtn.setVisibility(View.VISIBLE);
        initSchoolSpinner();
        initGradeSpinner();
        modifyGradeSpinner();
        modifyGradeLengthSpinner();
        authenNameEt.setText(UserInfoPrefs.getUserName());
        // The stored gender is used directly as a spinner position, the inverse of doAuthenticate
        // saving the position as the gender.
        sexSpinner.setSelection(UserInfoPrefs.getGender());
        initProvinceAndCitySpinner();
        modifyNationSpinner();
        modifyPoliticsSpinner();
        studentNumEt.setText(UserInfoPrefs.getStuNum());
        modifyEnglish();
        initContactNum();
        IDNumberEt.setText(UserInfoPrefs.getIDNum());
    }

    private void modifyGradeSpinner() {
        SpinnerAdapter adapter = gradeSpinner.getAdapter();
        // Matches the stored grade as decimal text against the year entries; a stored -1 matches
        // none, so the spinner stays on position 0, the prompt that setAdapter selected.
        if (String.valueOf(UserInfoPrefs.getGrade()) != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (String.valueOf(UserInfoPrefs.getGrade()).equals(adapter.getItem(i).toString())) {
                    gradeSpinner.setSelection(i, true);
                    break;
                }
            }
        } else {
            gradeSpinner.setSelection(0, true);
        }
    }

    private void modifyGradeLengthSpinner() {
        SpinnerAdapter adapter = gradeLengthSpinner.getAdapter();
        if (String.valueOf(UserInfoPrefs.getGradeLen()) != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // A stored length L selects position L - 3. For example, L = 4 matches at i = 0
                // and selects position 1, which doAuthenticate turns back into 1 + 3 = 4.
                if (UserInfoPrefs.getGradeLen() == i + 4) {
                    gradeLengthSpinner.setSelection(i + 1, true);
                    break;
                }
            }
        } else {
            gradeLengthSpinner.setSelection(0, true);
        }
    }

    private void modifyNationSpinner() {
        SpinnerAdapter adapter = nationSpinner.getAdapter();
        // Preselects the saved nation by exact text against the entries the layout supplies; with
        // no match, the selection is left unchanged.
        if (UserInfoPrefs.getNation() != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (UserInfoPrefs.getNation().equals(adapter.getItem(i).toString())) {
                    nationSpinner.setSelection(i, true);
                    break;
                }
            }
        } else {
            nationSpinner.setSelection(0, true);
        }
    }

    private void modifyPoliticsSpinner() {
        SpinnerAdapter adapter = politicsSpinner.getAdapter();
        // Uses the same exact-text preselection as the nation spinner, against the layout's
        // politics entries.
        if (UserInfoPrefs.getPolitics() != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (UserInfoPrefs.getPolitics().equals(adapter.getItem(i).toString())) {
                    politicsSpinner.setSelection(i, true);
                    break;
                }
            }
        } else {
            politicsSpinner.setSelection(0, true);
        }
    }

    private void modifyEnglish() {
        SpinnerAdapter adapter = englishSpinner.getAdapter();
        // Uses the same exact-text preselection, against the layout's foreign-language entries.
        if (UserInfoPrefs.getLanguageLevel() != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (UserInfoPrefs.getLanguageLevel().equals(adapter.getItem(i).toString())) {
                    englishSpinner.setSelection(i, true);
                    break;
                }
            }
        } else {
            englishSpinner.setSelection(0, true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager turns the grant results into a permission type, and
        // handlePermissionsResult uses the invokeParam that invoke saved to carry on with the pick
        // or abandon it.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window to keep the focused field visible when the keyboard opens,
        // instead of resizing the layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is pending, so the parameters are kept for
        // onRequestPermissionsResult; any other type is returned to the proxy as it is.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
