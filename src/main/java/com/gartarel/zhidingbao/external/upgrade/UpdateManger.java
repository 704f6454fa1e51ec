/*
 * Decides from a server-supplied VersionBean whether to offer an upgrade and then drives it to
 * completion. Control runs from startCheck into checkVersion, which either reports straight back
 * to the listener or shows an update dialog. Confirming the dialog leads to a storage-permission
 * request, then preparedDownload starts the download through AppUpdate and a Timer polls
 * queryDownloadStatus every 500 ms. The apkName field and AppUpdate.downId carry state from the
 * download start to the polling. Success installs the APK and closes every activity, while failure
 * dismisses the progress dialog and calls onDownloadError.
 */
package com.gartarel.zhidingbao.external.upgrade;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.listener.IOnUpgradeListener;
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvezo.moduleresource.utils.AppUtils;
import com.norvezo.moduleresource.utils.DMG;
import com.norvezo.tcdialoglibrary.TCDialogUtils;
import com.norvezo.tcdialoglibrary.TipDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Timer;
import java.util.TimerTask;

public class UpdateManger {
    private static final String TAG = UpdateManger.class.getSimpleName();
    /**
     * Must be a FragmentActivity at runtime, because checkDownloadPermission casts it to one.
     */
    public Activity mContext;
    /**
     * May be null; every callback site checks it first.
     */
    private IOnUpgradeListener iOnUpgradeListener;
    /**
     * Stays null until showDownloadProgress runs, so the polling code guards every use.
     */
    private ProgressDialog _pd;
    /**
     * Only decides whether the "already latest" toast appears; startCheck sets it before each
     * check.
     */
    private boolean needNotice;
    private Timer timer;

    public UpdateManger(Activity context, IOnUpgradeListener listener) {
        mContext = context;
        iOnUpgradeListener = listener;
    }

    /**
     * Entry point: isNotice should be true for a user-triggered check so that an up-to-date result
     * is announced.
     */
    public void startCheck(boolean isNotice, VersionBean version) {
        needNotice = isNotice;
        checkVersion(version);
    }

