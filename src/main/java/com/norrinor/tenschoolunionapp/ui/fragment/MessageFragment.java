/*
 * Shows the user's notice messages in a pull-to-refresh list, filtered by a message type picked
 * from a dialog and by search text. Every load goes through one shared StudentMessageRequest. init
 * fills in the user fields and a type list, and after that refresh, search, a type choice and a
 * mark-as-read success each call loadNewData, which copies the search text in and asks the
 * controller for the first page. Pull-up asks for the next page with the same request. The
 * controller answers through the StudentMessageContract.View callbacks, which switch the state
 * view, fill the adapter and messageInfoList, and end the pull animation; tapping a row marks it
 * read and opens the screen for its type ID.
 */
package com.norrinor.tenschoolunionapp.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.app.Constants;
import com.norrinor.tenschoolunionapp.bean.Info.MessageInfo;
import com.norrinor.tenschoolunionapp.bean.request.SetMessageReadRequest;
import com.norrinor.tenschoolunionapp.bean.request.StudentMessageRequest;
import com.norrinor.tenschoolunionapp.contract.StudentMessageContract;
import com.norrinor.tenschoolunionapp.controller.StudentMessageController;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.event.UnreadMsgEvent;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.AuthenticateActivity;
import com.norrinor.tenschoolunionapp.ui.ModifyScoreActivity;
import com.norrinor.tenschoolunionapp.ui.MyApplySchemeDetailActivity;
import com.norrinor.tenschoolunionapp.ui.MySubscribeSchemeActivity;
import com.norrinor.tenschoolunionapp.ui.StudentCourseActivity;
import com.norrinor.tenschoolunionapp.ui.StudentGradeActivity;
import com.norrinor.tenschoolunionapp.ui.TeacherCourseActivity;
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

