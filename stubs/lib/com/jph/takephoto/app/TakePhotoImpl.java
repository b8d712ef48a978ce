/*
 * Stand-in for TakePhoto's TakePhotoImpl (com.jph.takephoto, not served by any registry). The
 * camera or the gallery is started through the activity (ACTION_IMAGE_CAPTURE with the output
 * Uri, ACTION_PICK). From Android 7 the camera gets the output file as a content Uri of the
 * FileProvider "<package>.fileprovider", which the app's manifest declares. onActivityResult hands the image file at the output Uri to the listener,
 * copying a gallery pick there first. The picture is neither cropped nor compressed: the options
 * are kept, and the image's compress path is the output file.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    private static final int RC_CAPTURE = 1003;
    private static final int RC_GALLERY = 1004;
    private static final String KEY_OUTPUT = "takephoto_output_uri";

    private final Activity mActivity;
    private final TakeResultListener mListener;
    private Uri mOutputUri;
    private CropOptions mCropOptions;
    private CompressConfig mCompressConfig;
    private TakePhotoOptions mTakePhotoOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mOutputUri = savedInstanceState.getParcelable(KEY_OUTPUT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUTPUT, mOutputUri);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        mOutputUri = outPutUri;
        mCropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri cameraUri = outPutUri;
        if (Build.VERSION.SDK_INT >= 24 && "file".equals(outPutUri.getScheme())) {
            cameraUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider",
                    new File(outPutUri.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        start(intent, RC_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        mOutputUri = outPutUri;
        mCropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, RC_GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            mListener.takeFail(TResult.of(null), "没有可用的相机或相册");
        }
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored, and so is the config, since nothing is compressed here;
        // the library shows a waiting dialog while it compresses when this flag is true.
        mCompressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        mTakePhotoOptions = options;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE && requestCode != RC_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeCancel();
            return;
        }
        if (mOutputUri == null || mOutputUri.getPath() == null) {
            mListener.takeFail(TResult.of(null), "没有保存图片的位置");
            return;
        }
        File output = new File(mOutputUri.getPath());
        if (requestCode == RC_GALLERY) {
            Uri picked = data == null ? null : data.getData();
            if (picked == null || !copy(picked, output)) {
                mListener.takeFail(TResult.of(null), "读取所选图片失败");
                return;
            }
        }
        if (!output.isFile() || output.length() == 0) {
            mListener.takeFail(TResult.of(null), "没有得到图片");
            return;
        }
        mListener.takeSuccess(TResult.of(TImage.of(output.getPath())));
    }

    private boolean copy(Uri from, File to) {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = mActivity.getContentResolver().openInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }
}
