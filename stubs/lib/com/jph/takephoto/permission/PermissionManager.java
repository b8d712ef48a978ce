/*
 * Stand-in for TakePhoto's PermissionManager (com.jph.takephoto, not served by any registry).
 * Taking a picture needs the camera and storage, picking one needs storage; a call that lacks them
 * asks the system for them and answers WAIT. The answer is turned into a TPermissionType, and a
 * granted one replays the held call.
 */
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionManager {

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED, ONLY_CAMERA_DENIED, ONLY_STORAGE_DENIED
    }

    private static final int REQUEST_CODE = 2000;

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String[] needed;
        if (method.getName().startsWith("onPickFromCapture")) {
            needed = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else if (method.getName().startsWith("onPickFromGallery")) {
            needed = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    /**
     * WAIT for an answer to another request; otherwise what of the camera and storage was denied.
     */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.WAIT;
        }
        boolean cameraDenied = false;
        boolean storageDenied = false;
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            if (Manifest.permission.CAMERA.equals(permissions[i])) {
                cameraDenied = true;
            } else {
                storageDenied = true;
            }
        }
        if (cameraDenied && storageDenied) {
            return TPermissionType.DENIED;
        } else if (cameraDenied) {
            return TPermissionType.ONLY_CAMERA_DENIED;
        } else if (storageDenied) {
            return TPermissionType.ONLY_STORAGE_DENIED;
        }
        return TPermissionType.GRANTED;
    }

    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        String tip;
        switch (type) {
            case GRANTED:
                if (invokeParam != null) {
                    try {
                        invokeParam.getMethod().invoke(invokeParam.getTarget(), invokeParam.getArgs());
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        listener.takeFail(TResult.of(null), "无法继续选择图片");
                    }
                }
                return;
            case DENIED:
                tip = "没有相机和存储权限，无法选择图片";
                break;
            case ONLY_CAMERA_DENIED:
                tip = "没有相机权限，无法拍照";
                break;
            case ONLY_STORAGE_DENIED:
                tip = "没有存储权限，无法选择图片";
                break;
            default:
                return;
        }
        Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
        listener.takeFail(TResult.of(null), tip);
    }
}
