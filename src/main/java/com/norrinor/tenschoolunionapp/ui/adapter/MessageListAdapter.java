/*
 * Shows messages as list rows with a title, a publish time and a read or unread look. loadNewData
 * replaces the list contents and loadMoreData appends to them, each followed by a redraw request.
 * getView reads the list by position and fills a recycled or freshly inflated row through a
 * ButterKnife-bound ViewHolder kept in the row's tag.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.MessageInfo;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held as passed in, not copied, so both load methods change the caller's list, and a null
     * list makes every method that touches it throw.
     */
    private List<MessageInfo> messageInfoList;
    public MessageListAdapter(Context mContext, List<MessageInfo> data) {
        this.mContext = mContext;
        this.messageInfoList = data;
    }

    public void loadNewData(List<MessageInfo> data){
        messageInfoList.clear();
        messageInfoList.addAll(data);
        notifyDataSetChanged();
    }

    public void loadMoreData(List<MessageInfo> moreData){
        messageInfoList.addAll(moreData);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messageInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return messageInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the message's own id rather than its position, so an item keeps its id when rows
        // move after a reload.
        return messageInfoList.get(position).getMessageID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.item_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        MessageInfo messageInfo = messageInfoList.get(position);
        holder.titleTv.setText(messageInfo.getTitle());
        holder.timeTv.setText(messageInfo.getPublishTime());

        // 1 marks a message as already read
        if (messageInfo.getIsRead() == MessageInfo.IS_READ) {
            holder.titleTv.setTextColor(Color.GRAY);
            holder.unreadRl.setVisibility(View.GONE);
        } else {
            holder.titleTv.setTextColor(Color.rgb(68, 68, 68));
            holder.unreadRl.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.item_message_unread_mark_rl)
        RelativeLayout unreadRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
