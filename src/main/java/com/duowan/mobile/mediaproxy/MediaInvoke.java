/*
 * Each public factory starts a fresh Pack, pushes its arguments in parameter order with the typed
 * push that fits each one, and seals the bytes with an event type through to(). Pack's one-letter
 * methods each push a single value and return the same Pack, so a factory's chain of calls is the
 * byte layout of its event. any() chooses the push by the value's runtime type, which lets maps,
 * ChannelMetaData and VideoLayout values nest inside an event. No state is kept between calls,
 * because every factory builds its own Pack.
 */
package com.duowan.mobile.mediaproxy;

import com.bratevik.base.Marshallable;
import com.yy.mediaframework.render.VideoRenderNotify;

import java.util.List;
import java.util.Map;

/**
 * The calls of the channel session into the media library. Each call is one event: its type and
 * its arguments packed in order (Marshallable's layout; maps as a count and then key and value
 * pairs), handed to ChannelSession.handleInvoke. Types below 200 are commands, which the library
 * answers with 1 when done; types from 200 are queries, answered with the value asked for.
 */
public class MediaInvoke {

    /**
     * Named event types; the other factories give their type as a literal inside to(), and no two
     * factories share a type number.
     */
    public static final int MIE_CREATE = 1;
    public static final int MIE_RELEASE = 2;
    public static final int MIE_OPEN_MIC = 23;
    public static final int MIE_CLOSE_MIC = 24;
    public static final int MIE_SWITCH_CHANNEL_VOICE = 43;
    public static final int MIE_SET_CONFIGS = 52;
    public static final int MIE_IS_MIC_OPENED = 200;
    public static final int MIE_IS_CHANNEL_VOICE_ENABLED = 201;
    public static final int MIE_GET_CONFIG = 202;

    /**
     * The event keeps the array it is given, which is exactly what the Pack had pushed when to()
     * ran.
     */
    public static class MediaInvokeEvent {
        public final int evtType;
        public final byte[] data;

        public MediaInvokeEvent(int evtType, byte[] data) {
            this.evtType = evtType;
            this.data = data;
        }
    }

    /** The metadata of one channel of a published stream: key to value. */
    public static class ChannelMetaData {
        /**
         * any() packs this as a nested map: a count, then each Byte key as a single pushed byte
         * and each Integer value as an int; a null map packs as a count of 0.
         */
        public Map<Byte, Integer> channelMetaData;
    }

    /** Where one stream is placed in a mixed stream. */
    public static class VideoLayout {
        /**
         * any() packs this as five ints in the order x, y, width, height, zOrder, with no count or
         * tag, so adding a field changes the layout of every map that holds one.
         */
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
    }

    /**
     * The order of a chain is the order of the bytes, so swapping two calls in any factory moves
     * every value after them.
     */
    private static final class Pack extends Marshallable {
        Pack i(int v) {
            pushInt(v);
            return this;
        }

        Pack l(long v) {
            pushInt64(v);
            return this;
        }

        Pack z(boolean v) {
            pushBool(v);
            return this;
        }

        /**
         * Floats keep their type only through this method; any() has no float branch and would
         * narrow a Float to an int.
         */
        Pack f(float v) {
            pushFloat(v);
            return this;
        }

        Pack b(byte[] v) {
            pushBytes(v);
            return this;
        }

        Pack s(String v) {
            pushString16(v);
            return this;
        }

        /** A count, then each key and value, packed by their type. */
        Pack m(Map<?, ?> map) {
            // A null map packs the same as an empty one, a count of 0 and no entries; entries
            // follow in the map's own entrySet order.
            pushInt(map == null ? 0 : map.size());
            if (map != null) {
                for (Map.Entry<?, ?> e : map.entrySet()) {
                    // Key and value each go through any(), so a Map<Long, VideoLayout> entry packs
                    // as one int64 key followed by five ints.
                    any(e.getKey()).any(e.getValue());
                }
            }
            return this;
        }

