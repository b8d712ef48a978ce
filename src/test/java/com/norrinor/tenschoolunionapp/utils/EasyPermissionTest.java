/*
 * Exercises EasyPermission against Robolectric's record of permission requests, with Host as the
 * activity that receives the granted and denied callbacks. The first test checks the built
 * request, then feeds a mixed answer to onRequestPermissionsResult and sees it split into the two
 * lists. It also checks that a request for permissions already held calls back as granted without
 * asking. The second test checks that the never-ask-again path shows a dialog whose positive
 * button opens the app's system details screen.
 */
package com.norrinor.tenschoolunionapp.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EasyPermissionTest extends AppTest {

    /**
     * Keeps the list each callback last got, so a test can see which permissions were reported and
     * in what order; both fields stay null until a callback fires.
     */
    public static class Host extends AppCompatActivity implements EasyPermission.PermissionCallback {
        List<String> granted;
        List<String> denied;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate because an AppCompatActivity needs an
            // AppCompat theme when it is created.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onPermissionGranted(int requestCode, List<String> perms) {
            granted = perms;
        }

        @Override
        public void onPermissionDenied(int requestCode, List<String> perms) {
            denied = perms;
        }
    }

    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    @Test
    public void requestsAndDispatchesTheAnswer() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        EasyPermission.with(host).rationale("why").addRequestCode(1).permissions(CAMERA, READ).request();

        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{CAMERA, READ}, request.requestedPermissions);
        // The results pair with the requested array by index, so CAMERA is granted and READ is
        // denied.
        EasyPermission.onRequestPermissionsResult(host, 1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(Collections.singletonList(CAMERA), host.granted);
        assertEquals(Collections.singletonList(READ), host.denied);

        // once held, a request is answered at once
        shadowOf(host.getApplication()).grantPermissions(CAMERA, READ);
        // Cleared so the next assertion proves that the second request called back, not that the
        // first one left its list behind.
        host.granted = null;
        EasyPermission.with(host).addRequestCode(1).permissions(CAMERA, READ).request();
        assertEquals(Arrays.asList(CAMERA, READ), host.granted);
    }

    @Test
    public void neverAskAgainOffersTheSettingsScreen() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // For a denied list of one permission the method returns true and shows an AlertDialog,
        // read back through ShadowDialog.
        assertTrue(EasyPermission.checkDeniedPermissionsNeverAskAgain(host, "go to settings",
                R.string.per_setting, R.string.per_cancel, null, Collections.singletonList(CAMERA)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so anything the click posted has run before the started intent is
        // read.
        ShadowLooper.idleMainLooper();

        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The intent targets this app: its data is the package URI, "package:" followed by the
        // package name.
        assertEquals("package:" + host.getPackageName(), settings.getDataString());
    }
}
