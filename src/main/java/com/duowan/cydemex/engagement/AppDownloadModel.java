/*
 * Downloads an APK through the system DownloadManager, installs it, and launches apps that are
 * already installed. downloadApp registers a download-complete receiver and stores the enqueued id
 * in enqueueId. When the broadcast for that id arrives, the receiver unregisters itself and calls
 * downloaded, which reads the status and, on success, resolves the file and starts the package
 * installer. The static flag, shared by all instances, records whether a receiver is registered.
 * appExist checks a package and opens its launcher activity.
 */
package com.duowan.cydemex.engagement;

import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.vl.VLModel;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * app download and intstall model
 * <p>
 * <p>
 * 1 download.
 * give url and saved directory to post Augument to DownloadManager.
 * reveive broadcast after down completed, and get downloaded apk file path.
 * <p>
 * 2 install.
 * new an intent with action ACTION_VIEW and the apk uri, then startActivity.
 */

public class AppDownloadModel extends VLModel {

    private static final String TAG = "AppDownloadModel";

    /**
     * Id returned by DownloadManager.enqueue for the latest request, or 0 when no DownloadManager
     * was available; both the receiver and downloaded match against it.
     */
    long enqueueId;

    Application application;

    public AppDownloadModel() {
        application = getConcretApplication();
    }

    /**
     * A null or empty href does nothing. A second call before the first download completes
     * replaces enqueueId, so only the latest download's broadcast is acted on.
     */
    public void downloadApp(String apkHref) {
        if (null != apkHref && apkHref.length() > 0) {
            flagRegisterReceiver();
            enqueueId =  download(apkHref);
        }
    }

    /**
     * Returns false when the service or cursor is missing, no row matches enqueueId, or the status
     * is failed. It returns true both on success and for pending, running or paused downloads.
     * Success also starts the installer, so each call after a successful download prompts again.
     */
    public boolean downloaded() {
        DownloadManager dm = (DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(enqueueId);
        if (null == dm) {
            return false;
        }
        Cursor c = dm.query(query);
        if (null == c) {
            return false;

        } else {
            if (!c.moveToFirst()) {
                c.close();
                return false;
            }

            try {
                c.moveToFirst();
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (DownloadManager.STATUS_SUCCESSFUL == status) {
                    long id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
                    Uri apkUri = dm.getUriForDownloadedFile(id);
                    appInstall(apkUri);
                } else if (DownloadManager.STATUS_FAILED == status) {
                    return false;
                }
            } finally {
                c.close();
            }
            return true;
        }
    }

    /**
     * Also launches the app: if the package is installed and has a launcher activity, it opens the
     * first one found and returns true. An empty name, an unknown package or no launcher activity
     * returns false without opening anything.
     */
    public boolean appExist(String packageName) {
        if (null != packageName && packageName.length() > 0) {
            PackageInfo pinfo = null;
            try {
                pinfo = application.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                MLog.error(TAG, "exp 1: %s", e.getMessage());
                pinfo = null;
            }
            if (null == pinfo) {
                return false;
            }

            // Queries only this package's MAIN/LAUNCHER activities to get the entry activity name
            // for openApp.
            Intent launcher = new Intent("android.intent.action.MAIN", null);
            launcher.addCategory("android.intent.category.LAUNCHER");
            launcher.setPackage(pinfo.packageName);
            List<ResolveInfo> linfo = application.getPackageManager().queryIntentActivities(launcher, 0);
            Iterator iterator = linfo.iterator();
            // the package may have no launcher activity
            ResolveInfo cplu = iterator.hasNext() ? (ResolveInfo) iterator.next() : null;
            if (null != cplu) {
                openApp(packageName, cplu.activityInfo.name);
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    // private methods
    private long download(String url) {
        DownloadManager dm = (DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 通知栏显示下载进度，下载完成后保留通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 设置文件下载路径，写入应用的外部文件目录
        request.setDestinationInExternalFilesDir(application, "download", downloadName(url));

        if (null != dm) {
            return dm.enqueue(request);
        } else {
            MLog.error(TAG, "");
            return 0;
        }
    }

    /**
     * Takes the text after the last slash, so a url ending in /pkgs/app.apk gives "app.apk", and
     * any query string stays in the name. A url ending in a slash gives an empty name, and a url
     * with no slash falls back to "default.apk".
     */
    private String downloadName(String url) {
        int index = url.lastIndexOf("/");
        if (index == -1) {
            return "default.apk";
        } else {
            return url.substring(index + 1);
        }
    }

    @Nullable
    private String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    private void appInstall(Uri apkUri) {

        // Both checks only log and return, so a failed path lookup or a deleted file means no
        // install prompt appears.
        String data = getRealFilePath(application, apkUri);
        if (FP.empty(data)) { // No apk file exists.
            MLog.error(TAG, "Apk file is not exist.");
            return;
        }
        File file = new File(data);
        if (!file.exists()) { // No apk file exists.
            MLog.error(TAG, "Apk file is not exist.");
            return;
        }

        MLog.info(TAG, "install uri: %s,", apkUri.toString());
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Needed because startActivity is called on the Application, not on an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24 a file uri handed to another app raises FileUriExposedException, so the file
        // is shared through FileProvider with a temporary read grant. The authority, package name
        // plus ".provider", must match the provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= 24) { // N or later version.
            Uri contentUri = FileProvider.getUriForFile(application, application.getApplicationContext().getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

            MLog.info(TAG, "Install apk,\n" +
                    "data: %s", contentUri);
        } else {
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            MLog.info(TAG, "Install apk,\n" +
                    "data: %s", uri);
        }

        // A failure to start the installer is only logged.
        try {
            application.startActivity(intent);
        } catch (Exception e) {
            MLog.error(TAG, "Start system install activity exception: %s", e.getLocalizedMessage());
        }
    }

    private void openApp(String packageName, String activityName) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName cn = new ComponentName(packageName, activityName);
        intent.setComponent(cn);
        // Not wrapped in try, so an exception from startActivity propagates out of appExist.
        application.startActivity(intent);
    }

    /**
     * True means no receiver is registered. Because the field is static, its value is shared by
     * every instance of this model.
     */
    static boolean flag = true;
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for other downloads are ignored and leave the receiver registered; it is
            // removed only when the matching id completes.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            if (enqueueId != id) {
                return;
            }

            flagUnregisterReceiver();
            downloaded();
        }
    };

    /**
     * Registers only when flag is true, so the receiver is not registered twice.
     */
    private void flagRegisterReceiver() {
        if (flag) {
            application.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

            MLog.info("receiver", "receiver");
            flag = false;
        }
    }

    /**
     * Unregisters only while flag marks a registration, which avoids the IllegalArgumentException
     * unregisterReceiver throws for an unregistered receiver.
     */
    private void flagUnregisterReceiver() {
        if (!flag) {
            application.unregisterReceiver(receiver);
            flag = true;
        }
    }
}
