/*
 * Holds the plain objects that the media SDK hands to its message handlers, and the constant
 * tables that name the keys of their maps. Many of these classes carry the same fields as a
 * MediaEvent class of similar name, without the base event part. A few have no MediaEvent
 * counterpart or add a field of their own. Classes that declare a constructor get no no-argument
 * one, so every field must be given when they are built. The rest start with Java defaults (null
 * for maps, strings and lists unless an initializer is written) and are filled by assignment.
 */
package com.norletix.video;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the media SDK tells its message handlers (IMediaVideo.addMsgHandler): MediaVideoImp sends
 * each as the obj of a Message whose what is the number given where it is sent, e.g. 102 for a
 * VideoStreamInfo, 203 for a MicStateInfo, 212 for an AudioCaptureVolumeInfo. The key classes
 * name the entries of the statistics and metadata maps.
 */
public class MediaVideoMsg {

    /** Viewer statistics (message 123): the totals and each stream's own. */
    public static class VideoViewerStatInfo {
        public long uid;
        /**
         * statMap has no initializer and stays null until it is set, while streamMap starts as an
         * empty map; read statMap only after checking it.
         */
        public Map<Integer, Integer> statMap;
        public Map<Long, StreamStatInfo> streamMap = new HashMap<>();
    }

    /** Publisher statistics (message 124): the totals and each stream's own. */
    public static class VideoPublisherStatInfo {
        public long uid;
        /**
         * As in VideoViewerStatInfo, statMap starts null and streamMap starts empty.
         */
        public Map<Integer, Integer> statMap;
        public Map<Long, StreamStatInfo> streamMap = new HashMap<>();
    }

    /** The stream configs an audience member receives (message 128), by stream key. */
    public static class AudienceStreamConfigInfo {
        /**
         * The map starts empty, so a message with no speakers has an empty map rather than null.
         */
        public Map<Long, SpeakerStreamConfigInfo> streamKeyToConfig = new HashMap<>();
    }

    /**
     * channelConfigs starts empty, but each ChannelConfigInfo's metaData starts null, unlike
     * MediaEvent.ChannelConfig.
     */
    public static class SpeakerStreamConfigInfo {
        public long subSid;
        public int appId;
        public Map<Long, ChannelConfigInfo> channelConfigs = new HashMap<>();
    }

    /**
     * These keys run 1 to 5 and VideoMetaDataKey's run 10 to 13, so the two sets share no number.
     */
    public static class ChannelMetaDataKey {
        public static final int MST_TRANS_RESOLUTION = 1;
        public static final int MST_TRANS_CODE_RATE = 2;
        public static final int MST_TRANS_FRAME_RATE = 3;
        public static final int MST_TRANS_CROP = 4;
        public static final int MST_COPY_STREAM_FROM_CHANNEL = 5;
    }

    /**
     * Starts at 10, above the ChannelMetaDataKey numbers.
     */
    public static class VideoMetaDataKey {
        public static final int MST_VIDEO_CLIENNT_TYPE = 10;
        public static final int MST_VIDEO_ENCODE_TYPE = 11;
        public static final int MST_PUBLISHER_RESERVE_META = 12;
        public static final int MST_PUBLISHER_RESERVE_META6 = 13;
    }

    /**
     * Both this class and ViewerStreamKey use 1 to 10, so a key number alone does not say which
     * entry it is; which stat info the map came in does.
     */
    public static class PublisherStreamKey {
        public static final int MST_VIDEO_ORI_RESOLUTION = 1;
        public static final int MST_VIDEO_ORI_FRAME_RATE = 2;
        public static final int MST_VIDEO_ENCODE_EXP_RESOLUTION = 3;
        public static final int MST_VIDEO_ENCODE_EXP_FRAME_RATE = 4;
        public static final int MST_VIDEO_ENCODE_EXP_BIT_RATE = 5;
        public static final int MST_VIDEO_ENCODE_REAL_RESOLUTION = 6;
        public static final int MST_VIDEO_ENCODE_REAL_FRAME_RATE = 7;
        public static final int MST_VIDEO_ENCODE_REAL_BIT_RATE = 8;
        public static final int MST_VIDEO_ENCODE_DYN_BIT_RATE = 9;
        public static final int MST_VIDEO_SEND_BIT_RATE = 10;
    }

