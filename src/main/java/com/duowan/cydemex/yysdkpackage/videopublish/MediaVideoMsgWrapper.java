/*
 * Collects the numeric codes used with the media SDK's MediaVideoMsg API (configuration keys,
 * statistics keys, metadata ids, frame and encode types), grouped into nested holder classes that
 * have no methods and are never instantiated. Two kinds of holder appear. Some declare literal
 * public static final int values, which the Java compiler inlines into callers and which can serve
 * as switch case labels. Others declare non-final public static int fields copied from
 * MediaVideoMsg when the nested class is first initialized, so they are read at run time and
 * cannot be case labels. No code here checks or converts a value; callers choose the right set
 * themselves.
 */
package com.duowan.cydemex.yysdkpackage.videopublish;

import com.norletix.video.MediaVideoMsg;

/**
 * The outer class acts only as a namespace: every nested class is static, so a code is reached as
 * MediaVideoMsgWrapper.SetName.NAME without creating any object.
 */
public class MediaVideoMsgWrapper {

    /**
     * Codes 0 to 4 naming which encoder runs, with 0 for an unknown type; they are literals, so
     * nothing here ties them to the SDK's own numbering.
     */
    public static class VideoEncoderTypeWrapper{
        // 未知编码器类型
        public static final int E_UNKOWN_ENCODER      = 0 ;
        // android硬编
        public static final int E_ANDROID_HARD_ENCODER = 1;
        // android软编
        public static final int E_ANDROID_SOFT_ENCODER = 2;
        // ios硬编
        public static final int E_IOS_HARD_ENCODER     = 3;
        // ios软编
        public static final int E_IOS_SOFT_ENCODER     = 4;

    }

    /**
     * Configuration key numbers grouped by prefix and hundreds: the ACK_ and AUDIO_ keys and
     * IS_VOICE_PROCESSING sit in 101 to 108, the VCK_ video decode keys in 201 to 208, and the
     * CCK_ keys from 301 upward. The constants are not in numeric order (320 comes before 316 and
     * 317, and 335 before 334), so scan the whole list before adding a number; as written, no two
     * keys share a value.
     */
    public static class MediaConfigKeyWrapper{
        // 视频解码缓冲时间
        public static final int VCK_MIN_BUFFER = 201;
        // 视频解码宽度
        public static final int VCK_DECODED_WIDTH = 203;
        // 视频解码高度
        public static final int VCK_DECODED_HEIGHT = 204;
        // 视频解码帧率
        public static final int VCK_DECODED_FRAMERATE = 205;
        // 视频解码码率
        public static final int VCK_DECODED_BITRATE = 206;
        // 是否自动订阅视频流
        public static final int VCK_AUTO_SUBSCRIBE_STREAM = 208;
        // 音频编码质量
        public static final int ACK_QUALITY = 103;
        // audio抖动缓冲时间
        public static final int ACK_MIN_BUFFER = 101;
        // 是否开启音频硬件处理(AcousticEcho, AutomaticGainContr,NoiseSuppressor)
        public static final int IS_VOICE_PROCESSING = 102;
        // 声音采集后台低流量模式，1 为是，0 为否
        public static final int AUDIO_LOW_FLOW_MODE = 107;
        // 音频淡入时间，单位毫秒
        public static final int AUDIO_FADEIN_TIME_MS = 108;
        // 优先码率
        public static final int CCK_PREFER_BITRATE = 301;
        // 是否开启硬解
        public static final int CCK_HARDWARE_DECODE = 302;
        // 是否关闭安卓硬解中的decode crash功能
        public static final int CCK_ANDROID_HARD_DECODE_CRASH = 304;
        //上层应用类型
        public static final int CCK_APPLICATION_TYPE = 305;
        //是否开启低延迟
        public static final int CCK_ENABLE_LOWLATENCY_MODE = 307;
        //是否开启快麦功能
        public static final int CCK_ENABLE_FLV_MODE = 309;
        //最大码率
        public static final int CCK_MAX_CODE_RATE = 311;
        //测速用: 当前rtmp码率
        public static final int CCK_CUR_CODE_RATE = 312;
        //测速用: 获取publisher计算的带宽
        public static final int CCK_TOTAL_CODE_RATE = 313;
        //是否启用码率控制
        public static final int CCK_USE_CRCONTROL = 314;
        //是否开启p2p
        public static final int CCK_ENABLE_P2P_MODE = 315;
        //1/4m房间接口
        public static final int CCK_JOIN_FETCH_ENABLE = 320;
        //是否开启h265硬解
        public static final int CCK_H265_HARDWARE_DECODE = 316;
        //是否开启h265硬编
        public static final int CCK_H265_HARDWARE_ENCODE = 317;
        // 音频编码质量设置
        public static final int AUDIO_ENCODE_QUALITY = 105;
        //音频模式
        public static final int AUDIO_MODE = 106;
        //RTMP擦边球开关
        public static final int CCK_ENABLE_FASTPLAY_HIGHT_QUALITY_MODE_NEW = 333;
        //Vip用户开关
        public static final int CCK_IS_VIP_USER = 335;
        //是否需要裁剪画面
        public static final int CCK_PREFER_CROP_VIDEO = 334;
        //是否开启MediaRecoder-Local混音
        public static final int CCK_PUBLISH_NEED_MIX = 336;
        //是否开启MediaRecoder推rtmp
        public static final int CCK_ENABLE_RTMP_RECORDER = 337;
        //视频编码器类型
        public static final int CCK_VIDEO_ENCODER_TYPE = 338;
        //开播时发送BroadcastMetaDataNotify包
        public static final int CCK_BROCAST_META_DATA_NOW = 339;
        //是否开启语音连线
        public static final int CCK_JOIN_LOCAL_MEDIA = 340;
        /**
         * Largest value in the set, 351, declared last; the CCK_ range from 301 to 351 has unused
         * gaps such as 303, 306 and 308.
         */
        public static final int CCK_OMX_DECODE = 351;
    }

