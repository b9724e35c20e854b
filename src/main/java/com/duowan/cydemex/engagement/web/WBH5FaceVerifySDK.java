package com.duowan.cydemex.engagement.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Plain stand-in for the face-verification SDK's H5 helper (the verification service is not part
 * of this build): a page's request for a video records one with the device camera app, and the
 * recording goes back to the page's file chooser.
 */
public class WBH5FaceVerifySDK {
    private static final int VIDEO_REQUEST = 0x11;
    private static final WBH5FaceVerifySDK sInstance = new WBH5FaceVerifySDK();

    private ValueCallback<Uri[]> mFilesCallback;
    private ValueCallback<Uri> mFileCallback;

    public static WBH5FaceVerifySDK getInstance() {
        return sInstance;
    }

    public void recordVideoForApi21(WebView webView, ValueCallback<Uri[]> callback, Activity activity,
                                    WebChromeClient.FileChooserParams params) {
        mFilesCallback = callback;
        mFileCallback = null;
        record(activity);
    }

    public void recordVideoForApiBelow21(ValueCallback<Uri> callback, String acceptType, Activity activity) {
        mFileCallback = callback;
        mFilesCallback = null;
        record(activity);
    }

    private void record(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        activity.startActivityForResult(intent, VIDEO_REQUEST);
    }

    /** True when the result was the recording this helper asked for; it is then handed on. */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return false;
        }
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (mFilesCallback != null) {
            mFilesCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        } else if (mFileCallback != null) {
            mFileCallback.onReceiveValue(uri);
        }
        mFilesCallback = null;
        mFileCallback = null;
        return true;
    }
}
