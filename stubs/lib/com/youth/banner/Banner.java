/*
 * Stand-in for Banner 1.4 (com.youth.banner, not served by any registry): a ViewPager of images
 * whose views the ImageLoader makes and fills, a bar with the current image's title and a page
 * indicator, auto play every delay while the banner is in a window, and a click listener given the
 * image's position (from 0). The style and the indicator gravity take Banner's values: styles 3,
 * 4 and 5 show the title, style 0 shows no indicator; gravity 5 left, 6 centre, 7 right.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager mPager;
    private final TextView mTitle;
    private final TextView mIndicator;
    private final List<Object> mImages = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mListener;
    private int mStyle = 1;
    private int mIndicatorGravity = 6;
    private boolean mAutoPlay = true;
    private int mDelayTime = 2000;
    private boolean mAttached;

    /**
     * Auto play here goes on while the banner is touched; the library stops it on a press and
     * starts it again when the finger lifts.
     */
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mAutoPlay && mAttached && mImages.size() > 1) {
                // Wraps by index, so with 3 images item 2 goes to (2 + 1) % 3 = 0 and the pager
                // scrolls back across every page. The library adds extra pages at both ends so the
                // loop moves on seamlessly.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mImages.size());
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0x66000000);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setSingleLine(true);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mIndicator = new TextView(context);
        mIndicator.setTextColor(Color.WHITE);
        bar.addView(mIndicator, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        mImages.addAll(images);
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        mTitles = titles;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setBannerStyle(int style) {
        mStyle = style;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            mPager.setPageTransformer(true, transformer.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            // The library logs a failed transformer and carries on, while this stub throws.
            throw new IllegalArgumentException(transformer.getName(), e);
        }
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /**
     * Builds the pages from what was set and starts auto play.
     */
    public Banner start() {
        mTitle.setVisibility(mStyle >= 3 ? VISIBLE : GONE);
        mIndicator.setVisibility(mStyle == 0 ? GONE : VISIBLE);
        mIndicator.setGravity(mIndicatorGravity == 5 ? Gravity.START
                : mIndicatorGravity == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        mPager.setAdapter(new ImagesAdapter());
        showPage(0);
        restartAutoPlay();
        return this;
    }

    private void showPage(int position) {
        mTitle.setText(position < mTitles.size() ? mTitles.get(position) : "");
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < mImages.size(); i++) {
            // Every style but 0 shows these dots. In the library, style 2 shows a page number such
            // as 1/3 instead.
            dots.append(i == position ? '●' : '○');
        }
        mIndicator.setText(dots);
    }

    private void restartAutoPlay() {
        removeCallbacks(mNext);
        if (mAutoPlay && mAttached) {
            postDelayed(mNext, mDelayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    private class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = mImageLoader.createImageView(getContext());
            mImageLoader.displayImage(getContext(), mImages.get(position), view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