    /**
     * Viewer-side stream statistic keys. Each field is a non-final copy of
     * MediaVideoMsg.ViewerStreamKey, so it holds whatever that class has when this holder is
     * initialized, and code compiled against it reads the field each time instead of inlining a
     * number.
     */
    public static class ViewerStreamKeyWrapper{
        //观众收包码率
        public static int MST_RECV_BIT_RATE = MediaVideoMsg.ViewerStreamKey.MST_RECV_BIT_RATE;
        //观众解码视频分辨率
        public static int MST_VIDEO_DECODE_RESOLUTION = MediaVideoMsg.ViewerStreamKey.MST_VIDEO_DECODE_RESOLUTION;
        //观众解码视频帧率
        public static int MST_VIDEO_DECODE_FRAMERATE = MediaVideoMsg.ViewerStreamKey.MST_VIDEO_DECODE_FRAMERATE;
        //观众解码视频码率
        public static int MST_VIDEO_DECODE_BITRATE = MediaVideoMsg.ViewerStreamKey.MST_VIDEO_DECODE_BITRATE;
        //观众视频接收帧数
        public static int MST_VIDEO_RECV_FRAME_COUNT = MediaVideoMsg.ViewerStreamKey.MST_VIDEO_RECV_FRAME_COUNT;
        //观众播放过程中视频丢帧数
        public static int MST_VIDEO_PLAY_LOSS_COUNT = MediaVideoMsg.ViewerStreamKey.MST_VIDEO_PLAY_LOSS_COUNT;
        //观众视频解码后被播放线程丢弃帧数
        public static int MST_VIDEO_DISCARD_COUNT = MediaVideoMsg.ViewerStreamKey.MST_VIDEO_DISCARD_COUNT;
        //观众视频render阶段被丢弃帧数
        public static int MST_VIDEO_RENDER_DISCARD_COUNT = MediaVideoMsg.ViewerStreamKey.MST_VIDEO_RENDER_DISCARD_COUNT;
        //观众视频收看延迟
        public static int MST_VIDEO_WATCH_DELAY = MediaVideoMsg.ViewerStreamKey.MST_VIDEO_WATCH_DELAY;
        //观众视频端到端延迟
        public static int MST_VIDEO_TOTAL_DELAY = MediaVideoMsg.ViewerStreamKey.MST_VIDEO_TOTAL_DELAY;
    }

