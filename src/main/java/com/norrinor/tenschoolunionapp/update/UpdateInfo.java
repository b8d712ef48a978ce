/*
 * Plain holder filled by the app's InfoParser and read by UpdateAgent to decide whether to prompt,
 * what to show and what to download.
 */
package com.norrinor.tenschoolunionapp.update;

/**
 * What the parser made of the server's answer.
 */
public class UpdateInfo {

    public boolean hasUpdate;
    public String updateContent;
    public int versionCode;
    public String versionName;
    /**
     * A hex digest compared ignoring case; null or empty skips the check.
     */
    public String md5;
    public String url;
    public long size;
    /**
     * Checked before isIgnorable when the prompt is built.
     */
    public boolean isForce;
    public boolean isIgnorable;
    public boolean isSilent;

    @Override
    public String toString() {
        return "UpdateInfo{" +
                "hasUpdate=" + hasUpdate +
                ", updateContent='" + updateContent + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", md5='" + md5 + '\'' +
                ", url='" + url + '\'' +
                ", size=" + size +
                ", isForce=" + isForce +
                ", isIgnorable=" + isIgnorable +
                ", isSilent=" + isSilent +
                '}';
    }
}