public class MessageFragment extends LazyBaseFragment implements StudentMessageContract.View {
    @BindView(R.id.student_message_lv)
    NoScrollListView studentMessageLv;
    @BindView(R.id.student_message_state_view)
    MultiStateView studentMessageStateView;
    @BindView(R.id.student_message_ptr_frame)
    PtrClassicFrameLayout StudentMessagePtrFrame;
    @BindView(R.id.student_message_ET)
    EditText studentMessageEt;
    @BindView(R.id.student_message_TV)
    TextView studentMessageTv;
    @BindView(R.id.student_message_Btn)
    Button studentMessageBtn;
    /**
     * Set in onCreateView from ButterKnife.bind; unbinding it sets the view fields back to null.
     */
    Unbinder unbinder;
    /**
     * Dialog labels for students; each index lines up with stu_requestItems, so index 0 pairs with
     * the full type list and index 1 with type 2.
     */
    private final String[] stu_items = {"全部","我的成绩","报名提醒","报名审核","学籍信息","上课提醒","分班"};//用于存放字符串数组
    private final String[] tea_items = {"全部","上课提醒","成绩修改审核"};//用于存放字符串数组
    /**
     * Type-ID filters sent as messageType, picked by the same index as the label array; e.g. a
     * student choosing index 2 sends "4", and tapping such a message opens
     * MySubscribeSchemeActivity. Each label array and its request array must keep the same length
     * and order.
     */
    private final String[] stu_requestItems = {"2,4,5,6,8,9","2","4","5","6","8","9"};//根据消息内容要求的发送参数
    /**
     * Teacher filters: index 1 sends "8" and index 2 sends "7", in the order of tea_items.
     */
    private final String[] tea_requestItems = {"7,8","8","7"};
    private MessageListAdapter adapter;
    private StudentMessageController controller;
    private List<MessageInfo> messageInfoList = new ArrayList<>();
    /**
     * One request is reused for every load, so the type filter, search text and user fields set
     * earlier carry over to later refreshes and page loads.
     */
    private StudentMessageRequest studentMessageRequest = new StudentMessageRequest();
    /**
     * Reused for each mark-as-read call, with only the user ID and message ID set on it.
     */
    private SetMessageReadRequest setMessageReadRequest = new SetMessageReadRequest();
    /**
     * Index of the chosen filter, shown as the checked item when the dialog opens again; it starts
     * at 0, the all-types entry.
     */
    private int itemChecked = 0;



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//界面一旦离开当前页面，发送未读消息事件
        // The event is posted only when the page leaves view; becoming visible posts nothing.
        if(!isVisibleToUser){
            EventBus.getDefault().post(new UnreadMsgEvent());//如果不可见，发送UnreadMsgEvent
        }
    }



    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // The controller has to exist before loadNewData runs, because every request is sent
        // through it.
        controller = new StudentMessageController(this);
        adapter = new MessageListAdapter(getActivity(), messageInfoList);//初始化适配器
        studentMessageLv.setAdapter(adapter);//适配器与ListView关联
        initListViewClickListener();//设置列表点击事件监听器
        initRefreshView();//初始化刷新控件
        // User fields go into the request once, before the first load, and later loads reuse them.
        studentMessageRequest.setUserID(UserInfoPrefs.getUserID());
        studentMessageRequest.setUserType(UserInfoPrefs.getUserType());
        // Starting filter, shown with the "全部" label that itemChecked 0 points to.
        studentMessageRequest.setMessageType("2,4,5,6,7,8,9");
        studentMessageTv.setText("全部");
        loadNewData();//服务器获取最新数据
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The annotated view fields become non-null only from this bind onward.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initRefreshView(){
        // Horizontal drags do not start a pull.
        StudentMessagePtrFrame.disableWhenHorizontalMove(true);
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(getActivity());
        StudentMessagePtrFrame.setFooterView(footer);
        // Registering the footer as a UI handler lets it receive pull and load-more progress and
        // update its display.
        StudentMessagePtrFrame.addPtrUIHandler(footer);
        StudentMessagePtrFrame.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Load-more starts only when the list cannot scroll any further toward its end.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMoreData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the list is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadNewData();
            }
        });
    }

    public void initListViewClickListener(){
        studentMessageLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into messageInfoList, so that list must
                // hold the same rows, in the same order, as the adapter shows.
                int messageID = messageInfoList.get(position).getMessageID();
                setMessageReadRequest.setUserID(UserInfoPrefs.getUserID()).setMessageID(messageID);
                // The read request is sent before the target screen starts; its success callback
                // reloads the list with the current filter.
                controller.setStudentNoticeRead(setMessageReadRequest);
                // A type ID with no case here is only marked read and opens nothing.
                switch (messageInfoList.get(position).getNoticeMessTypeID()) {
                    case 2://查看我的成绩
                        Intent intent2 = new Intent(getActivity(), StudentGradeActivity.class);
                        startActivity(intent2);
                        break;

                    case 4:
                        Intent intent4 = new Intent(getActivity(), MySubscribeSchemeActivity.class);
                        startActivity(intent4);
                        break;

                    case 5:
                        Intent intent5 = new Intent(getActivity(), MyApplySchemeDetailActivity.class);
                        startActivity(intent5);

                        break;
                    case 6:
                        Intent intent6 = new Intent(getActivity(), AuthenticateActivity.class);
                        startActivity(intent6);
                        break;
                    case 7://成绩修改审核页面
                        Intent intent7 = new Intent(getActivity(), ModifyScoreActivity.class);
                        startActivity(intent7);
                        break;

                    case 8://上课提醒

                        // Type 8 is used by both roles, so the user type picks the course screen:
                        // the student constant gets StudentCourseActivity and any other type gets
                        // TeacherCourseActivity.
                        Intent intent8 = UserInfoPrefs.getUserType()==Constants.USERTYPE_STUDENT?
                                new Intent(getActivity(), StudentCourseActivity.class):
                                new Intent(getActivity(), TeacherCourseActivity.class);
                        startActivity(intent8);

                        break;

                    case 9:
                        Intent intent9 = new Intent(getActivity(), StudentCourseActivity.class);
                        startActivity(intent9);
                        break;
                }

            }
        });
    }

    //异步获取最新学生通知信息
    public void loadNewData() {

        // The search box text is copied in on every first-page load, so a refresh, a filter change
        // or a reload after marking read keeps the current search.
        studentMessageRequest.setMessageContent(studentMessageEt.getText().toString());
        controller.getNewStudentNotice(studentMessageRequest);

    }

    //异步获取下一页学生通知信息
    public void loadMoreData() {
        // The request is sent as it stands; the search box is not read here, so text typed since
        // the last first-page load is not applied.
        controller.getMoreStudentNotice(studentMessageRequest);
    }






    @Override
    public void showGetNewStudentNoticeSuccess(List<MessageInfo> messageInfoListResponse) {
        // An empty result only changes the state view; messageInfoList and the adapter keep the
        // rows they had.
        if (CollectionUtil.isEmpty(messageInfoListResponse)) {//如果获取的数据为空
            studentMessageStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);//空内容状态
        } else {//如果获取的数据非空
            studentMessageStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);//显示内容状态
            adapter.loadNewData(messageInfoListResponse);//将新的数据传给适配器进行数据更新
            // The list is refilled in place, so it stays the same list object that was handed to
            // the adapter in init.
            messageInfoList.clear();//清空
            messageInfoList.addAll(messageInfoListResponse);
        }
        // This runs on both branches, so the pull indicator stops either way.
        StudentMessagePtrFrame.refreshComplete();//退出刷新状态
    }

    @Override
    public void showGetNewStudentNoticeError(ResponseException e) {
        // unbind sets this field to null, so a response that arrives after the views are gone
        // skips the call.
        if (StudentMessagePtrFrame != null) {
            StudentMessagePtrFrame.refreshComplete();
        }
        // Code 506 is shown as an empty list rather than as an error; any other code shows the
        // error state.
        if (e.getCode() != 506) {//如果不是空内容的错误
            studentMessageStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);//错误状态
        } else {//如果是506的错误（即返回空内容的错误）
            studentMessageStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void showGetMoreStudentNoticeSuccess(List<MessageInfo> messageInfoListResponse) {
        if (CollectionUtil.isEmpty(messageInfoListResponse)) {//如果获取的数据为空
            // An empty page keeps the current rows and only shows a toast.
            showToast("没有更多数据了");
        } else {//如果获取的数据非空
            // The adapter holds messageInfoList itself, so the new page is appended to it too.
            adapter.loadMoreData(messageInfoListResponse);//将新的数据传给适配器进行数据更新
        }
        StudentMessagePtrFrame.refreshComplete();//退出刷新状态
    }

    @Override
    public void showGetMoreStudentNoticeError(ResponseException e) {
        if (StudentMessagePtrFrame != null) {
            StudentMessagePtrFrame.refreshComplete();//获取数据失败
        }
        // A failed page load leaves the list and the state view as they are; only the toast
        // depends on the code, with 506 read as no more messages.
        if (e.getCode() != 506) {//如果不是空内容的错误
            showToast("获取数据失败，请检查网络后重试");
        } else {//如果是506的错误（即返回空内容的错误）
            showToast("没有更多消息了");
        }
    }

    @Override
    public void onDestroy() {
        // The event is also posted on destroy, so listeners get it even if the fragment is torn
        // down while it is visible.
        EventBus.getDefault().post(new UnreadMsgEvent());//发送未读消息事件
        // Requests still out are cancelled, so no answer reaches the unbound views.
        if (controller != null) {
            controller.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void setStudentNoticeReadSuccess() {
        // The first page is reloaded so that the tapped message shows its new read state from the
        // server.
        loadNewData();

    }

    @Override
    public void setStudentNoticeReadError(ResponseException e) {
        showToast("设置已读失败");

    }

    @OnClick(R.id.student_message_Btn)
    public void onSearchClicked() {
        studentMessageRequest.setMessageContent(studentMessageEt.getText().toString());
        // Starts a fresh first-page load that filters by the text in the box.
        loadNewData();

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_student_message;
    }



    @OnClick(R.id.student_message_TV)
    public void onMessageTypeClicked() {
        final String[] items;//用于存放字符串数组
        final String[] requestItems;//根据消息内容要求的发送参数
        // Teachers get the teacher arrays; any other user type, students included, gets the
        // student arrays.
        if (studentMessageRequest.getUserType()== Constants.USERTYPE_TEACHER){//教师
            items=tea_items;
            requestItems = tea_requestItems;
        }
        else {
            items=stu_items;
            requestItems = stu_requestItems;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // itemChecked is a single index read against whichever array pair the user type selected.
        builder.setSingleChoiceItems(items,
                itemChecked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A choice reloads at once, without a confirm button; e.g. a teacher
                        // picking index 2 gets the label at index 2 and messageType "7".
                        itemChecked = which;
                        studentMessageTv.setText(items[which]);
                        studentMessageRequest.setMessageType(requestItems[which]);
                        loadNewData();
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

}
