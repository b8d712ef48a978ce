/*
 * Carries an app version code and the address of its package file. Each setter returns this, so
 * both can be set in one chained expression.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

public class UpdateAppInfo {
    private int versionCode;

    public int getVersionCode() {
        return versionCode;
    }

    public UpdateAppInfo setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    private String apkURL;

    public String getApkURL() {
        return apkURL;
    }

    public UpdateAppInfo setApkURL(String apkURL) {
        this.apkURL = apkURL;
        return this;
    }
}
