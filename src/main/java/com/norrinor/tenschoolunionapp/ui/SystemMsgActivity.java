/*
 * Lists the current user's system messages, with pull-down refresh and pull-up load-more both
 * sending one shared SystemMessageRequest to the controller. Tapping a row asks the controller to
 * mark that message read, then opens MessageDetailActivity with its ID. A successful mark reloads
 * the list. The success and error callbacks update the state view, the adapter and toasts, and
 * each one ends any running pull gesture. An UnreadMsgEvent is posted on EventBus when the back
 * icon is tapped and again in onDestroy.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.MessageInfo;
import com.norrinor.tenschoolunionapp.bean.request.SetMessageReadRequest;
import com.norrinor.tenschoolunionapp.bean.request.SystemMessageRequest;
import com.norrinor.tenschoolunionapp.contract.SystemMessageContract;
import com.norrinor.tenschoolunionapp.controller.SystemMessageController;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.event.UnreadMsgEvent;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.adapter.MessageListAdapter;
import com.norrinor.tenschoolunionapp.utils.CollectionUtil;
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

public class SystemMsgActivity extends BaseActivity implements SystemMessageContract.View {

    @BindView(R.id.system_msg_lv)
    NoScrollListView systemMsgLv;
    @BindView(R.id.list_state_view)
    MultiStateView listStateView;

    //刷新更多
    @BindView(R.id.scheme_ptr_frame)
    PtrClassicFrameLayout schemePtrFrame;
    @BindView(R.id.loading_view)
    AVLoadingIndicatorView loadingView;


    private SystemMessageController controller;

    /**
     * Row clicks read message IDs from this list by position; it is cleared and refilled on each
     * non-empty new-data result.
     */
    private List<MessageInfo> messageInfoList = new ArrayList<>();
    private MessageListAdapter adapter;

    /**
     * Only the user ID is set on this request, in init, and both the new-data and load-more calls
     * send the same object.
     */
    private SystemMessageRequest sysMsgRequest = new SystemMessageRequest();
    /**
     * Reused for every row click; each click overwrites its message ID and user ID.
     */
    private SetMessageReadRequest setMessageReadRequest = new SetMessageReadRequest();

    @OnClick(R.id.system_msg_back_iv)
    public void onViewClicked() {
        // Posts UnreadMsgEvent before closing; onDestroy posts the same event as well.
        EventBus.getDefault().post(new UnreadMsgEvent());
        finish();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        controller = new SystemMessageController(this);
        adapter = new MessageListAdapter(this,messageInfoList);
        systemMsgLv.setAdapter(adapter);

        // The click listener and refresh handler are installed before the first load starts.
        initListViewClickListener();

        initRefreshView();
        //系统消息请求参数
        sysMsgRequest.setUserID(UserInfoPrefs.getUserID());
        // The user ID must already be on the request here, because loadNewData sends the request
        // as it is.
        loadNewData();
    }

    private void initRefreshView() {
        //设置判断是否可以垂直移动时,忽略除了y轴的其他所有轴的位移事件。
        schemePtrFrame.disableWhenHorizontalMove(true);

        //上拉加载
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(this);
        schemePtrFrame.setFooterView(footer);
        schemePtrFrame.addPtrUIHandler(footer);
        // Pull-up is allowed when PtrDefaultHandler2 reports that the content can be pulled up,
        // and pull-down when PtrDefaultHandler reports that it can be pulled down.
        schemePtrFrame.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                //加载更多
                loadMoreData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //刷新ui
                loadNewData();
            }
        });
    }
    /**
     * listview的监听点击所有item的事件
     */
    public void initListViewClickListener() {
        systemMsgLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes messageInfoList directly, so that list must hold the row
                // shown at that position.
                int messageID = messageInfoList.get(position).getMessageID();
                //调用设置已读接口(需要userID和messageID)
                setMessageReadRequest.setMessageID(messageID).setUserID(UserInfoPrefs.getUserID());
                controller.setSysMsgIsRead(setMessageReadRequest);

                //跳到详情，传入消息ID
                Intent intent = new Intent(SystemMsgActivity.this, MessageDetailActivity.class);
                intent.putExtra("messageID",messageID);
                startActivity(intent);
            }
        });
    }

    public void loadNewData() {
        controller.getNewSystemMessage(sysMsgRequest);
    }

    public void loadMoreData() {
        controller.getMoreSystemMessage(sysMsgRequest);
    }

    @Override
    public void showGetNewSystemMessageSuccess(List<MessageInfo> messageInfos) {
        // An empty result shows the empty state and keeps the old rows; otherwise the content
        // state is shown and both the adapter and the backing list are replaced.
        if (CollectionUtil.isEmpty(messageInfos)) {//为空，显示空布局
            listStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            listStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            adapter.loadNewData(messageInfos);//刷新获取新数据
            messageInfoList.clear();//清除数据

            messageInfoList.addAll(messageInfos);//更新最新数据
        }

        // Called on both branches, so the pull header is released even when the result is empty.
        schemePtrFrame.refreshComplete();
    }

    @Override
    public void showGetNewSystemMessageError(ResponseException e) {
        if (schemePtrFrame != null) {
            schemePtrFrame.refreshComplete();
        }

        // Code 506 shows a toast and the empty state. Any other code only shows a toast, leaving
        // the list and the state view as they were.
        if (e.getCode() != 506) {
            showToast("获取数据失败，请检查网络后重试");
        } else {
            showToast("没有系统消息");
            listStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void showGetMoreSystemMessageSuccess(List<MessageInfo> messageInfos) {
        // An empty load-more result only shows a toast; the rows already shown stay unchanged.
        if (CollectionUtil.isEmpty(messageInfos)) {
            showToast("没有更多数据了");
        } else {
            adapter.loadMoreData(messageInfos);
        }

        // Ends the pull-up gesture in both cases.
        schemePtrFrame.refreshComplete();
    }

    @Override
    public void showGetMoreSystemMessageError(ResponseException e) {
        if (schemePtrFrame != null) {
            schemePtrFrame.refreshComplete();
        }

        // For load-more, code 506 shows a toast and changes no view state.
        if (e.getCode() != 506) {
            showToast("获取数据失败，请检查网络后重试");
        } else {
            showToast("没有更多系统消息");
        }
    }

    @Override
    public void startProgress() {
        // The content state is set first so the layer where the loading indicator sits is visible
        // while the load runs.
        listStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        loadingView.show();
    }

    @Override
    public void stopProgress() {
        loadingView.hide();
    }

    @Override
    public void setMsgReadSuccess() {
        // After a message is marked read, the list is reloaded through the new-data path, which
        // replaces the rows on a non-empty result.
        loadNewData();
    }

    @Override
    public void showSetReadError(ResponseException e) {
        showToast("设置已读失败");
    }

    @Override
    protected void onDestroy() {
        // The event is posted before the base class tears down.
        EventBus.getDefault().post(new UnreadMsgEvent());
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's annotated views and click handler to the content view.
        ButterKnife.bind(this);

    }




    @Override
    protected int getContentViewId() {
        return R.layout.activity_system_message;
    }
}
