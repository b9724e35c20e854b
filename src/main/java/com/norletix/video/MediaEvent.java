/*
 * Decodes the marshalled payloads that the media library attaches to its events into plain objects
 * with public fields. Each event class overrides unmarshall to call the base unmarshall first and
 * then pop its own fields one after another, so the pop order in each method is the wire order:
 * moving, adding or dropping one pop shifts every field after it. Each event is itself the
 * Marshallable being read, which is why the four static helpers are always handed this. They read
 * the counted maps and lists that several events share.
 */
package com.norletix.video;

import com.bratevik.base.Marshallable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The events of the media library (see ChannelSessionCallbackImp.onMediaEvent for their numbers).
 * Each payload starts with its event type (MediaBaseEvent) and holds the fields below in their
 * order, in Marshallable's layout: ids and times as 8 bytes, other numbers as 4, strings and byte
 * strings with their length, maps and lists as a 4-byte count followed by their entries.
 */
public class MediaEvent {

    /** Link states of METAudioLinkStatus and METVideoLinkStatus (logined). */
    public static final int MET_CONNECT = 0;
    /**
     * logined is kept exactly as read, so a value other than these four passes through unchanged.
     */
    public static final int MET_CONNECTED = 1;
    public static final int MET_DISCONNECTED = 2;
    public static final int MET_SERVER_REJECT = 3;

    /**
     * Reads a 4-byte count and then that many key/value pairs, each key popped before its value.
     * Java evaluates put's arguments left to right, which keeps that order. A count of 0 or below
     * reads nothing more and gives an empty map. A repeated key keeps the later value, so the map
     * can hold fewer entries than the count. Example: count 2, then 1, 30, 2, 40 gives {1=30,
     * 2=40} after 20 bytes.
     */
    static Map<Integer, Integer> popIntMap(Marshallable m) {
        Map<Integer, Integer> map = new HashMap<>();
        for (int n = m.popInt(); n > 0; n--) {
            map.put(m.popInt(), m.popInt());
        }
        return map;
    }

    /**
     * Same layout as popIntMap, but each value is a length-prefixed string read with popString16,
     * so the entries are not of fixed size.
     */
    static Map<Integer, String> popIntStrMap(Marshallable m) {
        Map<Integer, String> map = new HashMap<>();
        for (int n = m.popInt(); n > 0; n--) {
            map.put(m.popInt(), m.popString16());
        }
        return map;
    }

    /**
     * Both key and value are popString16 strings. A repeated key keeps its last value.
     */
    static Map<String, String> popStrMap(Marshallable m) {
        Map<String, String> map = new HashMap<>();
        for (int n = m.popInt(); n > 0; n--) {
            map.put(m.popString16(), m.popString16());
        }
        return map;
    }

    /**
     * Unlike the maps, a list keeps every element in order, duplicates included: count 3, then 5,
     * 5, 9 gives [5, 5, 9]. A count of 0 or below gives an empty list.
     */
    static List<Integer> popIntList(Marshallable m) {
        List<Integer> list = new ArrayList<>();
        for (int n = m.popInt(); n > 0; n--) {
            list.add(m.popInt());
        }
        return list;
    }

    /** The statistics of one stream: key to value. */
    public static class StreamStat {
        /**
         * METMediaStat replaces this map with popIntMap's result instead of filling it, so the
         * starting empty map is dropped on decoding.
         */
        public Map<Integer, Integer> dataMap = new HashMap<>();
    }

    /** One channel of a speaker's stream: whether it carries video, and its metadata. */
    public static class ChannelConfig {
        public boolean hasVideo;
        /**
         * METMediaNotifyStreamConfig replaces this map during decoding, and a config read from a
         * payload never keeps the starting one.
         */
        public Map<Integer, Integer> metaData = new HashMap<>();
    }

    /**
     * One speaker's entry inside METMediaNotifyStreamConfig: subSid (8 bytes), appId (4), then a
     * counted list of channels. channelConfigs is filled in place rather than replaced, so a
     * repeated channel id overwrites the earlier channel.
     */
    public static class SpeakerStreamConfig {
        public long subSid;
        public int appId;
        public Map<Long, ChannelConfig> channelConfigs = new HashMap<>();
    }

