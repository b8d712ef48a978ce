/*
 * Lists ModifyScoreInfo records, each row showing the course name, the LeHeadNo value, the
 * open-class name, the apply time and a review-status label in a status-specific colour. loadData
 * refills the one held list in place and asks for a redraw. getView reuses rows through a
 * ViewHolder stored in the row tag and fills it from the record at that position.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.ModifyScoreInfo;

import java.util.ArrayList;
import java.util.List;

public class ModifyScoreListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Never null after construction: a null argument is replaced with an empty list, otherwise the
     * caller's list is kept and later changed by loadData.
     */
    private List<ModifyScoreInfo> modifyScoreInfos;

    public ModifyScoreListAdapter(Context context, List<ModifyScoreInfo> data) {
        this.mContext = context;
        modifyScoreInfos = data == null ? new ArrayList<ModifyScoreInfo>() : data;
    }

    /**
     * Clears before adding, so the list ends up holding exactly the given elements, and a null
     * argument throws from addAll with the list already empty.
     */
    public void loadData(List<ModifyScoreInfo> list) {
        modifyScoreInfos.clear();
        modifyScoreInfos.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modifyScoreInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return modifyScoreInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order, not records.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.item_modify_score, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        ModifyScoreInfo info = modifyScoreInfos.get(position);
        holder.courseName.setText(info.getCourseName());
        holder.lessonHeadNo.setText(info.getLeHeadNo());
        holder.applyTime.setText(info.getApplyTime());
        holder.openClassName.setText(info.getOpenClassName());

        // Codes 1, 2 and 3 each set their own label and colour: grey rgb(105,105,105), green
        // rgb(60,179,113) and red rgb(255,0,0) in that order. For example, code 2 shows the
        // approved label in green.
        switch (info.getCheckStatus()) {
            case 1:
                holder.lessonStatus.setText("待审核");
                holder.lessonStatus.setTextColor(Color.rgb(105, 105, 105));
                break;
            case 2:
                holder.lessonStatus.setText("审核通过");
                holder.lessonStatus.setTextColor(Color.rgb(60, 179, 113));
                break;
            case 3:
                holder.lessonStatus.setText("审核不通过");
                holder.lessonStatus.setTextColor(Color.rgb(255, 0, 0));
                break;
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.constant_one)
        TextView constantOne;
        @BindView(R.id.lesson_head_no)
        TextView lessonHeadNo;
        @BindView(R.id.courseName)
        TextView courseName;
        @BindView(R.id.blank3)
        TextView blank3;
        @BindView(R.id.lessonStatus)
        TextView lessonStatus;
        @BindView(R.id.constant_four)
        TextView constantFour;
        @BindView(R.id.openClassName)
        TextView openClassName;
        @BindView(R.id.blank2)
        TextView blank2;
        @BindView(R.id.constant_five)
        TextView constantFive;
        @BindView(R.id.apply_time)
        TextView applyTime;
        @BindView(R.id.modify_score_item)
        LinearLayout modifyScoreItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