    /**
     * Same numbers as PublisherStreamKey with other meanings.
     */
    public static class ViewerStreamKey {
        public static final int MST_RECV_BIT_RATE = 1;
        public static final int MST_VIDEO_DECODE_RESOLUTION = 2;
        public static final int MST_VIDEO_DECODE_FRAMERATE = 3;
        public static final int MST_VIDEO_DECODE_BITRATE = 4;
        public static final int MST_VIDEO_RECV_FRAME_COUNT = 5;
        public static final int MST_VIDEO_PLAY_LOSS_COUNT = 6;
        public static final int MST_VIDEO_DISCARD_COUNT = 7;
        public static final int MST_VIDEO_RENDER_DISCARD_COUNT = 8;
        public static final int MST_VIDEO_TOTAL_DELAY = 9;
        public static final int MST_VIDEO_WATCH_DELAY = 10;
    }

    /**
     * Keys 1 to 8 for a viewer statMap; they overlap VideoPublisherStatKey's 1 to 7.
     */
    public static class VideoViewerStatKey {
        public static final int MST_VIDEO_DOWNLINK_LOSSRATE = 1;
        public static final int MST_VIEWER_LINK_RTT = 2;
        public static final int MST_VIEWER_VP_IP = 3;
        public static final int MST_ALL_RECV_PACKET_FLOW = 4;
        public static final int MST_FROM_SERVER_PACKET_FLOW = 5;
        public static final int MST_VIDEO_BAD_QUALITY_COUNT = 6;
        public static final int MST_STAY_TIME_IN_20S_CYCLE = 7;
        public static final int MST_USE_VIDEO_CONVERSATION = 8;
    }

    /**
     * The publisher set has 7 keys; MST_APPID is 1 here, while 1 means downlink loss rate in
     * VideoViewerStatKey.
     */
    public static class VideoPublisherStatKey {
        public static final int MST_APPID = 1;
        public static final int MST_PUBLISH_RATE = 2;
        public static final int MST_VIDEO_UPLINK_LOSSRATE = 3;
        public static final int MST_PUBLISHER_LINK_RTT = 4;
        public static final int MST_PUBLISHER_VP_IP = 5;
        public static final int MST_UPLINK_FLOW = 6;
        public static final int MST_PUBLISHER_LOSS_NOTIFY = 7;
    }

    /**
     * A single key; its values are the ViewerLossNotifyValue numbers by the LNK/LNV naming.
     */
    public static class ViewerLossNotifyKey {
        public static final int LNK_VIEWER_LOSS_NOTIFY = 1;
    }

    /**
     * Five values from 0 to 4, with 0 for no loss.
     */
    public static class ViewerLossNotifyValue {
        public static final int LNV_VIEWER_NO_LOSS = 0;
        public static final int LNV_PUBLISHER_LOSS = 1;
        public static final int LNV_VIEWER_NET_LOSS = 2;
        public static final int LNV_VIWER_DECODE_LOSS = 3;
        public static final int LNV_VIEW_OTHER_LOSS = 4;
    }

    /**
     * Three modes numbered 0 to 2.
     */
    public static class ServerRecordMode {
        public static final int SRM_OLD = 0;
        public static final int SRM_CHANNEL = 1;
        public static final int SRM_SPEAKER = 2;
    }

    /**
     * The same three fields as MediaEvent.METMediaSdkReady, with subsid written as subSid.
     */
    public static class MediaSdkReadyInfo {
        public long sid;
        public long subSid;
        public int state;
    }

    /**
     * The same fields as MediaEvent.METMetaData.
     */
    public static class FpsInfo {
        public long streamId;
        public int bitRate;
        public int frameRate;
    }

    public static class NoVideoInfo {
        public long streamId;
        public int reason;
    }

    /**
     * The same six fields as MediaEvent.METDecodeSlow.
     */
    public static class DecodeSlowInfo {
        public long streamId;
        public int bitRate;
        public int frameRate;
        public int decodeRate;
        public int width;
        public int height;
    }

    /**
     * The same six fields as MediaEvent.METVideoFrameLoss.
     */
    public static class VideoFrameLossInfo {
        public long streamId;
        public int duration;
        public int frameRate;
        public int playCnt;
        public int netLossCnt;
        public int discardCnt;
    }

    /**
     * The fields of MediaEvent.METAudioLinkStatus, with logined named state.
     */
    public static class MediaLinkInfo {
        public int state;
        public int ip;
        public int port;
    }

    /**
     * The same seven fields as MediaEvent.MEAudioPlayStateNotify.
     */
    public static class AudioPlayStateNotify {
        public long sid;
        public long subSid;
        public long speakerUid;
        public int playFrameCount;
        public int lossFrameCount;
        public int discardFrameCount;
        public int duration;
    }

