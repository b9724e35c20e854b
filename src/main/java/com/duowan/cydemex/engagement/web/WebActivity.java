/*
 * Shows a web page in a BuzWebView, configured from intent extras: the URL, how the title is
 * chosen, and an optional script bridge object created by class name and exposed to the page under
 * a model name. onCreate binds the bus event, reads the extras, builds the views, installs the
 * chrome client, adds the bridge and loads; onNewIntent rereads the extras and reloads. A page
 * file request stores its callback and, by accept type, opens an image chooser or a video
 * recording path, each permission-checked on M and above. Results return through onActivityResult
 * to that stored callback.
 */
package com.duowan.cydemex.engagement.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.util.MobileUtils;
import com.duowan.cydemex.h5.BuzWebView;
import com.duowan.cydemex.h5.event.JS_CallBack_BindPhone_Success_Event;
import com.duowan.cydemex.permission.PermissionManager;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.StringUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import java.util.ArrayList;
import java.util.Arrays;

import com.duowan.cydemex.util.ToastUtil;

public class WebActivity extends MakeFriendsActivity {
    private static final String TAG = "WebActivity";
    public static final String WEB_TITLE = "web_title";
    public static final String IS_AUTHOR_SIGN_CENTER_WITH_THIRD = "mIsAuthorSignCenterWithThird";
    public static final String USE_WEB_TITLE = "use_web_title";
    public static final String URL = "web_url";
    public static final String JS_PROXY_CLASS_NAME = "proxyClassName";
    public static final String JS_PROXY_MODEL_NAME = "proxyModelName";
    private BuzWebView mWebView; //H5容器
    private MFTitle mMFTitle;
    // H5 拾取文件回调通道
    private ValueCallback<Uri[]> uploadFilesCallBackAboveL;
    // H5 拾取文件的拾取类型
    private String mPickerAcceptType;
    // H5 拾取文件的拾取标题
    private String mPickerTitle = "";
    // H5拾取跳转选择器配置参数
    private WebChromeClient.FileChooserParams mFileChooserParams;
    // H5 拾取文件回调通道
    private ValueCallback<Uri> mUriValueCallback;
    private LinearLayout mRootView;
    private boolean mIsAuthorSignCenterWithThird;   // 关联 作者签约中心的活动

    /**
     * 1001 and 1002 are given to PermissionManager.setRequestCode and matched again in
     * onActivityResult, where they re-check storage for images or camera plus storage for video;
     * 1003 carries the chooser's result, so the three must stay distinct.
     */
    private static final int REQUEST_CODE_SETTING_FOR_STORAGE = 1001;
    private static final int REQUEST_CODE_SETTING_FOR_STORAGE_AND_CAMERA = 1002;
    private static final int CHOOSE_REQUEST_PICKER_FILE_CODE = 1003;
    private EventBinder mWebActivitySniperEventBinder;
    private Object mProxyObject; // 另外传入进来的类
    private String mProxyClassName; //另外传入的proxy构造类名
    private String mProxyModelName; // 回调的类名
    private Context mContext;
    private boolean mHasStoragePermissions;
    private boolean mHasCameraPermissions;
    /**
     * Set when requestPermission starts a request so further calls return at once; it is cleared
     * only by the settings-return branch of requestPermission and by the listener's onDenied,
     * onBusinessDenied and onGranted, so if none of those runs, later permission requests are
     * skipped.
     */
    private boolean repeatCallFlag = false;
    private String mUrl;
    private String mTitle;
    private boolean mUseWebTitle;

    protected void onNewIntent(Intent intent) {
        MLog.info(TAG, "onNewIntent call");
        super.onNewIntent(intent);
        // setIntent must come before parseBundleData, which reads getIntent(); the proxy extras
        // are read into fields but initJavaScript is not called here, so only the bridge added in
        // onCreate exists.
        setIntent(intent);
        parseBundleData();
        startLoad();
    }

