// Stand-in for the channel SDK wrapper's channel info request (com.yy.mobile.sdkwrapper.valrelin):
// there is no channel server; an update applies the speak mode (property 275) to the channel the
// user is in and answers on the plugin bus as the SDK would, with the request's context.
package com.yy.mobile.sdkwrapper.valrelin;

import com.bratevik.outlet.SessRequest;
import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.garvato.core.channel.ChannelInfo;
import com.yy.core.channel.MobileChannelInfo;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import chinfo.UpdateChannelInfoEvent;
import plugin.DreamerPluginHolder;

public class ChannelInfoRequester {
    private static final short SPEAK_MODE = 275;
    private static final ChannelInfoRequester INSTANCE = new ChannelInfoRequester();

    public static ChannelInfoRequester instance() {
        return INSTANCE;
    }

    public void requestChInfoReq(long topSid, long subSid, Map<Short, byte[]> props, String context) {
        ChannelInfo info = ChannelApi.Factory.get().getCurrentChannelInfo();
        int resCode = 1;
        if (info.topSid == topSid && info.subSid == subSid) {
            byte[] mode = props.get(SPEAK_MODE);
            if (mode != null) {
                String number = new String(mode, StandardCharsets.UTF_8);
                for (MobileChannelInfo.SpeakModal modal : MobileChannelInfo.SpeakModal.values()) {
                    if (String.valueOf(modal.number()).equals(number)) {
                        info.channelMode = modal == MobileChannelInfo.SpeakModal.MicQueue ? ChannelInfo.ChannelMode.MicQueue_Mode
                                : modal == MobileChannelInfo.SpeakModal.ChairModal ? ChannelInfo.ChannelMode.ADMIN_Mode
                                : ChannelInfo.ChannelMode.Free_Mode;
                    }
                }
            }
            resCode = 0;
        }
        DreamerPluginHolder.getInstance().post(new UpdateChannelInfoEvent(context, resCode,
                SessRequest.ReqType.SESS_UPDATE_CHANNEL_INFO_REQ));
    }
}
