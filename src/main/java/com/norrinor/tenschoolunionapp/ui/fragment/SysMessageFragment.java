/*
 * Lists the user's system messages with pull-to-refresh and load-more. SystemMessageController
 * loads them for the user ID held in sysMsgRequest and answers through the
 * SystemMessageContract.View callbacks. Tapping a row asks to mark that message read and opens its
 * detail screen, and a successful mark-read reloads the list. An UnreadMsgEvent goes out on the
 * default EventBus whenever the fragment is hidden or destroyed.
 */
package com.norrinor.tenschoolunionapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.norrinor.tenschoolunionapp.ui.MessageDetailActivity;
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

public class SysMessageFragment extends LazyBaseFragment implements SystemMessageContract.View {


    @BindView(R.id.system_msg_lv)
    NoScrollListView systemMsgLv;
    @BindView(R.id.list_state_view)
    MultiStateView listStateView;
    @BindView(R.id.scheme_ptr_frame)
    PtrClassicFrameLayout schemePtrFrame;
    @BindView(R.id.loading_view)
    AVLoadingIndicatorView loadingView;

    /**
     * Supplies the message IDs for taps. Only a non-empty new load replaces its contents, and
     * load-more pages go to the adapter alone.
     */
    private List<MessageInfo> messageInfoList = new ArrayList<>();
    private SystemMessageController controller;
    private MessageListAdapter adapter;
    /**
     * The user ID is set once in init, and the same request serves new loads and load-more.
     */
    private SystemMessageRequest sysMsgRequest = new SystemMessageRequest();
    /**
     * Reused for every tap, with the message and user IDs overwritten each time.
     */
    private SetMessageReadRequest setMessageReadRequest = new SetMessageReadRequest();

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        controller = new SystemMessageController(this);
        adapter = new MessageListAdapter(getContext(), messageInfoList);
        systemMsgLv.setAdapter(adapter);
        initListViewClickListener();
        initRefreshView();
        // Set before the first load so that load is filtered to this user.
        sysMsgRequest.setUserID(UserInfoPrefs.getUserID());
        loadNewData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            // Posted on every hide, so whatever handles UnreadMsgEvent runs each time the user
            // leaves this page.
            EventBus.getDefault().post(new UnreadMsgEvent());
        }
    }

    private void initRefreshView() {
        schemePtrFrame.disableWhenHorizontalMove(true);
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(getContext());
        schemePtrFrame.setFooterView(footer);
        schemePtrFrame.addPtrUIHandler(footer);
        schemePtrFrame.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout ptr, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(ptr, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptr) {
                // Uses the same request as a refresh, since sysMsgRequest carries no paging field
                // here.
                loadMoreData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptr, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptr, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptr) {
                loadNewData();
            }
        });
    }

    public void initListViewClickListener() {
        systemMsgLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the ID by row position in messageInfoList rather than in the adapter.
                int messageID = messageInfoList.get(position).getMessageID();
                setMessageReadRequest.setMessageID(messageID)
                        .setUserID(UserInfoPrefs.getUserID());
                // The mark-read request and the detail screen start together, and the screen gets
                // the ID under the "messageID" extra.
                controller.setSysMsgIsRead(setMessageReadRequest);
                Intent intent = new Intent(getContext(), MessageDetailActivity.class);
                intent.putExtra("messageID", messageID);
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
    public void showGetNewSystemMessageSuccess(List<MessageInfo> messageList) {
        if (CollectionUtil.isEmpty(messageList)) {
            // An empty result shows the empty state but leaves the old rows in the adapter and in
            // messageInfoList.
            listStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            listStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            adapter.loadNewData(messageList);
            // The local copy is replaced so tap positions line up with the new first page.
            messageInfoList.clear();
            messageInfoList.addAll(messageList);
        }
        schemePtrFrame.refreshComplete();

    }

    @Override
    public void showGetNewSystemMessageError(ResponseException e) {
        if (schemePtrFrame != null) {
            schemePtrFrame.refreshComplete();
        }
        // Code 506 means there are no messages, so the empty state is shown. Any other error only
        // shows a toast and leaves the current state.
        if (e.getCode() == 506) {
            showToast("没有系统消息");
            listStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            showToast("获取数据失败，请检查网络后重试");
        }

    }

    @Override
    public void showGetMoreSystemMessageSuccess(List<MessageInfo> messageList) {
        if (CollectionUtil.isEmpty(messageList)) {
            showToast("没有更多数据了");
        } else {
            adapter.loadMoreData(messageList);
        }
        // Always closed, because load-more starts from a footer pull.
        schemePtrFrame.refreshComplete();
    }

    @Override
    public void showGetMoreSystemMessageError(ResponseException e) {
        if (schemePtrFrame != null) {
            schemePtrFrame.refreshComplete();
        }
        if (e.getCode() == 506) {
            showToast("没有更多系统消息");
        } else {
            showToast("获取数据失败，请检查网络后重试");
        }
    }

    @Override
    public void startProgress() {
        // The content state is set first so that the loading indicator over it is visible.
        listStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        loadingView.show();
    }

    @Override
    public void stopProgress() {
        loadingView.hide();
    }

    @Override
    public void setMsgReadSuccess() {
        // Reloads the list after a successful mark-read so the new read status appears.
        loadNewData();
    }

    @Override
    public void showSetReadError(ResponseException e) {
        showToast("设置已读失败");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_system_message_fragment;
    }

    @Override
    public void onDestroy() {
        // Posted before the framework teardown so that listeners can recount unread messages.
        EventBus.getDefault().post(new UnreadMsgEvent());
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(getActivity());
    }

}
