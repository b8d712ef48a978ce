/*
 * Shows the signed-in student's grades for one term, optionally narrowed by a keyword. A single
 * request object is built in init and kept for the activity's whole life. The term dialog, the
 * search button and pull-down refresh each change or reuse that request and pass it to the
 * controller. The controller answers through the two show callbacks, which switch the state view
 * between content, empty and error and end any running pull gesture. The controller is released in
 * onDestroy.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.StudentGradeInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetStudentGradeRequest;
import com.norrinor.tenschoolunionapp.contract.StudentGradeContract;
import com.norrinor.tenschoolunionapp.controller.StudentGradeController;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.adapter.StudentScoreListAdapter;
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

public class StudentGradeActivity extends BaseActivity implements StudentGradeContract.View {
    @BindView(R.id.student_grade_back_iv)
    ImageView studentGradeBackIv;
    @BindView(R.id.student_grade_back_txt)
    TextView studentGradeBackTxt;
    @BindView(R.id.student_grade_top_RL)
    RelativeLayout studentGradeTopRL;
    @BindView(R.id.student_grade_ET)
    EditText studentGradeET;
    @BindView(R.id.student_grade_TV)
    TextView studentGradeTV;
    @BindView(R.id.student_grade_Btn)
    Button studentGradeBtn;
    @BindView(R.id.student_grade_lv)
    NoScrollListView studentGradeLv;
    @BindView(R.id.student_grade_ptr_frame)
    PtrClassicFrameLayout studentGradePtrFrame;
    @BindView(R.id.student_grade_state_view)
    MultiStateView studentGradeStateView;

    private StudentGradeController mController;

    private StudentScoreListAdapter adapter;

    /**
     * Backing list handed to the adapter; it is cleared and refilled only on a non-empty result.
     */
    private List<StudentGradeInfo> studentGradeList = new ArrayList<>();

    /**
     * Shared request: every fetch sends its current term, keyword and paging fields, so a change
     * made by one trigger carries over to all later fetches.
     */
    private GetStudentGradeRequest request = new GetStudentGradeRequest();

    /**
     * Index of the selected entry in the term dialog. It starts from CourseUtil.checked and is
     * updated on each pick, so the dialog reopens with the last choice marked.
     */
    int itemChecked = 0;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_student_grade;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mController = new StudentGradeController(this);

        request.setStudentId(UserInfoPrefs.getStuID());
        // Page 1 with size 100 is set once here, and no code in this class changes the page
        // afterwards.
        request.setPage(1);
        request.setPageSize(100);
        request.setChosen(CourseUtil.getDefaultTerm());
        studentGradeTV.setText(CourseUtil.getDefaultTermText());
        itemChecked  = CourseUtil.checked;
        // The keyword starts empty, and only the search button changes it later.
        request.setKeyword("");

        // The adapter must exist before the first fetch, because the success callback calls
        // adapter.loadData.
        adapter = new StudentScoreListAdapter(this,studentGradeList);
        studentGradeLv.setAdapter(adapter);

        initRefreshView();
        doGetStudentGrade();
    }

    /**
     * 获得成绩信息
     */
    private void doGetStudentGrade(){
        mController.GetStudentGrade(request);
    }

    //使用控件ptr-frame后的刷新ui
    private void initRefreshView() {
        //设置判断是否可以垂直移动时,忽略除了y轴的其他所有轴的位移事件。
        studentGradePtrFrame.disableWhenHorizontalMove(true);

        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(this);
        studentGradePtrFrame.setFooterView(footer);
        studentGradePtrFrame.addPtrUIHandler(footer);
        // Pull-down reruns the current request unchanged. Load-more is switched off because
        // checkCanDoLoadMore always returns false, which is why onLoadMoreBegin has no body.
        studentGradePtrFrame.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mController.GetStudentGrade(request);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return false;
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }
        });
    }

    /**
     * 获取数据
     * @param studentGrade
     */
    @Override
    public void showGetStudentGradeSuccess(List<StudentGradeInfo> studentGrade) {
        // On an empty result only the state view changes; the adapter and backing list keep the
        // rows from the previous fetch.
        if (CollectionUtil.isEmpty(studentGrade)){
            studentGradeStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }else {
            studentGradeStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            adapter.loadData(studentGrade);
            studentGradeList.clear();
            studentGradeList.addAll(studentGrade);
        }

        // refreshComplete runs on both branches, so the pull header is released whether the fetch
        // came from a pull, the term dialog or the search button.
        studentGradePtrFrame.refreshComplete();
    }

    @Override
    public void showGetStudentGradeError(ResponseException e) {
        if (studentGradePtrFrame != null) {
            studentGradePtrFrame.refreshComplete();
        }
        // Error code 506 shows the empty state, and any other code shows the error state. In both
        // cases the list keeps its earlier rows.
        if (e.getCode() != 506) {
            studentGradeStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            studentGradeStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @OnClick(R.id.student_grade_back_iv)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.student_grade_back_txt)
    public void onViewTextClicked() {
        finish();
    }

    @OnClick(R.id.student_grade_TV)
    public void onTimeViewClicked() {
        // The dialog lists the strings from CourseUtil.get3TermItems with itemChecked
        // pre-selected. Picking index which stores it, shows items[which] in the label, converts
        // it with CourseUtil.formatTerm for the request, refetches and closes. For example,
        // picking the second entry sets itemChecked to 1.
        final String[] items = CourseUtil.get3TermItems();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(items,itemChecked,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            itemChecked = which;
                            studentGradeTV.setText(items[which]);
                            request.setChosen(CourseUtil.formatTerm(items[which]));
                            doGetStudentGrade();
                            dialog.dismiss();
                        }})
        ;
        builder.create().show();
    }

    @OnClick(R.id.student_grade_Btn)
    public void onSearchClicked() {//搜索
        // The keyword text is taken as typed, so an empty box sends an empty keyword. The term and
        // paging fields stay as they were.
        request.setKeyword(studentGradeET.getText().toString());
        doGetStudentGrade();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is released after the base class has finished its own teardown.
        mController.onDestroy();
    }
}