        Pack any(Object v) {
            // The order of the checks matters: Long and Byte are tested before the general Number
            // branch so they keep their int64 and single-byte pushes, and Boolean, which is not a
            // Number, has its own branch.
            if (v instanceof Long) {
                return l((Long) v);
            } else if (v instanceof Byte) {
                pushByte((Byte) v);
                return this;
            } else if (v instanceof Boolean) {
                return z((Boolean) v);
            } else if (v instanceof Number) {
                // Every other Number is narrowed by intValue: an Integer passes unchanged, a Short
                // widens, and a Float or Double loses its fraction, so 2.7f packs as 2.
                return i(((Number) v).intValue());
            } else if (v instanceof ChannelMetaData) {
                return m(((ChannelMetaData) v).channelMetaData);
            } else if (v instanceof VideoLayout) {
                VideoLayout p = (VideoLayout) v;
                return i(p.x).i(p.y).i(p.width).i(p.height).i(p.zOrder);
            }
            // Anything else, Strings included, packs as a string16 of its toString(); null packs
            // as an empty string.
            return s(v == null ? "" : v.toString());
        }

        /**
         * marshall() gives the bytes pushed so far, and they are paired with the event type here.
         */
        MediaInvokeEvent to(int type) {
            return new MediaInvokeEvent(type, marshall());
        }
    }

    /**
     * A new Pack for each factory call, so no event ever carries values pushed by another.
     */
    private static Pack p() {
        return new Pack();
    }

    public static MediaInvokeEvent createInfo(int type) {
        // The type argument is the payload, not the event type: createInfo(5) gives evtType 1
        // (MIE_CREATE) with data holding the int 5.
        return p().i(type).to(MIE_CREATE);
    }

    public static MediaInvokeEvent releaseInfo() {
        return p().to(MIE_RELEASE);
    }

    public static MediaInvokeEvent joinInfo(boolean join, long uid, long sid, long subSid) {
        // join goes first as a bool, then uid, sid and subSid as int64s.
        return p().z(join).l(uid).l(sid).l(subSid).to(3);
    }

    public static MediaInvokeEvent prepareInfo(long uid, long topSid, long subSid, int wanIp, int isp,
            byte[] cookie, int networkType, long imsi) {
        // cookie sits as a byte array between the int fields, and imsi comes last as an int64.
        return p().l(uid).l(topSid).l(subSid).i(wanIp).i(isp).b(cookie).i(networkType).l(imsi).to(4);
    }

    public static MediaInvokeEvent unPrepareInfo() {
        return p().to(5);
    }

    public static MediaInvokeEvent changeSubChannelInfo(long subChannelId, long topChannelId) {
        return p().l(subChannelId).l(topChannelId).to(6);
    }

    public static MediaInvokeEvent enableVadInfo(boolean enable) {
        return p().z(enable).to(7);
    }

    public static MediaInvokeEvent PushOuterAudioData(byte[] audio, int pts, int channel, int sampleRate) {
        return p().b(audio).i(pts).i(channel).i(sampleRate).to(8);
    }

    public static MediaInvokeEvent addRenderFrameBufferInfo(long render) {
        return p().l(render).to(9);
    }

    public static MediaInvokeEvent removeRenderFrameBufferInfo(long render) {
        return p().l(render).to(10);
    }

    public static MediaInvokeEvent startVideoRecordInfo(int recType, byte[] path, int width, long[] uids) {
        // The uid count is pushed before the uids so the reader knows how many int64s follow; uids
        // {7, 9} packs 2, then 7, then 9. uids must not be null, because its length is read.
        Pack pack = p().i(recType).b(path).i(width).i(uids.length);
        for (long uid : uids) {
            pack.l(uid);
        }
        return pack.to(11);
    }

    public static MediaInvokeEvent stopVideoRecordInfo(int recType) {
        return p().i(recType).to(12);
    }

    public static MediaInvokeEvent setVideoWaterMarkInfo(byte[] rgba, int width, int height, int offsetX,
            int offsetY, int origin) {
        // The watermark pixels go first as one byte array, then its size, offsets and origin as
        // ints in this order.
        return p().b(rgba).i(width).i(height).i(offsetX).i(offsetY).i(origin).to(13);
    }

    public static MediaInvokeEvent encoderUpdateInfo(int width, int height, int fps, int keyInterval, int kbps) {
        return p().i(width).i(height).i(fps).i(keyInterval).i(kbps).to(14);
    }

    public static MediaInvokeEvent videoLiveOpenInfo(int quality, long context) {
        return p().i(quality).l(context).to(15);
    }

    public static MediaInvokeEvent videoLiveOpenCustomInfo(long context, int width, int height, int fps, int kbps,
            int cameraType, int torchMode, int rotation, int dropThreshold) {
        return p().l(context).i(width).i(height).i(fps).i(kbps).i(cameraType).i(torchMode).i(rotation)
                .i(dropThreshold).to(16);
    }