    /**
     * Publisher-side stream statistic keys, copied the same way from
     * MediaVideoMsg.PublisherStreamKey; the names pair an ORI capture value, an EXP expected
     * encode value, a DYN adjusted bit rate and a REAL encode value.
     */
    public static class PublisherStreamKeyWrapper{
        //主播发送码率
        public static int MST_VIDEO_SEND_BIT_RATE = MediaVideoMsg.PublisherStreamKey.MST_VIDEO_SEND_BIT_RATE;
        //主播无重传采集分辨率
        public static int MST_VIDEO_ORI_RESOLUTION = MediaVideoMsg.PublisherStreamKey.MST_VIDEO_ORI_RESOLUTION;
        //主播无重传采集帧率
        public static int MST_VIDEO_ORI_FRAME_RATE = MediaVideoMsg.PublisherStreamKey.MST_VIDEO_ORI_FRAME_RATE;
        //主播期望编码分辨率
        public static int MST_VIDEO_ENCODE_EXP_RESOLUTION = MediaVideoMsg.PublisherStreamKey.MST_VIDEO_ENCODE_EXP_RESOLUTION;
        //主播期望编码帧率
        public static int MST_VIDEO_ENCODE_EXP_FRAME_RATE = MediaVideoMsg.PublisherStreamKey.MST_VIDEO_ENCODE_EXP_FRAME_RATE;
        //主播期望编码码率
        public static int MST_VIDEO_ENCODE_EXP_BIT_RATE = MediaVideoMsg.PublisherStreamKey.MST_VIDEO_ENCODE_EXP_BIT_RATE;
        //主播动态码率调整值
        public static int MST_VIDEO_ENCODE_DYN_BIT_RATE = MediaVideoMsg.PublisherStreamKey.MST_VIDEO_ENCODE_DYN_BIT_RATE;
        //主播实际编码分辨率
        public static int MST_VIDEO_ENCODE_REAL_RESOLUTION = MediaVideoMsg.PublisherStreamKey.MST_VIDEO_ENCODE_REAL_RESOLUTION;
        //主播实际编码帧率
        public static int MST_VIDEO_ENCODE_REAL_FRAME_RATE = MediaVideoMsg.PublisherStreamKey.MST_VIDEO_ENCODE_REAL_FRAME_RATE;
        //实际编码码率
        public static int MST_VIDEO_ENCODE_REAL_BIT_RATE = MediaVideoMsg.PublisherStreamKey.MST_VIDEO_ENCODE_REAL_BIT_RATE;
    }

    /**
     * Publisher link statistic keys copied at class initialization from
     * MediaVideoMsg.VideoPublisherStatKey.
     */
    public static class VideoPublisherStatKeyWrapper{
        //主播APPID
        public static int MST_APPID = MediaVideoMsg.VideoPublisherStatKey.MST_APPID;
        //主播发送码流
        public static int MST_UPLINK_FLOW = MediaVideoMsg.VideoPublisherStatKey.MST_UPLINK_FLOW;
        //主播上行码率
        public static int MST_PUBLISH_RATE = MediaVideoMsg.VideoPublisherStatKey.MST_PUBLISH_RATE;
        //主播所在VideoProxy的IP
        public static int MST_PUBLISHER_VP_IP = MediaVideoMsg.VideoPublisherStatKey.MST_PUBLISHER_VP_IP;
        //视频上行丢包率
        public static int MST_VIDEO_UPLINK_LOSSRATE = MediaVideoMsg.VideoPublisherStatKey.MST_VIDEO_UPLINK_LOSSRATE;
        //主播链路RTT
        public static int MST_PUBLISHER_LINK_RTT = MediaVideoMsg.VideoPublisherStatKey.MST_PUBLISHER_LINK_RTT;
        //按位置表示的丢包信息
        public static int MST_PUBLISHER_LOSS_NOTIFY = MediaVideoMsg.VideoPublisherStatKey.MST_PUBLISHER_LOSS_NOTIFY;
    }

