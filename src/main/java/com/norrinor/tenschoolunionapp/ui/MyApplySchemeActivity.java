/*
 * Lists the student's scheme applications in a pull-to-refresh list and opens a detail screen for
 * a tapped one. init creates the controller, records the current year, sets up the refresh frame
 * and the list, then loads. Every load goes through loadData, which reuses one request holding
 * only the student ID. The controller drives the screen through the contract callbacks:
 * startProgress and stopProgress wrap a load, and showApplySchemeList or showError sets the state
 * view. On a non-empty result the adapter and schemeApplyList get the same rows, so list positions
 * map to the same applications.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wang.avi.AVLoadingIndicatorView;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.ApplySchemeInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetApplySchemeRequest;
import com.norrinor.tenschoolunionapp.contract.MyApplySchemeContract;
import com.norrinor.tenschoolunionapp.controller.MyApplySchemeController;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.exception.SchemeException;
import com.norrinor.tenschoolunionapp.ui.adapter.ApplySchemeListAdapter;
import com.norrinor.tenschoolunionapp.utils.CollectionUtil;
import com.norrinor.tenschoolunionapp.utils.DateUtil;
import com.norrinor.tenschoolunionapp.widget.MultiStateView;
import com.norrinor.tenschoolunionapp.widget.NoScrollListView;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this activity under the given route path so the ARouter library can open it by path.
 */
@Route(path = "/test10/myApplySchemeActivity")
public class MyApplySchemeActivity extends BaseActivity implements MyApplySchemeContract.View {

    @BindView(R.id.apply_scheme_back_iv)
    ImageView applySchemeBackIv;
    @BindView(R.id.apply_scheme_lv)
    NoScrollListView applySchemeLv;

    @BindView(R.id.list_state_view)
    MultiStateView listStateView;
    @BindView(R.id.scheme_ptr_frame)
    PtrClassicFrameLayout schemePtrFrame;
    @BindView(R.id.loading_view)
    AVLoadingIndicatorView loadingView;

    private Intent intent;

    private ApplySchemeListAdapter adapter;

    /**
     * Backing copy of the adapter's rows; item clicks index into it by position.
     */
    private List<ApplySchemeInfo> schemeApplyList = new ArrayList<>();

    /**
     * Read once in init and passed to the detail screen as the grade extra.
     */
    private int   currentYear;

    private GetApplySchemeRequest request=new GetApplySchemeRequest();

    private MyApplySchemeController controller;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_apply_scheme;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        controller=new MyApplySchemeController(this);
        // The year is stored before the list listener exists, so every click reads a set value.
        this.currentYear = DateUtil.getYear();
        initRefreshView();
        initListView();
        loadData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.onDestroy();

    }

    private void initListView(){
        adapter=new ApplySchemeListAdapter(this,schemeApplyList);
        applySchemeLv.setAdapter(adapter);
        applySchemeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes schemeApplyList, which holds the rows last handed to the
                // adapter.
                int schemeId=schemeApplyList.get(position).getTrainSchemeID();
                int schoolId=schemeApplyList.get(position).getSchoolID();
                int applyStatus=schemeApplyList.get(position).getApplyStatus();
                int remainNum=schemeApplyList.get(position).getRemainNum();
                schemeApplyList.get(position).getMinorCredit();
                schemeApplyList.get(position).getDegreeCredit();
                schemeApplyList.get(position).getPaperCredit();
                String schemeProfession=schemeApplyList.get(position).getProfessionName();
                String schemeDepartment=schemeApplyList.get(position).getAcademyName();

                Intent intent=new Intent(MyApplySchemeActivity.this,MyApplySchemeDetailActivity.class);
                intent.putExtra("schemeId",schemeId);
                intent.putExtra("schoolId",schoolId);
                // The grade extra is the year read in init, converted to a string.
                intent.putExtra("grade",String.valueOf(currentYear));
                intent.putExtra("schemeMajor",schemeProfession);
                intent.putExtra("schemeDepartment",schemeDepartment);
                // applyStatus and remainNum go out as int extras, so the detail screen has to read
                // them as ints.
                intent.putExtra("applyStatus",applyStatus);
                intent.putExtra("remainNum",remainNum);
                intent.putExtra("applyDate","2100-00-00 00:00:00");
                startActivity(intent);

            }
        });

    }

    private void initRefreshView() {
        // A pull does not start while the user is swiping sideways.
        schemePtrFrame.disableWhenHorizontalMove(true);
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(this);
        schemePtrFrame.setFooterView(footer);
        schemePtrFrame.addPtrUIHandler(footer);

        schemePtrFrame.setPtrHandler(new PtrHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Pull-up goes through loadData like pull-down and resends the same request, so
                // the result replaces the list instead of adding to it.
                loadData();
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Load-more starts only when the content is at its bottom and can be pulled up.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the content is at its top and can be pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
    }

    private void loadData() {
        // The student ID is read from UserInfoPrefs on every load, so a change to the stored ID
        // applies from the next pull.
        request.setUserID(UserInfoPrefs.getStuID());
        controller.getApplySchemeList(request);
    }

    @Override
    public void showApplySchemeList(List<ApplySchemeInfo> applySchemeInfos) {
        // An empty or absent result shows the empty state and keeps the previous list and adapter
        // contents.
        if (CollectionUtil.isEmpty(applySchemeInfos)){
            listStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }else {
            listStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            adapter.loadData(applySchemeInfos);
            schemeApplyList.clear();
            schemeApplyList.addAll(applySchemeInfos);
        }
    }

    @Override
    public void showError(ResponseException err) {
        // NO_MORE_SCHEME means no matching scheme and shows the empty state with its own toast;
        // any other code counts as a failed load.
        if (err.getCode()!=SchemeException.NO_MORE_SCHEME){
            // The error state is shown only when nothing was loaded before; otherwise the old rows stay
            // visible and only a toast appears.
            if (CollectionUtil.isEmpty(schemeApplyList)) {
                listStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            showToast("获取数据失败，请检查网络后重试");
        }
        else {
            showToast("没有符合条件的培养方案");
            listStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @OnClick(R.id.apply_scheme_back_iv)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.apply_scheme_back_txt)
    public void onViewTextClicked() {
        finish();
    }

    @Override
    public void startProgress() {
        // Switches to the content state so the loading indicator shows over the content area, not over the
        // empty or error view.
        listStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // The indicator shown here is hidden again in stopProgress.
        loadingView.show();
    }

    @Override
    public void stopProgress() {
        loadingView.hide();
        // Ending the pull animation here means it stops once the controller calls stopProgress,
        // whatever the result of the load.
        schemePtrFrame.refreshComplete();
    }


}
