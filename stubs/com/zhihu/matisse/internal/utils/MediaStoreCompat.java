// Stand-in for Matisse's MediaStoreCompat: makes the file a captured photo goes to and asks the camera (the picker stand-in in capture mode) to fill it.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;

import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;

public class MediaStoreCompat {
    private final Activity activity;
    private final Fragment fragment;
    private CaptureStrategy captureStrategy;
    private String currentPhotoPath;

    public MediaStoreCompat(Activity activity) {
        this(activity, null);
    }

    public MediaStoreCompat(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
    }

    public void dispatchCaptureIntent(Context context, int requestCode) {
        File dir = captureStrategy != null && captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (captureStrategy != null && captureStrategy.directory != null) {
            dir = new File(dir, captureStrategy.directory);
        }
        dir.mkdirs();
        currentPhotoPath = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg").getPath();
        // This stub opens MatisseActivity with the plain file path and never uses the strategy's
        // authority, while Matisse sends MediaStore.ACTION_IMAGE_CAPTURE to a camera app with a
        // FileProvider uri built from that authority.
        Intent intent = new Intent(context, MatisseActivity.class).putExtra(MatisseActivity.EXTRA_CAPTURE_PATH, currentPhotoPath);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
