/*
 * Receives Billboard service packets, turns each one into an event on the "plugin_cydemex" plugin
 * bus, and sends Billboard requests. onReceive keeps only packets whose app id is the Billboard
 * app id, unpacks them and passes the bytes to handleBillboardProtocol. That method parses a
 * BillboardPacket and picks one handler from the packet's uri. Each handler reads its own
 * sub-message, logs it and posts an event; the hours rank and hours diff handlers also store the
 * count in rankingValue and hoursDiff. Outgoing requests carry only an empty sub-message, and
 * sendBillboardProtocol fills in the shared header before sending.
 */
package com.duowan.cydemex.model;

import app.proto.RoomHeadlines;
import proto.RoomHourlyContribution;
import proto.RoomLast7DayContribution;
import proto.RoomHeadlinesReq;
import app.proto.ResponseStatus;
import proto.RoomContribution;
import proto.BillboardPacket;
import proto.HoursUpdateBroadcast;
import app.proto.DiffInfo;
import app.proto.ItemRecord;
import app.proto.CharmBillboardResponse;
import proto.HoursDiffReq;
import proto.HoursDiffResp;
import app.proto.CountedMessage;

import event.RoomContributionUpdateEventArgs;
import app.event.args.RoomHourlyContributionUpdateEventArgs;
import app.event.args.RoomLast7DayContributionUpdateEventArgs;
import app.event.args.RoomHeadlinesEvent;
import app.event.args.BroadcastEventArgs;
import app.event.args.CharmBillboardAckEventArgs;
import app.event.args.FortuneBillboardAckEventArgs;
import app.event.args.BillboardDiffEvent;
import app.event.args.HoursRankingQueriedEventArgs;

import app.svc.ProtoSvcModel;

import base.CydeMexBaseModel;
import com.duowan.lovebase.utils.quartzcountdown.CountdownTimer;
import com.cydemex.mobile.dispatch.ClientInfo;
import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.EventBus;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.env.SvcApp;

import java.util.ArrayList;

/**
 * Handles Billboard service traffic. It sends requests with a shared header and turns incoming
 * packets into events on the plugin_cydemex bus. It also keeps the last hours ranking and the last
 * hours diff.
 */
public class PluginBillboardModel extends CydeMexBaseModel {
    /**
     * 最后一次查询的时长排行
     */
    private int rankingValue;
    /**
     * 最后一次查询的时长排行差值
     */
    private int hoursDiff;
    /**
     * Ticks are only logged. When the timer this listener is given to stops, the listener sends
     * the hours diff request, so each finished countdown leads to one new query.
     */
    private CountdownTimer.CountdownListener countdownListener = new CountdownTimer.CountdownListener() {
        @Override
        public void onStopped(CountdownTimer timer) {
            com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_LovePluginBillboardModel$1",new Object[]{"onStopped",timer});
            Logger.debug("LovePluginBillboardModel", "onStopped");
            // The reply is read by handleHoursDiffResp, which handleBillboardProtocol reaches
            // through uri 1046.
            sendQueryHoursDiffReq();
        }

        @Override
        public void onTic(CountdownTimer timer, final long millisRemaining) {
            com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_LovePluginBillboardModel$1",new Object[]{"onTic",timer,new Long(millisRemaining)});
            // Rounds the remaining milliseconds to whole seconds for the log line only. For
            // example, 2499 ms gives 2.499f and rounds to 2, while 2500 ms gives 2.5f and rounds
            // half up to 3.
            Logger.debugFormat("LovePluginBillboardModel", "remainSecond %d", (long) Math.round(millisRemaining / 1000.0f));
        }
    };

