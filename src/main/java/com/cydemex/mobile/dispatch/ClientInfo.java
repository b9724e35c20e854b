/*
 * Process-wide bridge between plugin code and the svc channel. A single ClientInfo, built on first
 * access through the holder class, owns an SvcImpl that was given the ClientInfo itself as its
 * receive listener. Outgoing bytes go through sendRawData to the channel under an appid. Incoming
 * data returns through onReceive, which wraps it in a Packet and posts it on the plugin bus. init
 * and uninit (or release) open and close the channel, and the header, uid and version helpers
 * supply request metadata.
 */
package com.cydemex.mobile.dispatch;

import app.host.HeaderProvider;
import app.proto.Event;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.communicate.svc.Packet;
import com.duowan.lovebase.communicate.svc.SvcChannel;
import com.duowan.cydemex.PluginBus;
import com.duowan.cydemex.playmodel.PlatformModel;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.bizmodel.login.LoginManager;
import com.duowan.cydemex.util.VersionUtils;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.bridge.svc.SvcImpl;

/**
 * svc数据分发
 */
public class ClientInfo implements SvcChannel.ReceiveListener {

    /**
     * Set once in the private constructor, so every caller of the singleton shares this one
     * channel.
     */
    private final SvcChannel channel;
    /**
     * The JVM initializes InstanceHolder, and so builds the one ClientInfo, only when getInstance
     * first reads INSTANCE.
     */
    private static class InstanceHolder {
        private static ClientInfo INSTANCE = new ClientInfo();
    }

    private ClientInfo() {
        // Passing this as the listener routes whatever the channel receives into onReceive.
        channel = new SvcImpl(this);
    }

    public static ClientInfo getInstance() {
        LogInjectManager.info("Inject_LovePluginSvcDispatcher", "getInstance");
        return InstanceHolder.INSTANCE;
    }

    public static ClientInfo get() {
        return getInstance();
    }

    /**
     * The header that says which client sends a packet: the platform info.
     */
    public Event getClientId() {
        return getPlatformInfo();
    }

    public long getUid() {
        return LoginManager.getUserId();
    }

    public void init() {
        LogInjectManager.info("Inject_LovePluginSvcDispatcher", "init");
        channel.init();
    }

    public void uninit() {
        LogInjectManager.info("Inject_LovePluginSvcDispatcher", "uninit");
        channel.uninit();
    }

    /** Closes the svc channel (uninit), as the plugin entry's terminate names it. */
    public void release() {
        uninit();
    }

    public Event getPlatformInfo() {
        LogInjectManager.info("Inject_LovePluginSvcDispatcher", "getPlatformInfo");
        PlatformModel model = LoveModelManager.getModel2(PlatformModel.class);
        // 取到model直接用plugin的，没有的话用原框架的默认header
        if (model != null) {
            return model.getPlatformInfoValue();
        }
        // The HeaderProvider lookup runs twice. When no provider exists the result is null, and
        // getClientId and buildHeader pass that null on unchanged.
        return DartsApi.getDartsNullable(HeaderProvider.class) != null ? DartsApi.getDartsNullable(HeaderProvider.class).getDefaultPbHeaders() : null;
    }

    /** The pb header of a request: the platform info that getPlatformInfo gives. */
    public Event buildHeader() {
        return getPlatformInfo();
    }

    public static String getClientVersion() {
        LogInjectManager.info("Inject_LovePluginSvcDispatcher", "getClientVersion");
        String clientVersion = VersionUtils.getVersionName(BasicConfig.getInstance().getAppContext());
        Logger.debug("LovePluginSvcDispatcher", "getClientVersion:%s", clientVersion);
        return clientVersion;
    }

    /** The app's version code (its package's versionCode) as text. */
    public static String getVersionCode() {
        android.content.Context context = BasicConfig.getInstance().getAppContext();
        try {
            // Reads this app's own package info. A failed lookup yields an empty string instead of
            // an exception.
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public void sendRawData(int appid, byte[] data) {
        LogInjectManager.info("Inject_LovePluginSvcDispatcher", "sendRawData", appid, data);
        Logger.info("LovePluginSvcDispatcher", "sendTransmitData appid:%d", appid);
        // The appid selects the service the bytes are addressed to, and the data goes to the
        // channel as is.
        channel.send(appid, data);
    }

    @Override
    public void onReceive(int appid, byte[] data) {
        LogInjectManager.info("Inject_LovePluginSvcDispatcher", "onReceive", appid, data);
        // Each received buffer becomes one Packet that keeps its appid, so bus subscribers can
        // tell services apart.
        PluginBus.INSTANCE.get().post(new Packet(appid, data));
    }

    public int getSvcConnectState() {
        LogInjectManager.info("Inject_LovePluginSvcDispatcher", "getSvcConnectState");
        return channel.getCurrentState();
    }
}
