/*
 * Lets a teacher choose a term and one of that term's archived courses, enter rows of grade
 * changes in the list, and submit them as one change request. On start the course list for the
 * default term is loaded through TeacherCourseController, whose callbacks fill courseInfoList and
 * the course label. The term dialog reloads that list, and the course dialog sets
 * courseItemChecked as an index into it. On confirm, the class roster is fetched, each entered
 * student number is checked against it, and confirmData packs every column of the rows into
 * comma-joined strings for TeacherChangeGradeController.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.TeacherCourseInfo;
import com.norrinor.tenschoolunionapp.bean.Info.TeacherGradeDetailInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetTeacherCourseRequest;
import com.norrinor.tenschoolunionapp.bean.request.GetWholeClassScoreRequest;
import com.norrinor.tenschoolunionapp.bean.request.TeacherChangeGradeRequest;
import com.norrinor.tenschoolunionapp.contract.TeacherChangeGradeContract;
import com.norrinor.tenschoolunionapp.contract.TeacherCourseContract;
import com.norrinor.tenschoolunionapp.controller.ControllerCallback;
import com.norrinor.tenschoolunionapp.controller.TeacherChangeGradeController;
import com.norrinor.tenschoolunionapp.controller.TeacherCourseController;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.adapter.TeacherChangeGradeAdapter;
import com.norrinor.tenschoolunionapp.utils.CourseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for two contracts: course loading (showGetTeacherCourse*) and submission
 * (showChangeGradeResult).
 */
public class TeacherChangeGradeActivity extends BaseActivity implements TeacherCourseContract.View, TeacherChangeGradeContract.View {

    @BindView(R.id.teacher_change_grade_Rv)
    RecyclerView recyclerView;

    @BindView(R.id.teacher_change_grade_back_iv)
    ImageView backIv;
    @BindView(R.id.teacher_change_grade_back_txt)
    TextView backTv;
    @BindView(R.id.teacher_change_grade_confirm)
    ImageView confirmIv;
    @BindView(R.id.teacher_change_grade_term)
    TextView termTv;
    @BindView(R.id.teacher_change_grade_course)
    TextView courseTv;
    @BindView(R.id.teacher_change_grade_reason)
    EditText reasonEt;