    /**
     * Viewer link statistic keys copied at class initialization from
     * MediaVideoMsg.VideoViewerStatKey; what each one measures is defined only by the SDK class it
     * reads.
     */
    public static class VideoViewerStatKeyWrapper {
        public static int MST_VIEWER_VP_IP = MediaVideoMsg.VideoViewerStatKey.MST_VIEWER_VP_IP;
        public static int MST_USE_VIDEO_CONVERSATION = MediaVideoMsg.VideoViewerStatKey.MST_USE_VIDEO_CONVERSATION;
        public static int MST_VIDEO_DOWNLINK_LOSSRATE = MediaVideoMsg.VideoViewerStatKey.MST_VIDEO_DOWNLINK_LOSSRATE;
        public static int MST_VIEWER_LINK_RTT = MediaVideoMsg.VideoViewerStatKey.MST_VIEWER_LINK_RTT;
        public static int MST_ALL_RECV_PACKET_FLOW = MediaVideoMsg.VideoViewerStatKey.MST_ALL_RECV_PACKET_FLOW;
        public static int MST_FROM_SERVER_PACKET_FLOW = MediaVideoMsg.VideoViewerStatKey.MST_FROM_SERVER_PACKET_FLOW;
        public static int MST_VIDEO_BAD_QUALITY_COUNT = MediaVideoMsg.VideoViewerStatKey.MST_VIDEO_BAD_QUALITY_COUNT;
        public static int MST_STAY_TIME_IN_20S_CYCLE = MediaVideoMsg.VideoViewerStatKey.MST_STAY_TIME_IN_20S_CYCLE;
    }

    /**
     * Metadata keys copied from MediaVideoMsg.VideoMetaDataKey.
     */
    public static class VideoMetaDataKeyWrapper {
        //通知服务器对等外网视频节点的AS应该按哪种方式编码
        public static int MST_VIDEO_ENCODE_TYPE = MediaVideoMsg.VideoMetaDataKey.MST_VIDEO_ENCODE_TYPE;
        /**
         * Read from the SDK, not from MetaDataInfoIdWrapper.PUBLISHER_RESERVE_META6 below, which
         * is the literal 97; nothing here makes the two agree.
         */
        public static int MST_PUBLISHER_RESERVE_META6 = MediaVideoMsg.VideoMetaDataKey.MST_PUBLISHER_RESERVE_META6;
    }

    /**
     * Encoding codes starting at 1 (1 for H.264, 2 for H.265), unlike EncodeTypeWrapper at the end
     * of this class, where H.264 is 0 and H.265 is 1. A value from one set must not be passed
     * where the other is expected, because 1 means H.265 there and H.264 here.
     */
    public static class VideoEncodecTypeWrapper {
        public static final int ENCODE_H264 = 1;
        public static final int ENCODE_H265 = 2;
    }

    /**
     * Only one application type code is defined.
     */
    public static class ApplicationsTypeWrapper {
        public static final int mobileYY = 15012;
    }

    /**
     * Client type codes 2, 4 and 5; 1 and 3 have no constant here.
     */
    public static class PublisherClientTypeWrapper {
        // android
        public static final int ANDROID_YY = 2;
        public static final int MOB_YY     = 4;
        // 未确定
        public static final int KNOWN_TYPE     = 5;
    }

    /**
     * Channel metadata keys copied from MediaVideoMsg.ChannelMetaDataKey, covering transcode bit
     * rate, frame rate, resolution and crop.
     */
    public static class ChannelMetaDataKeyWrapper {
        public static int MST_TRANS_CODE_RATE = MediaVideoMsg.ChannelMetaDataKey.MST_TRANS_CODE_RATE;
        public static int MST_TRANS_FRAME_RATE = MediaVideoMsg.ChannelMetaDataKey.MST_TRANS_FRAME_RATE;
        public static int MST_TRANS_RESOLUTION = MediaVideoMsg.ChannelMetaDataKey.MST_TRANS_RESOLUTION;
        public static int MST_TRANS_CROP = MediaVideoMsg.ChannelMetaDataKey.MST_TRANS_CROP;

        // copies a stream between two channels
        public static int MST_COPY_STREAM_FROM_CHANNEL = MediaVideoMsg.ChannelMetaDataKey.MST_COPY_STREAM_FROM_CHANNEL;

    }

    /**
     * A set with a single key, copied from MediaVideoMsg.ViewerLossNotifyKey; the value names that
     * share its prefix are in ViewerLossNotifyValueWrapper.
     */
    public static class ViewerLossNotifyKeyWrapper {
        public static int LNK_VIEWER_LOSS_NOTIFY = MediaVideoMsg.ViewerLossNotifyKey.LNK_VIEWER_LOSS_NOTIFY;
    }

