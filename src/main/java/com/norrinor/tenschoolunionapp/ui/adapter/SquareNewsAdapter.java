/*
 * Shows news items as rows with a title, a line joining publish time and source school, and an
 * optional image. getView reuses rows through a holder kept in the view tag. loadNewData replaces
 * the held list in place and loadMoreData extends it, and both then ask the list to redraw.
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
import com.norrinor.tenschoolunionapp.bean.Info.SquareNewsInfo;
import com.norrinor.tenschoolunionapp.utils.NameIdUtil;

import java.util.ArrayList;
import java.util.List;

public class SquareNewsAdapter extends BaseAdapter {
    private Context mContext;
    private List<SquareNewsInfo> mNewsList;

    public SquareNewsAdapter(Context context, List<SquareNewsInfo> newsList) {
        this.mContext = context;
        // A null list becomes an empty one. Otherwise the caller's list is kept and is later
        // changed by the load methods.
        this.mNewsList = (newsList == null) ? new ArrayList<>() : newsList;
    }

    public void loadNewData(List<SquareNewsInfo> newData) {
        mNewsList.clear();
        mNewsList.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Adds the next page after the current rows. newData must not be null.
     */
    public void loadMoreData(List<SquareNewsInfo> newData) {
        mNewsList.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mNewsList.size();
    }

    @Override
    public SquareNewsInfo getItem(int i) {
        return mNewsList.get(i);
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
            view = View.inflate(mContext, R.layout.item_square_newslist, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        SquareNewsInfo item = mNewsList.get(i);
        holder.squareNewsTitleTv.setText(item.getTitle());
        holder.squareNewsTimeAndPulisher.setText(item.getPublishTime() + "   来源：" + NameIdUtil.idToSchool(item.getPublishSchool()));

        // Only a null URL hides the image. Any other value, an empty one included, goes to Glide,
        // which loads it asynchronously into the view.
        if (item.getImageUrl() == null) {
            holder.squareNewsIv.setVisibility(View.GONE);
        } else {
            holder.squareNewsIv.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item.getImageUrl())
                    .into(holder.squareNewsIv);
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.square_news_iv)
        ImageView squareNewsIv;
        @BindView(R.id.square_news_title_tv)
        TextView squareNewsTitleTv;
        @BindView(R.id.square_news_time_and_pulisher)
        TextView squareNewsTimeAndPulisher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
