/*
 * Fetches an animated emoticon list from the app-center service and turns seated guests' emoticons
 * into SVGA URLs posted on a plugin bus. requestAnimEmoticonList builds an Envelope10, and
 * sendRequest stamps it before sending. Data that arrives through onReceive is filtered by the
 * AppCenter appid, unpacked and parsed; a revision 3332 reply with index 0 replaces prefix and
 * emoticons. onAnimEmoticonOnSeat reads that state through getSvgaUrl, so it posts nothing until a
 * list has been stored. Events reach the model through a PluginEventProxy that is bound in
 * onEventBind.
 */
package plugin;

import events.AnimEmoticonListRequestEvent;
import events.InfoHolderArgs;

import app.appinfo.AppInfo;
import app.channel.service.ChannelServiceDelegate;
import app.event.args.AnimEmoticonOnSeatEventArgs;
import log.LovePluginLog;
import app.plugin2.ChannelModel;
import app.proto.Envelope10;
import app.proto.IndexMessage2;
import app.proto.KeyInfo3;
import app.proto.Rect2;
import app.proto.SessionReport;
import app.proto.Size;
import app.proto.UserProfile;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.EventBus;
import com.cydemex.gameapi.SvcApp;
import com.cydemex.mobile.model.CydeMexGamePluginModel;

/**
 * @className: AppCenterModel
 * @classDescription: 插件Model
 */
public class AppCenterModel extends ChannelModel {

    /**
     * Written together with emoticons only by a successful list reply. Read by getSvgaUrl to build
     * URLs.
     */
    private String prefix;
    private UserProfile[] emoticons;

    private EventBinder eventBinder;

    private void onProtocolResponse(byte[] data) {
        try {
            // Parse and handling errors are logged and swallowed, so one bad packet does not break
            // later ones.
            Envelope10 svcData = Envelope10.parseFrom(data);
            LovePluginLog.infoFormat("LovePluginAppCenterModel", "onAppCenterProtocol, uri: %d", svcData.revision);
            int uri = svcData.revision;
            // Every other revision is ignored after it is logged.
            if (uri == 3332) {
                handleEmoticonListResp(svcData);
            }

        } catch (Throwable e) {
            LovePluginLog.errorWithThrowable("LovePluginAppCenterModel", "onAppCenterProtocol error.", e);
        }
    }

    private void handleEmoticonListResp(Envelope10 svcData) {
        Rect2 rect2 = svcData.rect;
        IndexMessage2 index = rect2.indexMessage;
        LovePluginLog.infoFormat("LovePluginAppCenterModel", "onGetAnimEmoticonListResp code:%d prefix:%s", index.index, rect2.prefix);
        // A nonzero index keeps the previously stored list, so a failed reply does not clear
        // cached URLs.
        if (index.index == 0) {
            prefix = rect2.prefix;
            emoticons = rect2.emoticons;
        }
    }

    /**
     * Fills revision, version, timestamp (the sub-channel id) and header in place, then hands the
     * message to sendPb under the AppCenter appid. Callers only set the body.
     */
    private void sendRequest(int uri, Envelope10 svcData) {
        svcData.revision = uri;
        svcData.version = 1;
        svcData.timestamp = ChannelServiceDelegate.INSTANCE.subSid();
        svcData.header = AppInfo.INSTANCE.platformInfo();
        sendPb(SvcApp.AppCenter.getAppid(), uri, svcData);
    }

    /**
     * Returns prefix + "/" + path for the first emoticon with a matching id. For example, prefix
     * "p" and path "a.svga" give "p/a.svga". Returns null when there is no list or no match.
     */
    public String getSvgaUrl(long emoticonId){
        // the list may not have been received yet
        if (emoticons == null) {
            return null;
        }
        for (UserProfile emoticon : emoticons){
            if (emoticon.id == emoticonId){
                StringBuilder sb = new StringBuilder();
                sb.append(prefix).append("/").append(emoticon.path);
                return sb.toString();
            }
        }
        return null;
    }

    /**
     * Walks the guest seats from the current key info. Each seat whose emoticon has a positive id
     * and a known URL gets one AnimEmoticonOnSeatEventArgs, posted on the "plugin_cydemex" bus
     * with its array position as the seat index. Null seats, extras or emoticons are skipped.
     */
    public void onAnimEmoticonOnSeat(InfoHolderArgs args) {
        KeyInfo3 keyInfo = CydeMexGamePluginModel.getInstance().getKeyInfo();
        if (keyInfo != null && keyInfo.guestSeats != null){
            for (int index = 0; index < keyInfo.guestSeats.length; index++){
                SessionReport report = keyInfo.guestSeats[index];
                if (report == null)
                    continue;
                if (report.extras == null)
                    continue;
                UserProfile emoticon = report.extras.emoticon;
                if (emoticon == null)
                    continue;

                if (emoticon.id > 0){
                    String svgaUrl = getSvgaUrl(emoticon.id);
                    // An id that is not in the stored list, or a list that has not arrived yet,
                    // produces no event for that seat.
                    if (svgaUrl == null)
                        continue;
                    LovePluginLog.infoFormat("LovePluginAppCenterModel", "onAnimEmoticonOnSeat svgaUrl:%s index:%d", svgaUrl, index);
                    AnimEmoticonOnSeatEventArgs eventArgs = new AnimEmoticonOnSeatEventArgs(emoticon.id,
                            svgaUrl, index);
                    ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(eventArgs);
                }

            }
        }
    }

    public void onEmoticonTrigger(AnimEmoticonListRequestEvent event) {
        requestAnimEmoticonList();
    }

    /**
     * Send failures are logged rather than thrown, because this runs from an event callback.
     */
    public void requestAnimEmoticonList() {
        try {
            LovePluginLog.info("LovePluginAppCenterModel", "sendGetAnimEmoticonListReq");
            Size size = new Size();
            Envelope10 svcData = new Envelope10();
            svcData.size = size;
            sendRequest(3331, svcData);
        } catch (Exception exception) {
            LovePluginLog.errorWithThrowable("LovePluginAppCenterModel", "sendGetAnimEmoticonListReq", exception);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LovePluginLog.info("LovePluginAppCenterModel", "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LovePluginLog.info("LovePluginAppCenterModel", "onDestroy");
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The proxy is created once and reused on later binds.
        if (null == eventBinder) {
            eventBinder = new PluginEventProxy();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // The binder is kept after unbinding, so a later onEventBind reuses the same instance.
        if (null != eventBinder) {
            eventBinder.unBindEvent();
        }
    }

    @Override
    public void onReceive(int appid, byte[] data) {
        // Data for other appids and null data are ignored before unpacking.
        if (SvcApp.AppCenter.getAppid() != appid) {
            return;
        }
        if (data == null) {
            return;
        }
        byte[] packet = unpackData2(data);
        onProtocolResponse(packet);
    }

}
