package com.norrinor.tenschoolunionapp.utils;

import android.content.Context;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;
import com.norrinor.tenschoolunionapp.app.SchoolUnionApplication;

import java.io.File;

/**
 * Settings of the two pictures the user gives: type 1 is the head image (square), type 2 the
 * student card (3:2).
 */
public class PhotoUtil {

    /**
     * The file a picture of this type is written to, in the app's external cache folder (its own
     * cache folder when there is no external storage). A new pick replaces the last one.
     */
    public static File getPhotoFile(int type) {
        Context context = SchoolUnionApplication.getContext();
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir = new File(dir, "photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The names are fixed per type, so each new picture overwrites the last file. Any type
        // other than 1 means the student card.
        return new File(dir, type == 1 ? "head_img.jpg" : "student_card.jpg");
    }

    /**
     * At most 200 KB and 800 pixels on the long side, no progress dialog.
     */
    public static void configCompress(TakePhoto takePhoto) {
        // 200 * 1024 = 204800 bytes.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(200 * 1024)
                .setMaxPixel(800)
                .create();
        takePhoto.onEnableCompress(config, false);
    }

    /**
     * The system gallery is used.
     */
    public static void configTakePhotoOption(TakePhoto takePhoto) {
        takePhoto.setTakePhotoOptions(new TakePhotoOptions.Builder().setWithOwnGallery(false).create());
    }

    public static CropOptions getCropOptions(int type) {
        // Type 1 crops 1:1 and every other type 3:2, e.g. 600 × 400.
        return new CropOptions.Builder()
                .setAspectX(type == 1 ? 1 : 3)
                .setAspectY(type == 1 ? 1 : 2)
                .setWithOwnCrop(false)
                .create();
    }
}
