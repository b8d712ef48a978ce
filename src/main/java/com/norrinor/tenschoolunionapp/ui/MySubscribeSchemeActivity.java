/*
 * Shows the current user's subscribed training schemes in a list, with pull-down refresh and
 * pull-up load-more. Both gestures send the same request object to MySubscribeController, which
 * reports back through the MySubscribeSchemeContract.View callbacks here. A successful refresh
 * puts the rows into the adapter and mirrors them in schemeInfoList; item clicks read that list to
 * open SchemeDetailActivity. Successful subscribe or unsubscribe calls post a SubscribeEvent on
 * the default EventBus. init has to build the controller before the adapter and set the user ID
 * before the first load.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.SchemeInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetSubscribeSchemeRequest;
import com.norrinor.tenschoolunionapp.contract.MySubscribeSchemeContract;
import com.norrinor.tenschoolunionapp.controller.MySubscribeController;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.event.SubscribeEvent;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.exception.SchemeException;
import com.norrinor.tenschoolunionapp.ui.adapter.SubscribeSchemeListAdapter;
import com.norrinor.tenschoolunionapp.utils.CollectionUtil;
import com.norrinor.tenschoolunionapp.utils.DateUtil;
import com.norrinor.tenschoolunionapp.utils.StringUtil;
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

import org.greenrobot.eventbus.EventBus;

public class MySubscribeSchemeActivity extends BaseActivity implements MySubscribeSchemeContract.View {
    @BindView(R.id.subscribe_scheme_back_iv)
    ImageView backBtn;
    @BindView(R.id.subscribe_scheme_top_RL)
    RelativeLayout subscribeSchemeTopRL;
    @BindView(R.id.subscribe_scheme_lv)
    NoScrollListView subscribeSchemeLv;
    @BindView(R.id.list_state_view)
    MultiStateView listStateView;
    @BindView(R.id.scheme_ptr_frame)
    PtrClassicFrameLayout schemePtrFrame;
    @BindView(R.id.loading_view)
    AVLoadingIndicatorView loadingView;

    /**
     * The controller is built with this activity as its view. It is also handed to the adapter, so
     * actions on list rows report back to this same activity.
     */
    private MySubscribeController mController;

    /**
     * Row data that item clicks look up by position. It is replaced only by a non-empty refresh
     * result. Load-more results go to the adapter alone.
     */
    private List<SchemeInfo> schemeInfoList = new ArrayList<>();
    private SubscribeSchemeListAdapter schemeAdapter;
    private int currentYear;
    // 请求参数
    private GetSubscribeSchemeRequest request = new GetSubscribeSchemeRequest();

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        currentYear = DateUtil.getYear();
        // This must run before the adapter is built on the next lines, because the adapter
        // constructor takes mController.
        mController = new MySubscribeController(this);
        // 请求参数设置
        request.setUserID(UserInfoPrefs.getUserID());
        schemeAdapter = new SubscribeSchemeListAdapter(MySubscribeSchemeActivity.this, schemeInfoList, mController);
        subscribeSchemeLv.setAdapter(schemeAdapter);

        initRefreshView();
        initListListener();

        // 刚初始化时加载新数据
        loadNewData();
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshView() {
        // A mostly horizontal drag does not start a pull.
        schemePtrFrame.disableWhenHorizontalMove(true);
        // footer
        PtrClassicDefaultFooter ptrClassicDefaultFooter = new PtrClassicDefaultFooter(this);
        // Adding the footer as a UI handler as well as setting it as the footer view lets it
        // follow pull and load states.
        schemePtrFrame.setFooterView(ptrClassicDefaultFooter);
        schemePtrFrame.addPtrUIHandler(ptrClassicDefaultFooter);

        schemePtrFrame.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Delegates to the library's default check, so load-more starts only when the
                // content cannot scroll further up.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMoreData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadNewData();
            }
        });
    }

    private void initListListener() {
        subscribeSchemeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is an index into schemeInfoList, so the rows on screen must match that
                // list's order.
                int planID = schemeInfoList.get(position).getTrainSchemeID();
                int schoolID = schemeInfoList.get(position).getSchoolID();
                int applyStatus = schemeInfoList.get(position).getApplyStatus();
                int remainNum = schemeInfoList.get(position).getRemainNum();
                int planTotalNum = schemeInfoList.get(position).getAppliFormNum();
                int grade = schemeInfoList.get(position).getGrade();
                String schemeMajor = schemeInfoList.get(position).getProfessionName();
                String schemeDepartment = schemeInfoList.get(position).getAcademyName();
                // A non-empty date keeps only its first 19 characters, so it must be at least that
                // long or substring throws. An empty one is sent as the all-zero placeholder.
                String applyDate = !StringUtil.isEmpty(schemeInfoList.get(position).getApplyDate()) ? schemeInfoList.get(position).getApplyDate().substring(0, 19) : "0000-00-00 00:00:00";
                Intent intent = new Intent(MySubscribeSchemeActivity.this, SchemeDetailActivity.class);
                intent.putExtra("schemeId", planID);
                intent.putExtra("schoolId", schoolID);
                // grade is sent as a String, while the other numeric extras stay int.
                intent.putExtra("grade", String.valueOf(grade));
                intent.putExtra("schemeMajor", schemeMajor);
                intent.putExtra("schemeDepartment", schemeDepartment);
                intent.putExtra("applyStatus", applyStatus);
                intent.putExtra("remainNum", remainNum);
                intent.putExtra("totalNum", planTotalNum);
                intent.putExtra("applyDate", applyDate);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取最新数据。
     */
    public void loadNewData() {
        // Sends the shared request unchanged.
        mController.GetSubscribeScheme(request);
    }

    /**
     * 获取更多数据。
     */
    public void loadMoreData() {
        // The same call and the same unchanged request as loadNewData.
        mController.GetSubscribeScheme(request);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_subscribe_scheme;
    }

    @Override
    public void showLoadingView() {
        // This ends any running pull animation rather than showing anything. The spinner itself is
        // driven by startProgress.
        schemePtrFrame.refreshComplete();
    }

    @Override
    public void hideLoadingView() {
        schemePtrFrame.refreshComplete();
    }

    @Override
    public void showGetSubscribeSchemeSuccess(List<SchemeInfo> schemeInfos) {
        if (CollectionUtil.isEmpty(schemeInfos)) {
            // The empty state is used both here for an empty result and for error code 506.
            listStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            listStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The adapter gets the new rows first, then schemeInfoList is refilled with the same
            // rows so click positions line up.
            schemeAdapter.loadNewData(schemeInfos);
            schemeInfoList.clear();
            schemeInfoList.addAll(schemeInfos);
        }
    }

    @Override
    public void showGetSubscribeSchemeError(ResponseException responseException) {
        // The null check covers a callback that arrives after the view bindings have been cleared.
        if (schemePtrFrame != null) {
            schemePtrFrame.refreshComplete();
        }
        // NO_MORE_SCHEME is treated as "no matching schemes" and shows the empty view. Any other
        // code counts as a load failure.
        if (responseException.getCode() != SchemeException.NO_MORE_SCHEME) {
            // The error view replaces the list only when nothing is shown yet. Otherwise the
            // existing rows stay and only the toast appears.
            if (CollectionUtil.isEmpty(schemeInfoList)) {
                listStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            showToast("获取数据失败，请检查网络后重试");
        } else {
            showToast("没有符合条件的培养方案");
            listStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void showGetMoreSubscribeSchemeSuccess(List<SchemeInfo> schemeInfos) {
        if (CollectionUtil.isEmpty(schemeInfos)) {
            showToast("没有更多数据了");
        } else {
            schemeAdapter.loadMoreData(schemeInfos);
        }
        // The footer is released in both branches, whether or not rows were added.
        schemePtrFrame.refreshComplete();
    }

    @Override
    public void showGetMoreSubscribeSchemeError(ResponseException responseException) {
        if (schemePtrFrame != null) {
            schemePtrFrame.refreshComplete();
        }
        if (responseException.getCode() != SchemeException.NO_MORE_SCHEME) {
            showToast("获取数据失败，请检查网络后重试");
        } else {
            showToast("没有更多培养方案了");
        }
    }

    @Override
    public void showSubscribeSuccess() {
        // Other EventBus subscribers learn that the subscription set changed.
        EventBus.getDefault().post(new SubscribeEvent());
        showToast("关注成功");
    }

    @Override
    public void showSubscribeError(ResponseException responseException) {
        showToast("关注失败");
    }

    @Override
    public void showCancelSubscribeSuccess() {
        EventBus.getDefault().post(new SubscribeEvent());
        showToast("取消关注成功");
    }

    @Override
    public void startProgress() {
        // The list state is reset to content before the spinner shows, clearing any empty or error view.
        listStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        loadingView.show();
    }

    @Override
    public void stopProgress() {
        loadingView.hide();
    }

    @Override
    public void showCancelSubscribeError(ResponseException responseException) {
        showToast("取消关注失败");
    }

    /**
     * Both the back icon and the title text close the screen.
     */
    @OnClick(R.id.subscribe_scheme_back_iv)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.subscribe_scheme_txt)
    public void onViewTextClicked() {
        finish();
    }
}