    /**
     * Only the two-argument constructor exists. state has no field in METAudioStreamStarted or
     * METAudioStreamStopped, so whoever builds this object supplies it.
     */
    public static class AudioSpeakerInfo {
        public long uid;
        public int state;

        public AudioSpeakerInfo(long uid, int state) {
            this.uid = uid;
            this.state = state;
        }
    }

    public static class AudioSpeakerStopMic {
        public long uid;
        public long sid;

        /**
         * uid comes before sid, as in METAudioSpeakerStopMic. Both are long, so arguments given in
         * the wrong order still compile.
         */
        public AudioSpeakerStopMic(long uid, long sid) {
            this.uid = uid;
            this.sid = sid;
        }
    }

    /**
     * Has no fields, so the message carries only its type.
     */
    public static class PlayAudioStateInfo {
    }

    public static class AudioCaptureErrorInfo {
        public long uid;
        public int errorType;

        /**
         * uid and errorType are stored as given, with no checks.
         */
        public AudioCaptureErrorInfo(long uid, int errorType) {
            this.uid = uid;
            this.errorType = errorType;
        }
    }

    public static class AudioCaptureVolumeInfo {
        public int volume;

        /**
         * The one constructor takes the volume alone, matching METAudioCaptureVolume.
         */
        public AudioCaptureVolumeInfo(int volume) {
            this.volume = volume;
        }
    }

    public static class AudioRenderVolumeInfo {
        public long uid;
        public int volume;

        /**
         * The same pair as METAudioRenderVolume; AudioVolumeInfo below has the same shape.
         */
        public AudioRenderVolumeInfo(long uid, int volume) {
            this.uid = uid;
            this.volume = volume;
        }
    }

    public static class AudioBeatTrackerValueInfo {
        public int bpm;
        public int power;

        /**
         * bpm comes first, then power; both are int, so the compiler cannot catch a swap.
         */
        public AudioBeatTrackerValueInfo(int bpm, int power) {
            this.bpm = bpm;
            this.power = power;
        }
    }

    /**
     * No fields; the message carries only its type.
     */
    public static class AudioBeatTrackerStartFiveInfo {
    }

    public static class AudioVolumeInfo {
        public long uid;
        public int volume;

        public AudioVolumeInfo(long uid, int volume) {
            this.uid = uid;
            this.volume = volume;
        }
    }

    /**
     * The fields of MediaEvent.METVideoLinkStatus, with logined named state.
     */
    public static class VideoLinkInfo {
        public int state;
        public int appId;
        public int ip;
        public int port;
        public long channelId;
    }

    public static class VideoStreamInfo {
        public long publishId;
        public long userGroupId;
        public long streamId;
        /**
         * state has no counterpart in METVideoStreamArrived or METVideoStreamClosed; the sender of
         * message 102 sets it.
         */
        public int state;
        /**
         * Starts null until assigned.
         */
        public Map<Integer, Integer> metaDatas;
    }

    /**
     * The same four fields as MediaEvent.METVideoDecoderInfo.
     */
    public static class VideoDecoderInfo {
        public long userGroupId;
        public long streamId;
        public int type;
        public int codecId;
    }

    /**
     * The same four fields as MediaEvent.METVideoSizeInfo.
     */
    public static class VideoSizeInfo {
        public long userGroupId;
        public long streamId;
        public int width;
        public int height;
    }

    public static class VideoDownlinkPlrInfo {
        public int appId;
        public long uid;
        /**
         * plr is a float here, while METVideoDLLossRate reads it as an int.
         */
        public float plr;

        public VideoDownlinkPlrInfo(int appId, long uid, float plr) {
            this.appId = appId;
            this.uid = uid;
            this.plr = plr;
        }
    }

    public static class VideoliveBroadcastInfo {
        public int appId;
        public long subSid;
        /**
         * hasVideo stays an int, as in METVideoLiveNotify.
         */
        public int hasVideo;

        public VideoliveBroadcastInfo(int appId, long subSid, int hasVideo) {
            this.appId = appId;
            this.subSid = subSid;
            this.hasVideo = hasVideo;
        }
    }

    public static class VideoCodeRateInfo {
        public int appId;
        public List<Integer> codeRates;

        public VideoCodeRateInfo(int appId, List<Integer> codeRates) {
            this.appId = appId;
            // The constructor keeps the list it is given, so later changes to that list show
            // through this field.
            this.codeRates = codeRates;
        }
    }