    /**
     * Values copied from MediaVideoMsg.ViewerLossNotifyValue whose names split loss into none,
     * publisher side, viewer network, viewer decode and other; LNV_VIWER_DECODE_LOSS keeps the
     * spelling of the SDK field it reads.
     */
    public static class ViewerLossNotifyValueWrapper {
        public static int LNV_VIEWER_NO_LOSS =  MediaVideoMsg.ViewerLossNotifyValue.LNV_VIEWER_NO_LOSS;
        public static int LNV_PUBLISHER_LOSS =  MediaVideoMsg.ViewerLossNotifyValue.LNV_PUBLISHER_LOSS;
        public static int LNV_VIEWER_NET_LOSS = MediaVideoMsg.ViewerLossNotifyValue.LNV_VIEWER_NET_LOSS;
        public static int LNV_VIWER_DECODE_LOSS = MediaVideoMsg.ViewerLossNotifyValue.LNV_VIWER_DECODE_LOSS;
        public static int LNV_VIEW_OTHER_LOSS = MediaVideoMsg.ViewerLossNotifyValue.LNV_VIEW_OTHER_LOSS;
    }

    // 主播往服务器的，主播当前正在使用哪路转码
    public static class VideoChannelTypeWrapper {
        // 0:当前播的是原始流
        public static final int ORI_CHANNEL = 0;
        // 1 ：当前播的是转码流
        public static final int TRANS_CODE_CHANNEL = 1;
        // 游戏流分发
        public static final int STREAM_FORWARD_CHANNEL = 2;
    }

    /**
     * Server record modes copied at class initialization from MediaVideoMsg.ServerRecordMode.
     */
    public static class ServerRecordModeWrapper {
        public static int SRM_SPEAKER = MediaVideoMsg.ServerRecordMode.SRM_SPEAKER;
        public static int SRM_CHANNEL = MediaVideoMsg.ServerRecordMode.SRM_CHANNEL;
        //不混流功能
        public static int SRM_OLD = MediaVideoMsg.ServerRecordMode.SRM_OLD;
    }