    /**
     * Reads the page, title and script proxy from the intent, then shows the page with the proxy
     * bound under its model name.
     */
    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.web_activity);
        mContext = this;
        if (mWebActivitySniperEventBinder == null) {
            mWebActivitySniperEventBinder = new WebActivity$$EventBinder();
        }
        // The binder is created once per instance and bound before the page loads, so the
        // bind-phone success event is received while this page is open; onDestroy unbinds it.
        mWebActivitySniperEventBinder.bindEvent(this);
        // Order matters: parseBundleData fills the fields initJavaScript and startLoad read,
        // initView assigns mWebView, which initWebViewSetting uses without a null check, and the
        // bridge is added before loadUrl so it exists when the page starts.
        parseBundleData();
        initView();
        initWebViewSetting();
        initJavaScript();
        startLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebActivitySniperEventBinder != null) {
            mWebActivitySniperEventBinder.unBindEvent();
        }
        // The WebView is detached from mRootView before destroy() and the field nulled, so later
        // null checks, as in exitWebActivity, skip it.
        if (mWebView != null) {
            mRootView.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }

    private void initView(){
        mWebView = findViewById(R.id.buz_webview);
        mRootView = findViewById(R.id.ll_web_root);
        mRootView.setBackgroundColor(Color.WHITE);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mMFTitle= findViewById(R.id.web_title_wrapper);
        // The back arrow walks WebView history first, while the close icon added below finishes at
        // once whatever the history.
        mMFTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.info(TAG,"close click finish on back");
                exitWebActivity();
            }
        });
        ImageView rightTitleView = new ImageView(this);
        rightTitleView.setImageResource(R.drawable.web_common_title_close);
        rightTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.info(TAG,"close click finish");
                finish();
            }
        });
        mMFTitle.addViewInLeftArea(rightTitleView);
    }


    private void parseBundleData() {
        mProxyClassName = getIntent().getStringExtra(JS_PROXY_CLASS_NAME);
        mProxyModelName = getIntent().getStringExtra(JS_PROXY_MODEL_NAME);
        mUseWebTitle = getIntent().getBooleanExtra(USE_WEB_TITLE, false);
        mIsAuthorSignCenterWithThird = getIntent().getBooleanExtra(IS_AUTHOR_SIGN_CENTER_WITH_THIRD, false);
        mTitle = getIntent().getStringExtra(WEB_TITLE);
        mUrl = getIntent().getStringExtra(URL);
    }

    private void initJavaScript() {
        if (FP.empty(mProxyClassName) || FP.empty(mProxyModelName)) {
            return;
        }

        try {
            // The class is loaded through this activity's class loader and built with its
            // no-argument constructor; each of the three checked failures is only logged, leaving
            // mProxyObject null and no interface added.
            mProxyObject = getClassLoader().loadClass(mProxyClassName).newInstance();
            addJavaScript();
        } catch (ClassNotFoundException ex) {
            MLog.error(TAG, "exp 1: %s", ex.getMessage());
        } catch (InstantiationException ex) {
            MLog.error(TAG, "exp 2: %s", ex.getMessage());
        } catch (IllegalAccessException ex) {
            MLog.error(TAG, "exp 3: %s", ex.getMessage());
        }
    }

    @SuppressLint("JavascriptInterface")
    private void addJavaScript() {
        if (mWebView == null || mProxyObject == null || FP.empty(mProxyModelName)) {
            return;
        }

        // Page scripts reach the object as a global named mProxyModelName; on API 17 and above
        // only its methods annotated with @JavascriptInterface are callable.
        mWebView.addJavascriptInterface(mProxyObject, mProxyModelName);
    }

    /**
     * 数据加载
     */
    private void startLoad(){
        // With mUseWebTitle the common_loading text shows; otherwise a non-empty extra title is
        // shown, and with neither the title is left as it was. onReceivedTitle later replaces it
        // in every case.
        if(mUseWebTitle){
            mMFTitle.setTitle(R.string.common_loading);
        }else if(!StringUtils.isNullOrEmpty(mTitle)){
            mMFTitle.setTitle(mTitle);
        }
        if (mWebView != null && !TextUtils.isEmpty(mUrl)) {
            MLog.info(TAG,"startLoad call mUrl = %s",mUrl);
            mWebView.loadUrl(mUrl);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            MLog.info(TAG, "close click finish onKeyDown");
            exitWebActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitWebActivity() {
        // Example: after following one link canGoBack() is true, so back returns to the first
        // page; pressed again it is false and the activity finishes. A null WebView always
        // finishes.
        boolean canBackWithHistory = mWebView != null && mWebView.canGoBack();
        MLog.info(TAG,"close click finish exitWebActivity " + canBackWithHistory);
        if (canBackWithHistory) {
            mWebView.goBack();
        } else {
            finish();
        }
    }


    private void onWebViewCallNativeMediaEntry(String acceptType, String capture, boolean captureEnabled, String title /* webView中 选择照片的标题 */) {
        MLog.info(TAG, "onWebViewCallNativeMediaEntry call with acceptType = %s , capture = %s ， captureEnabled = %s , title = %s", acceptType, capture, captureEnabled, title);
        mPickerTitle = title;
        mPickerAcceptType = acceptType;
        if (acceptType.startsWith("image")) {
            doWithPickImage();
        } else if (acceptType.startsWith("video")){
            doWithRecordVideoAndPick();
        } else {
            onMediaActivityResult(RESULT_CANCELED, null);
        }
    }

    private void doWithRecordVideoAndPick() {
        MLog.info(TAG, "doWithRecordVideoAndPick called ");
        // Below M no runtime check is made; on M and above both camera and storage must be
        // granted, otherwise a two-permission request with isChosePic false goes out, using
        // request code 1002 and the combined camera-and-storage key.
        if (MobileUtils.INSTANCE.isBelowM()) {
            openCameraAndRecord();
        } else {    // > M
            mHasStoragePermissions = AndPermission.hasPermissions(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            mHasCameraPermissions = AndPermission.hasPermissions(mContext, Manifest.permission.CAMERA);
            if (mHasCameraPermissions && mHasStoragePermissions) {
                openCameraAndRecord();
            } else {
                requestPermission(false, false, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    private void doWithPickImage() {
        MLog.info(TAG, "doWithPickImage called ");
        // Same split as for video but only storage is needed; the one-permission request with
        // isChosePic true uses request code 1001 and the storage permission name as its key.
        if (MobileUtils.INSTANCE.isBelowM()) {
            openFileChooseProcess();
        } else {    // > M
            mHasStoragePermissions = AndPermission.hasPermissions(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (mHasStoragePermissions) {
                openFileChooseProcess();
            } else {
                requestPermission(false, true, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    // 录像 拾取
    private void openCameraAndRecord() {
        MLog.info(TAG, "openCameraAndRecord called ");
        // Recording runs only in author sign center mode, through WBH5FaceVerifySDK: on API 21 and
        // above with the Uri[] callback and chooser params, below it with the single-Uri callback
        // and accept type. Any other mode answers the request as cancelled.
        if (mIsAuthorSignCenterWithThird) {    // for Author Sign Center with Third Face Detection Sdk
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                WBH5FaceVerifySDK.getInstance().recordVideoForApi21(mWebView, uploadFilesCallBackAboveL, this, mFileChooserParams);
            } else {
                WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(mUriValueCallback, mPickerAcceptType, this);
            }
        } else {
            MLog.info(TAG, "openCameraAndRecord call mIsAuthorSignCenterWithThird == false");
            onMediaActivityResult(RESULT_CANCELED, null);
        }

    }

    private void openFileChooseProcess() {
        MLog.info(TAG, "openFileChooseProcess called ");
        Intent i = null;
        // The page's chooser params build the intent when present on API 21 and above, otherwise a
        // plain GET_CONTENT intent for openable content; either way the type is then overwritten
        // with mPickerAcceptType and the result returns with code 1003.
        if (mFileChooserParams != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            i = mFileChooserParams.createIntent();
        } else {
            i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
        }
        i.setType(mPickerAcceptType);
        startActivityForResult(Intent.createChooser(i, mPickerTitle), CHOOSE_REQUEST_PICKER_FILE_CODE);
    }

    private void requestPermission(final boolean isFromOnActivityResult, final boolean isChosePic, String... permissions) {
        MLog.info(TAG, "requestPermission called with isFromOnActivityResult:%s, repeatCallFlag:%s", isFromOnActivityResult, repeatCallFlag);
        if (repeatCallFlag) {
            return;
        }
        repeatCallFlag = true;
        // One permission means storage and code 1001; two means camera plus storage and code 1002.
        // The key is that single permission name, or PermissionManager's combined key for two.
        final PermissionManager permissionManager = initPermissionManager(permissions.length == 1 ? REQUEST_CODE_SETTING_FOR_STORAGE : REQUEST_CODE_SETTING_FOR_STORAGE_AND_CAMERA, isChosePic);
        String key = permissions.length == 2 ? PermissionManager.getKeyByCameraAndSDCardPermission() : permissions[0];
        // Returning from settings: the permissions are checked again; if granted the image or
        // video step resumes, if not a toast is shown and the page is answered as failed. The flag
        // is cleared here because this branch starts no listener callback.
        if (isFromOnActivityResult) {
            if (AndPermission.hasPermissions(mContext, permissions)) {
                if (isChosePic) {
                    openFileChooseProcess();
                } else {
                    openCameraAndRecord();
                }
            } else {
                ToastUtil.showToast(R.string.str_no_permission_tip_in_business);
                choseNativeMedialFailed(isChosePic);
            }
            repeatCallFlag = false;
        } else {
            // The first time for a key it is recorded and the system request is made; once
            // recorded, later requests show the business tip leading to settings instead. Example:
            // the first video pick records the combined key and requests both permissions; the
            // next ungranted one shows the tip.
            if (PermissionManager.hasRecordPermission(key)) {//是否显示过权限弹框
                permissionManager.showBusinessTipWithPermissionToSetting(new ArrayList<String>(Arrays.asList(permissions)));
            } else {
                PermissionManager.recordPermission(key);
                permissionManager.request(permissions);
            }
        }
    }

    /**
     * 选择照片视频失败
     */
    private void choseNativeMedialFailed(boolean isChosePic) {
        // 0 equals RESULT_CANCELED, so an image failure hands null to the stored callback and
        // clears it; a video failure goes through cancelVideoWithAuthorSignCenter.
        if (isChosePic) {
            onMediaActivityResult(0, null);
        } else {
            cancelVideoWithAuthorSignCenter();
        }
    }

    /**
     * 活动 取消 录像 做处理, 给h5 抛回 null 数组
     */
    private void cancelVideoWithAuthorSignCenter() {
        // In author sign center mode null goes to the Uri[] callback if set, else to the
        // single-Uri one, and neither field is cleared here; other modes use the cancel path of
        // onMediaActivityResult.
        if (mIsAuthorSignCenterWithThird) {
            MLog.info(TAG, "cancelVideoWithAuthorSignCenter called");
            if (uploadFilesCallBackAboveL != null) {
                MLog.info(TAG, "cancelVideoWithAuthorSignCenter uploadFilesCallBackAboveL.onReceiveValue(null);");
                uploadFilesCallBackAboveL.onReceiveValue(null);
            } else {
                if (mUriValueCallback != null) {
                    MLog.info(TAG, "cancelVideoWithAuthorSignCenter mUriValueCallback.onReceiveValue(null);");
                    mUriValueCallback.onReceiveValue(null);
                }
            }
        } else {
            onMediaActivityResult(RESULT_CANCELED, null);
        }
    }

    private PermissionManager initPermissionManager(final int type, final boolean isChosePic) {
        // The listener keeps isChosePic so a grant resumes the matching step. onDenied only clears
        // repeatCallFlag; onBusinessDenied also answers the page as failed and shows a toast;
        // onGranted clears it and resumes the chooser or recording.
        PermissionManager permissionManager = new PermissionManager();
        permissionManager.with(this);
        permissionManager.setRequestCode(type);
        permissionManager.setRetryListener(new PermissionManager.RetryPermissionAdapter() {
            public void onDenied() {
                repeatCallFlag = false;
            }

            public void onBusinessDenied() {
                repeatCallFlag = false;
                choseNativeMedialFailed(isChosePic);
                ToastUtil.showToast(R.string.str_no_permission_tip_in_business);
            }

            public void onGranted() {
                repeatCallFlag = false;
                if (isChosePic) {
                    openFileChooseProcess();
                } else {
                    openCameraAndRecord();
                }
            }
        });
        return permissionManager;
    }

    // 拉起原生控件后，回调处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // In author sign center mode WBH5FaceVerifySDK sees each result first and a handled result
        // ends here. Otherwise 1001 and 1002 are returns from the settings screen that re-check
        // permissions, 1003 is the chooser result, and other codes are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        MLog.info(TAG, "onActivityResult called");
        if (mIsAuthorSignCenterWithThird) {
            boolean isHandled = WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data);
            if (isHandled) {
                return;
            }
        }
        switch (requestCode) {
            case REQUEST_CODE_SETTING_FOR_STORAGE:
                requestPermission(true, true, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case REQUEST_CODE_SETTING_FOR_STORAGE_AND_CAMERA:
                requestPermission(true, false, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case CHOOSE_REQUEST_PICKER_FILE_CODE:
                onMediaActivityResult(resultCode, data);
                break;
        }
    }


    /*
     * for H5 调用原生系统组件，拍照、相册等原生控件拉起后用于回调处理
     * */
    private void onMediaActivityResult(int resultCode, Intent data) {
        MLog.info(TAG, "onMediaActivityResult called resultCode:%d", resultCode);
        // On API 21 and above a success is parsed by FileChooserParams.parseResult into a Uri
        // array, possibly null, and only the Uri[] callback is answered; below 21 the single Uri
        // from data goes to the single-Uri callback. Each callback is nulled after answering so it
        // is used once.
        if (resultCode == RESULT_OK) {   //成功并且有返回结果
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // parse file picker intent
                Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data); //{[file:///storage/emulated/0/dd/ttt.m4a]}
                if (results != null) {
                    for (int i = 0, size = results.length; i < size; i++) {
                        Uri currUri = results[i];
                        MLog.info(TAG, "onActivityResult call parseResult -> uriStr = %s", currUri.toString());
                    }
                }
                if (uploadFilesCallBackAboveL != null) {
                    uploadFilesCallBackAboveL.onReceiveValue(results); //{[file:///storage/emulated/0/dd/ttt.m4a]}
                    uploadFilesCallBackAboveL = null;
                }
            } else {
                Uri result = data == null ? null : data.getData();
                MLog.info(TAG, "onMediaActivityResult call -> uri = %s", result);
                if (mUriValueCallback != null) {
                    mUriValueCallback.onReceiveValue(result);
                    mUriValueCallback = null;
                }
            }
        } else {
            // Only RESULT_CANCELED answers null, preferring the Uri[] callback; any other code,
            // such as RESULT_FIRST_USER, answers nothing and keeps both callbacks set.
            if (resultCode == RESULT_CANCELED) {
                if (uploadFilesCallBackAboveL != null) {
                    uploadFilesCallBackAboveL.onReceiveValue(null);
                    uploadFilesCallBackAboveL = null;
                } else {
                    if (mUriValueCallback != null) {
                        mUriValueCallback.onReceiveValue(null);
                        mUriValueCallback = null;
                    }
                }
            }
        }

    }

    /**
     * 绑定手机号成功后提示重新登录并关闭页面
     */
    @BusEvent(scheduler = 2)
    public void onBindPhoneSuccessReceive(JS_CallBack_BindPhone_Success_Event bindPhoneSuccessEvent) {
        MLog.info(TAG, "onBindPhoneSuccessReceive called");
        ToastUtil.showToast("绑定手机号成功，请重新登录！");
        finish();
    }

    /**
     * 业务webView设置
     */
    private void initWebViewSetting() {
        mWebView.setWebChromeClient(new MediaWebChromeClient());
    }

    private class MediaWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            MLog.info(TAG, "BaseChromeClient -> onReceivedTitle call");
            // Runs whatever mUseWebTitle was, so the page's own title replaces the loading text or
            // the extra title.
            mMFTitle.setTitle(title);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            MLog.info(TAG, "MediaWebChromeClient -> openFileChooser call 2 acceptType = %s ", acceptType);
            mUriValueCallback = valueCallback;
            onWebViewCallNativeMediaEntry(acceptType, "", true, "");
        }

        // 4.1.1  API16
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            MLog.info(TAG, "MediaWebChromeClient -> openFileChooser call 3 acceptType = %s , capture = %s", acceptType, capture);
            mUriValueCallback = valueCallback;
            onWebViewCallNativeMediaEntry(acceptType, capture, true, "");
        }

        // API21
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            MLog.info(TAG, "MediaWebChromeClient -> onShowFileChooser call");
            // 图片路径的回调
            uploadFilesCallBackAboveL = valueCallback;
            mFileChooserParams = fileChooserParams;
            String[] acceptTysps = new String[0];
            boolean caputureEnabled = false;
            String title = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                acceptTysps = mFileChooserParams.getAcceptTypes();
                caputureEnabled = mFileChooserParams.isCaptureEnabled();
                CharSequence charSeqTitle = mFileChooserParams.getTitle();
                if (charSeqTitle != null) {
                    title = charSeqTitle.toString();
                }
            }
            String acceptType = acceptTysps != null ? acceptTysps[0] : "";
            onWebViewCallNativeMediaEntry(acceptType, "", caputureEnabled, title);
            return true;
        }
    }

}
