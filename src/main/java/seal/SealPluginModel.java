/*
 * Channel model for the seal service. It builds FtsSealMessage requests and sends them with
 * sendPb. Replies and notices arriving in onReceive are routed by uri to handlers, most of which
 * post EventBus events. Two maps link the calls: propsById, filled by a successful seal-info reply
 * and read when a payment is priced, and pendingPayments, which carries a payment's props id and
 * seal id from request to reply. onCreate asks for the switch state, and onDestroy clears the
 * caches.
 */
package seal;

import gift.props.PropsResponse;

import app.proto.ServiceAck;
import app.proto.Event;
import app.proto.PayParam;
import app.proto.SealNoticeBody;
import app.proto.FtsSealMessage;
import app.proto.MySealInfoReq;
import app.proto.MySealInfoResp;
import app.proto.SealSwitchReq;
import app.proto.SealSwitchResp;
import app.proto.PayForSealReq;
import app.proto.PayForSealResp;
import app.proto.SealResult;
import app.proto.PropsItem;

import app.plugin2.ChannelModel;

import android.text.TextUtils;
import android.util.Pair;

import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp;
import com.duowan.cydemex.playmodel.PlatformModel;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.EventBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/*
圣印插件。
 */
public class SealPluginModel extends ChannelModel {

    // 圣印信息
    private Set seals = new HashSet();
    /**
     * Props cached by propId from successful seal-info replies; until one arrives, payForSeal
     * prices every prop at 0.
     */
    private Map propsById = new HashMap();
    /**
     * An entry is added when a payment is sent and removed when its reply arrives, whatever that
     * reply contains.
     */
    private Map pendingPayments = new HashMap(); // pay request id to (props id, seal id)
    /**
     * Starts true, so isSwitchOpen reports open until a 5016 reply says otherwise.
     */
    private boolean switchOpen = true;

    /**
     * Looks the model up in LoveModelManager on each call.
     */
    public static SealPluginModel getInstance() {
        return LoveModelManager.getModel(SealPluginModel.class);
    }

    private Event	getPlatformInfo() {
        // When PlatformModel is unavailable, an empty Event is sent instead, so every request
        // still carries a platformInfo.
        PlatformModel platformModel = (PlatformModel) getModel(PlatformModel.class);
        if (platformModel != null) {
            return platformModel.getPlatformInfo();
        }
        return new Event();
    }


    private PropsItem getProp(int propId) {
        // Returns null when the prop has not been cached yet.
        return (PropsItem) propsById.get(propId);
    }

    /**
     * Asks for the current user's seal props; the reply handled under 5002 fills propsById, which
     * payForSeal reads for prices.
     */
    public void sendMySealInfoReq() {
        FtsSealMessage noticeMessage = new FtsSealMessage();

        noticeMessage.uri = 5001;
        noticeMessage.version = 1;
        MySealInfoReq mySealInfoReq = new MySealInfoReq();
        long uid = getLogin().getUid();
        mySealInfoReq.uid = uid;

        noticeMessage.mySealInfoReq = mySealInfoReq;

        noticeMessage.platformInfo = getPlatformInfo();

        int appId = SvcApp.FtsSeal.getAppid();
        getLogger().warn("LovePluginSealModel", "sendMySealInfoReq appId: %d, uid: %d", appId, uid);

        // 发送请求
        sendPb(appId, 5001, noticeMessage);
    }

    private void onSealNotice(FtsSealMessage msg) {
    }
    // 处理圣印信息更新通知
    private void onSealUpdateNotice(FtsSealMessage msg) {
        // Only notices that carry a broadcast are forwarded, and their payload is posted
        // unchanged.
        if (msg != null && msg.broadcast != null) {
            EventBus.getInstance().post(new gift.props.SealBroadcastEvent(msg.broadcast.payload));
        }
    }