    public static MediaInvokeEvent videoLiveStartInfo(int encodeType) {
        return p().i(encodeType).to(17);
    }

    public static MediaInvokeEvent videoLiveStopInfo(int encodeType) {
        return p().i(encodeType).to(18);
    }

    public static MediaInvokeEvent videoLiveCloseInfo() {
        return p().to(19);
    }

    public static MediaInvokeEvent switchCameraInfo(boolean front) {
        return p().z(front).to(20);
    }

    public static MediaInvokeEvent updateWifiInfo(int rssi) {
        return p().i(rssi).to(21);
    }

    public static MediaInvokeEvent updateLbsWanIpInfo(int wanIp, int isp) {
        return p().i(wanIp).i(isp).to(22);
    }

    /** Opens the microphone. */
    public static MediaInvokeEvent openAlvoRio() {
        // Event type MIE_OPEN_MIC with nothing pushed; closeMicphoneInfo and isMicphoneOpenedInfo
        // below are the matching close and query.
        return p().to(MIE_OPEN_MIC);
    }

    public static MediaInvokeEvent closeMicphoneInfo() {
        return p().to(MIE_CLOSE_MIC);
    }

    public static MediaInvokeEvent isMicphoneOpenedInfo() {
        return p().to(MIE_IS_MIC_OPENED);
    }

    public static MediaInvokeEvent startEncodedVideoLive(int encodeType, int param1, int param2, int param3,
            int param4, int param5, int param6) {
        return p().i(encodeType).i(param1).i(param2).i(param3).i(param4).i(param5).i(param6).to(25);
    }

    public static MediaInvokeEvent startEncodedGarneDex(int sampleRate, int channelCount) {
        return p().i(sampleRate).i(channelCount).to(26);
    }

    public static MediaInvokeEvent stopEncodedVideoLive(int encodeType) {
        return p().i(encodeType).to(27);
    }

    public static MediaInvokeEvent stopEncodedGarneDex() {
        return p().to(28);
    }

    public static MediaInvokeEvent pushEncodedAudioData(int sampleRate, int channelCount, byte[] audio) {
        return p().i(sampleRate).i(channelCount).b(audio).to(29);
    }

    public static MediaInvokeEvent pushPcmAudioData(int sampleRate, int pts, byte[] audio, int channelCount) {
        return p().i(sampleRate).i(pts).b(audio).i(channelCount).to(30);
    }

    public static MediaInvokeEvent pushBitrate(int bitrate) {
        return p().i(bitrate).to(31);
    }

    public static MediaInvokeEvent changeAudioEncodeQuality(int quality) {
        return p().i(quality).to(32);
    }

    public static MediaInvokeEvent handleAudioLinkMicSetting(boolean isLinkMic) {
        return p().z(isLinkMic).to(33);
    }

    public static MediaInvokeEvent setPublishRtmpExtraParamInfo(int hashCode, Map<String, String> extraParam) {
        // extraParam goes through m(): a count, then each String key and value as a string16 by
        // way of any(), all after the int hashCode.
        return p().i(hashCode).m(extraParam).to(34);
    }

    public static MediaInvokeEvent operateRtmpClientInfo(long task, int operate, Map<String, String> extraParam) {
        return p().l(task).i(operate).m(extraParam).to(35);
    }

    public static MediaInvokeEvent invokeRtmpServerInfo(boolean isStart, boolean isUdp, Map<String, String> extraParam) {
        // Two bools, isStart before isUdp, then the map.
        return p().z(isStart).z(isUdp).m(extraParam).to(36);
    }

    public static MediaInvokeEvent setFlvParam(int type, long uid, int width, int height, byte[] path, int fps,
            int bitrate) {
        return p().i(type).l(uid).i(width).i(height).b(path).i(fps).i(bitrate).to(37);
    }

    public static MediaInvokeEvent setPublishRtmpParam(Boolean needTls, String domain, String vhost) {
        // A null needTls packs as false, because Boolean.TRUE.equals avoids unboxing null; domain
        // and vhost go straight to s(), so a null String reaches pushString16 unchanged instead of
        // becoming the empty string that any() would use.
        return p().z(Boolean.TRUE.equals(needTls)).s(domain).s(vhost).to(38);
    }

    public static MediaInvokeEvent changeVideoBroadCastGroup(int channelId, long streamId) {
        // The two ids differ in width: channelId is packed as an int and streamId as an int64.
        return p().i(channelId).l(streamId).to(39);
    }

