/*
 * Keeps app-wide settings that outlive one login: login status, first-use and guide flags, recent
 * login accounts, text size, push mode and a stored year. Every method is static and goes through
 * one SPUtil store named config_info, so init must run before any getter or setter, or the shared
 * field is still null. Getters pass their own defaults for keys never written, which is how a
 * fresh install is told apart from saved state.
 */
package com.norrinor.tenschoolunionapp.data.local;

import android.content.Context;

import com.norrinor.tenschoolunionapp.utils.SPUtil;

import java.util.List;

//配置信息数据，存储App第一次对登录状态的配置信息
public class ConfigInfoPrefs {

    /**
     * Shared by all methods and null until init runs; later init calls keep the first instance and
     * ignore their context.
     */
    private static SPUtil spUtil;

    public static final int NOT_LOGIN = 0;//未登录
    public static final int LOGIN_SUCCESS = 1;//登陆成功
    public static final int TEXT_SIZE_SMALL = 0;
    public static final int TEXT_SIZE_MEDIUM = 1;
    public static final int TEXT_SIZE_LARGE = 2;
    public static final int TEXT_SIZE_HUGE = 3;

    public static void init(Context context) {
        if (spUtil == null) {
            spUtil = new SPUtil(context, "config_info");
        }
    }

    //获取登录状态
    public static int getLoginStatus() {
        // Reads NOT_LOGIN when no status was ever saved, so a fresh install counts as logged out.
        return spUtil.getInt("loginStatus", NOT_LOGIN);
    }

    //设置登录状态
    public static void setLoginStatus(int loginStatus) {
        spUtil.setInt("loginStatus", loginStatus);
    }

    //获取是不是第一次使用app
    public static boolean getIsFirstUseApp() {
        // Defaults to true, so the app counts as first used until false is stored.
        return spUtil.getBoolean("is_first_use_app", true);
    }

    //设置是不是第一次使用app
    public static void setIsFirstUseApp(boolean isFirstUseApp) {
        spUtil.setBoolean("is_first_use_app", isFirstUseApp);
    }

    public static boolean getAgreeApplyShouldKnow() {
        return spUtil.getBoolean("agree_apply_should_know", false);
    }

    public static void setAgreeApplyShouldKnow(boolean agree) {
        spUtil.setBoolean("agree_apply_should_know", agree);
    }

    public static boolean getSquareGuideFirstShown() {
        // Reads true until a value is stored, so on a fresh install the guide counts as not yet
        // shown.
        return spUtil.getBoolean("square_guide_first_shown", true);
    }

    public static void setSquareGuideFirstShown(boolean guideFirstShown) {
        spUtil.setBoolean("square_guide_first_shown", guideFirstShown);
    }

    public static boolean getSchemeGuideFirstShown() {
        return spUtil.getBoolean("scheme_guide_first_shown", true);
    }

    public static void setSchemeGuideFirstShown(boolean guideFirstShown) {
        spUtil.setBoolean("scheme_guide_first_shown", guideFirstShown);
    }

    public static String getFirstOpenTime() {
        return spUtil.getString("first_open_time");
    }

    public static void setFirstOpenTime(String firstOpenTime) {
        spUtil.setString("first_open_time", firstOpenTime);
    }

    public static boolean getCanApply() {
        // Uses SPUtil's one-argument read, so an unset key gets SPUtil's own default rather than
        // one chosen here.
        return spUtil.getBoolean("can_apply");
    }

    public static void setCanApply(boolean canApply) {
        spUtil.setBoolean("can_apply", canApply);
    }

    public static List<String> getLoginAccounts() {
        return spUtil.getDataList("last_login_account");
    }

    public static void setLoginAccount(String account) {
        // Reads the whole list, appends the account only if absent, then writes it back; a
        // duplicate leaves storage untouched, so each account appears once in first-login order.
        List<String> list = spUtil.getDataList("last_login_account");
        if (!list.contains(account)) {
            list.add(account);
            spUtil.setDataList("last_login_account", list);
        }
    }

    /**
     * Replaces the stored list wholesale, without the duplicate check that setLoginAccount
     * applies.
     */
    public static void setLoginAccounts(List<String> list) {
        spUtil.setDataList("last_login_account", list);
    }

    public static void setTextSize(int size) {
        spUtil.setInt("text_size", size);
    }

    public static int getTextSize() {
        // Falls back to TEXT_SIZE_MEDIUM (1) when nothing was saved; the defined sizes run from 0
        // to 3.
        return spUtil.getInt("text_size", TEXT_SIZE_MEDIUM);
    }

    public static void setLastTextSize(int size) {
        spUtil.setInt("last_text_size", size);
    }

    public static int getLastTextSize() {
        // Stored under its own key, apart from text_size, with the same TEXT_SIZE_MEDIUM default.
        return spUtil.getInt("last_text_size", TEXT_SIZE_MEDIUM);
    }

    //存储APP是否为新应用（即是否是第一次登录该用户的APP）
    public static void setNewInstall(int newInstall) {
        spUtil.setInt("app_new_install", newInstall);
    }

    /**
     * Absent key reads as 0, which MainActivity takes for a fresh install (it then stores 1).
     */
    public static int getnewInstall() {
        //默认不是新安装
        return spUtil.getInt("app_new_install", 0);
    }

    //存储推送状态（防扰模式）
    public static void setReceiveMessagePush(int receiveMessagePush) {
        spUtil.setInt("message_push", receiveMessagePush);
    }

    /**
     * Defaults to 1 when never set, the receive-messages state named in the note inside.
     */
    public static int getReceiveMessagePush() {
        //默认接收消息
        return spUtil.getInt("message_push", 1);
    }

    public static void setCurrentYear(int currentYear) {
        spUtil.setInt("current_year", currentYear);
    }

    public static int getCurrentYear() {
        // Returns 2017 when no year has been stored.
        return spUtil.getInt("current_year", 2017);
    }


}
