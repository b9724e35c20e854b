package com.yy.yyappupdate.callback;

/** Progress of an apk download, on the main thread. */
public interface IDownloadApkCallback {
    void onDownloadUpdateConfigStatus(int statusCode, String apkUrl);

    void onDownloadApkProgress(long fileSize, long downloadedSize);

    void onDownloadApkStatus(boolean success, int statusCode, String message);
}