    private void checkVersion(final VersionBean version) {
        // The server's versionName goes first and the installed one second; everything below the
        // else branch runs when the server version is not reported newer.
        if (AppUtils.isNewer(version.versionName, AppUtils.getVersionName(mContext))) {
            // Because "N".equalsIgnoreCase(null) is false, a missing forceUpdate value never takes
            // this silent path and always reaches the dialog.
            if ("N".equalsIgnoreCase(version.forceUpdate) &&
                    (!PreferenceManager.getInstance().needCheckVertion(version.versionName))) {    //不强制，且之前已提示过该版本
                //取消更新
                if (iOnUpgradeListener != null) {
                    iOnUpgradeListener.onClickCancel();
                    iOnUpgradeListener.onCheckVersion(version);
                }
            } else {
                // The left button reads "exit" only for "Y"; "N", null or any other value gets
                // "cancel".
                String cancelNotice = mContext.getString(R.string.st_cancel);
                if ("Y".equalsIgnoreCase(version.forceUpdate)) {
                    cancelNotice = mContext.getString(R.string.st_exit);
                }
                // When the activity is finishing, no dialog is shown and the listener is never
                // called.
                if (mContext != null && !mContext.isFinishing()) {
                    TCDialogUtils.showUpdateDialog(mContext, mContext.getString(R.string.update_notice_title),
                            TextUtils.isEmpty(version.description) ? "亲，有新版本啦~" : version.description, cancelNotice,
                            mContext.getString(R.string.confirm), new TipDialog.OnDialogBtnClickListener() {
                                @Override
                                public void onLeftBtnClicked(TipDialog dialog) {
                                    // A forced update leaves no way to keep using the app, so
                                    // declining closes all activities.
                                    if ("Y".equalsIgnoreCase(version.forceUpdate)) {
                                        AppManager.getAppManager().killAll();
                                    } else {
                                        //取消该新版本提示
                                        PreferenceManager.getInstance().saveLastCheckVersion(version.versionName);
                                        if (iOnUpgradeListener != null) {
                                            iOnUpgradeListener.onClickCancel();
                                            iOnUpgradeListener.onCheckVersion(version);
                                        }
                                    }
                                }

                                @Override
                                public void onRightBtnClicked(TipDialog dialog) {
                                    // Confirming moves to the permission request; no download
                                    // starts without it.
                                    checkDownloadPermission(version);
                                }
                            });
                }
            }
        } else {
            //is latest version
            if (iOnUpgradeListener != null) {
                iOnUpgradeListener.onClickCancel();
                iOnUpgradeListener.onCheckVersion(version);
            }
            if (needNotice) {
                Toast.makeText(mContext, mContext.getString(R.string.st_hmm_text36_5), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void checkDownloadPermission(VersionBean version) {
        // RxPermissions needs a FragmentActivity, so this cast fails if the constructor was given
        // a plain Activity.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) mContext);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // RxPermissions emits true only when both requested permissions are
                        // granted.
                        if (aBoolean) {
                            preparedDownload(version);
                        } else {
                            // Denial is treated like declining a forced update: the app shows a
                            // message and exits.
                            DMG.show("很遗憾，没有授权APP读写SD卡权限，无法下载最新包，请授权后使用");
                            AppManager.getAppManager().killAll();
                        }
                    }
                });
    }

    private void preparedDownload(VersionBean version) {
        AppUpdate au = new AppUpdate(mContext);
        try {
            // Kept in a field so that queryDownloadStatus can rebuild the same path on success;
            // versionName "2.1.0" gives "zdb_Pro_v2.1.0.apk" under the external Download folder.
            apkName = "zdb_Pro_v" + version.versionName + ".apk";
            String path = Environment.getExternalStorageDirectory().toString() + "/Download/" + apkName;
            File file = new File(path);
            // A leftover file with the same name is removed before downloading to that name again.
            if (file.exists()) {
                file.delete();
            }
            // The status polling finds this download through AppUpdate.downId rather than through
            // anything returned here.
            au.downApk(version.downloadUrl, apkName, mContext.getString(R.string.st_app_name));
            showDownloadProgress();

            // Cancelling any earlier timer keeps at most one poller running against the shared
            // state.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // Starts after 1 ms and repeats every 500 ms on the Timer's own thread until
            // cancelTimeTask runs.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    queryDownloadStatus();
                }
            }, 1, 500);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a horizontal percentage bar that the user cannot cancel, so it stays up until a
     * failure dismisses it or the app is closed.
     */
    protected void showDownloadProgress() {
        try {
            _pd = new ProgressDialog(mContext);
            _pd.setMessage(mContext.getString(R.string.st_fn_donwload_app));
            _pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // A null format hides the "current/max" count text, leaving only the bar and its
            // percentage.
            _pd.setProgressNumberFormat(null);
            _pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            _pd.setCanceledOnTouchOutside(false);
            _pd.setCancelable(false);
            _pd.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String apkName = "";
    /**
     * On any broadcast it runs the same status query that the timer runs.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            queryDownloadStatus();
        }
    };

    /**
     * Reads the row for AppUpdate.downId from the system DownloadManager and acts on its status;
     * if there is no row, it does nothing except close the cursor.
     */
    private void queryDownloadStatus() {

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(AppUpdate.downId);
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                // There are no breaks here, so paused and pending fall through after logging and
                // share the running branch's progress update.
                case DownloadManager.STATUS_PAUSED:
                    Log.v("down", "STATUS_PAUSED");
                case DownloadManager.STATUS_PENDING:
                    Log.v("down", "STATUS_PENDING");
                case DownloadManager.STATUS_RUNNING:
                    Log.v("down", "STATUS_RUNNING");
                    //正在下载，更新进度
                    long totalBytes = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    long bytesSoFar = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    // The value is multiplied before dividing so long integer math keeps
                    // precision: 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 =
                    // 25.
                    int tp = (int) (100 * bytesSoFar / totalBytes);
                    Log.d(TAG, "tp:" + tp);
                    if (_pd != null)
                        _pd.setProgress(tp);
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //完成
                    if (_pd != null)
                        _pd.setProgress(100);
                    String apkpath = Environment.getExternalStorageDirectory().toString() + "/Download/" + apkName;
                    // Installs from the path rebuilt with apkName, then stops polling and closes
                    // all activities so the installer takes over.
                    AppUpdate.setupApk(mContext, new File(apkpath));
                    cancelTimeTask();
                    AppManager.getAppManager().killAll();
                    break;
                case DownloadManager.STATUS_FAILED:
                    Log.v("down", "STATUS_FAILED");
                    cancelTimeTask();
                    if (_pd != null)
                        _pd.dismiss();
                    // Removing the failed entry lets a later attempt start fresh; the listener
                    // then decides how to recover.
                    downloadManager.remove(AppUpdate.downId);
                    if (iOnUpgradeListener != null) {
                        iOnUpgradeListener.onDownloadError();
                    }
                    break;
            }
        }
        c.close();
    }

    /**
     * Stops further polling but leaves the field set; preparedDownload cancels it again harmlessly
     * before replacing it.
     */
    public void cancelTimeTask() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
