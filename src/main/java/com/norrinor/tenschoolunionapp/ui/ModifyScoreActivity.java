/*
 * Shows a teacher's score-change applications for one term in a pull-to-refresh list. The user can
 * switch term, search by course name, open an application or start a new one. init fills one
 * ModifyScoreRequest with the teacher ID, paging and term, and every load reuses it: the term
 * dialog and the search button change it before calling the controller, and pull-down sends it
 * unchanged. The controller answers through showGetModifyScoreSuccess or showGetModifyScoreError.
 * Both set the state view and end the refresh animation.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.ModifyScoreInfo;
import com.norrinor.tenschoolunionapp.bean.request.ModifyScoreRequest;
import com.norrinor.tenschoolunionapp.contract.ModifyScoreContract;
import com.norrinor.tenschoolunionapp.controller.ModifyScoreController;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.adapter.ModifyScoreListAdapter;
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

public class ModifyScoreActivity extends BaseActivity implements ModifyScoreContract.View {

    @BindView(R.id.modify_score_back_iv)
    ImageView modifyScoreBackIv;
    @BindView(R.id.modify_score_back_txt)
    TextView modifyScoreBackTxt;
    @BindView(R.id.modify_score_add)
    TextView modifyScoreAdd;
    @BindView(R.id.modify_score_top_RL)
    RelativeLayout modifyScoreTopRL;
    @BindView(R.id.modify_score_ET)
    EditText modifyScoreET;
    @BindView(R.id.modify_score_TV)
    TextView modifyScoreTV;
    @BindView(R.id.modify_score_Btn)
    Button modifyScoreBtn;
    @BindView(R.id.modify_score_lv)
    NoScrollListView modifyScoreLv;
    @BindView(R.id.modify_score_state_view)
    MultiStateView modifyScoreStateView;
    @BindView(R.id.modify_score_ptr_frame)
    PtrClassicFrameLayout modifyScorePtrFrame;

    private ModifyScoreListAdapter adapter;
    private ModifyScoreController mController;

    /**
     * Holds the same rows as the adapter so an item click can map a position back to an
     * application; it is refilled only on a non-empty success.
     */
    private List<ModifyScoreInfo> modifyScoreInfoList = new ArrayList<>();              //调分申请列表

    /**
     * Course name and term stay in this shared request between loads, so a refresh repeats the
     * last search and the last term choice.
     */
    private ModifyScoreRequest request=new ModifyScoreRequest();

    /**
     * Index of the selected term in the dialog's items. It starts from CourseUtil.checked and
     * changes on each pick, so the dialog reopens on the current term.
     */
    int itemChecked = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mController=new ModifyScoreController(this);
        // Page 1 with 100 items is set only here and nothing in this class changes it, so every
        // load asks for the same first page.
        request.setTeacherID(UserInfoPrefs.getTeacherID());
        request.setPage(1);
        request.setPageSize(100);

        // Label and request term both start from CourseUtil's default term, so the shown text
        // matches the term being queried.
        modifyScoreTV.setText(CourseUtil.getDefaultTermText());
        itemChecked = CourseUtil.checked;
        // Empty course name and check status keep every application on the first load.
        request.setCourseName("");
        request.setCheckStatus("");
        request.setChosen(CourseUtil.getDefaultTerm());
        adapter = new ModifyScoreListAdapter(this, modifyScoreInfoList);
        modifyScoreLv.setAdapter(adapter);

        modifyScoreLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(ModifyScoreActivity.this,SeeChangeGradeActivity.class);
                // position indexes modifyScoreInfoList, which holds the rows the adapter got on
                // the last non-empty success.
                ModifyScoreInfo info=modifyScoreInfoList.get(position);
                intent.putExtra("courseName",info.getCourseName());
                intent.putExtra("applyID",info.getApplyID());
                // The detail screen receives the label's display text, not the formatted term sent
                // in the request.
                intent.putExtra("term",modifyScoreTV.getText().toString());
                startActivity(intent);
            }
        });

        initRefreshView();
        doGetModifyScore();
    }

    private void doGetModifyScore() {
        mController.GetModifyScore(request);
    }

    private void initRefreshView() {
        // A pull does not start while the user is swiping sideways.
        modifyScorePtrFrame.disableWhenHorizontalMove(true);
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(this);
        modifyScorePtrFrame.setFooterView(footer);
        modifyScorePtrFrame.addPtrUIHandler(footer);

        modifyScorePtrFrame.setPtrHandler(new PtrHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Returning false turns load-more off, so the footer never triggers
                // onLoadMoreBegin and only pull-down reloads.
                return false;
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the content is scrolled to its top and can be pulled
                // down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resends the shared request as it stands, keeping the current term and
                // course-name filter.
                mController.GetModifyScore(request);
            }
        });
    }

    @Override
    public void showGetModifyScoreSuccess(List<ModifyScoreInfo> modifyScores) {
        Log.e("result","info success");
        // An empty or null result shows the empty state and leaves the previous rows in the
        // adapter and the backing list.
        if (CollectionUtil.isEmpty(modifyScores)){
            modifyScoreStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }else {
            modifyScoreStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The adapter and the backing list get the same rows, so click positions stay valid.
            adapter.loadData(modifyScores);
            modifyScoreInfoList.clear();
            modifyScoreInfoList.addAll(modifyScores);
        }
        // Reached in both branches, so a pull-down refresh stops its animation on every success.
        modifyScorePtrFrame.refreshComplete();
    }

    @Override
    public void showGetModifyScoreError(ResponseException err) {
        Log.e("result","info error");
        if(modifyScorePtrFrame!=null){
            modifyScorePtrFrame.refreshComplete();
        }
        // Code 506 is treated as no data and shows the empty state; every other code shows the
        // error state.
        if (err.getCode()!=506){
            modifyScoreStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
        else {
            modifyScoreStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is told to stop once the activity is destroyed, after super.onDestroy.
        mController.onDestroy();
    }

    @OnClick(R.id.modify_score_back_iv)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.modify_score_back_txt)
    public void onViewTextClicked() {
        finish();
    }

    @OnClick(R.id.modify_score_TV)
    public void onTimeViewClicked(){
        // Items come from CourseUtil.getNear5Year, and itemChecked must be a valid index into this
        // array for the preselection to show.
        final String[] items = CourseUtil.getNear5Year();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(items, itemChecked, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A pick updates the index, the label and the request term together, then reloads
                // at once and closes the dialog.
                itemChecked = which;
                modifyScoreTV.setText(items[which]);
                // formatTerm turns the display label into the term value the request carries.
                request.setChosen(CourseUtil.formatTerm(items[which]));
                doGetModifyScore();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    @OnClick(R.id.modify_score_Btn)
    public void onSearchClicked(){
        // The typed name stays in the shared request, so later term changes and refreshes keep
        // filtering by it until the field is emptied and searched again.
        request.setCourseName(modifyScoreET.getText().toString());
        doGetModifyScore();
    }
    @OnClick(R.id.modify_score_add)
    public void onClick() {
        // Opens the screen for creating a new change request.
        Intent intent=new Intent(this,TeacherChangeGradeActivity.class);
        startActivity(intent);
    }
}
