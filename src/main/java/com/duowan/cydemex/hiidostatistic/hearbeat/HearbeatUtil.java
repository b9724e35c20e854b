/*
 * Static helpers that gather the values used in heartbeat reports: top and sub channel ids, user
 * and compere uid, room state, hdid, source channel, network type, app key and app version. Values
 * read from EngagementModel fall back to 0 or false when no model is registered. The hdid is
 * fetched asynchronously through getHdidSingle and kept in a static field for later calls.
 */
package com.duowan.cydemex.hiidostatistic.hearbeat;

import android.support.annotation.Nullable;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.Utils;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.VersionUtils;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.ixrozo.model.GameLogic;
import com.yy.hiidostatis.api.WellatoSDK;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class HearbeatUtil {

    /**
     * Empty until a getHdidSingle subscription receives an hdid from WellatoSDK.
     */
    private static String mHdid = "";

    /**
     * Read from GameLogic, so unlike the sub sid it does not depend on EngagementModel.
     */
    public static long getTopSid() {
        return GameLogic.INSTANCE.getSid();
    }

    public static long getSubSid() {
        EngagementModel model = getEngagementModel();
        if (model == null) return 0;
        return model.getSubSid();
    }

    public static long getUserId() {
        return LoginApi.INSTANCE.getUid();
    }

    public static long getCompereUid() {
        EngagementModel model = getEngagementModel();
        if (model == null) return 0;
        return model.getCompereUid();
    }

    /**
     * True only when an EngagementModel exists and GameLogic reports being in a channel.
     */
    public static boolean isInRoom() {
        if (getEngagementModel() == null) return false;
        return GameLogic.INSTANCE.isInChannel();
    }

    /**
     * Once the hdid is cached, it is returned at once. Until then, every subscription to the
     * returned Single asks WellatoSDK again and stores whatever it delivers.
     */
    public static Single<String> getHdidSingle() {
        // The cache is checked when this method is called, not on subscribe. A Single built before
        // the cache fills keeps asking the SDK each time it is subscribed.
        if (FP.empty(mHdid)) {
            return Single.create(new SingleOnSubscribe<String>() {
                @Override
                public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                    WellatoSDK.instance().getHdid(GlobalAppManager.application(), new WellatoSDK.HdidReceiver() {
                        @Override
                        public void onHdidReceived(String hdid) {
                            mHdid = hdid;
                            // The Single succeeds only through this callback; nothing here emits
                            // an error.
                            emitter.onSuccess(hdid);
                        }
                    });
                }
            });
        } else {
            return Single.just(mHdid);
        }
    }

    @Deprecated
    public static String getHdid() {
        return WellatoSDK.instance().getHdid(GlobalAppManager.application());
    }

    public static String getSource() {
        return Utils.getAppChannel();
    }


    public static String getNetWork() {
        // The current network type is mapped to a number by TNetworkType and sent as its decimal
        // string.
        return String.valueOf(NetworkUtils.TNetworkType.getValueForWellatoHearbeatReport(NetworkUtils.getNetworkType()));
    }


    public static String getAppKey() {
        return WellatoSDK.instance().getAppKey();
    }

    public static String getAppVersion() {
        return VersionUtils.getLocalName(GlobalAppManager.application());
    }

    @Nullable
    private static EngagementModel getEngagementModel() {
        return GlobalAppManager.getModel(EngagementModel.class);
    }

}