    public static class VideoCodeRateChange {
        public int appId;
        public int codeRate;
        public int result;

        /**
         * Argument order follows METVideoCodeRateChanged: appId, codeRate, result.
         */
        public VideoCodeRateChange(int appId, int codeRate, int result) {
            this.appId = appId;
            this.codeRate = codeRate;
            this.result = result;
        }
    }

    public static class ChannelAudioStateInfo {
        public long sid;
        public long subSid;
        public int state;

        /**
         * The same three values as MediaEvent.METAudioState, in the same order.
         */
        public ChannelAudioStateInfo(long sid, long subSid, int state) {
            this.sid = sid;
            this.subSid = subSid;
            this.state = state;
        }
    }

    public static class VideoRenderInfo {
        /**
         * Named status here, where METVideoRenderStatus names it state.
         */
        public int status;

        public VideoRenderInfo(int status) {
            this.status = status;
        }
    }

    public static class VideoCodeRateLevelSuggest {
        public int appId;
        public int recvNum;
        public int recvRange;
        public int rtt;
        public int result;

        /**
         * Five ints in the order METCodeRateLevelSuggest reads them; any swap compiles.
         */
        public VideoCodeRateLevelSuggest(int appId, int recvNum, int recvRange, int rtt, int result) {
            this.appId = appId;
            this.recvNum = recvNum;
            this.recvRange = recvRange;
            this.rtt = rtt;
            this.result = result;
        }
    }

    public static class VideoPublishStatus {
        public int status;

        /**
         * A single status, as in METVideoPublishStatus.
         */
        public VideoPublishStatus(int status) {
            this.status = status;
        }
    }

    public static class VideoUplinkLossRateInfo {
        public int lossRate;
        public int rtt;

        /**
         * lossRate comes first, then rtt.
         */
        public VideoUplinkLossRateInfo(int lossRate, int rtt) {
            this.lossRate = lossRate;
            this.rtt = rtt;
        }
    }

    public static class FlvHttpStatusInfo {
        public long uid;
        public long publishId;
        public int flvId;
        public int status;

        /**
         * The two longs come first, then flvId and status, as in METFlvOverHttpLinkStatus.
         */
        public FlvHttpStatusInfo(long uid, long publishId, int flvId, int status) {
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = flvId;
            this.status = status;
        }
    }

    /**
     * Both maps start null until assigned.
     */
    public static class AnchorBroadcastData {
        public long uid;
        public long userGroupId;
        public long streamId;
        public Map<Integer, Integer> intDatas;
        public Map<Integer, String> strDatas;
    }

    /**
     * statItems starts null.
     */
    public static class VideoP2PStatInfo {
        public int appId;
        public Map<Integer, Integer> statItems;
    }

    public static class AudioDiagnoseResInfo {
        /**
         * Starts null until set.
         */
        public Map<Integer, Integer> mapDiagnoseRes;
    }

    /**
     * The same three fields as MediaEvent.METServerRecordRes.
     */
    public static class ServerRecodRes {
        public int appId;
        public String businessId;
        public String programId;
    }

    public static class DynamicBitRateInfo {
        public int appId;
        public long uid;
        public int bitrate;

        /**
         * Built from the fields of METDynamicBitRate, where the first one is spelled appid.
         */
        public DynamicBitRateInfo(int appId, long uid, int bitrate) {
            this.appId = appId;
            this.uid = uid;
            this.bitrate = bitrate;
        }
    }

    /**
     * The same two fields as MediaEvent.METRtmpServerStatus.
     */
    public static class RtmpServerStatusInfo {
        public int port;
        public int status;
    }

    /**
     * The same three fields as MediaEvent.METRtmpClientStatus.
     */
    public static class RtmpClientStatusInfo {
        public long streamId;
        public int status;
        public String extraInfo;
    }

    /**
     * metaData starts null.
     */
    public static class RtmpMetaDataInfo {
        public long streamId;
        public Map<String, String> metaData;
    }

    /**
     * frame starts null until assigned.
     */
    public static class VideoEncodedFrameInfo {
        public byte[] frame;
    }

    /**
     * The same three ints as MediaEvent.METRtmpStreamRes.
     */
    public static class RtmpStreamResInfo {
        public int appId;
        public int status;
        public int resCode;
    }

    public static class StreamStatInfo {
        /**
         * Starts null, unlike MediaEvent.StreamStat, whose map starts empty; read it with the key
         * class that fits the enclosing stat info.
         */
        public Map<Integer, Integer> dataMap;
    }

