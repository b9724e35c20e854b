/*
 * Takes encoded video frames from a caller, copies each into a buffer obtained from a byte array
 * pool, tags it with an encode type and hands it to the media SDK's pushEncodedVideoData. The SDK
 * handle is fetched on first use and reused while it is non-null. A VideoFrameNode returns its
 * buffer to the pool when its release is called.
 */
package com.duowan.cydemex.yysdkpackage.videopublish;

import com.duowan.yylove.yysdkpackage.videopublish.FrameNodeWrapper;

import com.duowan.cydemex.yysdkpackage.videopublish.MediaVideoMsgWrapper.EncodeTypeWrapper;
import com.yy.IMediaVideo;
import com.yy.IMediaVideoSDK;

public class VideoPublisher {

    private static final int DEFAULT_BYTE_ARRAY_SIZE = 800 * 1024;
    private ByteArrayPool byteArrayPool = new ByteArrayPool(DEFAULT_BYTE_ARRAY_SIZE);

    private IMediaVideo getMedia() {
        if (mMediaVideo == null) {
            mMediaVideo = IMediaVideoSDK.instance().getMedia();
        }
        return mMediaVideo;
    }

    private IMediaVideo mMediaVideo;

    public VideoPublisher() {
    }

    /**
     * 把一帧编码后的视频数据拷贝到缓冲池中，交给音视频SDK推送
     */
    public void presentVideoData(byte[] data, int iLength, long pts, long dts, int iFrameType, VideoCodecType videoCodecType) {
        VideoFrameNode videoAVFrame;
        videoAVFrame = new VideoFrameNode();
        videoAVFrame.iData = byteArrayPool.getBuf(iLength);
        // Only the first iLength bytes of data are copied, so data must hold at least that many,
        // or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(data, 0, videoAVFrame.iData, 0, iLength);

        videoAVFrame.iLength = iLength;
        // Both timestamps are narrowed from long to int by cast, which keeps only the low 32 bits;
        // for example, 2^32 + 5 becomes 5.
        videoAVFrame.iDts = (int) dts;
        videoAVFrame.iPts = (int) pts;
        videoAVFrame.iFrameType = iFrameType;
        if (videoCodecType == VideoCodecType.HARD_CODEC_H264 || videoCodecType == VideoCodecType.SOFT_CODEC_X264) {
            videoAVFrame.iEncodeType = EncodeTypeWrapper.h264;
        } else if (videoCodecType == VideoCodecType.HARD_CODEC_H265 || videoCodecType == VideoCodecType.SOFT_CODEC_X265) {
            videoAVFrame.iEncodeType = EncodeTypeWrapper.h265;
        } else {
            videoAVFrame.iEncodeType = EncodeTypeWrapper.h264;
        }
        publishVideoFrame(videoAVFrame);
    }


    private void publishVideoFrame(FrameNodeWrapper frameNode) {
        getMedia().pushEncodedVideoData(FrameNodeWrapper.convertFrameNode(frameNode));
    }

    public class VideoFrameNode extends FrameNodeWrapper {

        @Override
        public void release() {
            super.release();
            // 释放时把数据缓冲还给缓冲池
            if (byteArrayPool != null) {
                byteArrayPool.returnBuf(iData);
            }

        }
    }
}
