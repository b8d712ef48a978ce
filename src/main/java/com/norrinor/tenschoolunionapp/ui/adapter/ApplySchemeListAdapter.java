/*
 * Feeds a list widget with one row per application-scheme record, showing a school badge, the
 * school name, the scheme name and the application status. The adapter keeps a single list that
 * loadData refills in place before telling the widget to redraw, and getView reads that list by
 * position. Rows are recycled: a new row is inflated and given a ViewHolder stored in its tag, and
 * a reused row takes its holder back from that tag, so every field must be set on each call.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.ApplySchemeInfo;
import com.norrinor.tenschoolunionapp.utils.NameIdUtil;

import java.util.ArrayList;
import java.util.List;

public class ApplySchemeListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Either the caller's list or a fresh empty one, so it is never null after construction and
     * the other methods need no null checks. When it is the caller's list, loadData changes that
     * same list.
     */
    private List<ApplySchemeInfo> applySchemeInfos;

    public ApplySchemeListAdapter(Context context, List<ApplySchemeInfo> data) {
        this.mContext = context;
        applySchemeInfos = data == null ? new ArrayList<ApplySchemeInfo>() : data;
    }

    /**
     * Replaces the contents in place rather than swapping the reference, so a list the caller
     * passed in also changes. A null argument makes addAll throw after the list has already been
     * cleared.
     */
    public void loadData(List<ApplySchemeInfo> list) {
        applySchemeInfos.clear();
        applySchemeInfos.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return applySchemeInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return applySchemeInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so an id follows the row, not the record, across
        // loadData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row gets its holder attached as a tag, so later reuses of this view skip both
            // inflation and the view lookups.
            convertView = View.inflate(mContext, R.layout.item_apply_scheme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ApplySchemeInfo applySchemeInfo = applySchemeInfos.get(position);
        int id = applySchemeInfo.getSchoolID();
        // School IDs 1 to 7 each map to a badge. Any other ID clears the badge a recycled row
        // showed before.
        switch (id) {
            case 1:
                Glide.with(mContext).load(R.mipmap.school_badge_whu).into(holder.logoIv);
                break;
            case 2:
                Glide.with(mContext).load(R.mipmap.school_badge_hust).into(holder.logoIv);
                break;
            case 3:
                Glide.with(mContext).load(R.mipmap.school_badge_ccnu).into(holder.logoIv);
                break;
            case 4:
                Glide.with(mContext).load(R.mipmap.school_badge_wut).into(holder.logoIv);
                break;
            case 5:
                Glide.with(mContext).load(R.mipmap.school_badge_zuel).into(holder.logoIv);
                break;
            case 6:
                Glide.with(mContext).load(R.mipmap.school_badge_cug).into(holder.logoIv);
                break;
            case 7:
                Glide.with(mContext).load(R.mipmap.school_badge_hau).into(holder.logoIv);
                break;
            default:
                Glide.clear(holder.logoIv);
                break;
        }

        // The name comes from NameIdUtil for the same id that picked the badge above.
        holder.schoolTv.setText(NameIdUtil.idToSchool(id));
        holder.schemeTv.setText(applySchemeInfo.getProfessionName());

        int status = applySchemeInfo.getApplyStatus();
        // Status codes 0, 1, 2 and 5 have labels. Any other code shows none, also in a recycled
        // row.
        switch (status) {
            case 0:
                holder.applyStatusTv.setText("待审核");
                break;
            case 1:
                holder.applyStatusTv.setText("报名成功");
                break;
            case 2:
                holder.applyStatusTv.setText("报名失败");
                break;
            case 5:
                holder.applyStatusTv.setText("缴费成功");
                break;
            default:
                holder.applyStatusTv.setText("");
                break;
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.school_tv)
        TextView schoolTv;
        @BindView(R.id.scheme_tv)
        TextView schemeTv;
        @BindView(R.id.apply_status_tv)
        TextView applyStatusTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
