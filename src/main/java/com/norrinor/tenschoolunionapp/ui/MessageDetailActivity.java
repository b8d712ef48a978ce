/*
 * Shows one message's title, publish time and content. init puts the "messageID" intent extra into
 * a MessageDetailRequest and asks MessageDetailController to fetch it. The controller reports back
 * through showMessageDetail or showError. Both back controls close the screen.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.MessageDetailInfo;
import com.norrinor.tenschoolunionapp.bean.request.MessageDetailRequest;
import com.norrinor.tenschoolunionapp.contract.MessageDetailContract;
import com.norrinor.tenschoolunionapp.controller.MessageDetailController;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

public class MessageDetailActivity extends BaseActivity implements MessageDetailContract.View {

    @BindView(R.id.message_detail_title_tv)
    TextView messageDetailTitleTv;
    @BindView(R.id.message_detail_publisher_tv)
    TextView messageDetailPublisherTv;
    @BindView(R.id.message_detail_content_tv)
    TextView messageDetailContentTv;

    private MessageDetailController controller;
    private MessageDetailRequest request = new MessageDetailRequest();

    private int messageID;

    @OnClick(R.id.message_detail_back_btn)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.message_detail_back_txt)
    public void onBackTextClicked() {
        finish();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        controller = new MessageDetailController(this);
        // A missing extra gives 0, and that value is still sent as the request's ID.
        messageID = getIntent().getIntExtra("messageID", 0);
        request.setMessageID(messageID);
        controller.getMessageDetail(request);
    }

    @Override
    public void showMessageDetail(MessageDetailInfo messageDetailInfo) {
        messageDetailTitleTv.setText(messageDetailInfo.getTitle());
        messageDetailPublisherTv.setText(messageDetailInfo.getPublishTime());
        messageDetailContentTv.setText(messageDetailInfo.getContent());
    }

    /**
     * Ignores the exception's details and always shows the same fixed toast.
     */
    @Override
    public void showError(ResponseException e) {
        showToast("获取详情失败");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_detail;
    }
}
