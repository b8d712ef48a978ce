/*
 * Runs a two-tab screen reached through the ARouter path "/test10/minoractivity", pairing a
 * ViewPager with a CommonTabLayout. Its fragments are created once and kept in mFragments. init
 * injects routed extras first, then sets up the tab listener, the tab data and the pager. When
 * fromWeex is present, the pager opens on the second page. The back key and both back controls
 * finish the activity.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.contract.MinorActivityContract;
import com.norrinor.tenschoolunionapp.controller.MinorActivityController;
import com.norrinor.tenschoolunionapp.ui.fragment.SchemeFragment;
import com.norrinor.tenschoolunionapp.ui.fragment.SquareFragment;

import java.util.ArrayList;

@Route(path = "/test10/minoractivity")
public class MinorActivity extends BaseActivity implements MinorActivityContract.View {

    private static final String TAG = "MinorActivity";

    @Autowired(name = "fromWeex")
    String fromWeex;
    @BindView(R.id.minor_view_pager)
    ViewPager minorViewPager;
    @BindView(R.id.minor_tab_layout)
    CommonTabLayout minorTabLayout;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>(3);
    private ArrayList<Fragment> mFragments = new ArrayList<>(3);

    /**
     * These arrays are read together by index in initTabData and must stay the same length.
     * mTitles.length also sets the page count.
     */
    private String[] mTitles = {"广场", "培养方案"};
    private int[] mIconUnselectIds = {
            R.drawable.ic_bn_sqare, R.drawable.ic_bn_scheme};
    private int[] mIconSelectIds = {
            R.drawable.ic_bn_square_sel, R.drawable.ic_bn_scheme_sel};

    private MinorActivityController controller;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // Injection must come first so that fromWeex is already set when initViewPager checks it.
        ARouter.getInstance().inject(this);
        controller = new MinorActivityController(this);
        initMainTab();
        initTabData();
        initViewPager();
    }


    private void initMainTab() {
        minorTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                minorViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Unlike MainActivity, nothing is cleared first, so this relies on being called only once,
     * from init.
     */
    private void initTabData() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new MinorTabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        minorTabLayout.setTabData(mTabEntities);
        mFragments.add(new SquareFragment());
        mFragments.add(new SchemeFragment());
    }

    private void initViewPager() {
        minorViewPager.setAdapter(new MinorTabPagerAdapter(getSupportFragmentManager()));
        // With two pages, an offscreen limit of 2 keeps both pages alive.
        minorViewPager.setOffscreenPageLimit(2);
        minorViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                minorTabLayout.setCurrentTab(position);
            }
        });

        // Any non-null fromWeex opens the second page, and here setCurrentItem uses the default
        // smooth scroll.
        if (fromWeex!=null){
            minorViewPager.setCurrentItem(1);
        }
    }

    /**
     * getItem returns the instances held in mFragments, so initTabData must run before the adapter
     * asks for pages. Position 0 gives SquareFragment and position 1 gives SchemeFragment.
     */
    private class MinorTabPagerAdapter extends FragmentPagerAdapter {
        public MinorTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }
    }

    private static class MinorTabEntity implements CustomTabEntity {
        public String title;
        public int selectedIcon;
        public int unSelectedIcon;

        public MinorTabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }

    /**
     * Finishes first, then sets the exit animation to the platform's slide_out_right.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(-1, android.R.anim.slide_out_right);
    }

    /**
     * These controls finish without the custom exit animation used by onBackPressed.
     */
    @OnClick(R.id.minor_back_btn)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.minor_back_txt)
    public void onBackTextClicked() {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_minor;
    }
}