    // 处理圣印信息回包通知
    private void onMySealInfoResp(FtsSealMessage msg) {
        // Every outcome posts one PropsResponse: code -2 when the reply body is missing, -1 when
        // its result is missing, and otherwise the server's code and message, with items and extra
        // only on code 0.
        MySealInfoResp mySealInfoResp = msg.mySealInfoResp;
        if (mySealInfoResp != null) {
            getLogger().warn("LovePluginSealModel", "onGetMySealInfoResp getMySealInfoResp");
            SealResult result = mySealInfoResp.result;
            if (result != null) {
                if (result.code == 0) {
                    EventBus.getInstance().post(
                            new gift.props.PropsResponse(result.code, result.msg, mySealInfoResp.items, mySealInfoResp.extra));
                    // The cache is filled after the event is posted. An item with the same propId
                    // overwrites the earlier one, and props absent from a later reply stay cached.
                    for (PropsItem item : mySealInfoResp.items) {
                        propsById.put(item.propId, item);
                    }
                } else {
                    EventBus.getInstance().post(
                            new PropsResponse(result.code, result.msg, null, null));
                }
            } else {
                EventBus.getInstance().post(
                        new PropsResponse(-1, "[客户端]收到的回包为空", null, null));
            }
        } else {
            EventBus.getInstance().post(
                    new PropsResponse(-2, "[客户端]收到的回包为空，-2", null, null));
        }
    }


    // 购买圣印道具
    public void payForSeal(String sessionId, long anchorUid, long sealId, int seatPos, int payTypes, int propsId, int propsCount) {

        FtsSealMessage noticeMessage = new FtsSealMessage();

        noticeMessage.uri = 5005;
        noticeMessage.version = 1;
        // nanoTime gives the request id that the 5006 handler looks up. The pending entry is
        // stored before sending, so the reply can find it.
        noticeMessage.requestId = System.nanoTime();
        pendingPayments.put(noticeMessage.requestId, new Pair(propsId, sealId));

        noticeMessage.platformInfo = getPlatformInfo();

        PayForSealReq payForSealReq = new PayForSealReq();
        payForSealReq.sessionId = sessionId;
        payForSealReq.targetUid = anchorUid;
        payForSealReq.sealId = sealId;
        payForSealReq.seatPos = seatPos;
        payForSealReq.sealType = payTypes;

        PayParam prop = new PayParam();
        prop.count = propsCount;
        PropsItem item = getProp(propsId);
        // The cached price is multiplied by ten: a cached price of 5 sends 50, and an uncached
        // prop sends 0.
        prop.price = item != null ? item.price * 10 : 0;
        prop.propId = propsId;

        payForSealReq.prop = prop;
        noticeMessage.payForSealReq = payForSealReq;

        // 发送请求
        sendPb(SvcApp.FtsSeal.getAppid(), 5005, noticeMessage);
    }

    private void onPayForSealResp(FtsSealMessage msg) {
        PayForSealResp payForSealResp = msg.payForSealResp;
        // The pending entry is removed first, so it is dropped even when the reply lacks a body or
        // result and no event is posted.
        Pair props = (Pair) pendingPayments.remove(msg.requestId);

        if (payForSealResp == null) {
            return;
        }

        SealResult result = payForSealResp.result;
        if (result == null) {
            return;
        }

        getLogger().warn("LovePluginSealModel", "onPayForSealResp payForSealResp code: %d", result.code);
        // Without a matching pending entry, for example after onDestroy cleared the map, the props
        // id and seal id are reported as 0.
        long sealId = 0;
        int propsId = 0;

        if (props != null) {
            // The pair holds a boxed Integer and Long, as stored by payForSeal, so these unboxing
            // casts match.
            propsId = (int) props.first;
            sealId = (long) props.second;
        }
        EventBus.getInstance().post(new gift.props.PayForSealResponseEvent(result, payForSealResp.seatPos, propsId, sealId, payForSealResp.targetUid));
    }

    /**
     * Returns the cache map itself, so callers see later updates and the clear in onDestroy.
     */
    public Map<Integer, PropsItem> getPropsById() {
        return propsById;
    }

    // 状态开关控制
    private void onPrilaRio(final FtsSealMessage msg) {
        // Messages without a switch reply leave switchOpen unchanged.
        if (msg == null) {
            return;
        }
        SealSwitchResp switchResp = msg.switchResp;
        if (switchResp == null) {
            return;
        }

        switchOpen = switchResp.isOpen;
        getLogger().warn("LovePluginSealModel", "onGetPrilaRio isOpen：%b msg:%s", switchOpen, switchResp.msg);
    }

