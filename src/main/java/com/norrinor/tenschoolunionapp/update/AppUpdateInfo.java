/*
 * Holds one update description that Gson fills from JSON. Where @SerializedName is present, the
 * JSON keys differ from the field names. Each setter returns this, so calls can be chained.
 */
package com.norrinor.tenschoolunionapp.update;

import com.google.gson.annotations.SerializedName;

public class AppUpdateInfo {

    /**
     * updateType is a plain int, so a value outside these three constants is kept as given;
     * nothing here checks it.
     */
    public static final int UPDATE_TYPE_NONE = 1;//不下载
    public static final int UPDATE_TYPE_OPTIONAL = 2;//可选
    public static final int UPDATE_TYPE_FORCE = 3;//强制

    @SerializedName("apkURL")
    private String apkUrl;

    @SerializedName("upgradeType")
    private int updateType;

    private String apkMD5;

    /**
     * If the JSON omits this key, Gson leaves the int at 0, and the same holds for apkSize.
     */
    private int versionCode;

    @SerializedName("versionFlag")
    private String versionName;

    @SerializedName("upgradeHints")
    private String upgradePoint;

    private long apkSize;

    public int getVersionCode() {
        return versionCode;
    }

    public AppUpdateInfo setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public AppUpdateInfo setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getUpgradePoint() {
        return upgradePoint;
    }

    public AppUpdateInfo setUpgradePoint(String upgradePoint) {
        this.upgradePoint = upgradePoint;
        return this;
    }

    public int getUpdateType() {
        return updateType;
    }

    public AppUpdateInfo setUpdateType(int updateType) {
        this.updateType = updateType;
        return this;
    }

    public long getApkSize() {
        return apkSize;
    }

    public AppUpdateInfo setApkSize(long apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public AppUpdateInfo setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public String getApkMD5() {
        // A missing MD5 is returned as an empty string rather than null, while toString prints the
        // raw field and so can show null.
        return apkMD5 == null ? "" : apkMD5;
    }

    public AppUpdateInfo setApkMD5(String md5) {
        this.apkMD5 = md5;
        return this;
    }

    @Override
    public String toString() {
        return "AppUpdateInfo{" +
                "apkUrl='" + apkUrl + '\'' +
                ", updateType=" + updateType +
                ", apkMD5='" + apkMD5 + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", upgradePoint='" + upgradePoint + '\'' +
                ", apkSize=" + apkSize +
                '}';
    }
}
