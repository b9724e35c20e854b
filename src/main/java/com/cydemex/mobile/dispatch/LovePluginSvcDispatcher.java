/*
 * Wraps one shared SvcCore channel for a plugin's custom data. Outgoing payloads, tagged with an
 * appid, and the init, uninit and state calls all go to that channel, while incoming payloads
 * arrive through onReceive and are reposted on the plugin bus as SvcReceiveEvent.
 */
package com.cydemex.mobile.dispatch;

import app.wire.Header;

import app.api.NetworkHeadersProvider;

import com.duowan.lovebase.communicate.svc.SvcCore;
import com.duowan.lovebase.communicate.svc.SvcReceiveEvent;
import com.duowan.cydemex.PluginBus;
import com.duowan.cydemex.playmodel.PlatformModel;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.AppVersionUtil;

public class LovePluginSvcDispatcher implements SvcCore.Listener {

    private final SvcCore svc;

    private LovePluginSvcDispatcher() {
        // The bridge gets this instance as its listener, so that data it receives reaches
        // onReceive.
        svc = new com.cydemex.mobile.bridge.svc.SvcBridge(this);
    }

    public static LovePluginSvcDispatcher getInstance() {
        return LovePluginSvcDispatcher.SingletonHolder.instance;
    }
    private static class SingletonHolder {

        /**
         * Built on the first getInstance call, and class initialization builds it only once.
         */
        private static LovePluginSvcDispatcher instance = new LovePluginSvcDispatcher();
    }

    public static String getClientVersion() {
        String clientVersion = AppVersionUtil.getVersionName(BasicConfig.getInstance().getAppContext());
        // Logs the version at warn level on every call.
        Logger.warn("LovePluginSvcDispatcher", "getClientVersion:%s", clientVersion);
        return clientVersion;
    }
    /**
     * 获取请求头，优先使用 PlatformModel 提供的
     * @return Header
     */
    public Header getHeaders() {
        PlatformModel platformModel = ModelRegistry.getModel(PlatformModel.class);
        // A registered PlatformModel always supplies the header; the default headers are used only
        // when no such model is registered.
        if (platformModel != null)
            return platformModel.getPlatformParams();
        return DartsApi.getDartsNullable(NetworkHeadersProvider.class).getDefaultPbHeaders();
    }

    public int getCurrentState() {
        return svc.getCurrentState();
    }

    public void init() {
        svc.init();
    }

    /**
     * 传输自定义数据
     *
     * @param appid   业务号
     * @param payload 传输的内容
     */
    public void sendTransmitData(int appid, byte[] payload) {
        Logger.info("LovePluginSvcDispatcher", "sendTransmitData appid:%d", appid);
        svc.send(appid, payload);
    }

    public void uninit() {
        svc.uninit();
    }

    @Override
    public void onReceive(int appid, byte[] payload) {
        // Subscribers get received data only through the plugin bus, with the appid and payload
        // passed on as they arrived.
        PluginBus.INSTANCE.get().post(new SvcReceiveEvent(appid,payload));
    }
}
