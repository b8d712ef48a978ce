/*
 * Shows a teacher's course grade list for one term, fetched through TeacherGradeController. The
 * teacher can change the term, filter by course name, pull to refresh, and open a detail screen
 * for a course. Every fetch sends the single request field, so filters set by the term dialog and
 * the search box stay in force for later refreshes. The controller reports back through
 * showGetTeacherGradeSuccess or showGetTeacherGradeError, which switch the MultiStateView between
 * content, empty and error and end any running pull-to-refresh. Row clicks read from
 * teacherGradeList, which holds the last non-empty result.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.TeacherGradeInfo;
import com.norrinor.tenschoolunionapp.bean.request.TeacherGradeRequest;
import com.norrinor.tenschoolunionapp.contract.TeacherGradeContract;
import com.norrinor.tenschoolunionapp.controller.TeacherGradeController;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.adapter.TeacherScoreListAdapter;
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

public class TeacherGradeActivity extends BaseActivity implements TeacherGradeContract.View {
    /**
     * Adapter built over teacherGradeList; new results are pushed into it with loadData.
     */
    private TeacherScoreListAdapter adapter;

    @BindView(R.id.teacher_grade_back_iv)
    ImageView teacherGradeBackIv;
    @BindView(R.id.teacher_grade_back_txt)
    TextView teacherGradeBackTxt;
    @BindView(R.id.teacher_grade_top_RL)
    RelativeLayout teacherGradeTopRL;
    @BindView(R.id.teacher_grade_state_view)
    MultiStateView teacherGradeStateView;
    @BindView(R.id.teacher_grade_lv)
    NoScrollListView teacherGradeLv;
    @BindView(R.id.teacher_grade_modify)
    TextView teacherGradeModify;
    @BindView(R.id.teacher_grade_ptr_frame)
    PtrClassicFrameLayout teacherGradePtrFrame;
    @BindView(R.id.teacher_grade_ET)
    EditText teacherGradeET;
    @BindView(R.id.teacher_grade_TV)
    TextView teacherGradeTV;
    @BindView(R.id.teacher_grade_Btn)
    Button teacherGradeBtn;
    /**
     * Created in init and told to release in onDestroy; every fetch goes through it.
     */
    private TeacherGradeController mController;
    /**
     * Copy of the last non-empty result, indexed by row position when a row is clicked.
     */
    private List<TeacherGradeInfo> teacherGradeList=new ArrayList<>();

    /**
     * One mutable request is shared by the initial load, refresh, term change and search, so each
     * call keeps the current values of the other filters.
     */
    private TeacherGradeRequest request = new TeacherGradeRequest();//查询条件

    @Override
    protected int getContentViewId() {
        return R.layout.activity_teacher_grade;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mController = new TeacherGradeController(this);
        request.setTeacherID(UserInfoPrefs.getTeacherID());
        // Only page 1 of up to 100 rows is ever requested: load-more is refused in initRefreshView
        // and nothing else changes the page.
        request.setPage(1);
        request.setPageSize(100);
        request.setSchoolYear(CourseUtil.getDefaultTerm());
        teacherGradeTV.setText(CourseUtil.getDefaultTermText());
        // Starting index for the term dialog's single-choice list, taken from CourseUtil.
        itemChecked = CourseUtil.checked;
        // The remaining filters start as empty strings; of these, only courseName is changed
        // later, by the search button.
        request.setProfessionName("");
        request.setCourseName("");
        request.setLessonStatus("");

        adapter = new TeacherScoreListAdapter(this, teacherGradeList);
        teacherGradeLv.setAdapter(adapter);
        teacherGradeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TeacherGradeActivity.this, TeacherGradeDetailActivity.class);
                // position indexes teacherGradeList, which showGetTeacherGradeSuccess refills; the
                // extras carry that row's values to the detail screen under these keys.
                TeacherGradeInfo info = teacherGradeList.get(position);
                intent.putExtra("lessonHeadNo", info.getLessonHeadNo());
                intent.putExtra("courseName", info.getCourseName());
                intent.putExtra("lessonStatus", info.getLessonStatus());
                intent.putExtra("usual1Ratio", info.getUsual1Ratio());
                intent.putExtra("usual2Ratio", info.getUsual2Ratio());
                intent.putExtra("usual3Ratio", info.getUsual3Ratio());
                intent.putExtra("examRatio", info.getExamRatio());
                startActivity(intent);
            }
        });

        initRefreshView();
        doGetTeacherGrade();//获取学生报考成绩
    }

    private void doGetTeacherGrade() {
        mController.GetTeacherGrade(request);
    }

    private void initRefreshView() {
        // Ignores the pull gesture while the finger moves sideways.
        teacherGradePtrFrame.disableWhenHorizontalMove(true);
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(this);
        teacherGradePtrFrame.setFooterView(footer);//上拉布局
        teacherGradePtrFrame.addPtrUIHandler(footer);
        teacherGradePtrFrame.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh can start only when the library's default check allows pulling the
                // content down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh resends the current request, so it reloads whatever term and course
                // filter are active.
                mController.GetTeacherGrade(request);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Load-more is always refused, so the footer never starts a fetch and
                // onLoadMoreBegin is left empty.
                return false;
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }
        });
    }

    @Override
    public void showGetTeacherGradeSuccess(List<TeacherGradeInfo> info) {
        // An empty result shows the empty state and leaves both the adapter and teacherGradeList
        // untouched.
        if (CollectionUtil.isEmpty(info)) {
            teacherGradeStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            teacherGradeStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            adapter.loadData(info);

            // The list is refilled in place rather than reassigned, because the adapter was built
            // with this same list object.
            teacherGradeList.clear();
            teacherGradeList.addAll(info);
        }
        // Ends the pull-to-refresh animation in both the empty and the content branch.
        teacherGradePtrFrame.refreshComplete();
    }

    @Override
    public void showGetTeacherGradeError(ResponseException e) {
        // The ptr frame field is null once the view binding has been cleared, so refreshComplete
        // is skipped then.
        if (teacherGradePtrFrame != null) {
            teacherGradePtrFrame.refreshComplete();
        }
        // Code 506 is treated as no data and shows the empty state; any other code shows the error
        // state.
        if (e.getCode() != 506) {
            teacherGradeStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            teacherGradeStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the controller release its work after the activity's own teardown has run.
        mController.onDestroy();
    }

    @OnClick(R.id.teacher_grade_back_iv)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.teacher_grade_back_txt)
    public void onViewTextClicked() {
        finish();
    }

    /**
     * Index of the selected term, kept in a field so the last choice is preselected when the
     * dialog opens again.
     */
    int itemChecked = 0;

    @OnClick(R.id.teacher_grade_TV)
    public void onTimeViewClicked() {
        final String[] items = CourseUtil.getNear5Year();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(items, itemChecked, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing a term updates the label, converts the label text into the request's
                // schoolYear with formatTerm, refetches and closes the dialog; the course filter
                // stays as it was.
                itemChecked = which;
                teacherGradeTV.setText(items[which]);
                request.setSchoolYear(CourseUtil.formatTerm(items[which]));
                doGetTeacherGrade();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.teacher_grade_Btn)
    public void onSearchClicked() {
        // The typed text becomes the course filter; an empty box sets it back to the empty string
        // used in init.
        request.setCourseName(teacherGradeET.getText().toString());
        doGetTeacherGrade();
    }

    @OnClick(R.id.teacher_grade_modify)
    public void onClick() {
        // Opens ModifyScoreActivity with no extras.
        startActivity(new Intent(this, ModifyScoreActivity.class));
    }
}
