/*
 * Holds the state of a single check: parse and setError fill mInfo and mError, and checkFinish
 * reads them. Both must therefore run before checkFinish, and an error outweighs any parsed info.
 * The download runs on a thread of its own and posts its outcome back through mMainHandler. The
 * prompt and the installer run on the main thread. SharedPreferences keep only the last version
 * the user chose to ignore, and later checks consult it.
 */
package com.norrinor.tenschoolunionapp.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One check for updates. check() runs UpdateChecker, which fetches the url in the background,
 * gives the answer to parse (the app's InfoParser) or an error to setError, and then calls
 * checkFinish on the main thread. When the parsed info has an update, checkFinish shows the
 * prompt: a forced update can only be taken, an ignorable one can be ignored (that version is
 * not offered again), any other one can be put off. Taking it downloads the APK into the external
 * cache folder, checks its MD5 and starts the installer through UpdateFileProvider.
 */
public class UpdateAgent {

    /**
     * Supplied by the app; an exception it throws is stored as an UpdateError with code 2006
     * rather than passed on.
     */
    public interface InfoParser {
        UpdateInfo parse(String source) throws Exception;
    }

    private static final String TAG = "UpdateAgent";
    private static final String PREFS = "update_agent";
    private static final String KEY_IGNORED_VERSION = "ignored_version_code";

    private final Context mContext;
    private final String mUrl;
    private final InfoParser mParser;
    /**
     * Lets the download thread hand its result back to the main thread, where the toasts, the
     * dialog and the installer are started.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private UpdateInfo mInfo;
    private UpdateError mError;

    UpdateAgent(Context context, String url, InfoParser parser) {
        mContext = context;
        mUrl = url;
        mParser = parser;
    }

    void check() {
        // With wifi-only on and no wifi, nothing is fetched and no prompt appears for this check.
        if (UpdateManager.sWifiOnly && !UpdateUtil.isWifi(mContext)) {
            log("not on wifi, no check");
            return;
        }
        log("checking " + mUrl);
        new UpdateChecker(this).execute();
    }

    public String getUrl() {
        return mUrl;
    }

    public void parse(String content) {
        try {
            mInfo = mParser.parse(content);
        } catch (Exception e) {
            setError(new UpdateError(2006, e.toString()));
        }
    }

    public void setError(UpdateError error) {
        mError = error;
    }

    public void checkFinish() {
        if (mError != null) {
            log("check failed: " + mError);
            return;
        }
        log("checked: " + mInfo);
        if (mInfo == null || !mInfo.hasUpdate) {
            return;
        }
        // An ignorable update is skipped when its version code equals the stored one. The default
        // of -1 means nothing is skipped until the user ignores a version. An update that is not
        // ignorable is offered on every check.
        if (mInfo.isIgnorable && mInfo.versionCode == prefs().getInt(KEY_IGNORED_VERSION, -1)) {
            return;
        }
        // A dialog cannot be shown on a finishing activity, so the prompt is dropped in that case.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        showPrompt(mInfo);
    }

    private void showPrompt(final UpdateInfo info) {
        // A forced update cannot be dismissed with back or by touching outside, which leaves the
        // update button as the only way out.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + info.versionName)
                .setMessage(info.updateContent)
                .setCancelable(!info.isForce)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(info);
                    }
                });
        // isForce is tested first, so an update that is both forced and ignorable gets no ignore
        // button.
        if (info.isForce) {
            // no way round a forced update
        } else if (info.isIgnorable) {
            builder.setNegativeButton("忽略该版本", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only one version is remembered: ignoring a newer one replaces the older.
                    prefs().edit().putInt(KEY_IGNORED_VERSION, info.versionCode).apply();
                }
            });
        } else {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void download(final UpdateInfo info) {
        // The application context serves the toast, the download and the installer, which may
        // outlive the activity that showed the prompt.
        final Context app = mContext.getApplicationContext();
        Toast.makeText(app, "正在下载新版本…", Toast.LENGTH_SHORT).show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = app.getExternalCacheDir();
                // One file per version: for example, versionCode 12 gives update_12.apk. Without
                // external storage, apk stays null and the download fails with the network
                // message.
                File apk = dir == null ? null : new File(dir, "update_" + info.versionCode + ".apk");
                String failure = null;
                try {
                    if (apk == null) {
                        throw new IOException("no external cache folder");
                    }
                    save(info.url, apk);
                    // A null or empty md5 skips the check, and a mismatch deletes the file so it
                    // is never installed.
                    if (info.md5 != null && info.md5.length() > 0
                            && !info.md5.equalsIgnoreCase(UpdateUtil.md5(apk))) {
                        apk.delete();
                        failure = "安装包校验失败，请稍后重试";
                    }
                } catch (IOException e) {
                    log("download failed: " + e);
                    failure = "下载失败，请检查网络后重试";
                }
                final String message = failure;
                final File file = apk;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A non-null message means the download or the MD5 check failed, so there
                        // is nothing to install.
                        if (message != null) {
                            Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
                            if (info.isForce) {
                                // a forced update stays in the way until it is installed
                                showPrompt(info);
                            }
                        } else {
                            install(app, file);
                        }
                    }
                });
            }
        }).start();
    }

    private static void save(String url, File file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 becomes an IOException, which download reports as a
            // network failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // Both streams close even when reading fails halfway, and disconnect runs after them
            // in the finally block.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            conn.disconnect();
        }
    }

    private static void install(Context context, File apk) {
        // The authority is the package name plus .updatefileprovider and must match the provider
        // declared in the manifest, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".updatefileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK is needed because the
        // context passed in is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void log(String msg) {
        // Logs nothing unless UpdateManager.setDebuggable(true) was called.
        if (UpdateManager.sDebuggable) {
            Log.d(TAG, msg);
        }
    }
}
