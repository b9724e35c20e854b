package com.duowan.yylove.yysdkpackage.push;

import android.content.Context;

import com.duowan.cydemex.common.log.MLog;
import com.yy.mobile.config.BasicConfig;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.YYPushToken;
import com.yy.pushsvc.util.AppPackageUtil;

/**
 * The app's entry to the push service, started by the launch task TailPushInitTask: the push
 * manager is set up for the test or the release server, and the token it gets is logged.
 */
public class PushApi {

    private static final String TAG = "PushApi";

    public static final PushApi INSTANCE = new PushApi();

    private boolean mPushTestTag;

    public void setPushTestTagOrNot(boolean test) {
        mPushTestTag = test;
    }

    public void init() {
        Context context = BasicConfig.getInstance().getAppContext();
        PushMgr mgr = PushMgr.getInstace();
        if (mPushTestTag) {
            mgr.setTestFlag();
        }
        mgr.init(context, new YYPushToken.IYYPushTokenCallback() {
            @Override
            public void onSuccess(String token) {
                MLog.info(TAG, "push token %s", token);
            }
        }, null, null, AppPackageUtil.getAppVersion(context));
    }
}
