/*
 * Small stateless helpers for the updater: reading text, the installed version, the network type
 * and a file's MD5.
 */
package com.norrinor.tenschoolunionapp.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norrinor.tenschoolunionapp.utils.IOUtil;
import com.norrinor.tenschoolunionapp.utils.SecurityUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UpdateUtil {

    /**
     * Reads the stream to its end as UTF-8 text.
     */
    public static String readString(InputStream in) throws IOException {
        return IOUtil.toString(in);
    }

    /**
     * The installed app's versionCode, 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    static boolean isWifi(Context context) {
        // A missing ConnectivityManager or no active network counts as not on wifi, so a wifi-only
        // check is skipped.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Mobile data, ethernet, or a wifi network that is still connecting all give false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The file's MD5 as 32 lowercase hex digits.
     */
    static String md5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            // Reads in 8 KB blocks, so a large APK is never held in memory all at once.
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            return SecurityUtil.toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 provider is reported as an IOException, which download treats like a
            // failed download.
            throw new IOException(e);
        }
    }
}
