/*
 * Lists a teacher's courses for a chosen term, with a course-name search and pull-to-refresh. One
 * GetTeacherCourseRequest is shared: the term dialog changes its school year, the search button
 * changes its course name, and refresh resends it as it is. Controller callbacks switch the
 * MultiStateView between content, empty and error and end any running refresh. The layout and ids
 * are the ones named for the student course screen.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.TeacherCourseInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetTeacherCourseRequest;
import com.norrinor.tenschoolunionapp.contract.TeacherCourseContract;
import com.norrinor.tenschoolunionapp.controller.TeacherCourseController;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.adapter.TeacherCourseListAdapter;
import com.norrinor.tenschoolunionapp.utils.CollectionUtil;
import com.norrinor.tenschoolunionapp.utils.CourseUtil;
import com.norrinor.tenschoolunionapp.widget.MultiStateView;
import com.norrinor.tenschoolunionapp.widget.NoScrollListView;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

public class TeacherCourseActivity extends BaseActivity implements TeacherCourseContract.View {
    @BindView(R.id.student_course_back_iv)
    ImageView backBtn;
    @BindView(R.id.student_course_back_txt)
    TextView backTxt;
    @BindView(R.id.student_course_TV)
    TextView studentCourseTv;
    @BindView(R.id.student_course_ET)
    EditText studentCourseEt;
    @BindView(R.id.student_course_Btn)
    Button studentCourseBtn;
    @BindView(R.id.student_course_lv)
    NoScrollListView studentCourseLv;
    @BindView(R.id.student_course_ptr_frame)
    PtrClassicFrameLayout studentCoursePtrFrame;
    @BindView(R.id.student_course_state_view)
    MultiStateView studentCourseStateView;
    /**
     * Copy of the rows last shown. It is replaced only when a non-empty list arrives.
     */
    private List<TeacherCourseInfo> studentCourseList = new ArrayList<>();
    /**
     * Shared by the term dialog, search and refresh, so each new query keeps the filters set
     * earlier.
     */
    private GetTeacherCourseRequest request = new GetTeacherCourseRequest();
    private TeacherCourseController mController;
    private TeacherCourseListAdapter adapter;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mController = new TeacherCourseController(this);
        request.setSchoolYear(CourseUtil.getDefaultTerm());
        request.setPage(1);
        request.setPageSize(100);

        // An empty lesson status is sent here, where the grade-change screen sends "10".
        request.setLessonStatus("");
        request.setCourseName("");
        request.setProfessionName("");
        request.setTeacherID(UserInfoPrefs.getTeacherID());
        studentCourseTv.setText(CourseUtil.getDefaultTermText());
        // Preselects the default term's entry in the term dialog.
        itemChecked = CourseUtil.checked;

        adapter = new TeacherCourseListAdapter(this, studentCourseList);
        studentCourseLv.setAdapter(adapter);

        initRefreshView();
        doGetTeacherCourse();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_student_course;
    }

    private void doGetTeacherCourse() {
        mController.GetTeacherCourse(request);
    }

    @Override
    public void showGetTeacherCourseSuccess(List<TeacherCourseInfo> list) {
        // An empty result shows the empty state and leaves the adapter data and studentCourseList
        // unchanged.
        if (CollectionUtil.isEmpty(list)) {
            studentCourseStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            studentCourseStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            adapter.loadData(list);
            studentCourseList.clear();
            studentCourseList.addAll(list);
        }
        // Called on every success so a pull-to-refresh in progress ends whether or not the list
        // was empty.
        studentCoursePtrFrame.refreshComplete();
    }

    @Override
    public void showGetTeacherCourseError(ResponseException exception) {
        if (studentCoursePtrFrame != null) {
            studentCoursePtrFrame.refreshComplete();
        }
        // Code 506 is shown as an empty list rather than an error, as on the grade-change screen.
        if (exception.getCode() != 506) {
            studentCourseStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            studentCourseStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    private void initRefreshView() {
        studentCoursePtrFrame.disableWhenHorizontalMove(true);
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(this);
        studentCoursePtrFrame.setFooterView(footer);
        studentCoursePtrFrame.addPtrUIHandler(footer);
        // PtrHandler2 adds load-more hooks to the plain refresh handler.
        studentCoursePtrFrame.setPtrHandler(new PtrHandler2() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resends the current request, so the term and name filter in effect are kept.
                mController.GetTeacherCourse(request);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Returning false turns off load-more; the list comes from a single page of up to
                // 100 courses.
                return false;
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the controller release what it holds once the activity is destroyed.
        mController.onDestroy();
    }

    @OnClick(R.id.student_course_back_iv)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.student_course_back_txt)
    public void onViewTextClicked() {
        finish();
    }

    /**
     * Position of the checked term in CourseUtil.getNear5Year(), so the dialog reopens on the last
     * pick.
     */
    int itemChecked = 0;
    @OnClick(R.id.student_course_TV)
    public void onTimeViewClicked() {
        final String[] items = CourseUtil.getNear5Year();
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(items, itemChecked, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                itemChecked = which;
                studentCourseTv.setText(items[which]);
                // Only the school year changes, so a course-name filter from an earlier search
                // still applies.
                request.setSchoolYear(CourseUtil.formatTerm(items[which]));
                doGetTeacherCourse();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.student_course_Btn)
    public void onSearchClicked() {
        // Empty text sends an empty course name, the same value init sets.
        request.setCourseName(studentCourseEt.getText().toString());
        doGetTeacherCourse();
    }
}