    /**
     * Chooses the event class from packet.type and passes the whole response on unchanged. Type 2
     * becomes FortuneBillboardAckEventArgs, type 3 becomes CharmBillboardAckEventArgs, and any
     * other type is logged and dropped without an event.
     */
    private void handleSendBillboardRequestAck(BillboardPacket protocol) {
        LogInjectManager.info("Inject_LovePluginBillboardModel",new Object[]{"onSendGetBillboardRequestAck",protocol});
        final CharmBillboardResponse packet = protocol.resp;
        // The message and its array lengths are built only when debug logging is on, so normal
        // runs skip the string work.
        if (Logger.isDebugEnabled()) {
            Logger.debug("LovePluginBillboardModel",
                    "sendGetBillboardRequest ack, type=" + packet.type + ",count=" + packet.records.length + "," + packet.subRecords.length);
        }
        switch (packet.type) {
            case 2:
                ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new FortuneBillboardAckEventArgs(packet));
                break;
            case 3:
                ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new CharmBillboardAckEventArgs(packet));
                break;
            default:
                Logger.info("LovePluginBillboardModel", "unsupported type in billboard, type=" + packet.type);
                break;
        }
    }

    /**
     * Every outgoing request goes through here. The header fields are written into the caller's
     * packet, so callers set only their sub-message. Version is always 1. The ssid is read from
     * CydeMexPluginModel at send time and the uid from ClientInfo. The packet is then sent under
     * the Billboard app id, which is the same id onReceive checks for.
     */
    private void sendBillboardProtocol(int uri, BillboardPacket protocol) {
        LogInjectManager.info("Inject_LovePluginBillboardModel",new Object[]{"sendBillboardProtocol",new Integer(uri),protocol});
        // The uri is written into the packet itself and is also passed separately to sendPb.
        protocol.uri = uri;
        protocol.version = 1;
        protocol.ssid = CydeMexPluginModel.getInstance().getCurrentSsid();
        protocol.uid = ClientInfo.get().getUid();
        super.sendPb(SvcApp.Billboard.getAppid(), uri, protocol);
    }

    /**
     * Sends an empty HoursDiffReq under uri 1045. Any result is posted later by
     * handleHoursDiffResp, not returned here.
     */
    private void sendQueryHoursDiffReq() {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_LovePluginBillboardModel",new Object[]{"sendQueryHoursDiffReq"});
        Logger.info("LovePluginBillboardModel", "sendQueryHoursDiffReq ");
        BillboardPacket protocol = new BillboardPacket();
        protocol.hoursDiffReq = new HoursDiffReq();
        sendBillboardProtocol(1045, protocol);
    }

    /**
     * Builds a text form of the headlines for logging only. A null argument returns "null" instead
     * of throwing, because handleRoomHeadlines logs whatever the packet held.
     */
    private String headlinesToString(RoomHeadlines headlines){
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_LovePluginBillboardModel",new Object[]{"headlinesToString",headlines});
        if (null == headlines){
            return "null";
        }

        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("sendUid:").append(headlines.sendUid).append(",");
        builder.append("sendNick:").append(headlines.sendNick).append(",");
        builder.append("sendAvatar:").append(headlines.sendAvatar).append(",");
        builder.append("recvUid:").append(headlines.recvUid).append(",");
        builder.append("recvNick:").append(headlines.recvNick).append(",");
        builder.append("propsId:").append(headlines.propsId).append(",");
        builder.append("propsName:").append(headlines.propsName).append(",");
        builder.append("propsIcon:").append(headlines.propsIcon).append(",");
        builder.append("propsCount:").append(headlines.propsCount).append(",");
        builder.append("propsCombo:").append(headlines.propsCombo).append(",");
        builder.append("combo:").append(headlines.combo).append(",");
        builder.append("countdown:").append(headlines.countdown).append(",");
        // The last field has no trailing comma, so the output looks like
        // {sendUid:1,...,expireTime:0}.
        builder.append("expireTime:").append(headlines.expireTime);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Parsing and every handler run inside one try block. A bad byte array, or a null sub-message
     * read inside a handler, is logged as an error and the packet is dropped, so the exception
     * never reaches the caller of onReceive.
     */
    private void handleBillboardProtocol(byte[] data) {
        LogInjectManager.info("Inject_LovePluginBillboardModel",new Object[]{"onBillBoardProtocol",data});
        try {
            final BillboardPacket protocol = BillboardPacket.parseFrom(data);
            if (Logger.isDebugEnabled()) {
                Logger.debugFormat("LovePluginBillboardModel", "onBillBoardProtocol, uri: %d", protocol.uri);
            }
            // A uri with no case falls to default and is ignored without any log.
            switch (protocol.uri) {
                case 1002:
                    handleSendBillboardRequestAck(protocol);
                    break;
                // 房间头条
                case 1058:
                    // A packet without headlinesAck is skipped and posts no event.
                    if (null == protocol.headlinesAck){
                        break;
                    }
                    handleRoomHeadlines(protocol.headlinesAck.headlines);
                    break;
                case 1057:
                    // Uri 1057 also needs a respCode of 0 before it is passed on. Uri 1058 has no
                    // status check, yet both paths reach the same handler.
                    if (null == protocol.headlinesInfo || protocol.headlinesInfo.meta.respCode != 0){
                        break;
                    }
                    handleRoomHeadlines(protocol.headlinesInfo.headlines);
                    break;
                case 1050:
                    handleBillboardInfoDiffResp(protocol);
                    break;
                case 1048:
                    handleRoomContributionBroadcast(protocol);
                    break;
                case 1047:
                    handleLiveUserRankNotice(protocol);
                    break;
                case 1046:
                    handleHoursDiffResp(protocol);
                    break;
                case 1043:
                    handleQueryHoursRankResp(protocol);
                    break;
                case 1044:
                    handleHoursUpdateBroadcast(protocol);
                    break;
                case 1054:
                    handleRoomHourlyContributionBroadcast(protocol);
                    break;
                case 1055:
                    handleRoomLast7DayContributionBroadcast(protocol);
                    break;
                default:
                    break;
            }
        } catch (Throwable t) {
            Logger.error("LovePluginBillboardModel", "onBillBoardProtocol error.", t);
        }
    }

    /**
     * Posts a BillboardDiffEvent that carries both diffInfo and the packet's context. In the
     * verbose log, -1 stands in for each value of a fortune, subFortune or charm block that is
     * missing, so a partial DiffInfo can still be logged.
     */
    private void handleBillboardInfoDiffResp(BillboardPacket protocol) {
        LogInjectManager.info("Inject_LovePluginBillboardModel",new Object[]{"onGetBillboardInfoDiffResp",protocol});
        DiffInfo diffInfo = protocol.diffInfo;
        // A packet without diffInfo only writes an info log and posts nothing.
        if(diffInfo!=null){
            Logger.verbose("LovePluginBillboardModel", "onGetBillboardInfoDiffResp nick = %s, avatar = %s \n" +
                            "fortuneBillboardInfo: rank = %s diff = %s, myValue = %s \n" +
                            "subFortuneBillboardInfo: rank = %s diff = %s, myValue = %s \n" +
                            "charmBillboardInfo: rank = %s diff = %s, myValue = %s",
                    diffInfo.nick, diffInfo.avatar,
                    diffInfo.fortune != null ? diffInfo.fortune.minValue : -1L, diffInfo.fortune != null ? diffInfo.fortune.maxValue : -1L, diffInfo.fortune != null ? diffInfo.fortune.step : -1L,
                    diffInfo.subFortune != null ? diffInfo.subFortune.minValue : -1L , diffInfo.subFortune != null ? diffInfo.subFortune.maxValue : -1L, diffInfo.subFortune != null ? diffInfo.subFortune.step : -1L,
                    diffInfo.charm != null ? diffInfo.charm.minValue : -1L, diffInfo.charm != null ? diffInfo.charm.maxValue : -1L, diffInfo.charm != null ? diffInfo.charm.step : -1L);
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new BillboardDiffEvent(diffInfo,protocol.context));
        } else {
            Logger.info("LovePluginBillboardModel", "onGetBillboardInfoDiffResp == null");
        }
    }

    /**
     * Headline packets from uris 1057 and 1058 both arrive here. The event is posted even when
     * roomHeadlines is null, and headlinesToString handles that case for the log.
     */
    private void handleRoomHeadlines(RoomHeadlines roomHeadlines){
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_LovePluginBillboardModel",new Object[]{"onHandleRoomHeadlines",roomHeadlines});
        Logger.info("LovePluginBillboardModel","onHandleRoomHeadlines=" + headlinesToString(roomHeadlines));
        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new RoomHeadlinesEvent(roomHeadlines));
    }

    /**
     * On success the count is stored in hoursDiff before the event goes out, so the field always
     * holds the last successful value. A non-zero respCode returns early and keeps the old value.
     * A count of 5, for example, posts "onHoursDiffQueried" with params [5].
     */
    private void handleHoursDiffResp(BillboardPacket protocol) {
        LogInjectManager.info("Inject_LovePluginBillboardModel",new Object[]{"onHoursDiffResp",protocol});
        HoursDiffResp hoursDiffResp = protocol.hoursDiffResp;
        // hoursDiffResp and its meta are read without null checks. If either is missing, the
        // exception is caught and logged in handleBillboardProtocol.
        ResponseStatus meta = hoursDiffResp.meta;
        Logger.info("LovePluginBillboardModel", "onHoursDiffResp respCode:" + meta.respCode);
        if (meta.respCode != 0) {
            return;
        }
        hoursDiff = hoursDiffResp.count;

        ArrayList<Object> params = new ArrayList<>();
        params.add(hoursDiff);
        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new BroadcastEventArgs("onHoursDiffQueried", params));
        Logger.verbose("LovePluginBillboardModel", "onHoursDiffResp diff %s", hoursDiff);
    }

    /**
     * Maps noticeType to an event. Type 3 posts HoursRankingQueriedEventArgs with the rank, the
     * same event handleQueryHoursRankResp posts, but it does not update rankingValue. Types 1 and
     * 2 post "onRankChangeTip" with true or false first. Type 4 posts "onEnterTop10" with
     * [richNick, rank]. Any other type posts nothing.
     */
    private void handleHoursUpdateBroadcast(BillboardPacket protocol) {
        LogInjectManager.info("Inject_LovePluginBillboardModel",new Object[]{"onHoursUpdateBroadcast",protocol});
        HoursUpdateBroadcast hoursUpdate = protocol.hoursUpdate;
        Logger.info("LovePluginBillboardModel", "onQueryHoursUpdateBroadcast ");
        if (null == hoursUpdate){
            return;
        }
        Logger.verbose("LovePluginBillboardModel", "noticeType:%d, broadcast_update_type:%d, rank:%d, richNick:%s",
                hoursUpdate.noticeType, hoursUpdate.broadcastUpdateType, hoursUpdate.rank, hoursUpdate.richNick);
        if (hoursUpdate.noticeType == 3) {
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new HoursRankingQueriedEventArgs(hoursUpdate.rank));
        } else if (hoursUpdate.noticeType == 1) {
            ArrayList<Object> params = new ArrayList<>();
            params.add(true);
            params.add(hoursUpdate.rank);
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new BroadcastEventArgs("onRankChangeTip", params));
        } else if (hoursUpdate.noticeType == 2) {
            // For example, noticeType 2 with rank 7 gives params [false, 7].
            ArrayList<Object> params = new ArrayList<>();
            params.add(false);
            params.add(hoursUpdate.rank);
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new BroadcastEventArgs("onRankChangeTip", params));
        } else if (hoursUpdate.noticeType == 4) {
            ArrayList<Object> params = new ArrayList<>();
            params.add(hoursUpdate.richNick);
            params.add(hoursUpdate.rank);
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new BroadcastEventArgs("onEnterTop10", params));
        }
    }

    /**
     * Same pattern as handleHoursDiffResp: a non-zero respCode leaves rankingValue as it was, and
     * success stores hoursRank.count and then posts it. hoursRank and its status are read without
     * null checks, so a missing value ends up in the catch of handleBillboardProtocol.
     */
    private void handleQueryHoursRankResp(BillboardPacket protocol) {
        LogInjectManager.info("Inject_LovePluginBillboardModel",new Object[]{"onQueryHoursRankResp",protocol});
        CountedMessage hoursRank = protocol.hoursRank;
        ResponseStatus status = hoursRank.status;
        Logger.info("LovePluginBillboardModel", "onQueryHoursRankResp respCode:" + status.respCode);
        if (status.respCode != 0) {
            return;
        }
        rankingValue = hoursRank.count;
        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new HoursRankingQueriedEventArgs(rankingValue));
        Logger.verbose("LovePluginBillboardModel", "onQueryHoursRankResp ranking %s", rankingValue);
    }

    /**
     * 房间GF每小时贡献广播
     */
    private void handleRoomHourlyContributionBroadcast(BillboardPacket protocol){
        // Copies sid, ssid and rank into the event unchanged. A packet without hourlyContribution
        // posts nothing.
        LogInjectManager.info("Inject_LovePluginBillboardModel",new Object[]{"onRoomHourlyContributionBroadcast",protocol});
        RoomHourlyContribution roomContribution = protocol.hourlyContribution;
        if (null != roomContribution){
            Logger.verbose("LovePluginBillboardModel", "onRoomHourlyContributionBroadcast sid：%d, ssid: %d ,rank: %d ",
                    roomContribution.sid, roomContribution.ssid, roomContribution.rank);
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new RoomHourlyContributionUpdateEventArgs(roomContribution.sid,roomContribution.ssid,roomContribution.rank));
        }
    }


    /**
     * 房间GF最近7天贡献值广播
     */
    private void handleRoomLast7DayContributionBroadcast(BillboardPacket protocol){
        // Same shape as the hourly handler, but it passes value instead of rank. A missing
        // last7DayContribution posts nothing.
        LogInjectManager.info("Inject_LovePluginBillboardModel",new Object[]{"onRoomLast7DayContributionBroadcast",protocol});
        RoomLast7DayContribution roomContribution = protocol.last7DayContribution;
        if (null != roomContribution){
            Logger.verbose("LovePluginBillboardModel", "onRoomLast7DayContributionBroadcast sid：%d, ssid: %d ,value: %d ",
                    roomContribution.sid, roomContribution.ssid, roomContribution.value);
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new RoomLast7DayContributionUpdateEventArgs(roomContribution.sid,roomContribution.ssid,roomContribution.value));
        }
    }

    /**
     * 请求房间头条数据
     */
    public void getRoomHeadlinesReq() {
        // A public entry point that sends an empty RoomHeadlinesReq under uri 1056. Headline
        // packets that come in on uris 1057 and 1058 are handled by handleRoomHeadlines.
        LogInjectManager.info("Inject_LovePluginBillboardModel",new Object[]{"getRoomHeadlinesReq"});
        Logger.info("LovePluginBillboardModel", "getRoomHeadlinesReq ");
        BillboardPacket protocol = new BillboardPacket();
        protocol.roomHeadlinesReq = new RoomHeadlinesReq();
        sendBillboardProtocol(1056, protocol);
    }

    /**
     * Posts only when kind is 1, timestamp equals the local user's uid from CydeMexPluginModel,
     * and count is at most 10. It then sends "onEnterTop10" with [label, count], the same event
     * name and parameter layout as noticeType 4 in handleHoursUpdateBroadcast.
     */
    public void handleLiveUserRankNotice(BillboardPacket protocol) {
        LogInjectManager.info("Inject_LovePluginBillboardModel",new Object[]{"onLiveUserRankNotice",protocol});
        ItemRecord billUserRank = protocol.liveUserRank;
        Logger.info("LovePluginBillboardModel", "onLiveUserRankNotice");
        if (null != billUserRank){
            Logger.verbose("LovePluginBillboardModel", "NoticeType：%d, uid: %d ,nickName: %s ,rank: %d ",
                    billUserRank.kind, billUserRank.timestamp, billUserRank.label, billUserRank.count);
            // For example, kind 1 for this user with count 10 posts the event, while count 11, a
            // different uid or another kind posts nothing.
            if (billUserRank.kind == 1 && billUserRank.timestamp == CydeMexPluginModel.getMyUid()  && billUserRank.count <= 10){
                Logger.warn("LovePluginBillboardModel" , "TODO 这里使用 onEnterTop10 事件代替，去刷新UI, 看看UI是否有问题！！");
                ArrayList<Object> params = new ArrayList<>();
                params.add(billUserRank.label);
                params.add(billUserRank.count);
                ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new BroadcastEventArgs("onEnterTop10", params));


            }
        }
    }

    /**
     * 房间贡献广播
     */
    public void handleRoomContributionBroadcast(BillboardPacket protocol){
        // Copies sid, ssid and value into RoomContributionUpdateEventArgs unchanged. A packet
        // without roomContribution only writes the info log.
        LogInjectManager.info("Inject_LovePluginBillboardModel",new Object[]{"onRoomContributionBroadcast",protocol});
        RoomContribution roomContribution = protocol.roomContribution;
        Logger.info("LovePluginBillboardModel","onRoomContributionBroadcast");
        if (null != roomContribution){
            Logger.verbose("LovePluginBillboardModel", "sid：%d, ssid: %d ,value: %d ",
                    roomContribution.sid, roomContribution.ssid,roomContribution.value);
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new RoomContributionUpdateEventArgs(roomContribution.sid,roomContribution.ssid,roomContribution.value));
        }

    }

    @Override
    public void onCreate() {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_LovePluginBillboardModel",new Object[]{"onCreate"});
        // The base class's onCreate runs before this model logs its own start.
        super.onCreate();
        Logger.info("LovePluginBillboardModel", "onCreate");
    }

    @Override
    public void onDestroy() {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_LovePluginBillboardModel",new Object[]{"onDestroy"});
        // The base class's onDestroy runs first, and the log line follows it.
        super.onDestroy();
        Logger.info("LovePluginBillboardModel", "onDestroy");
    }

    @Override
    public void onReceive(int appId, byte[] data) {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_LovePluginBillboardModel",new Object[]{"onReceive",new Integer(appId),data});
        // Packets for other app ids and null data are dropped here, before any unpacking or
        // parsing.
        if (SvcApp.Billboard.getAppid() == appId && data != null) {
            // BillboardPacket.parseFrom reads the bytes returned by the base class's unpackData,
            // not the raw data.
            byte[] _data = unpackData(data);
            handleBillboardProtocol(_data);
        }
    }
}