    public boolean isSwitchOpen() {
        return switchOpen;
    }

    /**
     * Sends an empty switch request; the reply handled under 5016 sets switchOpen.
     */
    public void requestSealSwitch() {
        FtsSealMessage noticeMessage = new FtsSealMessage();

        noticeMessage.uri = 5015;
        noticeMessage.version = 1;
        noticeMessage.switchReq = new SealSwitchReq();

        noticeMessage.platformInfo = getPlatformInfo();
        int appId = SvcApp.FtsSeal.getAppid();
        getLogger().warn("LovePluginSealModel", "requestSealSwitch appId: %d", appId);

        // 发送请求
        sendPb(appId, 5015, noticeMessage);
    }

    // 显示购买道具的tip
    private void onBuySealPropNotice(FtsSealMessage msg) {
        if (msg == null) {
            return;
        }

        SealNoticeBody noticeBody = msg.noticeBody;
        if (noticeBody == null) {
            return;
        }

        String tip = noticeBody.mobileTipMsg;
        getLogger().warn("LovePluginSealModel", "onBuySealPropNotice -> mobileTipMsg ：%s", tip);

        // Null or empty tips are logged but not posted.
        if (!TextUtils.isEmpty(tip)) {
            EventBus.getInstance().post(new gift.props.BuySealPropNoticeEvent(tip));
        }
    }

    // 道具发放通知
    private void onMagicBeanIssued(ServiceAck msg) {
        // This notice comes from the broadcast app id as uri 1032, not from the seal service.
        if (msg == null || msg.magicBean == null) {
            return;
        }

        getLogger().debug("test_seal_notify", "onGetIssueMagicBeanNotice:%s", msg.magicBean);
        EventBus.getInstance().post(new gift.props.MagicBeanIssuedEvent(msg.magicBean));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getLogger().warn("LovePluginSealModel", "onCreate");
        // The switch state is requested as soon as the model is created.
        requestSealSwitch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLogger().warn("LovePluginSealModel", "onDestroy");

        // Once pendingPayments is cleared, payment replies still in flight post zero props and
        // seal ids, and payments price at 0 until the props are fetched again.
        this.seals.clear();
        this.propsById.clear();
        this.pendingPayments.clear();
    }

    /* socket data */

    @Override
    public void onReceive(int appId, byte[] data) {
        // Only the seal and broadcast app ids are handled, and null data is ignored, so any other
        // packet does nothing.
        if (appId == SvcApp.FtsSeal.getAppid() && data != null) {
            try {
                // The data is unpacked before parsing. Any exception thrown while parsing or
                // handling is caught below and logged, so it does not leave onReceive.
                FtsSealMessage msg = FtsSealMessage.parse(this.unpackData2(data));
                getLogger().warn("LovePluginSealModel", "->onReceive FtsSealSv uri= %d", msg.uri);
                getLogger().debug("LovePluginSealModel", "->onReceive FtsSealSv msg=" + msg);
                // Uris not listed here, the request uris included, are ignored.
                switch (msg.uri) {
                    case 5004:
                        onSealNotice(msg);
                        break;
                    case 5007:
                        onSealUpdateNotice(msg);
                        break;
                    case 5002:
                        onMySealInfoResp(msg);
                        break;
                    case 5006:
                        onPayForSealResp(msg);
                        break;
                    case 5008:
                        onBuySealPropNotice(msg);
                        break;
                    case 5016:
                        onPrilaRio(msg);
                        break;
                }
            } catch (Exception e) {
                getLogger().info("LovePluginSealModel", "->onReceive FtsSealSv error" + e);
            }
        } else if (appId == SvcApp.FtsBroadcast.getAppid() && data != null) {
            try {
                ServiceAck msg = ServiceAck.parse(this.unpackData2(data));
                getLogger().warn("LovePluginSealModel", "->onReceive FtsBroadcast uri= %d", msg.uri);
                // Only uri 1032 is handled on the broadcast channel.
                switch (msg.uri) {
                    case 1032:
                        onMagicBeanIssued(msg);
                        break;
                }
            } catch (Exception e) {
                getLogger().info("LovePluginSealModel", "->onReceive FtsBroadcast error" + e);
            }
        }
    }
}