    /**
     * Metadata ids as literals, listed by name rather than by number. The publisher ids run from 7
     * to 52 and from 80 to 104, the SERVER_ ids from 105 to 118, and 200 to 202 hold
     * SERVER_STREAM_TYPE, ORI_STREAM_TIMESTAMP and USER_RESEND_LIMIT. PUBLISHER_STREAM_ALIVE is
     * the only negative value, -1, and no two ids share a value.
     */
    public static class MetaDataInfoIdWrapper {
        /**
         * The same numbers appear in other sets of this class (201 is also VCK_MIN_BUFFER), so an
         * int alone does not say which set it belongs to.
         */
        public static final int ORI_STREAM_TIMESTAMP = 201;
        /**
         * Sorted under its own spelling, PUBLISER, so it comes first even though its value 45 sits
         * among the publisher ids 41 to 52.
         */
        public static final int PUBLISER_MULTICODERATE_SEND_FRAME_JITTER = 45;
        public static final int PUBLISHER_APP_RESERVE1 = 80;
        /**
         * The app reserve ids are consecutive: PUBLISHER_APP_RESERVE1 is 80, each later one adds
         * one, and PUBLISHER_APP_RESERVE16 is 95. Alphabetical order puts 10 to 16 ahead of 2 to
         * 9.
         */
        public static final int PUBLISHER_APP_RESERVE10 = 89;
        public static final int PUBLISHER_APP_RESERVE11 = 90;
        public static final int PUBLISHER_APP_RESERVE12 = 91;
        public static final int PUBLISHER_APP_RESERVE13 = 92;
        public static final int PUBLISHER_APP_RESERVE14 = 93;
        public static final int PUBLISHER_APP_RESERVE15 = 94;
        public static final int PUBLISHER_APP_RESERVE16 = 95;
        public static final int PUBLISHER_APP_RESERVE2 = 81;
        public static final int PUBLISHER_APP_RESERVE3 = 82;
        public static final int PUBLISHER_APP_RESERVE4 = 83;
        public static final int PUBLISHER_APP_RESERVE5 = 84;
        public static final int PUBLISHER_APP_RESERVE6 = 85;
        public static final int PUBLISHER_APP_RESERVE7 = 86;
        public static final int PUBLISHER_APP_RESERVE8 = 87;
        public static final int PUBLISHER_APP_RESERVE9 = 88;
        public static final int PUBLISHER_APP_TYPE = 39;
        public static final int PUBLISHER_AUDIO_GROUP = 51;
        public static final int PUBLISHER_CAP_ENC_INFO = 33;
        public static final int PUBLISHER_CAP_ENC_INFO_EX = 34;
        public static final int PUBLISHER_CAP_ENC_INFO_PLUS = 37;
        public static final int PUBLISHER_CAP_SRC_RESELUTION_RATIO = 32;
        public static final int PUBLISHER_CHANNEL_TYPE = 47;
        public static final int PUBLISHER_CLIENT_TYPE = 42;
        public static final int PUBLISHER_CODERATE_TYPE = 101;
        public static final int PUBLISHER_COPY_STREAM_FROM_CHANNEL = 50;
        public static final int PUBLISHER_CUR_BIT_RATE = 7;
        public static final int PUBLISHER_ENCODE_TYPE = 46;
        public static final int PUBLISHER_FRAME_RATE = 12;
        public static final int PUBLISHER_HIGH_DELAY = 35;
        public static final int PUBLISHER_IS_CROP_STREAM = 49;
        public static final int PUBLISHER_MAX_BIT_RATE = 9;
        public static final int PUBLISHER_MAX_PEER_NODE_NUM = 15;
        public static final int PUBLISHER_MC_POS = 100;
        public static final int PUBLISHER_MIN_BIT_RATE = 8;
        public static final int PUBLISHER_MIN_PEER_NODE_NUM = 14;
        public static final int PUBLISHER_MY_MAX_BIT_RATE = 38;
        public static final int PUBLISHER_PUBLISHING_TIME = 17;
        public static final int PUBLISHER_PUBLISH_ID = 40;
        public static final int PUBLISHER_RESEND_JITTER = 41;
        /**
         * RESERVE_META1 to 3 count up from 102, while RESERVE_META4 to 7 count down from 99 to 96,
         * so the reserve number does not map to the id by a single formula.
         */
        public static final int PUBLISHER_RESERVE_META1 = 102;
        public static final int PUBLISHER_RESERVE_META2 = 103;
        public static final int PUBLISHER_RESERVE_META3 = 104;
        public static final int PUBLISHER_RESERVE_META4 = 99;
        public static final int PUBLISHER_RESERVE_META5 = 98;
        public static final int PUBLISHER_RESERVE_META6 = 97;
        public static final int PUBLISHER_RESERVE_META7 = 96;
        public static final int PUBLISHER_RESOLUTION = 11;
        public static final int PUBLISHER_SECRET_KEY = 43;
        public static final int PUBLISHER_START_PUBLISH_TIME = 16;
        /**
         * At -1, this lies outside every other id in the set, so it cannot collide with a counted
         * id.
         */
        public static final int PUBLISHER_STREAM_ALIVE = -1;
        public static final int PUBLISHER_SUBSTREAM_NUM = 13;
        public static final int PUBLISHER_TOP_SID = 36;
        public static final int PUBLISHER_TOTAL_BIT_RATE = 10;
        public static final int PUBLISHER_VIDEOSDK_VER = 31;
        public static final int PUBLISHER_VIDEO_LINE_ID = 52;
        public static final int SERVER_FASTACCESS_FIRST_DTS = 117;
        public static final int SERVER_FASTACCESS_FIRST_SEQ = 114;
        public static final int SERVER_FASTACCESS_LAST_DTS = 118;
        public static final int SERVER_FASTACCESS_LAST_SEQ = 115;
        /**
         * The FASTACCESS ids take 113 to 118, with 116 left unused.
         */
        public static final int SERVER_FASTACCESS_MODE = 113;
        public static final int SERVER_H265_STREAM = 112;
        public static final int SERVER_ORI_STREAM_ID_STAMP = 108;
        public static final int SERVER_STREAM_TYPE                      = 200;      //服务器添加的信息
        public static final int SERVER_TRANSCODE = 105;
        public static final int SERVER_TRANSCODE_STOPPED = 107;
        public static final int SERVER_TRANSCODE_TRANS_LEVEL = 111;
        public static final int SERVER_TRANS_CODE_ORI_STREAM_CODE_RATE = 110;
        public static final int SERVER_TRANS_CODE_TYPE_3_SUPPORT = 109;
        public static final int SERVER_VALID_TRANSCODE = 106;
        public static final int USER_RESEND_LIMIT = 202;
    }

