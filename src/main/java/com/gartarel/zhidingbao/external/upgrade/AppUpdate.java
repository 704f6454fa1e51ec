/*
 * Starts an apk download through the system DownloadManager and can later open a downloaded file
 * in the package installer. downApk enqueues the request and keeps its id in the static downId.
 * setupApk is static and takes any Context and File, so only the caller links the two steps.
 */
package com.gartarel.zhidingbao.external.upgrade;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.UnsupportedEncodingException;

/**
 * Downloads the new apk with the system DownloadManager into the public Download folder and hands
 * the finished file to the package installer.
 */
public class AppUpdate {
    /**
     * Id of the most recent enqueue. It is static, shared by all instances, and overwritten by
     * each downApk call.
     */
    public static long downId;
    private final Context mContext;

    public AppUpdate(Context context) {
        mContext = context;
    }

    public void downApk(String url, String apkName, String title) throws UnsupportedEncodingException {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves the file under the public Downloads directory, with apkName as the file name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);
        downId = ((DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public static void setupApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android N, handing a file URI to another app throws, so a FileProvider content URI
        // is used instead. Its authority, the package name plus .fileprovider, must match a
        // provider the app declares.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity Context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
