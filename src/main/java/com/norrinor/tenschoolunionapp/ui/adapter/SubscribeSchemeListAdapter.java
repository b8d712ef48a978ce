/*
 * Shows a list of SchemeInfo training schemes, each row with major, academy and school text, a tag
 * image and subscribe and cancel buttons. getView binds a row and fills its text. It wires the
 * cancel button to send a cancel request through MySubscribeController and then drop the row. It
 * decides whether the tag image shows from the application deadline, the login state and the
 * authentication state. loadNewData replaces the list while loadMoreData appends to it, and both
 * redraw afterwards.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.SchemeInfo;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.bean.request.CancelSubscribeRequest;
import com.norrinor.tenschoolunionapp.controller.MySubscribeController;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.ui.listener.AvoidMutiClickListener;
import com.norrinor.tenschoolunionapp.utils.DateUtil;
import com.norrinor.tenschoolunionapp.utils.DialogUtil;
import com.norrinor.tenschoolunionapp.utils.NameIdUtil;
import com.norrinor.tenschoolunionapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅方案列表的listview
 */

public class SubscribeSchemeListAdapter extends BaseAdapter {

    private List<SchemeInfo> schemeInfoList;
    private Context mContext;
    /**
     * Null when the two-argument constructor was used. getView hides the cancel button in that
     * case, so the click handler that calls it cannot be reached.
     */
    private MySubscribeController mController;

    /**
     * Without a controller there is nothing to send a cancel to, so the rows show no cancel button.
     */
    public SubscribeSchemeListAdapter(Context context, List<SchemeInfo> schemeInfoList) {
        mContext = context;
        this.schemeInfoList = schemeInfoList == null ? new ArrayList<SchemeInfo>() : schemeInfoList;
    }

    /**
     * With a controller, every row shows a cancel button that sends its cancel request through
     * this controller.
     */
    public SubscribeSchemeListAdapter(Context context, List<SchemeInfo> schemeInfoList, MySubscribeController mySubscribeController) {
        mContext = context;
        this.schemeInfoList = schemeInfoList == null ? new ArrayList<SchemeInfo>() : schemeInfoList;
        mController = mySubscribeController;
    }

    /**
     * 适配器加载新数据
     */
    public void loadNewData(List<SchemeInfo> schementInfoList) {
        // Clearing and refilling keeps the same list object that the constructor may have taken
        // from the caller.
        schemeInfoList.clear();
        schemeInfoList.addAll(schementInfoList);
        this.notifyDataSetChanged();

    }

    /**
     * 适配器加载更多数据
     */
    public void loadMoreData(List<SchemeInfo> schementInfoList) {
        // Appends the next batch without checking for duplicates, so passing the same batch twice
        // shows those schemes twice.
        schemeInfoList.addAll(schementInfoList);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return schemeInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return schemeInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so they change when a cancelled row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.item_scheme, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        final SchemeInfo schementInfo = schemeInfoList.get(position);
        //筛选数据，设置到对应的textview
        viewHolder.majorTv.setText("专业：" + schementInfo.getProfessionName());
        viewHolder.departmentTv.setText("学院：" + schementInfo.getAcademyName());
        // The numeric school id is turned into a school name by NameIdUtil before display.
        viewHolder.schoolTv.setText("学校：" + NameIdUtil.idToSchool(schementInfo.getSchoolID()));
        // The subscribe button is hidden on every bind. It becomes visible only inside the click
        // handler below, until the row is bound again.
        viewHolder.subscribeBtn.setVisibility(View.GONE);
        viewHolder.cancelSubscribeBtn.setVisibility(mController == null ? View.GONE : View.VISIBLE);
        //取消订阅方案的操作
        final ViewHolder viewHolder1 = viewHolder;
        // A new listener replaces the old one on every bind, so a recycled row's button acts on
        // the scheme it now shows.
        viewHolder.cancelSubscribeBtn.setOnClickListener(new AvoidMutiClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only a logged-in user sends a cancel request. Otherwise a login dialog appears
                // and the row stays.
                if (ConfigInfoPrefs.getLoginStatus() == ConfigInfoPrefs.LOGIN_SUCCESS) {
                    CancelSubscribeRequest cancelSubscribeRequest = new CancelSubscribeRequest();
                    cancelSubscribeRequest.setUserID(UserInfoPrefs.getUserID())
                            .setTrainSchemeID(schementInfo.getTrainSchemeID());
                    // The row is hidden and removed right after this call, without waiting for any
                    // result in this method.
                    mController.CancelSubscribeScheme(cancelSubscribeRequest);
                    viewHolder1.cancelSubscribeBtn.setVisibility(View.GONE);
                    viewHolder1.subscribeBtn.setVisibility(View.VISIBLE);
                    // position is the one captured at bind time. notifyDataSetChanged then rebinds
                    // the visible rows, so their listeners pick up the shifted positions.
                    schemeInfoList.remove(position);
                    notifyDataSetChanged();
                } else {
                    DialogUtil.needLoginDialog(mContext);
                }
            }
        });
        int applyStatus = schementInfo.getApplyStatus();
        // The deadline is the first 19 characters of the apply date, so a non-empty date shorter
        // than 19 characters makes substring throw. An empty date becomes an all-zero date string,
        // which sorts before any current-time string that starts with a nonzero digit, so the row
        // counts as past its deadline.
        String endTime = StringUtil.isEmpty(schementInfo.getApplyDate()) ? "0000-00-00 00:00:00" : schemeInfoList.get(position).getApplyDate().substring(0, 19);
        String currentTime = DateUtil.getCurrentTimeStr();
        // This is a plain string comparison. It orders the times correctly only while
        // getCurrentTimeStr uses the same zero-padded year-first layout as the apply date.
        boolean beyondDate = currentTime.compareTo(endTime) > 0;
        if (beyondDate == false) {//时间未超过截止日期
            // When the user is not logged in, nothing here sets tagIv, so it keeps the visibility
            // from the layout or from the row's previous use.
            if (ConfigInfoPrefs.getLoginStatus() == ConfigInfoPrefs.LOGIN_SUCCESS) {
                if (UserInfoPrefs.getAuthenticated() == UserInfo.PASS_AUTHENTICATE){
                    //已认证，未被录取显示
                    if (applyStatus == SchemeInfo.CAN_NOT_APPLY) {
                        viewHolder.tagIv.setVisibility(View.GONE);
                    }
                    else {
                        viewHolder.tagIv.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    //未认证，参加自招显示
                    if (applyStatus == SchemeInfo.NOT_AUTHEN_CAN_APPLY){
                        viewHolder.tagIv.setVisibility(View.VISIBLE);
                    }
                    else {
                        viewHolder.tagIv.setVisibility(View.GONE);
                    }
                }
            }
        } else {//时间超过截至日期，不显示限时状态
            viewHolder.tagIv.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the views of one scheme row, stored in the row's tag. It is an inner class, unlike the
     * other adapters' holders, so each instance keeps a reference to its adapter.
     */
    class ViewHolder {
        @BindView(R.id.tag_iv)
        ImageView tagIv;
        @BindView(R.id.major_tv)
        TextView majorTv;
        @BindView(R.id.school_tv)
        TextView schoolTv;
        @BindView(R.id.department_tv)
        TextView departmentTv;
        @BindView(R.id.info_ll)
        LinearLayout infoLl;
        @BindView(R.id.subscribe_btn)
        Button subscribeBtn;
        @BindView(R.id.cancel_subscribe_btn)
        Button cancelSubscribeBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
