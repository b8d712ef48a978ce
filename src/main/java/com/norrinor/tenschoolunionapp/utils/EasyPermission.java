/*
 * Each request is built per call with with, rationale, addRequestCode and permissions, and request
 * then either answers the host at once or hands off to the system. The system's answer goes to the
 * activity, not here, so the activity must pass it to the static onRequestPermissionsResult with
 * the same request code for it to reach the callback. The callback is found by testing the
 * activity or host for PermissionCallback, and a host without it gets no answer.
 * checkDeniedPermissionsNeverAskAgain takes the denied list and can send the user to the app's
 * settings.
 */
package com.norrinor.tenschoolunionapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions. The host activity implements PermissionCallback and forwards its
 * onRequestPermissionsResult to onRequestPermissionsResult here, which answers the callback with
 * the granted and the denied permissions of that request.
 */
public class EasyPermission {

    public interface PermissionCallback {
        void onPermissionGranted(int requestCode, List<String> perms);

        void onPermissionDenied(int requestCode, List<String> perms);
    }

    private final Activity mActivity;
    private String mRationale;
    private int mRequestCode;
    /**
     * Empty by default, so request without permissions finds everything held and reports an empty
     * granted list.
     */
    private String[] mPermissions = new String[0];

    private EasyPermission(Activity activity) {
        mActivity = activity;
    }

    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    public EasyPermission rationale(String rationale) {
        mRationale = rationale;
        return this;
    }

    public EasyPermission addRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public EasyPermission permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    /**
     * Asks the system for the permissions not yet held. When all are held the callback hears
     * at once that they are granted. When the system says the user should be told why first,
     * the rationale is shown before asking.
     */
    public void request() {
        if (hasPermissions(mActivity, mPermissions)) {
            // Reports every requested permission as granted, with the request code given to
            // addRequestCode, or 0 if none was set.
            if (mActivity instanceof PermissionCallback) {
                ((PermissionCallback) mActivity).onPermissionGranted(mRequestCode, Arrays.asList(mPermissions));
            }
            return;
        }
        boolean explain = false;
        // One permission that needs an explanation is enough to show the rationale for the whole
        // request.
        for (String perm : mPermissions) {
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(mActivity, perm);
        }
        // Without a rationale text, the system is asked directly even when an explanation is due.
        if (explain && mRationale != null) {
            // Not cancelable, so the user must choose: OK asks the system, and cancel reports
            // denial without asking.
            new AlertDialog.Builder(mActivity)
                    .setMessage(mRationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(mActivity, mPermissions, mRequestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel reports every requested permission as denied, including any
                            // already held.
                            if (mActivity instanceof PermissionCallback) {
                                ((PermissionCallback) mActivity).onPermissionDenied(mRequestCode,
                                        Arrays.asList(mPermissions));
                            }
                        }
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions(mActivity, mPermissions, mRequestCode);
        }
    }

    /**
     * Stops at the first missing permission; an empty list counts as all held.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Splits a system result into granted and denied permissions and hands each non-empty part to
     * the host's PermissionCallback.
     */
    public static void onRequestPermissionsResult(Object host, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A result array shorter than the permissions counts the extra ones as denied. For
            // example, permissions A and B with one GRANTED result give granted [A] and denied
            // [B].
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!(host instanceof PermissionCallback)) {
            return;
        }
        PermissionCallback callback = (PermissionCallback) host;
        // A mixed result calls both methods, granted first. A request the system cancels with
        // empty arrays calls neither.
        if (!granted.isEmpty()) {
            callback.onPermissionGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callback.onPermissionDenied(requestCode, denied);
        }
    }

    /**
     * When a denied permission may no longer be asked for ("never ask again"), offers the app's
     * settings screen, where the user can still grant it. Returns whether the offer was shown.
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(final Activity activity, String rationale,
                                                              int positiveBtn, int negativeBtn,
                                                              DialogInterface.OnClickListener negativeListener,
                                                              List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            // The first denied permission the system no longer explains triggers one dialog for
            // the whole list, and the loop ends there.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null));
                                // Opens this app's details page in system settings; no result
                                // comes back here.
                                activity.startActivity(intent);
                            }
                        })
                        .setNegativeButton(negativeBtn, negativeListener)
                        .show();
                return true;
            }
        }
        // False when every denied permission may still be asked for, or when the list is empty.
        return false;
    }
}