    /** Statistics (statType 0 viewer, 1 publisher, 2 viewer loss, 3 publisher loss) with each stream's own. */
    public static class METMediaStat extends MediaBaseEvent {
        /**
         * statType is read first as 4 bytes, then uid as 8; a statType outside the four listed
         * above is stored unchanged.
         */
        public int statType;
        public long uid;
        public Map<Integer, Integer> statMap;
        public Map<Long, StreamStat> streamMap;

        @Override
        public void unmarshall(byte[] data) {
            // Worked size after the base part: statType 4, uid 8, an empty statMap's count 4, a
            // stream count of 1 (4), one stream id 8, its map count 4 and one pair 8, i.e. 40
            // bytes.
            super.unmarshall(data);
            statType = popInt();
            uid = popInt64();
            statMap = popIntMap(this);
            // Each stream entry is an 8-byte id followed by its own counted int map, so this outer
            // count cannot be read with popIntMap. A repeated stream id keeps the last map read.
            streamMap = new HashMap<>();
            for (int n = popInt(); n > 0; n--) {
                StreamStat stat = new StreamStat();
                long streamId = popInt64();
                stat.dataMap = popIntMap(this);
                streamMap.put(streamId, stat);
            }
        }
    }

    /** The stream configs of the speakers an audience member receives, by stream key. */
    public static class METMediaNotifyStreamConfig extends MediaBaseEvent {
        public Map<Long, SpeakerStreamConfig> streamKeyToConfig;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            streamKeyToConfig = new HashMap<>();
            // Outer loop: one speaker per pass, key first, then its subSid and appId, then its own
            // channel count.
            for (int n = popInt(); n > 0; n--) {
                long key = popInt64();
                SpeakerStreamConfig config = new SpeakerStreamConfig();
                config.subSid = popInt64();
                config.appId = popInt();
                // The channel count is read afresh for each speaker, so a speaker with zero
                // channels costs only its 4-byte count and the next key stays aligned.
                for (int c = popInt(); c > 0; c--) {
                    long channelId = popInt64();
                    ChannelConfig channel = new ChannelConfig();
                    // hasVideo is read with popBool, whose width Marshallable decides. This
                    // differs from METVideoLiveNotify, which reads hasVideo as a 4-byte int.
                    channel.hasVideo = popBool();
                    channel.metaData = popIntMap(this);
                    config.channelConfigs.put(channelId, channel);
                }
                streamKeyToConfig.put(key, config);
            }
        }
    }

    /**
     * Two 8-byte ids and then a 4-byte state, 20 bytes after the base part; the same three fields
     * as MediaVideoMsg.MediaSdkReadyInfo.
     */
    public static class METMediaSdkReady extends MediaBaseEvent {
        public long sid;
        public long subsid;
        public int state;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            sid = popInt64();
            subsid = popInt64();
            state = popInt();
        }
    }

    /**
     * streamId, then bitRate and frameRate, 16 bytes; field for field the same as
     * MediaVideoMsg.FpsInfo.
     */
    public static class METMetaData extends MediaBaseEvent {
        public long streamId;
        public int bitRate;
        public int frameRate;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            streamId = popInt64();
            bitRate = popInt();
            frameRate = popInt();
        }
    }

    /**
     * An 8-byte streamId and a 4-byte reason, 12 bytes; reason is stored without checks.
     */
    public static class METNoVideo extends MediaBaseEvent {
        public long streamId;
        public int reason;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            streamId = popInt64();
            reason = popInt();
        }
    }

    /**
     * One 8-byte id and five 4-byte numbers, 28 bytes. width and height come after the three
     * rates, so they are the last two pops.
     */
    public static class METDecodeSlow extends MediaBaseEvent {
        public long streamId;
        public int bitRate;
        public int frameRate;
        public int decodeRate;
        public int width;
        public int height;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            streamId = popInt64();
            bitRate = popInt();
            frameRate = popInt();
            decodeRate = popInt();
            width = popInt();
            height = popInt();
        }
    }

    /**
     * duration comes before frameRate and the three counts; 28 bytes, the same fields as
     * MediaVideoMsg.VideoFrameLossInfo.
     */
    public static class METVideoFrameLoss extends MediaBaseEvent {
        public long streamId;
        public int duration;
        public int frameRate;
        public int playCnt;
        public int netLossCnt;
        public int discardCnt;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            streamId = popInt64();
            duration = popInt();
            frameRate = popInt();
            playCnt = popInt();
            netLossCnt = popInt();
            discardCnt = popInt();
        }
    }

    /**
     * Three 4-byte ints, 12 bytes. ip is kept as one int, not as text.
     */
    public static class METAudioLinkStatus extends MediaBaseEvent {
        public int logined;
        public int ip;
        public int port;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            logined = popInt();
            ip = popInt();
            port = popInt();
        }
    }

    /**
     * Three 8-byte ids (sid, subSid, speakerUid) and then four 4-byte counts, 40 bytes after the
     * base part.
     */
    public static class MEAudioPlayStateNotify extends MediaBaseEvent {
        public long sid;
        public long subSid;
        public long speakerUid;
        public int playFrameCount;
        public int lossFrameCount;
        public int discardFrameCount;
        public int duration;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            sid = popInt64();
            subSid = popInt64();
            speakerUid = popInt64();
            playFrameCount = popInt();
            lossFrameCount = popInt();
            discardFrameCount = popInt();
            duration = popInt();
        }
    }

    /**
     * Only the 8-byte uid. The started and stopped events share this layout and differ only in the
     * event type held in the base part.
     */
    public static class METAudioStreamStarted extends MediaBaseEvent {
        public long uid;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            uid = popInt64();
        }
    }

    public static class METAudioStreamStopped extends MediaBaseEvent {
        public long uid;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            uid = popInt64();
        }
    }

    /**
     * uid is read before sid. Both are 8 bytes, so swapping the two pops would swap the ids
     * without any decoding error.
     */
    public static class METAudioSpeakerStopMic extends MediaBaseEvent {
        public long uid;
        public long sid;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            uid = popInt64();
            sid = popInt64();
        }
    }

    /**
     * uid (8 bytes) and then errorType (4).
     */
    public static class METAudioCapture extends MediaBaseEvent {
        public long uid;
        public int errorType;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            uid = popInt64();
            errorType = popInt();
        }
    }

    /**
     * Only a 4-byte volume and no uid, unlike METAudioRenderVolume and METAudioVolume.
     */
    public static class METAudioCaptureVolume extends MediaBaseEvent {
        public int volume;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            volume = popInt();
        }
    }

    /**
     * Same layout as METAudioVolume, uid then volume; only the event type in the base part tells
     * the two apart.
     */
    public static class METAudioRenderVolume extends MediaBaseEvent {
        public long uid;
        public int volume;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            uid = popInt64();
            volume = popInt();
        }
    }

    /**
     * bpm is popped before power; both are 4 bytes.
     */
    public static class METAudioBeatTrackerValue extends MediaBaseEvent {
        public int bpm;
        public int power;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            bpm = popInt();
            power = popInt();
        }
    }

    /**
     * Declares no fields and keeps the inherited unmarshall, so decoding reads only the base part.
     */
    public static class METAudioBeatTrackerStartFive extends MediaBaseEvent {
    }

    public static class METAudioVolume extends MediaBaseEvent {
        public long uid;
        public int volume;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            uid = popInt64();
            volume = popInt();
        }
    }

    /**
     * Four 4-byte ints and a trailing 8-byte channelId, 24 bytes. appId sits between logined and
     * ip, so this layout cannot be read as METAudioLinkStatus with extra fields after it.
     */
    public static class METVideoLinkStatus extends MediaBaseEvent {
        public int logined;
        public int appId;
        public int ip;
        public int port;
        public long channelId;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            logined = popInt();
            appId = popInt();
            ip = popInt();
            port = popInt();
            channelId = popInt64();
        }
    }

    /**
     * Three 8-byte ids, then a counted int map. The map is read last because its length varies.
     */
    public static class METVideoStreamArrived extends MediaBaseEvent {
        public long publishId;
        public long userGroupId;
        public long streamId;
        public Map<Integer, Integer> metaDatas;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            publishId = popInt64();
            userGroupId = popInt64();
            streamId = popInt64();
            metaDatas = popIntMap(this);
        }
    }

    /**
     * userGroupId comes before streamId, as in METVideoSizeInfo and METVideoStreamClosed.
     */
    public static class METVideoDecoderInfo extends MediaBaseEvent {
        public long userGroupId;
        public long streamId;
        public int type;
        public int codecId;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            userGroupId = popInt64();
            streamId = popInt64();
            type = popInt();
            codecId = popInt();
        }
    }

    /**
     * Two 8-byte ids, then width and height as 4 bytes each, 24 bytes.
     */
    public static class METVideoSizeInfo extends MediaBaseEvent {
        public long userGroupId;
        public long streamId;
        public int width;
        public int height;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            userGroupId = popInt64();
            streamId = popInt64();
            width = popInt();
            height = popInt();
        }
    }

    /**
     * Only the two ids, userGroupId first, 16 bytes.
     */
    public static class METVideoStreamClosed extends MediaBaseEvent {
        public long userGroupId;
        public long streamId;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            userGroupId = popInt64();
            streamId = popInt64();
        }
    }

    /**
     * The widths alternate: appId 4 bytes, uid 8, plr 4. plr is read as an int.
     */
    public static class METVideoDLLossRate extends MediaBaseEvent {
        public int appId;
        public long uid;
        public int plr;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            uid = popInt64();
            plr = popInt();
        }
    }

    /**
     * hasVideo is a 4-byte int here, not popBool as in ChannelConfig, and is stored as read.
     */
    public static class METVideoLiveNotify extends MediaBaseEvent {
        public int appId;
        public long subSid;
        public int hasVideo;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            subSid = popInt64();
            hasVideo = popInt();
        }
    }

    /**
     * module and msgId, then a length-prefixed byte string.
     */
    public static class METMediaToSignal extends MediaBaseEvent {
        public int module;
        public int msgId;
        public byte[] data;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            module = popInt();
            msgId = popInt();
            // The field data has the same name as the parameter, so this. is required. Without it
            // the popped bytes would go to the parameter and the field would stay null.
            this.data = popBytes();
        }
    }

    /**
     * appId, then a counted list whose order and duplicates are kept as sent.
     */
    public static class METVideoCodeRateLevels extends MediaBaseEvent {
        public int appId;
        public List<Integer> codeRates;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            codeRates = popIntList(this);
        }
    }

    /**
     * Three 4-byte ints: appId, codeRate and result, in that order.
     */
    public static class METVideoCodeRateChanged extends MediaBaseEvent {
        public int appId;
        public int codeRate;
        public int result;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            codeRate = popInt();
            result = popInt();
        }
    }

    /**
     * Two 8-byte ids and a 4-byte state; the same layout as METMediaSdkReady, told apart only by
     * event type.
     */
    public static class METAudioState extends MediaBaseEvent {
        public long sid;
        public long subSid;
        public int state;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            sid = popInt64();
            subSid = popInt64();
            state = popInt();
        }
    }

    /**
     * A single 4-byte state.
     */
    public static class METVideoRenderStatus extends MediaBaseEvent {
        public int state;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            state = popInt();
        }
    }

    /**
     * groupId first, then streamId, both 8 bytes.
     */
    public static class METVideoStreamStarted extends MediaBaseEvent {
        public long groupId;
        public long streamId;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            groupId = popInt64();
            streamId = popInt64();
        }
    }

    /**
     * Five 4-byte ints, 20 bytes, with appId first and result last.
     */
    public static class METCodeRateLevelSuggest extends MediaBaseEvent {
        public int appId;
        public int recvNum;
        public int recvRange;
        public int rtt;
        public int result;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            recvNum = popInt();
            recvRange = popInt();
            rtt = popInt();
            result = popInt();
        }
    }

    /**
     * A single 4-byte status.
     */
    public static class METVideoPublishStatus extends MediaBaseEvent {
        public int status;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            status = popInt();
        }
    }

    /**
     * lossRate precedes rtt; both are 4 bytes.
     */
    public static class METVideoUplinkLossRate extends MediaBaseEvent {
        public int lossRate;
        public int rtt;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            lossRate = popInt();
            rtt = popInt();
        }
    }

    /**
     * Two 8-byte ids, then flvId and status as 4 bytes each, 24 bytes.
     */
    public static class METFlvOverHttpLinkStatus extends MediaBaseEvent {
        public long uid;
        public long publishId;
        public int flvId;
        public int status;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            uid = popInt64();
            publishId = popInt64();
            flvId = popInt();
            status = popInt();
        }
    }

    /**
     * Three 8-byte ids and then two maps, ints before strings. Each map carries its own count, so
     * an empty int map is just a 4-byte zero in front of the string map.
     */
    public static class METAnchorBroadcastData extends MediaBaseEvent {
        public long uid;
        public long userGroupId;
        public long streamId;
        public Map<Integer, Integer> intDatas;
        public Map<Integer, String> strDatas;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            uid = popInt64();
            userGroupId = popInt64();
            streamId = popInt64();
            intDatas = popIntMap(this);
            strDatas = popIntStrMap(this);
        }
    }

    /**
     * appId, then a counted int map of statistics items.
     */
    public static class METPerSecVideoP2PStat extends MediaBaseEvent {
        public int appId;
        public Map<Integer, Integer> statItems;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            statItems = popIntMap(this);
        }
    }

    /**
     * Only a counted int map; a count of 0 gives an empty map.
     */
    public static class METAudioDiagnoseRes extends MediaBaseEvent {
        public Map<Integer, Integer> mapDiagnoseRes;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            mapDiagnoseRes = popIntMap(this);
        }
    }

    /**
     * appId, then two length-prefixed strings, businessId before programId.
     */
    public static class METServerRecordRes extends MediaBaseEvent {
        public int appId;
        public String businessId;
        public String programId;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            businessId = popString16();
            programId = popString16();
        }
    }

    /**
     * sid and subSid, then a byte string. As in METMediaToSignal, this. keeps the bytes in the
     * field rather than in the parameter.
     */
    public static class MEtSignalBroadcast extends MediaBaseEvent {
        public long sid;
        public long subSid;
        public byte[] data;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            sid = popInt64();
            subSid = popInt64();
            this.data = popBytes();
        }
    }

    /**
     * This field is named appid, where the other events use appId.
     */
    public static class METDynamicBitRate extends MediaBaseEvent {
        public int appid;
        public long uid;
        public int bitrate;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appid = popInt();
            uid = popInt64();
            bitrate = popInt();
        }
    }

    /**
     * port, then status, both 4 bytes.
     */
    public static class METRtmpServerStatus extends MediaBaseEvent {
        public int port;
        public int status;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            port = popInt();
            status = popInt();
        }
    }

    /**
     * extraInfo is a variable-length string and is read last.
     */
    public static class METRtmpClientStatus extends MediaBaseEvent {
        public long streamId;
        public int status;
        public String extraInfo;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            streamId = popInt64();
            status = popInt();
            extraInfo = popString16();
        }
    }

    /**
     * streamId, then a string-to-string map read with popStrMap.
     */
    public static class METRtmpMetaData extends MediaBaseEvent {
        public long streamId;
        public Map<String, String> metaData;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            streamId = popInt64();
            metaData = popStrMap(this);
        }
    }

    /**
     * The payload after the base part is one length-prefixed byte string, the frame.
     */
    public static class METVideoEncodedFrame extends MediaBaseEvent {
        public byte[] frame;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            frame = popBytes();
        }
    }

    /**
     * Three 4-byte ints: appId, status and resCode.
     */
    public static class METRtmpStreamRes extends MediaBaseEvent {
        public int appId;
        public int status;
        public int resCode;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            status = popInt();
            resCode = popInt();
        }
    }

    /**
     * appId, then a flag read with popBool.
     */
    public static class METMediaNotifyBroadcastGroup extends MediaBaseEvent {
        public int appId;
        public boolean isNewBroadCastGroup;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            isNewBroadCastGroup = popBool();
        }
    }

    /**
     * Two 4-byte ints and then two 8-byte ids, 24 bytes.
     */
    public static class METForwardStatus extends MediaBaseEvent {
        public int appId;
        public int status;
        public long publishId;
        public long subSid;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            status = popInt();
            publishId = popInt64();
            subSid = popInt64();
        }
    }

    /**
     * The order is publishId, streamId, userGroupId, with streamId before userGroupId, unlike
     * METVideoStreamArrived. Reusing that event's pops here would swap those two ids.
     */
    public static class METVideoMetaData extends MediaBaseEvent {
        public long publishId;
        public long streamId;
        public long userGroupId;
        public Map<Integer, Integer> metaDatas;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            publishId = popInt64();
            streamId = popInt64();
            userGroupId = popInt64();
            metaDatas = popIntMap(this);
        }
    }

    /**
     * appId, then status, both 4 bytes.
     */
    public static class METRtmpPublishStatus extends MediaBaseEvent {
        public int appId;
        public int status;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            status = popInt();
        }
    }

    /**
     * No fields and the inherited unmarshall, so only the base part is read.
     */
    public static class METRequestIFrame extends MediaBaseEvent {
    }

    /**
     * A single flag read with popBool.
     */
    public static class METLowDelayEncodeMode extends MediaBaseEvent {
        public boolean lowDelayMode;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            lowDelayMode = popBool();
        }
    }

    /**
     * A single length-prefixed string.
     */
    public static class METRtmpPublishInfo extends MediaBaseEvent {
        public String info;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            info = popString16();
        }
    }

    /**
     * An 8-byte streamId and a 4-byte playDelay.
     */
    public static class METVideoPlayDelay extends MediaBaseEvent {
        public long streamId;
        public int playDelay;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            streamId = popInt64();
            playDelay = popInt();
        }
    }

    /**
     * Only a counted int map of app configs.
     */
    public static class METUninstallSDK extends MediaBaseEvent {
        public Map<Integer, Integer> appConfigs;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appConfigs = popIntMap(this);
        }
    }

    /**
     * A single 4-byte value.
     */
    public static class METPublisherPtsAdjustVal extends MediaBaseEvent {
        public int adjustVal;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            adjustVal = popInt();
        }
    }

    /**
     * Each Vod event begins with the url string, so where its numbers start depends on that
     * string's length.
     */
    public static class METVodStateChange extends MediaBaseEvent {
        public String url;
        public int state;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            url = popString16();
            state = popInt();
        }
    }

    /**
     * url, then percent as a 4-byte int.
     */
    public static class METVodBufferingChange extends MediaBaseEvent {
        public String url;
        public int percent;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            url = popString16();
            percent = popInt();
        }
    }

    /**
     * totalTime is read as 8 bytes, not 4.
     */
    public static class METVodTotalTime extends MediaBaseEvent {
        public String url;
        public long totalTime;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            url = popString16();
            totalTime = popInt64();
        }
    }

    /**
     * playedTime, like totalTime, is read as 8 bytes.
     */
    public static class METVodPlayedTimeChange extends MediaBaseEvent {
        public String url;
        public long playedTime;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            url = popString16();
            playedTime = popInt64();
        }
    }

    /**
     * cacheTime is 8 bytes after the url.
     */
    public static class METVodCacheTimeChange extends MediaBaseEvent {
        public String url;
        public long cacheTime;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            url = popString16();
            cacheTime = popInt64();
        }
    }

    /**
     * url, then width and height as 4 bytes each.
     */
    public static class METVodVideoSize extends MediaBaseEvent {
        public String url;
        public int width;
        public int height;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            url = popString16();
            width = popInt();
            height = popInt();
        }
    }

    /**
     * status comes right after url and before the three 8-byte ids.
     */
    public static class METVodVideoStreamStatus extends MediaBaseEvent {
        public String url;
        public int status;
        public long uid;
        public long groupId;
        public long streamId;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            url = popString16();
            status = popInt();
            uid = popInt64();
            groupId = popInt64();
            streamId = popInt64();
        }
    }

    /**
     * url, then errorCode and then statusCode.
     */
    public static class METVodError extends MediaBaseEvent {
        public String url;
        public int errorCode;
        public int statusCode;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            url = popString16();
            errorCode = popInt();
            statusCode = popInt();
        }
    }

    /**
     * A single 4-byte stamp.
     */
    public static class METMedia2SignalPing extends MediaBaseEvent {
        public int stamp;

        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            stamp = popInt();
        }
    }
}
