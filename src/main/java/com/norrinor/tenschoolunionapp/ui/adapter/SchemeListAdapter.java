/*
 * Shows training schemes as rows with major, academy and school, an apply tag, and subscribe or
 * cancel-subscribe buttons. Two flags decide whether the tag and the buttons may appear at all.
 * Within that, the tag depends on the apply deadline, the login state, authentication and the
 * scheme's apply status. Button taps build a subscribe or cancel request for the row's scheme and
 * pass it with the row position to the controller, or ask the user to log in. The load methods
 * change the held list in place and then redraw.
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
import com.norrinor.tenschoolunionapp.bean.request.SubscribeSchemeRequest;
import com.norrinor.tenschoolunionapp.controller.SchemeController;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.ui.listener.AvoidMutiClickListener;
import com.norrinor.tenschoolunionapp.utils.DateUtil;
import com.norrinor.tenschoolunionapp.utils.DialogUtil;
import com.norrinor.tenschoolunionapp.utils.NameIdUtil;
import com.norrinor.tenschoolunionapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SchemeListAdapter extends BaseAdapter {
    private Context mContext;
    private List<SchemeInfo> schemeInfoList;
    private Boolean canSubscribe = true;    // 是否需要订阅按钮
    private Boolean canApplyStatus = true;  // 是否要显示已提交申请标签

    /**
     * Receives the requests from the button callbacks. Only the three-argument constructor sets
     * it.
     */
    private SchemeController mController;

    public Boolean getCanApplyStatus() {
        return canApplyStatus;
    }

    public void setCanApplyStatus(Boolean canApplyStatus) {
        this.canApplyStatus = canApplyStatus;
    }


    public Boolean getCanSubscribe() {
        return canSubscribe;
    }

    /**
     * Returns the adapter so the call can be chained after the constructor.
     */
    public SchemeListAdapter setCanSubscribe(Boolean flag) {
        canSubscribe = flag;
        return this;
    }

    public SchemeListAdapter(Context context, List<SchemeInfo> schemeInfoList) {
        this.mContext = context;
        // A null list is replaced by an empty one so getCount has a list to read. A non-null list
        // is kept by reference, so later loads also change the caller's list.
        this.schemeInfoList = (schemeInfoList == null) ? new ArrayList<>() : schemeInfoList;
    }

    public SchemeListAdapter(Context context, List<SchemeInfo> schemeInfoList, SchemeController controller) {
        this.mContext = context;
        this.schemeInfoList = (schemeInfoList == null) ? new ArrayList<>() : schemeInfoList;
        this.mController = controller;
    }


    /**
     * Clears and refills the held list, which is the caller's own list when one was passed in.
     * newData must not be null.
     */
    public void loadNewData(List<SchemeInfo> newData) {
        schemeInfoList.clear();
        schemeInfoList.addAll(newData);
        this.notifyDataSetChanged();
    }

    /**
     * Appends a further page without clearing, so the rows already shown keep their positions.
     */
    public void loadMoreData(List<SchemeInfo> newData) {
        schemeInfoList.addAll(newData);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return schemeInfoList.size();
    }

    @Override
    public Object getItem(int i) {
        return schemeInfoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = View.inflate(mContext, R.layout.item_scheme, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        // item and position are final so the click callbacks created below keep this row's data.
        final SchemeInfo item = schemeInfoList.get(i);
        holder.majorTv.setText(item.getProfessionName());
        holder.departmentTv.setText("学院：" + item.getAcademyName());
        holder.schoolTv.setText("学校：" + NameIdUtil.idToSchool(item.getSchoolID()));

        final int position = i;
        final int status = item.getApplyStatus();
        // An empty apply date becomes a zero date. Otherwise only the first 19 characters are
        // kept, so a shorter non-empty date makes substring throw.
        String ApplyDateStr = StringUtil.isEmpty(item.getApplyDate()) ? "0000-00-00 00:00:00" : schemeInfoList.get(i).getApplyDate().substring(0, 19);
        // Plain string comparison: the deadline counts as passed when the current-time string
        // sorts after it. The zero date sorts before any string starting with a nonzero digit, so
        // a missing date then counts as passed and the tag is hidden.
        Boolean isExpired = (DateUtil.getCurrentTimeStr().compareTo(ApplyDateStr) > 0) ? true : false;

        // ========== 设置标签显示 ==========
        if (!isExpired && canApplyStatus) {       // 报名时间未过
            // Which status shows the tag depends on the viewer. Logged in and authenticated shows
            // it unless the status is CAN_NOT_APPLY. Logged in but not authenticated shows it only
            // for NOT_AUTHEN_CAN_APPLY. Logged out shows it only for NOT_LOGIN_CAN_APPLY.
            if (ConfigInfoPrefs.getLoginStatus() == ConfigInfoPrefs.LOGIN_SUCCESS) {    // 已经登录生效
                if (UserInfoPrefs.getAuthenticated() == UserInfo.PASS_AUTHENTICATE) {    // 已经认证才有权利申报
                    if (status == SchemeInfo.CAN_NOT_APPLY) {  //已申请报名
                        holder.tagIv.setVisibility(View.GONE);
                    } else {
                        holder.tagIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (status == SchemeInfo.NOT_AUTHEN_CAN_APPLY) {
                        holder.tagIv.setVisibility(View.VISIBLE);
                    } else {
                        holder.tagIv.setVisibility(View.GONE);
                    }
                }
            } else {
                // 未登录
                if (status == SchemeInfo.NOT_LOGIN_CAN_APPLY) {
                    holder.tagIv.setVisibility(View.VISIBLE);
                } else {
                    holder.tagIv.setVisibility(View.GONE);
                }
            }
        } else {
            // Once the deadline has passed, or when canApplyStatus is off, the tag is hidden.
            holder.tagIv.setVisibility(View.GONE);
        }

        // ========== 设置订阅/取消订阅按钮 ==========
        if (canSubscribe) {
            if (item.getAttentionStatus() == SchemeInfo.ATTENTION) {   // 1-已订阅
                holder.subscribeBtn.setVisibility(View.GONE);
                holder.cancelSubscribeBtn.setVisibility(View.VISIBLE);

            } else if (item.getAttentionStatus() == SchemeInfo.ATTENTION_NOT) {
                holder.subscribeBtn.setVisibility(View.VISIBLE);
                holder.cancelSubscribeBtn.setVisibility(View.GONE);
            }
        } else {
            // With subscribing turned off, both buttons are hidden whatever the attention status.
            holder.subscribeBtn.setVisibility(View.GONE);
            holder.cancelSubscribeBtn.setVisibility(View.GONE);
        }
        // Listeners are set again on every call, so a recycled row's buttons act on the item now
        // shown and not the one it held before. Login is checked at tap time, not when the row was
        // drawn.
        holder.subscribeBtn.setOnClickListener(new AvoidMutiClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ConfigInfoPrefs.getLoginStatus() == ConfigInfoPrefs.LOGIN_SUCCESS) {
                    SubscribeSchemeRequest request = new SubscribeSchemeRequest();
                    request.setUserID(UserInfoPrefs.getUserID())
                            .setTrainSchemeID(item.getTrainSchemeID());
                    mController.SubscribeScheme(request, position);
                } else {
                    // When logged out, no request is built and the user is prompted to log in.
                    DialogUtil.needLoginDialog(mContext);
                }
            }
        });
        holder.cancelSubscribeBtn.setOnClickListener(new AvoidMutiClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ConfigInfoPrefs.getLoginStatus() == ConfigInfoPrefs.LOGIN_SUCCESS) {
                    CancelSubscribeRequest request = new CancelSubscribeRequest();
                    request.setUserID(UserInfoPrefs.getUserID())
                            .setTrainSchemeID(item.getTrainSchemeID());
                    mController.CancelSubscribeScheme(request, position);
                } else {
                    DialogUtil.needLoginDialog(mContext);
                }
            }
        });

        return view;
    }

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