    public static MediaInvokeEvent openVideoStreamInfo(long uid, long sid) {
        return p().l(uid).l(sid).to(40);
    }

    public static MediaInvokeEvent closeVideoStreamInfo(long uid, long sid) {
        return p().l(uid).l(sid).to(41);
    }

    public static MediaInvokeEvent sidForward(int enableOp, long uid, long sid, int linkMic, boolean linkMicOnly,
            long toLinkId) {
        // linkMic is packed as an int and linkMicOnly as a bool, and toLinkId ends the event as an
        // int64.
        return p().i(enableOp).l(uid).l(sid).i(linkMic).z(linkMicOnly).l(toLinkId).to(42);
    }

    public static MediaInvokeEvent switchChannelVoiceInfo(boolean enable) {
        return p().z(enable).to(MIE_SWITCH_CHANNEL_VOICE);
    }

    public static MediaInvokeEvent switchChannelVoiceByUidInfo(long uid, boolean enable) {
        // The same enable flag as switchChannelVoiceInfo, but with an int64 uid in front of it and
        // under its own type, 44.
        return p().l(uid).z(enable).to(44);
    }

    public static MediaInvokeEvent isChannelVoiceEnabledInfo() {
        return p().to(MIE_IS_CHANNEL_VOICE_ENABLED);
    }

    public static MediaInvokeEvent vodPlay(String vid) {
        return p().s(vid).to(45);
    }

    public static MediaInvokeEvent vodPause(String vid, boolean pause) {
        return p().s(vid).z(pause).to(46);
    }

    public static MediaInvokeEvent vodStop(String vid) {
        return p().s(vid).to(47);
    }

    public static MediaInvokeEvent vodSeek(String vid, long seekTime) {
        return p().s(vid).l(seekTime).to(48);
    }

    public static MediaInvokeEvent vodMuteLiveAudio(boolean mute) {
        return p().z(mute).to(49);
    }

    /**
     * vid is packed as a string16, then start and end as int64s.
     */
    public static MediaInvokeEvent vodSetCache(String vid, long start, long end) {
        return p().s(vid).l(start).l(end).to(50);
    }

    public static MediaInvokeEvent notifyRtmpStreamInfo(int type, boolean isStart, Map<String, String> extraParam) {
        return p().i(type).z(isStart).m(extraParam).to(51);
    }

    /** A config key with the value the library should use, for one app id. */
    public static MediaInvokeEvent setConfigsInfo(int appId, Map<Integer, Integer> configs) {
        // configs go through m(), so each Integer key and value is packed as an int after the
        // count.
        return p().i(appId).m(configs).to(MIE_SET_CONFIGS);
    }

    public static MediaInvokeEvent getConfigInfo(int key, int defaultValue) {
        return p().i(key).i(defaultValue).to(MIE_GET_CONFIG);
    }

    public static MediaInvokeEvent audioDiagnoseInfo(int method) {
        return p().i(method).to(53);
    }

    public static MediaInvokeEvent diagnoseAudioIssueInfo(int hintTime) {
        return p().i(hintTime).to(54);
    }

    public static MediaInvokeEvent onNetworkStateChangeInfo(int networkType) {
        return p().i(networkType).to(55);
    }

    public static MediaInvokeEvent viewPlayEvent(long uid, long sid, int plugId, long subSid) {
        return p().l(uid).l(sid).i(plugId).l(subSid).to(56);
    }

    public static MediaInvokeEvent changeCodeRateInfo(int layer, int rate) {
        return p().i(layer).i(rate).to(57);
    }

    public static MediaInvokeEvent onProtoLinkConnectedInfo(int wanIp, long uid) {
        return p().i(wanIp).l(uid).to(58);
    }

    public static MediaInvokeEvent onServiceLinkConnectedInfo() {
        return p().to(59);
    }

    public static MediaInvokeEvent setMixStreamConfig(int streamMode, int width, int height, int bitRate,
            Map<Long, VideoLayout> layout, String remoteUrl) {
        // layout packs as a count, then each Long key as an int64 followed by its five layout
        // ints, and remoteUrl follows the whole map; a single entry packs as 1, key, x, y, width,
        // height, zOrder.
        return p().i(streamMode).i(width).i(height).i(bitRate).m(layout).s(remoteUrl).to(60);
    }

    public static MediaInvokeEvent notifyPlayStatusInfo(long sid, long subSid, int status) {
        return p().l(sid).l(subSid).i(status).to(61);
    }

