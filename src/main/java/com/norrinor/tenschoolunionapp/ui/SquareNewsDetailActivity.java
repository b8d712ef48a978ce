/*
 * Shows one square news item passed in as a Parcelable extra: its title, the publish time with the
 * publishing school's name looked up from its id, the body text, and an image loaded with Glide
 * when the item has an image URL.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.SquareNewsInfo;
import com.norrinor.tenschoolunionapp.utils.NameIdUtil;
import com.norrinor.tenschoolunionapp.utils.OpenActUtil;

/**
 * 广场新闻详情：显示广场列表传来的 SquareNewsInfo（OpenActUtil.parcelableExtra）。
 */
public class SquareNewsDetailActivity extends BaseActivity {

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // The item is read under OpenActUtil.EXTRA_PARCELABLE, so the activity must be opened with
        // that extra set.
        SquareNewsInfo news = getIntent().getParcelableExtra(OpenActUtil.EXTRA_PARCELABLE);
        findViewById(R.id.news_detail_back_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.news_detail_title_tv)).setText(news.getTitle());
        ((TextView) findViewById(R.id.news_detail_time_tv)).setText(news.getPublishTime()
                + "   来源：" + NameIdUtil.idToSchool(news.getPublishSchool()));
        ((TextView) findViewById(R.id.news_detail_content_tv)).setText(news.getContent());
        // The image view is made visible only when a URL exists; otherwise it keeps the visibility
        // given in the layout.
        if (news.getImageUrl() != null) {
            ImageView imageView = (ImageView) findViewById(R.id.news_detail_iv);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(news.getImageUrl()).into(imageView);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_square_news_detail;
    }
}
