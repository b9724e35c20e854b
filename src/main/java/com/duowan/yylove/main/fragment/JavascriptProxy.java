/*
 * Methods that page JavaScript can call through a WebView bridge, as marked by
 * @JavascriptInterface. writeTopic checks the network and the login type before flagging MainModel
 * to jump to the topic page, nativeShare maps a numeric share type to a ShareModel method, and
 * closeWindow hands the close request to NotificationCenter observers. Each method looks up models
 * and the current activity from the application at call time; the proxy holds no instance state.
 */
package com.duowan.yylove.main.fragment;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.duowan.yylove.common.JavaScripteProxyCallbacks;
import com.duowan.cydemex.main.MainModel;
import com.duowan.cydemex.prelogin.LoginActivity;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.duowan.yylove.share.ShareModel;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.vl.VLApplication;
import com.duowan.cydemex.vl.VLModel;
import com.yy.androidlib.util.logging.Logger;
import com.yy.androidlib.util.notification.NotificationCenter;

public class JavascriptProxy {

    public static final String JAVASCRIPT_MODEL_NAME = "nativeApp";

    /**
     * WebView calls bridge methods on a background thread, not the UI thread. Checks run in order,
     * network and then login type, and only then is the flag set; topicId and topicColor are not
     * used.
     */
    @JavascriptInterface
    public void writeTopic(int topicId, int topicColor, String topicName) {

        Logger.debug("Javascript", "topicId=%s", topicName);

        final VLActivity context = VLApplication.instance().getCurrentActivity();
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.showNetworkError(context);
            return;
        }

        PreLoginModel preLoginModel = VLApplication.instance().getModel(PreLoginModel.class);

        // login type 1: tourist, must log in first
        if (preLoginModel.getLoginType() == 1) {
            LoginActivity.navigateForm(context);
            return;
        }

        MainModel mainModel = context.getModel(MainModel.class);
        // getModel may return null, in which case nothing happens.
        if (mainModel != null) {
            mainModel.shouldJumpToTopicPage = true;
        }
    }

    /**
     * Types 1 to 5 each pick one ShareModel method, while any other type or a missing ShareModel
     * does nothing. Types 1 and 2 pass the share logo bitmap, types 3 to 5 an image URL string;
     * all five share the same link.
     */
    @JavascriptInterface
    public void nativeShare(int type, String title, String content) {

        Logger.debug("Javascript", "type=%d, title=%s", type, title);

        ShareModel shareModel = VLModel.getApplication().getModel(ShareModel.class);
        Activity activity = VLModel.getApplication().getCurrentActivity();

        if (shareModel != null) {
            switch (type) {
                case 1:
                    shareModel.shareToWXFriends(activity, title, content,
                            shareModel.getShareLogoBitmap(), "http://share.example");
                    break;
                case 2:
                    shareModel.shareToWXZone(activity, title, content,
                            shareModel.getShareLogoBitmap(), "http://share.example");
                    break;
                case 3:
                    shareModel.shareToQQFriends(activity, title, content,
                            "http://cdn.example/share_icon.png", "http://share.example");
                    break;
                case 4:
                    shareModel.shareToSinaWB(activity, title, content,
                            "http://cdn.example/share_icon.png", "http://share.example");
                    break;
                case 5:
                    shareModel.shareToQQZone(activity, title, content,
                            "http://cdn.example/share_icon.png", "http://share.example");
                    break;
                default:
                    break;

            }
        }
    }

    @JavascriptInterface
    public void closeWindow() {

        // The proxy closes nothing itself; whoever handles OnCloseWindowCallback does the closing.
        NotificationCenter.INSTANCE.getObserver(JavaScripteProxyCallbacks.OnCloseWindowCallback.class).onCloseWindow();
    }

}