    public static MediaInvokeEvent SetExtraMetaData(Map<Byte, Integer> data) {
        // Byte keys stay single bytes through any(), and Integer values become ints.
        return p().m(data).to(62);
    }

    public static MediaInvokeEvent setExtraAnchorBroadcastData(Map<Integer, Integer> intData,
            Map<Integer, String> strData) {
        // Two maps packed back to back, each with its own count; the String values in strData pack
        // as string16.
        return p().m(intData).m(strData).to(63);
    }

    public static MediaInvokeEvent setReverbParameter(float dryGain, float wetGain, float roomSize, float decaySec,
            float damping, float width, float wetOnly) {
        // Seven floats in parameter order, all pushed with f(), so none of them is narrowed.
        return p().f(dryGain).f(wetGain).f(roomSize).f(decaySec).f(damping).f(width).f(wetOnly).to(64);
    }

    public static MediaInvokeEvent signal2MediaInfo(int uri, byte[] data) {
        return p().i(uri).b(data).to(65);
    }

    public static MediaInvokeEvent media2SignalPingRes(int netStatus, long lastRecvPacketTs, long sendPingTs,
            long recvPingTs, long ping2yyTime, int lostCount, int vuid, int planId, int lineId, boolean isMobile,
            boolean isConnected) {
        // Eleven values of mixed widths, with ints and int64s interleaved and two bools at the
        // end, all in the order of the parameters.
        return p().i(netStatus).l(lastRecvPacketTs).l(sendPingTs).l(recvPingTs).l(ping2yyTime).i(lostCount)
                .i(vuid).i(planId).i(lineId).z(isMobile).z(isConnected).to(66);
    }

    public static MediaInvokeEvent videoRenderEvent(List<VideoRenderNotify> notifies) {
        // A null list packs as a count of 0, the same as an empty list; each notify then adds four
        // int64s: user group id, stream id, pts and render stamp.
        Pack pack = p().i(notifies == null ? 0 : notifies.size());
        if (notifies != null) {
            for (VideoRenderNotify n : notifies) {
                pack.l(n.mUserGroupId).l(n.mStreamId).l(n.mPts).l(n.mRenderStamp);
            }
        }
        return pack.to(67);
    }

    public static MediaInvokeEvent coefficientOfVariationOfRenderIntervalEvent(long userGroupId, long streamId,
            long intervalMs, double coefficient) {
        // Pack has no double push, so the coefficient goes as its IEEE 754 bits in an int64 slot,
        // and Double.longBitsToDouble turns it back; 1.0 packs as 0x3FF0000000000000.
        return p().l(userGroupId).l(streamId).l(intervalMs).l(Double.doubleToLongBits(coefficient)).to(68);
    }

    public static MediaInvokeEvent onServiceTypeInfo(int type) {
        return p().i(type).to(69);
    }

    public static MediaInvokeEvent setReverbExParameter(float roomSize, float damping, float inputBandwidth,
            float outputRatio, float expansionRatio, float erSize, float lateReverbLevel, float levelForInput,
            float erLevel) {
        return p().f(roomSize).f(damping).f(inputBandwidth).f(outputRatio).f(expansionRatio).f(erSize)
                .f(lateReverbLevel).f(levelForInput).f(erLevel).to(70);
    }

    public static MediaInvokeEvent setChannelMetaData(int appId, long sid, long subSid, boolean forward,
            Map<Long, ChannelMetaData> data) {
        // data nests: a count, then each Long key as an int64 followed by that ChannelMetaData's
        // own count and its byte and int pairs.
        return p().i(appId).l(sid).l(subSid).z(forward).m(data).to(71);
    }

    public static MediaInvokeEvent setAudioSceneMode(int mode) {
        return p().i(mode).to(72);
    }

    public static MediaInvokeEvent getRunningData(int key) {
        // key is the only argument of this query, packed as an int.
        return p().i(key).to(203);
    }

    public static MediaInvokeEvent getActuallyFps() {
        return p().to(204);
    }

    public static MediaInvokeEvent getActuallyBitrate() {
        return p().to(205);
    }

    public static MediaInvokeEvent getPublishInitialBitRate(int isAudioOnly, int guideBitrate) {
        // isAudioOnly is packed with i(), not z(), so it takes an int's place in the bytes, ahead
        // of guideBitrate.
        return p().i(isAudioOnly).i(guideBitrate).to(206);
    }
}