    /**
     * Has uid and statMap like VideoViewerStatInfo but no stream map.
     */
    public static class VideoViewLossNotifyInfo {
        public long uid;
        public Map<Integer, Integer> statMap;
    }

    /**
     * The publisher-side twin of VideoViewLossNotifyInfo, also without a stream map.
     */
    public static class VideoPulisherLossNotifyInfo {
        public long uid;
        public Map<Integer, Integer> statMap;
    }

    /**
     * The same two fields as MediaEvent.METMediaNotifyBroadcastGroup.
     */
    public static class VideoBroadcastGroupInfo {
        public int appId;
        public boolean isNewBroadCastGroup;
    }

    /**
     * The same four fields as MediaEvent.METForwardStatus.
     */
    public static class NotifyForwardStatusInfo {
        public int appId;
        public int status;
        public long publishId;
        public long subSid;
    }

    public static class ChannelConfigInfo {
        public boolean hasVideo;
        /**
         * Starts null, not empty.
         */
        public Map<Integer, Integer> metaData;
    }

    /**
     * The same fields as MediaEvent.METVideoMetaData, with streamId before userGroupId.
     */
    public static class VideoMetaDataInfo {
        public long publishId;
        public long streamId;
        public long userGroupId;
        public Map<Integer, Integer> metaDatas;
    }

    public static class RtmpPublishStatusInfo {
        public int appId;
        public int status;
    }

    /**
     * No fields; the message carries only its type.
     */
    public static class RequestIFrameInfo {
    }

    public static class LowDelayEncodeModeInfo {
        /**
         * false until set.
         */
        public boolean lowDelayMode;
    }

    public static class RtmpPublishInfoInfo {
        public String info;
    }

    public static class VideoPlayDelayInfo {
        public long streamId;
        public int playDelay;
    }

    public static class UninstallSDK {
        /**
         * appConfigs starts null.
         */
        public Map<Integer, Integer> appConfigs;
    }

    public static class PublisherPtsAdjustVal {
        /**
         * The same single value as METPublisherPtsAdjustVal.
         */
        public int adjustVal;
    }

    /**
     * Each Vod info holds the url with the matching METVod event's other fields.
     */
    public static class VodStateChangeInfo {
        public String url;
        public int state;
    }

    public static class VodBufferingChangeInfo {
        public String url;
        public int percent;
    }

    public static class VodTotalTimeInfo {
        public String url;
        /**
         * totalTime is a long, matching the 8 bytes that METVodTotalTime reads.
         */
        public long totalTime;
    }

    public static class VodPlayedTimeInfo {
        public String url;
        public long playedTime;
    }

    public static class VodCacheTimeInfo {
        public String url;
        public long cacheTime;
    }

    public static class VodVideoSizeInfo {
        public String url;
        public int width;
        public int height;
    }

    /**
     * The same five fields as METVodVideoStreamStatus.
     */
    public static class VodVideoStreamInfo {
        public String url;
        public int status;
        public long uid;
        public long groupId;
        public long streamId;
    }

    /**
     * errorCode and statusCode are two separate ints.
     */
    public static class VodErrorInfo {
        public String url;
        public int errorCode;
        public int statusCode;
    }

    public static class MicStateInfo {
        public int state;

        /**
         * Sent as message 203; no MediaEvent class has a matching state-only field.
         */
        public MicStateInfo(int state) {
            this.state = state;
        }
    }

    public static class EncodeSlowInfo {
        /**
         * A float, with no MediaEvent counterpart.
         */
        public float encodeRate;
    }

    public static class HardwareCodecConfig {
        /**
         * Four flags, all false until set.
         */
        public boolean h264DecodeOn;
        public boolean h264EncodeOn;
        public boolean h265DecodeOn;
        public boolean h265EncodeOn;
    }

    public static class HardwareDecodeErrorInfo {
        /**
         * errorType comes first, then groupId and streamId.
         */
        public int errorType;
        public long groupId;
        public long streamId;
    }

    /**
     * Adds happenTime, a render time in milliseconds and a frame count to the two stream ids.
     */
    public static class FirstFrameRenderNotify {
        public long userGroupId;
        public long streamId;
        public long happenTime;
        public long firstFrameToRenderInMilliSec;
        public int eatenFrames;
    }

    /**
     * The stream ids and happenTime only, without the render timing of FirstFrameRenderNotify.
     */
    public static class FirstFrameSeeInfo {
        public long userGroupId;
        public long streamId;
        public long happenTime;
    }
}
