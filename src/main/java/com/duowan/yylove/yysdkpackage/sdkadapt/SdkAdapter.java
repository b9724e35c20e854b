/*
 * Static setup for the app's SDK modules. Loading the class routes log output from the protocol
 * and media libraries into MLog through the adapter loggers. initAppCommonInfo hands the UDB id,
 * key and number, plus a files directory, to AppCommonInfo. initYYSdk starts the login, login UI,
 * IM, service, media watch and channel singletons, and initUdb starts the UDB SDK on its own. The
 * private constructor means the class is used only through its static members.
 */
package com.duowan.yylove.yysdkpackage.sdkadapt;

import android.support.annotation.NonNull;

import com.duowan.mobile.utils.YLog;
import com.duowan.cydemex.yysdkpackage.AppCommonInfo;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.duowan.yylove.yysdkpackage.im.YYIm;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.yysdkpackage.login.UdbApi;
import com.duowan.cydemex.yysdkpackage.login.ui.LoginUIApi;
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi;
import com.duowan.yylove.yysdkpackage.svc.SvcApi;
import com.yy.mediaframework.utils.YMFLog;

import java.io.File;

public class SdkAdapter {
    private static final String TAG = "SdkAdapter";

    public static final String UDB_APPID = "YOUR_UDB_APPID";
    private static final String UDB_APPKEY = "YOUR_UDB_APPKEY";
    /**
     * Passed as the last argument to AppCommonInfo.init, after the UDB id and key.
     */
    private static final String UDB_NUM = "5580";


    private static SdkLogger sdkLogger = new SdkLogger();
    private static YVideoLibLogger vLibLogger = new YVideoLibLogger();
    private static YVideoPlayerLogger yVideoPlayerLogger = new YVideoPlayerLogger();
    static {
        YLog.registerLogger(sdkLogger);
        com.bratevik.utils.YLog.registerLogger(sdkLogger);
        com.yy.mediaframework.utils.YMFLog.registerLogger(vLibLogger);
        com.yy.mediaframework.utils.YMFLog.registerLogger(yVideoPlayerLogger);
    }


    /**
     * The IM module's app id. The tree does not hold the real one (the UDB ids above are scrubbed
     * the same way); the IM stand-in takes any number.
     */
    public static final String IM_APPID = "1";

    /** The YY SDK with this app's IM app id. */
    public static void initYYSdk() {
        initYYSdk(IM_APPID);
    }

    /**
     * Starts each module on its shared instance in the order written. Only the IM module takes a
     * parameter, which is imAppId.
     */
    public static void initYYSdk(String imAppId){
        LoginApi.INSTANCE.init();
        LoginUIApi.getInstance().init();
        YYIm.getInstance().initIm(imAppId);
        SvcApi.INSTANCE.init();
        MediaWatchApi.INSTANCE.init();
        ChannelApi.INSTANCE.init();
    }

    /**
     * filesDir is passed on as its absolute path string. configId and filesDir are marked
     * non-null; appDesc is forwarded unchecked.
     */
    public static void initAppCommonInfo(@NonNull File filesDir, String appDesc, @NonNull String configId){
        AppCommonInfo.INSTANCE.init(UDB_APPID, UDB_APPKEY, filesDir.getAbsolutePath(), appDesc, configId, UDB_NUM);
    }

    private SdkAdapter(){};

    public static void initUdb(){
        UdbApi.INSTANCE.initUdbSdk();
    }
}
