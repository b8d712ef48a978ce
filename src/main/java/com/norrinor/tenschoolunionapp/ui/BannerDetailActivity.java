/*
 * Detail screen for one home-page banner. It reads the banner index from the launching Intent and
 * shows the title, text and picture stored at that index in two string arrays and in IMG_IDS. Two
 * back controls both close the screen.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norrinor.tenschoolunionapp.R;

/**
 * 首页轮播图详情：position 为轮播图的序号（0-9），与 ten_banner_titles 及首页图片的顺序一致。
 */
@Route(path = "/test10/bannerActivity")
public class BannerDetailActivity extends BaseActivity {

    /**
     * The field keeps its value when the Intent has no "position" extra, because that value is the
     * default passed to getIntExtra; if nothing else sets it, it is 0, the first banner.
     */
    @Autowired
    int position;

    @BindView(R.id.banner_detail_back_btn)
    ImageView bannerDetailBackBtn;
    @BindView(R.id.banner_detail_title_tv)
    TextView bannerDetailTitleTv;
    @BindView(R.id.banner_detail_content_tv)
    TextView bannerDetailContentTv;
    @BindView(R.id.banner_detail_iv)
    ImageView bannerDetailIv;

    /**
     * 与首页 TestHomeFragment 轮播图的图片顺序一致
     */
    private static final int[] IMG_IDS = {
            R.drawable.school_ten_zuel,
            R.drawable.school_ten_scuec,
            R.drawable.school_ten_hbut,
            R.drawable.school_ten_wit,
            R.drawable.school_ten_wtu,
            R.drawable.school_ten_hbue,
            R.drawable.school_ten_hup,
            R.drawable.school_ten_wipe,
            R.drawable.school_ten_hifa,
            R.drawable.school_ten_hue};

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // 首页以普通 Intent 传入 position（ARouter 跳转时也放在同一个 extra 中）
        position = getIntent().getIntExtra("position", position);
        // The same index reads ten_banner_titles, ten_banner_contents and IMG_IDS, so all three
        // need an entry at every index a caller may pass; an index past the end of any of them
        // throws ArrayIndexOutOfBoundsException here.
        String[] titles = getResources().getStringArray(R.array.ten_banner_titles);
        String[] contents = getResources().getStringArray(R.array.ten_banner_contents);
        bannerDetailTitleTv.setText(titles[position]);
        bannerDetailContentTv.setText(contents[position]);
        bannerDetailIv.setImageResource(IMG_IDS[position]);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_banner_detail;
    }

    @OnClick(R.id.banner_detail_back_btn)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.banner_back_txt)
    public void onViewTextClicked() {
        finish();
    }
}
