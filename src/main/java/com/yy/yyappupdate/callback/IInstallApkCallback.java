package com.yy.yyappupdate.callback;

/** An apk that could not be installed, on the main thread. */
public interface IInstallApkCallback {
    void onInstallFailed(int statusCode, String message);
}
