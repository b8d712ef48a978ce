/*
 * Lists a student's courses for one term, optionally filtered by a course-name keyword. init
 * builds a single request object: the student id, page 1 with up to 100 entries, the default term
 * and an empty keyword. The term dialog and the search button then change that object in place
 * before each reload, so pull-to-refresh always repeats the latest term and keyword. Results
 * arrive through the contract's success and error methods. These switch the MultiStateView between
 * content, empty and error, and end any pull-to-refresh in progress.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.StudentCourseInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetStudentCourseRequest;
import com.norrinor.tenschoolunionapp.contract.StudentCourseContract;
import com.norrinor.tenschoolunionapp.controller.StudentCourseController;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.adapter.StudentCourseListAdapter;
import com.norrinor.tenschoolunionapp.utils.CollectionUtil;
import com.norrinor.tenschoolunionapp.utils.CourseUtil;
import com.norrinor.tenschoolunionapp.widget.MultiStateView;
import com.norrinor.tenschoolunionapp.widget.NoScrollListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生的课程列表：按学期（和课程名关键字）查询，下拉刷新；TeacherCourseActivity 的学生版，
 * 与它共用 activity_student_course 布局。
 */
public class StudentCourseActivity extends BaseActivity implements StudentCourseContract.View {
    private TextView studentCourseTv;
    private EditText studentCourseEt;
    private PtrClassicFrameLayout studentCoursePtrFrame;
    private MultiStateView studentCourseStateView;

    private List<StudentCourseInfo> studentCourseList = new ArrayList<>();
    /**
     * Shared by every query path; a term or keyword written here stays for all later refreshes.
     */
    private GetStudentCourseRequest request = new GetStudentCourseRequest();
    private StudentCourseController mController;
    private StudentCourseListAdapter adapter;
    /**
     * 学期对话框中选中的序号，下次打开时仍选中它
     */
    private int itemChecked = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_student_course;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        studentCourseTv = (TextView) findViewById(R.id.student_course_TV);
        studentCourseEt = (EditText) findViewById(R.id.student_course_ET);
        studentCoursePtrFrame = (PtrClassicFrameLayout) findViewById(R.id.student_course_ptr_frame);
        studentCourseStateView = (MultiStateView) findViewById(R.id.student_course_state_view);
        NoScrollListView studentCourseLv = (NoScrollListView) findViewById(R.id.student_course_lv);
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.student_course_back_iv).setOnClickListener(back);
        findViewById(R.id.student_course_back_txt).setOnClickListener(back);
        studentCourseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTimeViewClicked();
            }
        });
        findViewById(R.id.student_course_Btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is sent as typed, without trimming, and the term chosen earlier is
                // kept.
                request.setKeyword(studentCourseEt.getText().toString());
                mController.GetStudentCourse(request);
            }
        });

        mController = new StudentCourseController(this);
        request.setStudentId(UserInfoPrefs.getStuID());
        request.setPage(1);
        // With page 1 and a page size of 100, only the first 100 courses are requested.
        request.setPageSize(100);
        request.setChosen(CourseUtil.getDefaultTerm());
        request.setKeyword("");
        studentCourseTv.setText(CourseUtil.getDefaultTermText());
        // The dialog's first selection is taken from CourseUtil.checked, to go with the default
        // term set just above.
        itemChecked = CourseUtil.checked;

        adapter = new StudentCourseListAdapter(this, studentCourseList);
        studentCourseLv.setAdapter(adapter);

        // Horizontal drags do not start a pull-to-refresh.
        studentCoursePtrFrame.disableWhenHorizontalMove(true);
        studentCoursePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the library's default check says the list content
                // can be pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mController.GetStudentCourse(request);
            }
        });
        // First load, with the default term and an empty keyword.
        mController.GetStudentCourse(request);
    }

    @Override
    public void showGetStudentCourseSuccess(List<StudentCourseInfo> list) {
        // An empty result shows the empty state without calling the adapter, so the adapter still
        // holds the previous rows behind that view.
        if (CollectionUtil.isEmpty(list)) {
            studentCourseStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            studentCourseStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            adapter.loadData(list);
        }
        // Ends the pull-to-refresh animation whether or not this load was started by a pull.
        studentCoursePtrFrame.refreshComplete();
    }

    /**
     * 506 表示该学期没有课程，显示空状态；其他错误显示错误状态
     */
    @Override
    public void showGetStudentCourseError(ResponseException e) {
        // The pull-to-refresh frame is released for both kinds of error, before the state view
        // changes.
        studentCoursePtrFrame.refreshComplete();
        studentCourseStateView.setViewState(e.getCode() == 506 ? MultiStateView.VIEW_STATE_EMPTY : MultiStateView.VIEW_STATE_ERROR);
    }

    private void onTimeViewClicked() {
        // The dialog offers the term labels from CourseUtil; the chosen label is turned back into
        // the request's term format with formatTerm.
        final String[] items = CourseUtil.get3TermItems();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(items, itemChecked, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Remembered so that reopening the dialog highlights this term.
                itemChecked = which;
                studentCourseTv.setText(items[which]);
                request.setChosen(CourseUtil.formatTerm(items[which]));
                // Choosing a term reloads at once with the current keyword still in the request;
                // choosing the same term again also reloads.
                mController.GetStudentCourse(request);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mController.onDestroy();
    }
}