    /**
     * Payment type codes where 0 means none and 1 to 4 name specific types;
     * MONTHLY_PAYMENT_TYPE_CUCC and MONTHLY_PAYMENT_TYPE_CUCC_BY_BACK_SERVER are distinct codes, 1
     * and 4.
     */
    public static class MonthlyPaymentTypeWrapper{
        public static final int MONTHLY_PAYMENT_TYPE_NONE = 0;
        public static final int MONTHLY_PAYMENT_TYPE_CUCC = 1;
        public static final int MONTHLY_PAYMENT_TYPE_CTCC = 2;
        public static final int MONTHLY_PAYMENT_TYPE_CMCC = 3;
        public static final int MONTHLY_PAYMENT_TYPE_CUCC_BY_BACK_SERVER = 4;
    }

    /**
     * Broadcast data keys: ABDK_ADDR is 1, the reserved int keys are 100 to 109, ABDK_RESERVER_END
     * is 127, and the measured values sit at 200 to 205.
     */
    public static class AnchorBroadcastDataKeyWrapper{
        public static final int ABDK_ADDR = 0x1;              //地址, 1字节8位, 低-高，国家-省份-区域-运营商
        public static final int ABDK_ACTUAL_FRAME_RATE  = 203; // 帧率
        public static final int ABDK_ACTUAL_BIT_RATE = 204;   // 码率
        public static final int ABDK_RESOLUTION = 205;        // 分辨率

        // 网络类型
        public static final int ABDK_NET_TYPE = 202;
        //手机的一些属性,生产商、型号等
        public static final int ABDK_PHONEINFO = 200;
        //上行速度
        public static final int ABDK_UPLOADSPEED = 201;

        //预留数据接口 int
        public static final int ABDK_RESERVER1 = 100;
        public static final int ABDK_RESERVER2 = 101;
        public static final int ABDK_RESERVER3 = 102;
        public static final int ABDK_RESERVER4 = 103;
        public static final int ABDK_RESERVER5 = 104;
        public static final int ABDK_RESERVER6 = 105;
        public static final int ABDK_RESERVER7 = 106;
        public static final int ABDK_RESERVER8 = 107;
        public static final int ABDK_RESERVER9 = 108;
        /**
         * ABDK_RESERVER10 is 109; values 110 to 126 have no constant before ABDK_RESERVER_END at
         * 127.
         */
        public static final int ABDK_RESERVER10 = 109;
        //预留数据接口 字符
        public static final int ABDK_RESERVER_END = 127;
    }

    /**
     * Frame type codes: 0 to 6 and 9 for encoded units, 255 for unknown, and 100 to 102 for raw
     * captured pixel layouts; 7 and 8 have no constant. VideoPublisher copies its iFrameType
     * argument into the frame node unchanged, so the number passed there should come from this
     * set.
     */
    public static class FrameTypeWrapper {
        //I帧编码数据
        public static final int intkVideoIFrame = 0;
        //P帧编码数据
        public static final int kVideoPFrame = 1;
        //B帧编码数据
        public static final int kVideoBFrame = 2;
        //Pframe SEI数据
        public static final int kVideoPFrameSEI = 3;
        //IDR帧数据
        public static final int kVideoIDRFrame = 4;
        //SPS帧编码数据
        public static final int kVideoSPSFrame = 5;
        //PPS帧编码数据
        public static final int kVideoPPSFrame = 6;
        //KVideoH265HeadFrame数据
        public static final int kVideoH265HeadFrame = 9;
        //未知类型
        public static final int intkVideoUnknowFrame = 255;

        // 采集video格式定义
        /**in YYFrameNode format, iData means Y U V data,iLength means  Y U V length*/
        public static final int kVideoFrameNodeYV12 = 100;
        /**in YYFrameNode format, iData means Y UV data, iLength means Y_DATA_LENGTH+UV_DATA_LENGTH*/
        public static final int kVideoFrameNodeNV12 = 101;
        /**in YYFrameNode format, iData means Y VU data, iLength means Y_DATA_LENGTH＋UV_DATA_LENGTH*/
        public static final int kVideoFrameNodeNV21 = 102;

    }


    /**
     * Encode types carried in a frame node's iEncodeType. VideoPublisher.presentVideoData sets
     * h264 or h265 from the VideoCodecType it receives, and raw, 255, marks capture data that was
     * never encoded.
     */
    public static class EncodeTypeWrapper {
        //编码数据H.264格式
        public static final int h264 = 0;
        //编码数据标准H.265格式
        public static final int h265 = 1;

        //采集数据 - 没有编码
        public static final int raw = 255;
    }
}
