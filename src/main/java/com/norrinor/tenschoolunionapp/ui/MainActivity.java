/*
 * Runs the app's three-tab main screen, where a ViewPager and a CommonTabLayout are kept in step
 * by listeners in both directions and pages come from a FragmentStatePagerAdapter. At start, init
 * wires the tabs and the pager. It then records first-use and fresh-install state in
 * ConfigInfoPrefs, starts an update check whose parser turns the server's CommonResponse into an
 * UpdateInfo, asks for camera and storage permissions, and registers with EventBus. Login, logout,
 * authentication and scheme-apply events set a new pager adapter on the main thread and jump
 * straight to the third tab. Two back presses within two seconds close the activity.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.contract.MainActivityContract;
import com.norrinor.tenschoolunionapp.controller.MainActivityController;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.data.net.ApiService;
import com.norrinor.tenschoolunionapp.data.net.CommonResponse;
import com.norrinor.tenschoolunionapp.event.ApplySchemeEvent;
import com.norrinor.tenschoolunionapp.event.AuthenticateEvent;
import com.norrinor.tenschoolunionapp.event.LoginEvent;
import com.norrinor.tenschoolunionapp.ui.fragment.MessageFragment;
import com.norrinor.tenschoolunionapp.ui.fragment.MyFragment;
import com.norrinor.tenschoolunionapp.ui.fragment.TestHomeFragment;
import com.norrinor.tenschoolunionapp.update.AppUpdateInfo;
import com.norrinor.tenschoolunionapp.update.UpdateAgent;
import com.norrinor.tenschoolunionapp.update.UpdateInfo;
import com.norrinor.tenschoolunionapp.update.UpdateManager;
import com.norrinor.tenschoolunionapp.update.UpdateUtil;
import com.norrinor.tenschoolunionapp.utils.EasyPermission;
import com.norrinor.tenschoolunionapp.utils.JsonUtil;
import com.norrinor.tenschoolunionapp.utils.TipUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements MainActivityContract.View,EasyPermission.PermissionCallback{
    private static final String TAG = "MainActivity";

    @BindView(R.id.main_view_pager)
    ViewPager mainViewPager;
    @BindView(R.id.main_tab_layout)
    CommonTabLayout mainTabLayout;

    /**
     * initTabData clears and refills both lists on start and on every login or logout event, so
     * repeated events leave one entry per title rather than piling up.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>(4);
    private ArrayList<Fragment> mFragments = new ArrayList<>(4);

    /**
     * These three arrays are read together by index in initTabData, so they must keep the same
     * length, and getCount also returns mTitles.length, which ties the page count to it.
     */
    private String[] mTitles = {"首页", "消息", "我的"};
    private int[] mIconUnselectIds = {
            R.drawable.app_main_unselected, R.drawable.app_message_unselected,
            R.drawable.app_my_unselected};
    private int[] mIconSelectIds = {
            R.drawable.app_main_selected, R.drawable.app_message_selected, R.drawable.app_my_selected};

    private MainActivityController controller;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at zero,
     * so the first press always gets the toast, because the current time minus zero is far above
     * 2000.
     */
    private long firstTime = 0;

    private int localVerCode;
    private int latestVerCode;
    private String apkUrl;

    /**
     * Tabs get their data before the pager is attached, so the page-change listener added in
     * initViewPager has tabs to select. EventBus registration comes last, so the event handlers
     * below cannot run before the pager and tabs exist.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        controller = new MainActivityController(this);
        initMainTab();
        initTabData();
        initViewPager();
        setInitialConfig();

        //初始化新安装的APP的数据
        initNewInstall();

        //初始化更新库
        initUpdateConfig();

        //请求权限
        permissionRequest();
        EventBus.getDefault().register(this);
    }

    /**
     * Setting a new adapter, not just calling notifyDataSetChanged on the old one, makes the pager
     * ask getItem for pages again. setCurrentItem(2, false) then jumps to the third tab without a
     * scroll animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LogInSuccess(LoginEvent.LoginSuccessEvent loginSuccessEvent){
        initTabData();
        MainTabPagerAdapter mainTabpaperAdpter=new MainTabPagerAdapter(getSupportFragmentManager());
        mainViewPager.setAdapter(mainTabpaperAdpter);
        mainTabpaperAdpter.notifyDataSetChanged();
        mainViewPager.setCurrentItem(2,false);
    }

    /**
     * Takes the same steps as LogInSuccess, including rebuilding the tab entries, and also ends on
     * the third tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LogoutSuccess(LoginEvent.LogoutEvent logoutEvent){
        initTabData();
        MainTabPagerAdapter mainTabpaperAdpter=new MainTabPagerAdapter(getSupportFragmentManager());
        mainViewPager.setAdapter(mainTabpaperAdpter);
        mainTabpaperAdpter.notifyDataSetChanged();
        mainViewPager.setCurrentItem(2,false);
    }

    /**
     * Unlike the login and logout handlers, this skips initTabData, so tab titles and icons stay
     * as they are and only the pages are rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AuthenticateSuccess(AuthenticateEvent authenticateEvent){
        MainTabPagerAdapter mainTabpaperAdpter=new MainTabPagerAdapter(getSupportFragmentManager());
        mainViewPager.setAdapter(mainTabpaperAdpter);
        mainTabpaperAdpter.notifyDataSetChanged();
        mainViewPager.setCurrentItem(2,false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ApplySuccess(ApplySchemeEvent applyEvent){
        MainTabPagerAdapter mainTabpaperAdpter=new MainTabPagerAdapter(getSupportFragmentManager());
        mainViewPager.setAdapter(mainTabpaperAdpter);
        mainTabpaperAdpter.notifyDataSetChanged();
        mainViewPager.setCurrentItem(2,false);
    }


    /**
     * A tab click moves the pager without a smooth scroll, and a reselect does nothing. The
     * listener in initViewPager covers the other direction, moving the tab when the pager is
     * swiped.
     */
    private void initMainTab() {
        mainTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mainViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Clearing first keeps repeated calls from adding duplicates. With three titles, mTabEntities
     * ends with three entries, and entry i takes title i, selected icon i and unselected icon i.
     */
    private void initTabData() {
        mFragments.clear();
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new MainTabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mainTabLayout.setTabData(mTabEntities);
        mFragments.add(new TestHomeFragment());
        mFragments.add(new MessageFragment());
        mFragments.add(new MyFragment());
    }

    /**
     * An offscreen limit of 2 with three pages keeps every page alive from any position. For
     * example, on page 0 both page 1 and page 2 are within the limit.
     */
    private void initViewPager() {
        mainViewPager.setAdapter(new MainTabPagerAdapter(getSupportFragmentManager()));
        mainViewPager.setOffscreenPageLimit(2);
        mainViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mainTabLayout.setCurrentTab(position);
            }
        });
    }

    /**
     * getItem builds a new fragment on each call: position 0 gives TestHomeFragment, 1 gives
     * MessageFragment, and any other position gives MyFragment. The count follows mTitles.length,
     * which is three here.
     */
    private class MainTabPagerAdapter extends FragmentStatePagerAdapter {
        public MainTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new TestHomeFragment();
            } else if (position == 1) {
                return new MessageFragment();
            } else {
                return new MyFragment();
            }
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }
    }

    /**
     * Runs only while ConfigInfoPrefs reports first use. It clears that flag and stores the
     * current time as text in the pattern yyyy-MM-dd HH:mm:ss, using the device's default locale
     * and time zone.
     */
    private void setInitialConfig() {
        if (ConfigInfoPrefs.getIsFirstUseApp()) {
            ConfigInfoPrefs.setIsFirstUseApp(false);
            Date date = new Date();
            String formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
            ConfigInfoPrefs.setFirstOpenTime(formatDate);
        }
    }

    /**
     * A stored value of 0 marks a fresh install. Setting it to 1 means this branch is skipped
     * while the value stays 1. The branch resets the login status to NOT_LOGIN and clears the
     * saved user info.
     */
    private void initNewInstall(){
        int newInstallStatus= ConfigInfoPrefs.getnewInstall();
        if (newInstallStatus== 0){
            ConfigInfoPrefs.setNewInstall(1);
            ConfigInfoPrefs.setLoginStatus(ConfigInfoPrefs.NOT_LOGIN);
            UserInfoPrefs.cleanUserInfo();
        }
    }

    private void initUpdateConfig() {
        //开启/关闭调试
        UpdateManager.setDebuggable(false);
        //非wifi条件下允许下载更新包
        UpdateManager.setWifiOnly(false);
        // Builds the updater with the update URL and a custom parser, and check() then starts the
        // check. The debug and wifi-only settings above are applied first.
        UpdateManager.create(this)
                //手动设置
                .setUrl(ApiService.UPDATE_URL)
                .setParser(new UpdateAgent.InfoParser() {
            @Override
            public UpdateInfo parse(String source) throws Exception {
                // The body is read as a CommonResponse, and its result is then written back to
                // JSON and read again as AppUpdateInfo, which turns the generic result into typed
                // fields.
                CommonResponse commonResponse = JsonUtil.fromJson(source,CommonResponse.class);
                Log.i(TAG,"commonResponse:"+commonResponse.toString());
                Log.i(TAG,commonResponse.getResult().toString());
                AppUpdateInfo appUpdateInfo = JsonUtil.fromJson(JsonUtil.toJson(commonResponse.getResult()).toString(), AppUpdateInfo.class);
                UpdateInfo info = new UpdateInfo();
                // For example, a server versionCode of 12 against an installed 11, with any update
                // type other than NONE, gives true. Equal codes, or type NONE, give false.
                info.hasUpdate = appUpdateInfo.getVersionCode()>UpdateUtil.getVersionCode(mContext)
                                                                    && appUpdateInfo.getUpdateType()!=AppUpdateInfo.UPDATE_TYPE_NONE;
                info.updateContent = appUpdateInfo.getUpgradePoint();
                info.versionCode = appUpdateInfo.getVersionCode();
                info.versionName = appUpdateInfo.getVersionName();
                info.md5 = appUpdateInfo.getApkMD5();
                info.url = appUpdateInfo.getApkUrl();
                info.size = appUpdateInfo.getApkSize();
                // isForce is set only for UPDATE_TYPE_FORCE and isIgnorable only for
                // UPDATE_TYPE_OPTIONAL, so any other type leaves both false. isSilent is always
                // false.
                info.isForce = appUpdateInfo.getUpdateType()==AppUpdateInfo.UPDATE_TYPE_FORCE;
                info.isIgnorable =appUpdateInfo.getUpdateType()==AppUpdateInfo.UPDATE_TYPE_OPTIONAL;
                info.isSilent = false;
                Log.i(TAG,"source:"+source);
                Log.i(TAG,"appUpdateInfo:"+appUpdateInfo.toString());
                Log.i(TAG,"info:"+info.toString());
                return info;
            }
        })
                .check();
    }

    /**
     * Only the ACTION_DOWN of the back key is handled, and it is consumed. For example, with
     * firstTime 0, a press at 10000 shows the toast and sets firstTime to 10000. A press at 11500
     * differs by 1500, which is not above 2000, so the activity finishes. A press at 12500 instead
     * differs by 2500, so it shows the toast again and resets the timer. Other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // 当前的System.currentTimeMillis()与firstTime之差小于2000豪秒说明两次点击的时间差小于2秒
                if (System.currentTimeMillis() - firstTime > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = System.currentTimeMillis();
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    //权限请求
    private void permissionRequest() {
        // Request code 1 is the value both permission callbacks check, so a change here must be
        // matched in them.
        EasyPermission.with(this)
                .rationale(getString(R.string.camera_permission))
                .addRequestCode(1)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * Checks camera and read-storage together and shows the toast if either is still missing.
     * Write-storage is not part of this check.
     */
    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            if (!EasyPermission.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                TipUtils.showToast(this, "缺少权限");
            }
        }
    }

    /**
     * Passes the denied list to checkDeniedPermissionsNeverAskAgain, along with the message and
     * the settings and cancel button labels.
     */
    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        //权限被拒绝，判断是否还可能再次询问
        if (requestCode == 1) {
            EasyPermission.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.never_ask_for_camera),
                    R.string.per_setting, R.string.per_cancel, null, perms);
        }
    }

    /**
     * Hands the platform's result to EasyPermission, passing this activity as the first argument.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }


    /**
     * A value holder that CommonTabLayout reads through the three getters, one instance per tab.
     */
    private static class MainTabEntity implements CustomTabEntity {
        public String title;
        public int selectedIcon;
        public int unSelectedIcon;

        public MainTabEntity(String title, int selectedIcon, int unSelectedIcon) {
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
}