    /**
     * Supplies the entered grade rows through getInfoList() when confirm is pressed.
     */
    private TeacherChangeGradeAdapter adapter;
    /**
     * Courses of the selected term; courseItemChecked and the confirm step both index into this
     * list.
     */
    private List<TeacherCourseInfo> courseInfoList;
    /**
     * Kept as a field so the term dialog can change only the school year and resend the same
     * filters.
     */
    private GetTeacherCourseRequest courseRequest;
    private TeacherCourseController mCourseController;
    private TeacherChangeGradeRequest changeGraderequest;
    private TeacherChangeGradeController mChangeGradeController;


    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        initCourse();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_teacher_change_grade;
    }

    /**
     * Asks for page 1 with up to 100 courses, lesson status "10" and empty course and profession
     * filters, for the logged-in teacher and the default term.
     */
    private void initCourse(){
        mCourseController = new TeacherCourseController(this);
        courseInfoList = new ArrayList<>();
        courseRequest = new GetTeacherCourseRequest();
        courseRequest.setSchoolYear(CourseUtil.getDefaultTerm());
        courseRequest.setPage(1);
        courseRequest.setPageSize(100);
        courseRequest.setLessonStatus("10");
        courseRequest.setCourseName("");
        courseRequest.setProfessionName("");
        courseRequest.setTeacherID(UserInfoPrefs.getTeacherID());
        termTv.setText(CourseUtil.getDefaultTermText());
        // Preselects the default term's entry when the term dialog first opens.
        termItemChecked = CourseUtil.checked;
        mCourseController.GetTeacherCourse(courseRequest);

    }

    private void initRecyclerView(){
        adapter = new TeacherChangeGradeAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showGetTeacherCourseSuccess(List<TeacherCourseInfo> list) {
        this.courseInfoList = list;
        // Shows the first course as the current choice, which matches courseItemChecked being
        // reset to 0 when the term changes.
        courseTv.setText(this.courseInfoList.get(0).getCourseName());
    }

    /**
     * Code 506 is treated as "no archived course in this term" and empties the list and the course
     * shown, so the course picker and confirm show their toasts instead of using stale courses.
     * Any other code keeps the previous list.
     */
    @Override
    public void showGetTeacherCourseError(ResponseException exception) {
        if(exception.getCode() != 506){
            showToast("网络连接错误，请检查网络后重试！");
        }
        else {
            courseInfoList.clear();
            courseTv.setText("");
            showToast("该学期没有已归档课程！");
        }
    }

    @Override
    public void showChangeGradeResult(int code) {
        // Only code 1 counts as success; any other value shows the failure toast.
        if(code == 1){
            showToast("提交申请单成功！");
        }
        else{
            showToast("提交申请单失败,请检查学校是否与学号对应！");
        }
    }

    @OnClick(R.id.teacher_change_grade_back_txt)
    public void onBackTextClick(){
        finish();
    }
    @OnClick(R.id.teacher_change_grade_back_iv)
    public void onBackIvClick(){
        finish();
    }

    /**
     * Position of the checked term within CourseUtil.getNear5Year(), so the dialog reopens on the
     * last pick.
     */
    private int termItemChecked = 0;
    @OnClick(R.id.teacher_change_grade_term)
    public void onTermClicked(){
        final String[] items = CourseUtil.getNear5Year();
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(items, termItemChecked, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                termItemChecked = which;
                termTv.setText(items[which]);
                // The chosen label is converted back with CourseUtil.formatTerm before it is sent
                // as the school year.
                courseRequest.setSchoolYear(CourseUtil.formatTerm(items[which]));
                mCourseController.GetTeacherCourse(courseRequest);
                // The new term brings a new course list, so the course choice goes back to the
                // first entry.
                courseItemChecked = 0;
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Index into courseInfoList of the chosen course; position 0 is the default.
     */
    private int courseItemChecked = 0;
    @OnClick(R.id.teacher_change_grade_course)
    public void onCourseClicked(){
        // Null or empty list means no course can be chosen, so the dialog is not opened.
        if(courseInfoList== null || courseInfoList.size() < 1){
            showToast("该学期没有已归档课程！");
            return;
        }
        // Names are added in list order, so the dialog's which is also the index into
        // courseInfoList.
        List<String> courseArr = new ArrayList<>();
        for (TeacherCourseInfo info: courseInfoList) {
            courseArr.add(info.getCourseName());
        }
        final String[] courses = courseArr.toArray(new String[courseArr.size()]);
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(courses, courseItemChecked, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                courseItemChecked = which;
                courseTv.setText(courses[which]);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.teacher_change_grade_confirm)
    public void onConfirmClicked(){
        // An empty course label means no course is selected, for example after a 506 response
        // cleared it.
        if(courseTv.getText().toString().length() < 1){
            showToast("请选择课程！");
            return;
        }
        // If the adapter returns null, the click does nothing.
        final List<TeacherChangeGradeAdapter.GradeInfo> gradeInfoList = adapter.getInfoList();

        if(gradeInfoList != null ){
            // The selected course's lesson head number identifies the class whose roster is
            // fetched for checking.
            String lessonHeadNo = courseInfoList.get(courseItemChecked).getLessonHeadNo();
            UserNetDataSource source = Injection.provideUserNetSource();
            Log.e("REQUEST","lessonHeadNod="+lessonHeadNo);
            GetWholeClassScoreRequest request = new GetWholeClassScoreRequest(lessonHeadNo);
            source.getWholeClassStudentScore(request, new ControllerCallback<List<TeacherGradeDetailInfo>>() {
                @Override
                public void onSuccess(List<TeacherGradeDetailInfo> infos) {
                    // Collects each enrolled student's major student number as the set that
                    // entered rows must belong to.
                    List<String> lessonStuNoList = new ArrayList<>();
                    for (TeacherGradeDetailInfo info: infos) {
                        lessonStuNoList.add(info.getMajorStuNo());
                    }
                    confirmData(gradeInfoList,lessonStuNoList);
                }

                @Override
                public void onError(ResponseException exception) {
                    showToast("网络错误，请稍后重试!");
                }
            });

        }
    }

    /**
     * Checks rows in order and stops at the first student number not on the roster, giving its
     * 1-based position: a bad third row shows "第3条…". Only when every row passes is the request
     * built and sent. The four list fields line up by row position. Rows (S1, 90, 5, 1) and (S2,
     * 85, 5, 1) become MajorStuNo "S1,S2", ModifyScore "90,85", MajorSchoolID "5,5" and ScoreType
     * "1,1".
     */
    private void confirmData(List<TeacherChangeGradeAdapter.GradeInfo> gradeInfoList, List<String> lessonStuNoList){
        for (int i = 0; i < gradeInfoList.size(); i++) {
            if(!lessonStuNoList.contains(gradeInfoList.get(i).getMajorStuNo())){
                showToast("第"+(i+1)+"条数据的学号不存在，请检查输入");
                return;
            }
        }

        changeGraderequest = new TeacherChangeGradeRequest();
        changeGraderequest.setApplyContent(reasonEt.getText().toString());
        changeGraderequest.setLeHeadNo(courseInfoList.get(courseItemChecked).getLessonHeadNo());
        changeGraderequest.setTeacherID(UserInfoPrefs.getTeacherID());
        changeGraderequest.setUserID(UserInfoPrefs.getUserID());
        changeGraderequest.setMajorStuNo(listFieldToString(1,gradeInfoList));
        changeGraderequest.setModifyScore(listFieldToString(2,gradeInfoList));
        changeGraderequest.setMajorSchoolID(listFieldToString(3,gradeInfoList));
        changeGraderequest.setScoreType(listFieldToString(4,gradeInfoList));
        mChangeGradeController = new TeacherChangeGradeController(this);
        mChangeGradeController.teacherChangeGrade(changeGraderequest);
    }

    // n selects the field: 1 student no, 2 modified score, 3 school id, 4 score type; joined with commas
    private String listFieldToString(int n,List<TeacherChangeGradeAdapter.GradeInfo> gradeInfoList){
        List<String> temp = new ArrayList<>();
        // Any n other than 1 to 4 leaves temp empty, so the result is "".
        switch (n){
            case 1:
                for (TeacherChangeGradeAdapter.GradeInfo info: gradeInfoList) {
                    temp.add(info.getMajorStuNo());
                }
                break;
            case 2:
                for (TeacherChangeGradeAdapter.GradeInfo info: gradeInfoList) {
                    temp.add(String.valueOf(info.getModifyScore()));
                }
                break;
            case 3:
                for (TeacherChangeGradeAdapter.GradeInfo info: gradeInfoList) {
                    temp.add(String.valueOf(info.getMajorSchoolID()));
                }
                break;
            case 4:
                for (TeacherChangeGradeAdapter.GradeInfo info: gradeInfoList) {
                    temp.add(String.valueOf(info.getScoreType()));
                }
                break;
        }
        return listToString(temp);
    }

    /**
     * Appends each value followed by a comma, then drops the last comma: ["a","b"] gives "a,b,"
     * and then "a,b". The length check keeps an empty list at "" instead of deleting at index -1.
     */
    private String listToString(List<String> strList){
        StringBuilder stringBuilder = new StringBuilder("");
        for(String str : strList){
            stringBuilder.append( str );
            stringBuilder.append( "," );
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
        }
        return stringBuilder.toString();

    }
}
