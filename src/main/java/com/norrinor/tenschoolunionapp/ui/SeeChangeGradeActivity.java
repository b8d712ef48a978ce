/*
 * Shows one score-change application. init fills the course and term from the intent extras, hands
 * an empty list to the RecyclerView adapter, and asks the controller for the application's rows by
 * applyID. The controller answers through the two show methods of the contract view. On success
 * the shared infoList is refilled in place, so the adapter, which was built over that same list,
 * shows the new rows. The controller is released in onDestroy.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.SeeChangeGradeInfo;
import com.norrinor.tenschoolunionapp.bean.request.SeeChangeGradeRequest;
import com.norrinor.tenschoolunionapp.contract.SeeChangeGradeContract;
import com.norrinor.tenschoolunionapp.controller.SeeChangeGradeController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.adapter.TeacherSeeChangeApplyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看一份调分申请：课程、学期、申请理由和每一条调分（学号、学校、成绩类型、新成绩）。
 * 由 ModifyScoreActivity 打开，附带 courseName、applyID、term。
 */
public class SeeChangeGradeActivity extends BaseActivity implements SeeChangeGradeContract.View {

    private TextView reasonTv;
    /**
     * One instance for the activity's whole life, because the adapter is built over it; assigning
     * a new list here would leave the adapter on the old one.
     */
    private List<SeeChangeGradeInfo> infoList = new ArrayList<>();
    private TeacherSeeChangeApplyAdapter adapter;
    private SeeChangeGradeController mController;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_see_change_grade;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.see_change_grade_course)).setText(getIntent().getStringExtra("courseName"));
        ((TextView) findViewById(R.id.see_change_grade_term)).setText(getIntent().getStringExtra("term"));
        reasonTv = (TextView) findViewById(R.id.see_change_grade_reason);
        findViewById(R.id.see_change_grade_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.see_change_grade_Rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeacherSeeChangeApplyAdapter(infoList);
        recyclerView.setAdapter(adapter);

        mController = new SeeChangeGradeController(this);
        SeeChangeGradeRequest request = new SeeChangeGradeRequest();
        // A missing applyID extra falls back to 0, and that 0 is still sent in the request.
        request.setApplyID(getIntent().getIntExtra("applyID", 0));
        mController.GetSeeChangeGrade(request);
    }

    @Override
    public void showGetSeeGradeChangeSuccess(List<SeeChangeGradeInfo> list) {
        infoList.clear();
        infoList.addAll(list);
        adapter.notifyDataSetChanged();
        // The reason text is taken from the first returned row; with an empty result the reason
        // view keeps whatever it showed before.
        if (!list.isEmpty()) {
            reasonTv.setText("申请理由：" + list.get(0).getApplyContent());
        }
    }

    @Override
    public void showGetSeeGradeChangeError(ResponseException e) {
        showToast("获取申请详情失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller created in init is told that this view is going away.
        mController.onDestroy();
    }
}
