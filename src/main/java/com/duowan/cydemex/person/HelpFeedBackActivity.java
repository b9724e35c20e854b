/*
 * Hosts a help and feedback web page in a BuzWebView and bridges it to native code. initViews
 * reads the page type from the Intent, sets up the title bar, registers JsCallBack under the name
 * AndroidJSInterfaceV2, and loads either the default URL or the close-young-mode URL; if building
 * the URL throws, it loads the bare base URL. The page calls invoke(module, name, params, cbName),
 * and answers go back as "javascript:" URLs that appendJavaScriptCallBack builds and loadUrl runs
 * on the main thread. setNavigationBar stores a callback name and button ids that the back key and
 * title buttons later report to the page. openCameraOrAlbum starts a photo activity, and
 * onActivityResult encodes the chosen image and returns it to the page.
 */
package com.duowan.cydemex.person;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.duowan.cydemex.BaseActivity;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.common.util.MobileUtils;
import com.duowan.cydemex.h5.BuzWebView;
import com.duowan.cydemex.misc.FeedbackActivity;
import com.duowan.cydemex.photo.SelectPhotoActivity;
import com.duowan.cydemex.photo.TakePhotoActivity;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.cydemex.util.CommonUtils;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.VersionUtils;
import com.duowan.cydemex.util.YYImageUtils;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.google.gson.Gson;
import com.yy.hiidostatis.api.WellatoSDK;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpFeedBackActivity extends BaseActivity {
    private static final String TAG = "HelpFeedBackActivity";
    /**
     * Besides being the page address, its host is what isKfPage compares against, so changing the
     * host changes which pages can receive the web ticket and device info.
     */
    private static final String KF_BASE_URL = "https://kf.service.example/app/im.html?ft=app&appid=APP_ID";

    // 页面类型，在initViews里从Intent读取
    public static final String KEY_PAGE_TYPE = "key_kf_page_type";
    /**
     * Used when the Intent has no page-type extra. Only this type shows the right title button and
     * builds its URL with getKFUrl.
     */
    public static final int PAGE_TYPE_DEFAULT = 1;

    // 关闭青少年模式页面
    public static final int PAGE_TYPE_CLOSE_YOUNG_MODE = 2;

    /**
     * Marks the Intent with PAGE_TYPE_CLOSE_YOUNG_MODE, so initViews loads getClosePrileTraUrl and
     * adds no right title button.
     */
    public static void toClosePrileTraPage(VLActivity mActivity) {
        Intent intent = new Intent(mActivity, HelpFeedBackActivity.class);
        intent.putExtra(KEY_PAGE_TYPE, PAGE_TYPE_CLOSE_YOUNG_MODE);
        mActivity.startActivity(intent);
    }

    /**
     * Any value other than PAGE_TYPE_DEFAULT takes the close-young-mode branch in initViews.
     */
    private int mPageType = PAGE_TYPE_DEFAULT;

    private PersonModel mPersonModel;

    @BindView(R.id.root)
    ViewGroup mRootView;
    @BindView(R.id.mftitle)
    MFTitle mfTitle;
    @BindView(R.id.buz_webview)
    BuzWebView mWebView;

    // 每次调用选择图片组件时，保存一下选择的类型
    private Integer mLastChoosePhotoType;
    /**
     * choosePhoto passes this code, and onActivityResult ignores results that carry any other
     * code.
     */
    public static final int REQUEST_CODE_UPLOAD_PHOTO = 101;

    /**
     * Null means the left button finishes the activity instead of notifying the page.
     */
    private Integer mLeftBtnCallJsId;  // 点击左边按钮告诉js的id
    private Integer mRightBtnCallJsId; // 点击右边按钮告诉js的id
    private String mBackCallName;  // 调用js接口
    /**
     * Null means the back key finishes the activity; setNavigationBar sets or clears it on every
     * call.
     */
    private Integer mBackCallId;   // 按返回键告诉js的id

    /**
     * Set by openCameraOrAlbum. While it is empty, onActivityResult sends nothing back.
     */
    private String mCallNameImage;  // 调用js接口

    @Override
    public int getContentViewId() {
        return R.layout.activity_help_feedback;
    }

    @Override
    public void initViews() {
        final Intent intent = getIntent();
        if (intent != null) {
            mPageType = intent.getIntExtra(KEY_PAGE_TYPE, PAGE_TYPE_DEFAULT);
        }

        // May be null. Both URL builders then leave out uid and ticket.
        mPersonModel = GlobalAppManager.getModel(PersonModel.class);

        mfTitle.setTitle(R.string.person_help_feedback_title);
        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends mLeftBtnCallJsId to the page if setNavigationBar supplied one; otherwise
                // finishes.
                onClickBntBack(mLeftBtnCallJsId);
            }
        });
        if (mPageType == PAGE_TYPE_DEFAULT) {
            mfTitle.setRightTextBtn(R.string.misc_feedback_page_title, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The page is notified first, and FeedbackActivity opens whether or not a
                    // callback id exists.
                    onClickRightBnt(mRightBtnCallJsId);
                    FeedbackActivity.navigateFrom(HelpFeedBackActivity.this);
                }
            });
        }

        // Registered before loadUrl because the WebView exposes an added interface only to pages
        // loaded after the call.
        mWebView.addJavascriptInterface(new JsCallBack(), "AndroidJSInterfaceV2");

        try {
            String kfUrl ;
            if (mPageType == PAGE_TYPE_DEFAULT) {
                kfUrl = getKFUrl();
            } else {
                kfUrl = getClosePrileTraUrl();
            }
            // Masks the ticket value before logging, so "...&ticket=abc&x=1" is logged as
            // "...&ticket=***&x=1".
            MLog.info(TAG, "kfurl:%s", kfUrl.replaceAll("ticket=[^&]*", "ticket=***"));
            mWebView.loadUrl(kfUrl);
        } catch (Exception e) {
            // Any exception while building the URL falls back to the base URL with no uid, ticket
            // or hdid.
            mWebView.loadUrl(KF_BASE_URL);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed here. It either reports mBackCallId to the page or
            // finishes, and it never reaches super.
            onClickBntBack(mBackCallId);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK result for REQUEST_CODE_UPLOAD_PHOTO continues; a cancelled pick sends
        // no callback.
        if(requestCode != REQUEST_CODE_UPLOAD_PHOTO || resultCode !=  RESULT_OK)
            return;


        // Both fields are filled only after the page has called openCameraOrAlbum, so an unrelated
        // result stops here.
        if (mLastChoosePhotoType == null || TextUtils.isEmpty(mCallNameImage)) {
            MLog.error(TAG, "js not call upload photo");
            return;
        }

        String filePath = intent.getStringExtra("selectedImages");
        if (!YYImageUtils.isImage(filePath)) {
            // 文件不存在或非图片文件
            MLog.error(TAG, "%s is not a valid image file, do not upload", filePath);
            return;
        }
        Bitmap bitmap;
        File image = new File(filePath);
        // Files over 1 MiB are decoded with subsampling to keep the bitmap small.
        if (image.length() > 1024 * 1024) { // 图片最大1M
            MLog.info(TAG, "%s selected image file size must more than 1M, try to compress", filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Example: a 2,621,440-byte file gives 2621440 / 1048576 = 2, plus 1 = 3.
            // BitmapFactory rounds sample sizes down to a power of two, so the image decodes at
            // half width and half height.
            options.inSampleSize = (int) (image.length() / (1024 * 1024)) + 1; // 压缩
            bitmap = BitmapFactory.decodeFile(filePath, options);
        } else {
            bitmap = BitmapFactory.decodeFile(filePath);
        }
        // The bitmap can be null if decoding fails; callJSUploadImage then sends an empty
        // thumbnail.
        callJSUploadImage(bitmap, filePath);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    // from js
    private class JsCallBack {
        @JavascriptInterface
        public void invoke(String module, final String name, final String paramString, final  String cbName) {
            MLog.info(TAG, "module:" + module + " name:" + name + " params:" + paramString + " cbName:" + cbName);
            if (module.equals("data")) {
                if (name.equals("isLogined")) {
                    // Logged in means any non-zero uid.
                    callJavaScript(cbName, LoginApi.INSTANCE.getUid() == 0? false:true);
                } else if (name.equals("myUid")) {
                    callJavaScript(cbName, LoginApi.INSTANCE.getUid());
                } else if (name.equals("myImid")) {
                    // When the model or base info is missing, null is passed, and the callback
                    // receives the literal null.
                    callJavaScript(cbName, (mPersonModel == null || mPersonModel.getMyPersonBaseInfo() == null) ? null : mPersonModel.getMyPersonBaseInfo().yyid);
                } else if (name.equals("webTicket")) {
                    // 获取WebTicket
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The ticket goes only to an https page on the KF_BASE_URL host; on
                            // any other page the callback is never called. toJSString quotes the
                            // value so the page receives a string.
                            if (isKfPage()) {
                                mWebView.loadUrl(appendJavaScriptCallBack(cbName, toJSString(getWebToken())));
                            }
                        }
                    });
                }
            } else if (module.equals("device")) {
                if (name.equals("deviceInfo")) {
                    // 获取设备信息
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isKfPage()) {
                                return;
                            }
                            // The JSON is appended unquoted, so the page receives an object
                            // literal. If serialization failed, the callback is called with no
                            // argument.
                            String js = appendJavaScriptCallBack(cbName, DeviceInfo.toJson());
                            MLog.debug("Swim", "call js："+js);
                            mWebView.loadUrl(js);
                        }
                    });
                } else if (name.equals("networkStatus")) {
                    // Sends 0, 1 or 2 as mapped by getNetWorkStatus.
                    callJavaScript(cbName, getNetWorkStatus());
                }
            } else if (module.equals("ui")) {
                if (name.equals("showLoginDialog")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Opens the login screen with no callback to the page.
                            LoginNewActivity.navigateForm(HelpFeedBackActivity.this);
                        }
                    });
                } else if (name.equals("openCameraOrAlbum")) {
                    try  {
                        // paramString must be JSON with an integer "type". Bad JSON or a missing
                        // key is logged, and no picker opens.
                        final JSONObject jsonObject = new JSONObject(paramString);
                        final int type = jsonObject.getInt("type");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The callback name is saved before the picker starts so that
                                // onActivityResult can answer it. An unsupported type sends no
                                // reply.
                                mCallNameImage = cbName;
                                choosePhoto(type, true, REQUEST_CODE_UPLOAD_PHOTO);
                            }
                        });
                    } catch (JSONException e) {
                        MLog.error(TAG, e.toString());
                    } catch (Exception e) {
                        MLog.error(TAG, e.toString());
                    }
                } else if (name.equals("setNavigationBar")) {
                    try {
                        final JSONObject jsonObject = new JSONObject(paramString);
                        // Every item is optional. With no title object the current title stays.
                        // Without leftItem, the left button is enabled and has no id. An item that
                        // is present but lacks "id" gives id 0, which still triggers callbacks.
                        JSONObject jsonCopy = jsonObject.optJSONObject("title");
                        final String titleCopy = (jsonCopy != null) ? jsonCopy.optString("title", "") : "";
                        jsonCopy = jsonObject.optJSONObject("leftItem");
                        boolean leftEnabledCopy = true;
                        Integer leftBntIdCopy = null;
                        if (jsonCopy != null) {
                            leftEnabledCopy = jsonCopy.optBoolean("enabled", true);
                            leftBntIdCopy = jsonCopy.optInt("id", 0);
                        }
                        jsonCopy = jsonObject.optJSONObject("rightItem");
                        final Integer rightBntIdCopy = (jsonCopy != null) ? jsonCopy.optInt("id", 0) : null;
                        jsonCopy = jsonObject.optJSONObject("androidBackBtn");
                        final Integer backIdCopy = (jsonCopy != null) ? jsonCopy.optInt("id", 0) : null;
                        final Integer finalLeftBntIdCopy = leftBntIdCopy;
                        final boolean leftEnableCopy = leftEnabledCopy;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // All navigation state is replaced together. A later call without
                                // androidBackBtn clears mBackCallId, and the back key goes back to
                                // finishing.
                                mBackCallName = cbName;
                                mLeftBtnCallJsId = finalLeftBntIdCopy;
                                mRightBtnCallJsId = rightBntIdCopy;
                                mBackCallId = backIdCopy;
                                if (!TextUtils.isEmpty(titleCopy)){
                                    mfTitle.setTitle(titleCopy);
                                }

                                // Applied on every call, so omitting leftItem re-enables a left
                                // button that was disabled earlier.
                                mfTitle.setEnableLeftBtn(leftEnableCopy);
                            }
                        });
                    } catch (JSONException e) {
                        MLog.error(HelpFeedBackActivity.this, e.toString());
                    } catch (Exception e) {
                        MLog.error(HelpFeedBackActivity.this, e.toString());
                    }
                } else if (name.equals("popViewController")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The true callback is queued on the page before finish starts closing
                            // the activity.
                            mWebView.loadUrl(appendJavaScriptCallBack(cbName, true));
                            finish();
                        }
                    });
                } else if (name.equals("showBackBtn")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mfTitle.setLeftAreaVisible(true);
                        }
                    });
                } else if (name.equals("hideBackBtn")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mfTitle.setLeftAreaVisible(false);
                        }
                    });
                } else if (name.equals("setPullRefreshEnable")) {
                    // 暂不支持
                }
            }
        }
    }

    /**
     * Gson serializes a fresh instance on each toJson call, so values reflect the moment of the
     * request, and field names become the JSON keys.
     */
    private static class DeviceInfo {
        // 需与H5接口的字段一致
        String appVersion;
        String appBuild;
        String system = "Android";
        String systemVersion;
        String deviceName;
        String networkStatus;
        String carrierName;
        /**
         * Numeric form of carrierName, computed by carrierName2int.
         */
        int    carrier;
        String imei;
        String imsi;

        DeviceInfo() {
            Application application = GlobalAppManager.application();
            appVersion = VersionUtils.getAppVersion(application);
            appBuild = CommonModel.getAppCode(application);
            systemVersion = MobileUtils.INSTANCE.getOsVersion();
            deviceName = MobileUtils.INSTANCE.getPhoneModelInfo();
            networkStatus = NetworkUtils.getNetworkTypeName();
            carrierName = MobileUtils.INSTANCE.getCarrierName();
            carrier =  carrierName2int(carrierName);
            imei = MobileUtils.INSTANCE.getIMEI();
            imsi = MobileUtils.INSTANCE.getIMSI();
        }

        /**
         * Null or empty names give 0. Only exact matches of three fixed names give 1, 2 or 3; any
         * other spelling gives 0.
         */
        private static int carrierName2int(String carrierName) {
            if (TextUtils.isEmpty(carrierName))
                return 0;
            if (carrierName.equals("中国移动")) {
                return 1;
            }
            if (carrierName.equals("中国联通")) {
                return 2;
            }
            if (carrierName.equals("中国电信")) {
                return 3;
            }
            return 0; // 0：unknown
        }

        /**
         * Returns an empty string if building or serializing DeviceInfo throws.
         */
        public static String toJson() {
            String json = "";
            try {
                json = new Gson().toJson(new DeviceInfo());
            } catch (Exception e) {
                MLog.error(TAG, "toJson exp: %s", e.getMessage());
            }
            return json;
        }
    }


    /**
     * Wifi gives 1 and 2G/3G/4G give 2. Every other network type gives 0.
     */
    private static int getNetWorkStatus() {
        // 0：未知网络
        // 1：wifi
        // 2: 移动网络
        final NetworkUtils.TNetworkType typeName = NetworkUtils.getNetworkType();
        if (typeName == NetworkUtils.TNetworkType.Wifi) {
            return 1;
        }

        if (typeName == NetworkUtils.TNetworkType.Mobile2G
            || typeName == NetworkUtils.TNetworkType.Mobile3G
            || typeName == NetworkUtils.TNetworkType.Mobile4G) {
            return 2;
        }

        return 0;
    }

    /**
     * Wraps the value in single quotes so appendJavaScriptCallBack emits a JavaScript string; a
     * null value yields 'null'.
     */
    private static String toJSString(String str){
        return "'" + str + "'";
    }

    // 获取URL。不包含后续进入的子页面
    private String getKFUrl() {
        // Without base info, the page gets the base URL and no login parameters.
        if (mPersonModel == null || mPersonModel.getMyPersonBaseInfo() == null)
            return KF_BASE_URL;

        StringBuilder sb = new StringBuilder();
        sb.append(KF_BASE_URL);

        sb.append("&uid=").append(mPersonModel.getMyPersonInfo().uid);
        sb.append("&ticket=").append(getWebToken());

        return sb.toString();
    }

    /**
     * Always adds mid and the device hdid, adds uid and ticket only when base info exists, and
     * ends with the current time in milliseconds, e.g.
     * base&mid=60&hdid=H&uid=U&ticket=T&systime=1234.
     */
    private String getClosePrileTraUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(KF_BASE_URL);
        sb.append("&mid=60");
        sb.append("&hdid=");
        sb.append(WellatoSDK.instance().getHdid(getBaseContext()));

        if (mPersonModel != null && mPersonModel.getMyPersonBaseInfo() != null) {
            sb.append("&uid=");
            sb.append(mPersonModel.getMyPersonInfo().uid);
            sb.append("&ticket=");
            sb.append(getWebToken());
        }

        sb.append("&systime=");
        sb.append(System.currentTimeMillis());

        return sb.toString();
    }

    /**
     * A null id or no stored callback name finishes the activity. Otherwise the page receives an
     * object literal, e.g. id 5 gives javascript:cb({id:5}).
     */
    private void onClickBntBack(Integer btnId) {

        if (btnId == null || TextUtils.isEmpty(mBackCallName)) {

            finish();
        } else {

            callJavaScript(mBackCallName, String.format("{id:%d}", btnId));
        }
    }

    /**
     * Same message as the back path, sent to the same mBackCallName, but it never finishes the
     * activity.
     */
    private void onClickRightBnt(final Integer btnId) {
        if (btnId != null && !TextUtils.isEmpty(mBackCallName)) {
            callJavaScript(mBackCallName, String.format("{id:%d}", btnId));
        }
    }

    /**
     * The type is recorded before it is checked, so an unsupported type still replaces
     * mLastChoosePhotoType. Type 2 opens the camera activity, type 3 opens the gallery, and any
     * other value starts nothing.
     */
    private void choosePhoto(int type, boolean isCrop, int requestCode) {
        mLastChoosePhotoType = type;
        Intent intent = null;

        if (type == 2) {
            // take photo
            intent = new Intent(HelpFeedBackActivity.this, TakePhotoActivity.class);
        } else if (type == 3) {
            // select from gallery
            intent = new Intent(HelpFeedBackActivity.this, SelectPhotoActivity.class);
        } else {
            return;
        }

        intent.putExtra("crop", isCrop);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Joins params with commas using their string forms, unquoted. Example: "cb" with 3 and "[x]"
     * gives javascript:cb(3,[x]), and no params gives javascript:cb().
     */
    private String appendJavaScriptCallBack(final String javaScptFunc, final Object... params) {
        StringBuilder js = new StringBuilder();
        js.append("javascript:");
        js.append(javaScptFunc);
        js.append("(");
        if (params != null) {
            int i = 0;
            for (Object param : params) {
                if (i++ != 0) {
                    js.append(',');
                }
                js.append(param);
            }
        }
        js.append(")");
        return js.toString();
    }

    /**
     * Posts to the main thread because loadUrl must run there while invoke runs elsewhere. The
     * null check covers posts that run after the view fields are cleared.
     */
    private void callJavaScript(final String javaFuncName, final Object... params) {
        // must run on UI thread
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if(mWebView == null)
                    return;
                String js = appendJavaScriptCallBack(javaFuncName, params);
                MLog.debug("Swim", "call js " + javaFuncName);
                mWebView.loadUrl(js);
            }
        });
    }

    // 把选中的图片回传给js
    private void callJSUploadImage(Bitmap bitmap, String localFileName) {
        // Builds a one-element JSON array; a null bitmap or empty path leaves that value as an
        // empty string.
        StringBuilder strBitmap = new StringBuilder();
        strBitmap.append("[{\"thumbnail\":\"");
        if (bitmap != null) {
            strBitmap.append(CommonUtils.bitmap2Base64(bitmap));
        }
        strBitmap.append("\",\"localFileName\":\"");
        if (!TextUtils.isEmpty(localFileName)) {
            strBitmap.append(localFileName);
        }
        strBitmap.append("\"}]");

        // The photo type goes first, e.g. cb(3,[{"thumbnail":"...","localFileName":"/p.jpg"}]).
        callJavaScript(mCallNameImage, mLastChoosePhotoType, strBitmap.toString());
    }

    /**
     * Read from LoginApi on every call, so each URL or callback gets the current token.
     */
    private String getWebToken() {

        return LoginApi.INSTANCE.getWebToken();
    }

    // 仅客服页面可获取登录凭证和设备信息，需在UI线程调用
    private boolean isKfPage() {
        // Compares the loaded page with KF_BASE_URL: https on the same host, case-insensitive,
        // returns true. An http URL on that host, another host, or no page returns false.
        String url = mWebView == null ? null : mWebView.getUrl();
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = Uri.parse(KF_BASE_URL).getHost();
        return "https".equalsIgnoreCase(uri.getScheme()) && host != null && host.equalsIgnoreCase(uri.getHost());
    }

}
