/*
 * Translates raw media SDK events into typed messages for MediaVideoImp and, for some events, into
 * signaling requests. onMediaEvent switches on the event code. Each private handler unmarshalls
 * the byte array into a MediaEvent type, copies chosen fields into a MediaVideoMsg object and
 * passes it to mVideoImp.sendMessage with a message id. A few handlers also, or instead, build
 * LoginRequest or SessRequest packets and send them through the login or session object reached
 * via mVideoImp.getProtoMgrImpl(). The only shared state is mVideoImp, set once in the
 * constructor, and the handlers rely on onMediaEvent having already rejected a null mVideoImp.
 */
package com.norletix.video;

import com.duowan.mobile.mediaproxy.VideoWellatoStatInfo;
import com.duowan.mobile.mediaproxy.YVideoViewLayout;
import com.duowan.mobile.utils.YLog;
import com.bratevik.outlet.LoginRequest;
import com.bratevik.outlet.SessRequest;

import java.util.Iterator;
import java.util.Map;

/**
 * Implements IChannelSessionCallback with no locking; apart from the shared mVideoImp reference,
 * each call builds its own event and message objects.
 */
public class ChannelSessionCallbackImp implements IChannelSessionCallback {
    // target modules of data that the media sdk sends through the signal channel
    private static final int kMedia2Audio = 1;
    /**
     * These values are compared with METMediaToSignal.module in onMediaToSignal. 0 and 1 go
     * through the login tunnel tagged videoAlloc and mediaAlloc, 3 goes through the session as
     * mediaData, 2 goes as stats and 4 as mobVideoStatics; any other module value sends nothing.
     */
    private static final int kMedia2Service = 3;
    private static final int kMedia2Statics = 2;
    private static final int kMedia2StaticsS2S = 4;
    private static final int kMedia2Video = 0;
    /**
     * Receives every translated message and supplies the protocol manager used for outgoing
     * requests; the handlers dereference it without a null check of their own.
     */
    private MediaVideoImp mVideoImp = null;

    /**
     * Stores the receiver as given; a null argument is accepted here and is only caught later by
     * the guards in onMediaEvent and onPlayFinished.
     */
    public ChannelSessionCallbackImp(MediaVideoImp mediaVideoImp) {
        mVideoImp = mediaVideoImp;
    }

    /**
     * Entry point for SDK events: ev selects the handler and data is the raw payload that handler
     * unmarshalls. Codes run from 100 to 190 and from 1000 to 1007 with gaps, and a code without a
     * case, for example 120, is only logged.
     */
    @Override
    public void onMediaEvent(int ev, byte[] data) {
        // Guards every private handler below, since they all call mVideoImp directly; with a null
        // receiver the event is dropped after its code is logged.
        if (mVideoImp == null) {
            YLog.info(this, "[callBack] bug in func onMediaEvent %d", ev);
            return;
        }

        switch (ev) {
            // For most cases the event code and the message id sent by the handler differ (code
            // 100 becomes message 108), so a new case has to use the id its handler actually
            // sends.
            case 100:
            	onVideoMetaData(data);
            	break;
            case 101:
            	onNoVideoEvent(data);
            	break;
            case 102:
            	this.onDecodeSlowEvent(data);
            	break;
            case 103:
            	this.onVideoFrameLossEvent(data);
            	break;
            case 104:
                onAudioLinkStatus(data);
                break;
            case 105:
            	onAudioStreamStarted(data);
            	break;
            case 106:
            	onAudioStreamStopped(data);
            	break;
            case 107:
            	onAudioVolume(data);
            	break;
            case 108:
            	onVideoLinkStatus(data);
            	break;
            case 109:
            	onVideoStreamArrived(data);
            	break;
            case 110:
            	onVideoStreamClosed(data);
            	break;
            case 111:
            	onVideoDLLossRate(data);
            	break;
            case 112:
            	onVideoLiveNotify(data);
            	break;
            case 113:
                this.onMediaToSignal(data);
                break;
            case 114:
            	onVideoCodeRateLevels(data);
            	break;
            case 115:
            	onVideoCodeRateChanged(data);
            	break;
            case 116:
            	onAudioState(data);
            	break;
            case 117:
            	onVideoRenderStatus(data);
            	break;
            case 118:
            	onVideoStreamStarted(data);
            	break;
            case 119:
            	onVideoCodeRateLevelSuggest(data);
            	break;
            case 127:
            	onMediaSdkReadyEvent(data);
            	break;
            case 128:
            	onVideoPublishStatus(data);
            	break;
            case 129:
            	this.onVideoUplinkLossRate(data);
            	break;
            case 130:
            	onVideoDecoderInfo(data);
            	break;
            case 132:
            	onAudioPlayStateNotify(data);
            	break;
            case 134:
            	onAudioSpeakerStopMic(data);
            	break;
            case 140:
            	this.onFlvHttpStatus(data);
            	break;
            case 143:
            	onAnchorBroadcastData(data);
            	break;
            case 144:
            	onPreSecVideoP2PStat(data);
            	break;
            case 145:
            	// Code 145 is logged here before dispatch because onAudioCaptureStatus writes no
            	// log of its own.
            	YLog.info(this, "ChannelSessionCallbackImp: capture error occur");
            	this.onAudioCaptureStatus(data);
            	break;
            case 148:
            	this.onSignalBroadcast(data);
            	break;
            case 149:
            	this.onVideoServerRecordRes(data);
            	break;
            case 150:
            	this.onDynamicBitRate(data);
            	break;
            case 152:
            	onMediaSignalPing(data);
            	break;
            case 153:
                onMediaStat(data);
                break;
            case 154:
            	onDecodingVideoSizeChanged(data);
            	break;
            case 155:
            	this.onAudioRenderVolume(data);
            	break;
            case 156:
            	this.onRtmpStreamRes(data);
                break;
            case 157:
            	this.onNotifyVideoBroadCastGroup(data);
                break;
            case 158:
            	this.onNotifyStreamConfig(data);
            	break;
            case 159:
            	this.onVideoPublisherMetaData(data);
            	break;
            case 160:
            	this.onAudioCaptureVolume(data);
            	break;
            case 161:
            	this.onAudioDiagnoseRes(data);
            	break;
            case 162:
            	this.onRtmpPublishStatus(data);
                break;
            case 163:
            	this.onNotifyForwardStatus(data);
            	break;
            case 164:
            	this.onRequestIFrame(data);
            	break;
            case 165:
            	this.onLowDelayEncodeMode(data);
            	break;
            case 166:
            	this.onPublisherPtsAdjustVal(data);
            	break;
            case 180:
            	this.onAudioBeatTrackerValue(data);
            	break;
            case 181:
            	this.onAudioBeatTrackerStartFive(data);
            	break;
            case 183:
            	this.onVideoPlayDelay(data);
            	break;
            case 184:
            	this.onUninstallSDK(data);
            	break;
            case 185:
                this.onRtmpServerStatus(data);
                break;
            case 186:
                this.onRtmpClientStatus(data);
                break;
            case 187:
                this.onRtmpMetaData(data);
                break;
            case 188:
                this.onVideoEncodedFrame(data);
                break;
            case 190:
                this.onRtmpPublishInfo(data);
                break;
            // Codes 1000 to 1007 reach the Vod handlers, which send under the same number as their
            // event code.
            case 1000:
            	this.onVodStateChange(data);
            	break;
            case 1001:
            	this.onVodBufferingChange(data);
            	break;
            case 1002:
            	this.onVodTotalTime(data);
            	break;
            case 1003:
            	this.onVodPlayedTimeChange(data);
            	break;
            case 1004:
            	this.onVodCacheTimeChange(data);
            	break;
            case 1005:
            	this.onVodVideoSize(data);
            	break;
            case 1006:
            	this.onVodVideoStreamStatus(data);
            	break;
            case 1007:
            	this.onVodError(data);
            	break;
            default:
                // Unknown codes are only logged, and the payload is never unmarshalled.
                YLog.info(this, "[callBack] bug! no handler for mediaevent %d", ev);
                break;
        }
    }
    
    /**
     * Copies sid, subsid and state into MediaSdkReadyInfo and sends it as message 301; the event's
     * subsid field lands in subSid.
     */
    private void onMediaSdkReadyEvent(byte[] data) {
    	MediaEvent.METMediaSdkReady mmSdkEvent = new MediaEvent.METMediaSdkReady();
    	mmSdkEvent.unmarshall(data);
    	YLog.info(this, "[callBack] onMediaSdkReadyEvent %s", mmSdkEvent.toString());
    	MediaVideoMsg.MediaSdkReadyInfo mi = new  MediaVideoMsg.MediaSdkReadyInfo();
    	mi.sid = mmSdkEvent.sid;
    	mi.subSid = mmSdkEvent.subsid;
    	mi.state = mmSdkEvent.state;
    	mVideoImp.sendMessage(301, mi);
	}

    /**
     * Forwards the stream id, bit rate and frame rate from the metadata event as FpsInfo under
     * message 108.
     */
    private void onVideoMetaData(byte[] data) {
    	MediaEvent.METMetaData mMetaData = new MediaEvent.METMetaData();
    	mMetaData.unmarshall(data);
    	YLog.info(this, "[callBack] onVideoMetaData %s", mMetaData.toString());
    	MediaVideoMsg.FpsInfo fpsInfo = new MediaVideoMsg.FpsInfo();
    	fpsInfo.streamId = mMetaData.streamId;
    	fpsInfo.bitRate = mMetaData.bitRate;
    	fpsInfo.frameRate = mMetaData.frameRate;
    	mVideoImp.sendMessage(108, fpsInfo);
    }
    /**
     * Sends the stream id and reason for a stream without video as message 109.
     */
    private void onNoVideoEvent(byte[] data) {
    	MediaEvent.METNoVideo mNoVideo = new MediaEvent.METNoVideo();
    	mNoVideo.unmarshall(data);
    	YLog.info(this, "[callBack] onNoVideoEvent %s", mNoVideo.toString());
    	MediaVideoMsg.NoVideoInfo noVideoInfo = new MediaVideoMsg.NoVideoInfo();
    	noVideoInfo.streamId = mNoVideo.streamId;
    	noVideoInfo.reason = mNoVideo.reason;
    	mVideoImp.sendMessage(109, noVideoInfo);
    }
    
    /**
     * Copies the stream id, rates and frame size of a slow-decode report into DecodeSlowInfo under
     * message 110; unlike most handlers it writes no log.
     */
    private void onDecodeSlowEvent(byte[] data) {
    	MediaEvent.METDecodeSlow decodeSlow = new MediaEvent.METDecodeSlow();
    	decodeSlow.unmarshall(data);
    	MediaVideoMsg.DecodeSlowInfo decodeSlowInfo = new MediaVideoMsg.DecodeSlowInfo();
    	decodeSlowInfo.streamId = decodeSlow.streamId;
    	decodeSlowInfo.bitRate = decodeSlow.bitRate;
    	decodeSlowInfo.frameRate = decodeSlow.frameRate;
    	decodeSlowInfo.decodeRate = decodeSlow.decodeRate;
    	decodeSlowInfo.width = decodeSlow.width;
    	decodeSlowInfo.height = decodeSlow.height;
    	mVideoImp.sendMessage(110, decodeSlowInfo);
    }
    
    /**
     * Passes the frame-loss counters (played, network lost, discarded) and the duration and frame
     * rate for one stream as message 111, without logging.
     */
    private void onVideoFrameLossEvent(byte[] data) {
    	MediaEvent.METVideoFrameLoss videoFrameLoss = new MediaEvent.METVideoFrameLoss();
    	videoFrameLoss.unmarshall(data);
    	MediaVideoMsg.VideoFrameLossInfo videoFrameLossInfo = new MediaVideoMsg.VideoFrameLossInfo();
    	videoFrameLossInfo.streamId = videoFrameLoss.streamId;
    	videoFrameLossInfo.duration = videoFrameLoss.duration;
    	videoFrameLossInfo.frameRate = videoFrameLoss.frameRate;
    	videoFrameLossInfo.playCnt = videoFrameLoss.playCnt;
    	videoFrameLossInfo.netLossCnt = videoFrameLoss.netLossCnt;
    	videoFrameLossInfo.discardCnt = videoFrameLoss.discardCnt;
    	mVideoImp.sendMessage(111, videoFrameLossInfo);
    }

	/**
	 * Maps the SDK login state to 0, 1 or 2 in the order of the checks. A value matching none of
	 * the three constants leaves ml.state as MediaLinkInfo was constructed, while ip and port are
	 * still copied and message 201 is still sent.
	 */
	private void onAudioLinkStatus(byte[] data) {
		MediaEvent.METAudioLinkStatus audioLink = new MediaEvent.METAudioLinkStatus();
		audioLink.unmarshall(data);
		YLog.info(this, "[callBack] onAudioLinkStatus %s", audioLink.toString());
		MediaVideoMsg.MediaLinkInfo ml = new MediaVideoMsg.MediaLinkInfo();
		if (audioLink.logined == MediaEvent.MET_CONNECT) // 连接中
			ml.state = 0;
		else if (audioLink.logined == MediaEvent.MET_CONNECTED) // 已连接
			ml.state = 1;
		else if (audioLink.logined == MediaEvent.MET_DISCONNECTED) // 断开连接
			ml.state = 2;
		ml.ip = audioLink.ip;
		ml.port = audioLink.port;
		mVideoImp.sendMessage(201, ml);
	}
	
	/**
	 * Copies the per-speaker frame counters and duration for the given sid and subSid into
	 * AudioPlayStateNotify under message 209.
	 */
	private void onAudioPlayStateNotify(byte[] data) {
		MediaEvent.MEAudioPlayStateNotify state = new MediaEvent.MEAudioPlayStateNotify();
		state.unmarshall(data);
		YLog.info(this, "[callBack] onAudioPlayStateNotify %s", state.toString());
		MediaVideoMsg.AudioPlayStateNotify aud = new MediaVideoMsg.AudioPlayStateNotify();
		aud.sid = state.sid;
		aud.subSid = state.subSid;
		aud.speakerUid = state.speakerUid;
		aud.playFrameCount = state.playFrameCount;
		aud.lossFrameCount = state.lossFrameCount;
		aud.discardFrameCount = state.discardFrameCount;
		aud.duration = state.duration;
		mVideoImp.sendMessage(209, aud);
	}
	
	/**
	 * Started and stopped audio streams share message 202; the second constructor argument, 1 here
	 * and 2 in onAudioStreamStopped, tells the receiver which one happened.
	 */
	private void onAudioStreamStarted(byte[] data) {
		MediaEvent.METAudioStreamStarted audioStreamStarted = new MediaEvent.METAudioStreamStarted();
		audioStreamStarted.unmarshall(data);
		YLog.info(this, "[callBack] onAudioStreamStarted %s", audioStreamStarted.toString());
		MediaVideoMsg.AudioSpeakerInfo ai = new MediaVideoMsg.AudioSpeakerInfo(
				audioStreamStarted.uid, 1);
		mVideoImp.sendMessage(202, ai);
	}
	
	/**
	 * Same message 202 as onAudioStreamStarted, with 2 as the state argument for the stopped uid.
	 */
	private void onAudioStreamStopped(byte[] data) {
		MediaEvent.METAudioStreamStopped audioStreamStopped = new MediaEvent.METAudioStreamStopped();
		audioStreamStopped.unmarshall(data);
		YLog.info(this, "[callBack] onAudioStreamStopped %s", audioStreamStopped.toString());
		MediaVideoMsg.AudioSpeakerInfo ai = new MediaVideoMsg.AudioSpeakerInfo(
				audioStreamStopped.uid, 2);
		mVideoImp.sendMessage(202, ai);

	}
	
	/**
	 * Sends the uid and sid of the speaker whose mic stopped as message 207.
	 */
	private void onAudioSpeakerStopMic(byte[] data) {
		MediaEvent.METAudioSpeakerStopMic audioStreamStopMic = new MediaEvent.METAudioSpeakerStopMic();
		audioStreamStopMic.unmarshall(data);
		YLog.info(this, "[callBack] onAudioSpeakerStopMic %s", audioStreamStopMic.toString());
		MediaVideoMsg.AudioSpeakerStopMic mic = new MediaVideoMsg.AudioSpeakerStopMic(
				audioStreamStopMic.uid, audioStreamStopMic.sid);
		mVideoImp.sendMessage(207, mic);
	}
	
	/**
	 * Not reached through onMediaEvent, so it repeats the null guard. The event carries no
	 * payload, so a default PlayAudioStateInfo is sent under message 206.
	 */
	@Override
	// 本地音频播放完毕
	public void onPlayFinished() {
		if (mVideoImp == null) {
			YLog.info(this, "[callBack] bug in func onPlayFinished");
			return;
		}
		YLog.info(this, "[callBack] onPlayFinished ");
		MediaVideoMsg.PlayAudioStateInfo pas = new MediaVideoMsg.PlayAudioStateInfo();
		mVideoImp.sendMessage(206, pas);
	}
	
	/**
	 * Forwards uid and errorType as message 208; the only log line for this event is written in
	 * the case 145 branch.
	 */
	private void onAudioCaptureStatus(byte[] data) {
		MediaEvent.METAudioCapture audioCapture = new MediaEvent.METAudioCapture();
		audioCapture.unmarshall(data);
		MediaVideoMsg.AudioCaptureErrorInfo errorInfo = new MediaVideoMsg.AudioCaptureErrorInfo(
				audioCapture.uid, audioCapture.errorType);
		mVideoImp.sendMessage(208, errorInfo);
	}
	
	/**
	 * Only the capture volume value is forwarded, as message 212.
	 */
	private void onAudioCaptureVolume(byte[] data) {
		MediaEvent.METAudioCaptureVolume audioCaptureVolume = new MediaEvent.METAudioCaptureVolume();
		audioCaptureVolume.unmarshall(data);
		MediaVideoMsg.AudioCaptureVolumeInfo capVolumeInfo = new MediaVideoMsg.AudioCaptureVolumeInfo(
				audioCaptureVolume.volume);
		mVideoImp.sendMessage(212,
				capVolumeInfo);
	}
	
	/**
	 * Sends the per-uid render volume as message 222.
	 */
	private void onAudioRenderVolume(byte[] data) {
		MediaEvent.METAudioRenderVolume audioRenderVolume = new MediaEvent.METAudioRenderVolume();
		audioRenderVolume.unmarshall(data);
		MediaVideoMsg.AudioRenderVolumeInfo renderVolumeInfo = new MediaVideoMsg.AudioRenderVolumeInfo(
				audioRenderVolume.uid, audioRenderVolume.volume);
		mVideoImp.sendMessage(222,
				renderVolumeInfo);
	}
	
	/**
	 * Forwards bpm and power from the beat tracker as message 220.
	 */
	private void onAudioBeatTrackerValue(byte[] data) {
		MediaEvent.METAudioBeatTrackerValue beatTrackerValue = new MediaEvent.METAudioBeatTrackerValue();
		beatTrackerValue.unmarshall(data);
		MediaVideoMsg.AudioBeatTrackerValueInfo beatValueInfo = new MediaVideoMsg.AudioBeatTrackerValueInfo(
				beatTrackerValue.bpm, beatTrackerValue.power);
		mVideoImp.sendMessage(220,
				beatValueInfo);
	}

	/**
	 * The payload is unmarshalled, and a newly built AudioBeatTrackerStartFiveInfo with no fields
	 * taken from the event is sent under message 221.
	 */
	private void onAudioBeatTrackerStartFive(byte[] data) {
		MediaEvent.METAudioBeatTrackerStartFive beatTrackerStartFive = new MediaEvent.METAudioBeatTrackerStartFive();
		beatTrackerStartFive.unmarshall(data);
		MediaVideoMsg.AudioBeatTrackerStartFiveInfo beatTrackerStartFiveInfo = new MediaVideoMsg.AudioBeatTrackerStartFiveInfo();
		mVideoImp.sendMessage(221,
				beatTrackerStartFiveInfo);
	}


	/**
	 * Sends the uid and volume pair as message 204 with no logging.
	 */
	private void onAudioVolume(byte[] data) {
		MediaEvent.METAudioVolume audioVolume = new MediaEvent.METAudioVolume();
		audioVolume.unmarshall(data);
		MediaVideoMsg.AudioVolumeInfo avi = new MediaVideoMsg.AudioVolumeInfo(
				audioVolume.uid, audioVolume.volume);
		mVideoImp.sendMessage(204, avi);
	}

	/**
	 * Uses the same state mapping as onAudioLinkStatus and adds MET_SERVER_REJECT as 3. An
	 * unmatched value leaves vl.state as constructed, and appId, ip, port and channelId are copied
	 * either way before message 101 is sent.
	 */
	private void onVideoLinkStatus(byte[] data) {
		MediaEvent.METVideoLinkStatus videoLink = new MediaEvent.METVideoLinkStatus();
		videoLink.unmarshall(data);
		YLog.info(this, "[callBack] onVideoLinkStatus %s", videoLink.toString());
		MediaVideoMsg.VideoLinkInfo vl = new MediaVideoMsg.VideoLinkInfo();
		if (videoLink.logined == MediaEvent.MET_CONNECT) // 连接中
			vl.state = 0;
		else if (videoLink.logined == MediaEvent.MET_CONNECTED) // 已连接
			vl.state = 1;
		else if (videoLink.logined == MediaEvent.MET_DISCONNECTED) // 断开连接
			vl.state = 2;
		else if (videoLink.logined == MediaEvent.MET_SERVER_REJECT) // 拒绝连接
			vl.state = 3;
		vl.appId = videoLink.appId;
		vl.ip = videoLink.ip;
		vl.port = videoLink.port;
		vl.channelId = videoLink.channelId;
		mVideoImp.sendMessage(101, vl);
	}

	/**
	 * Arrived, started and closed video streams all go out as VideoStreamInfo under message 102
	 * and differ only in state: 1 here, 2 in onVideoStreamStarted and 3 in onVideoStreamClosed.
	 * Only this case fills publishId and metaDatas.
	 */
	private void onVideoStreamArrived(byte[] data) {
		MediaEvent.METVideoStreamArrived videoStreamArived = new MediaEvent.METVideoStreamArrived();
		videoStreamArived.unmarshall(data);
		YLog.info(this, "[callBack] onVideoStreamArrived %s", videoStreamArived.toString());
		MediaVideoMsg.VideoStreamInfo vi = new MediaVideoMsg.VideoStreamInfo();

		vi.publishId = videoStreamArived.publishId;
		vi.state = 1;
		vi.userGroupId = videoStreamArived.userGroupId;
		vi.streamId = videoStreamArived.streamId;
		// The message holds the same metaDatas object as the event rather than a copy.
		vi.metaDatas = videoStreamArived.metaDatas;
		mVideoImp.sendMessage(102, vi);
	}
	
	/**
	 * Normalizes the decoder type, derives a decoder code for the stat singleton, and then
	 * forwards the decoder info as message 118.
	 */
	private void onVideoDecoderInfo(byte[] data) {
		MediaEvent.METVideoDecoderInfo decoderInfo = new MediaEvent.METVideoDecoderInfo();
		decoderInfo.unmarshall(data);
		YLog.info(this, "[callBack] onVideoDecoderInfo %s", decoderInfo.toString());
		MediaVideoMsg.VideoDecoderInfo vi = new MediaVideoMsg.VideoDecoderInfo();
		vi.userGroupId = decoderInfo.userGroupId;
		vi.streamId = decoderInfo.streamId;
		vi.type = decoderInfo.type;
		vi.codecId = decoderInfo.codecId;
		// Stays -1 when no type and codec pair below matches, and -1 is then what gets recorded in
		// the stat.
		int decoderType = -1;

		// When YVideoViewLayout reports the YY video library, SDK types 5 and 7 are folded into 0
		// and 1 so the table below covers them. The rewritten type is also what message 118
		// carries.
		if(YVideoViewLayout.isUseYYVideoLib()){
			if (vi.type == 5) {
				vi.type = 0;
			} else if (vi.type == 7) {
				vi.type = 1;
			}
		}
		// Type 0 with codec 2000 gives 0 and with 2002 gives 2; type 1 with 2000 gives 1 and with
		// 2002 gives 3. For example, with the library in use, type 7 and codec 2002 become type 1
		// and decoderType 3.
		if (vi.type == 0){
			if (vi.codecId == 2000)
				decoderType = 0;
			else if (vi.codecId == 2002)
				decoderType = 2;
		}
		else if (vi.type == 1){
			if (vi.codecId == 2000)
				decoderType = 1;
			else if (vi.codecId == 2002)
				decoderType = 3;
		}
		
		// Records the decoder code for this stream in the VideoWellatoStatInfo singleton before
		// the message is posted, including the -1 fallback.
		VideoWellatoStatInfo.getInstance().putVideoDecodeIdToStat(vi.streamId, decoderType);
		mVideoImp.sendMessage(118, vi);
	}

	// 处理视频解码大小改变消息
	private void onDecodingVideoSizeChanged(byte[] data) {
		// Copies the group, stream and new decoded width and height into VideoSizeInfo under
		// message 125.
		MediaEvent.METVideoSizeInfo videoSizeInfo = new MediaEvent.METVideoSizeInfo();
		videoSizeInfo.unmarshall(data);
		YLog.info(this, "[callBack] onDecodingVideoSizeChanged %s", videoSizeInfo.toString());
		MediaVideoMsg.VideoSizeInfo vi = new MediaVideoMsg.VideoSizeInfo();
		vi.userGroupId = videoSizeInfo.userGroupId;
		vi.streamId = videoSizeInfo.streamId;
		vi.width = videoSizeInfo.width;
		vi.height = videoSizeInfo.height;
		mVideoImp
				.sendMessage(125, vi);
	}

	/**
	 * Sends state 3 on the shared message 102; publishId and metaDatas are left as constructed.
	 */
	private void onVideoStreamClosed(byte[] data) {
		MediaEvent.METVideoStreamClosed videoStreamClosed = new MediaEvent.METVideoStreamClosed();
		videoStreamClosed.unmarshall(data);
		YLog.info(this, "[callBack] onVideoStreamClosed %s", videoStreamClosed.toString());
		MediaVideoMsg.VideoStreamInfo vi = new MediaVideoMsg.VideoStreamInfo();
		vi.userGroupId = videoStreamClosed.userGroupId;
		vi.streamId = videoStreamClosed.streamId;
		vi.state = 3;
		mVideoImp.sendMessage(102, vi);
	}

	/**
	 * Converts the integer downlink loss value to a float fraction and sends it with appId and uid
	 * as message 104.
	 */
	private void onVideoDLLossRate(byte[] data) {
		MediaEvent.METVideoDLLossRate videoDLLossRate = new MediaEvent.METVideoDLLossRate();
		videoDLLossRate.unmarshall(data);
		YLog.info(this, "[callBack] onVideoDLLossRate %s", videoDLLossRate.toString());
		// plr is divided by 10000.0 and then narrowed to float, so a plr of 250 arrives as 0.025f.
		MediaVideoMsg.VideoDownlinkPlrInfo vi = new MediaVideoMsg.VideoDownlinkPlrInfo(
				videoDLLossRate.appId, videoDLLossRate.uid,
				(float) (videoDLLossRate.plr / 10000.0));
		mVideoImp.sendMessage(104, vi);
	}

	/**
	 * Sends message 105 first, then reports hasVideo to the session under state key 0. The report
	 * uses the session's sid but the subSid carried by the event, not the session's own.
	 */
	private void onVideoLiveNotify(byte[] data) {
		MediaEvent.METVideoLiveNotify videoLiveNotify = new MediaEvent.METVideoLiveNotify();
		videoLiveNotify.unmarshall(data);
		YLog.info(this, "[callBack] onVideoLiveNotify %s", videoLiveNotify.toString());
		MediaVideoMsg.VideoliveBroadcastInfo vi = new MediaVideoMsg.VideoliveBroadcastInfo(
				videoLiveNotify.appId, videoLiveNotify.subSid, videoLiveNotify.hasVideo);
		mVideoImp.sendMessage(105, vi);

		// report state
		long mSid = this.mVideoImp.getProtoMgrImpl().getSess().getSid();
		SessRequest.SessStateReport pkt = new SessRequest.SessStateReport(mSid, videoLiveNotify.subSid);
        pkt.state.put(0, videoLiveNotify.hasVideo);
        this.mVideoImp.getProtoMgrImpl().getSess().sendRequest(pkt);
	}
	
	/**
	 * Relays an SDK payload to the server. p.module picks the transport (login tunnel or session)
	 * and the tag string, and msgId and data are passed through unchanged.
	 */
	private void onMediaToSignal(byte[] data) {
		MediaEvent.METMediaToSignal p = new MediaEvent.METMediaToSignal();
        p.unmarshall(data);
        YLog.info(this, "[callBack] onMediaToSignal %s", p.toString());
        // The sid is read before the module check, although only the kMedia2Service branch uses
        // it, so getSess() has to be reachable whatever the module value is.
        long mSid = this.mVideoImp.getProtoMgrImpl().getSess().getSid();
        if (kMedia2Video == p.module) {
            LoginRequest.TransmitDataViaSignalTunel pkt = new LoginRequest.TransmitDataViaSignalTunel("videoAlloc", true, p.msgId, p.data);
            this.mVideoImp.getProtoMgrImpl().getLogin().sendRequest(pkt);
        }
        else if (kMedia2Audio == p.module) {
            LoginRequest.TransmitDataViaSignalTunel pkt = new LoginRequest.TransmitDataViaSignalTunel("mediaAlloc", true, p.msgId, p.data);
            this.mVideoImp.getProtoMgrImpl().getLogin().sendRequest(pkt);
        }
        else if (kMedia2Service == p.module) {
            // Only the service module goes over the session, as SessTransmitData bound to the
            // current sid.
            SessRequest.SessTransmitData pkt = new SessRequest.SessTransmitData(mSid, "mediaData", true, p.msgId, p.data);
            this.mVideoImp.getProtoMgrImpl().getSess().sendRequest(pkt);
        }
        else if (kMedia2Statics == p.module) {
            LoginRequest.TransmitDataViaSignalTunel pkt = new LoginRequest.TransmitDataViaSignalTunel("stats", true, p.msgId, p.data);
            this.mVideoImp.getProtoMgrImpl().getLogin().sendRequest(pkt);
        } else if (kMedia2StaticsS2S == p.module) {
        	LoginRequest.TransmitDataViaSignalTunel pkt = new LoginRequest.TransmitDataViaSignalTunel("mobVideoStatics", true, p.msgId, p.data);
        	this.mVideoImp.getProtoMgrImpl().getLogin().sendRequest(pkt);
        }
	}

	// 处理视频流码率等级变化消息
	private void onVideoCodeRateLevels(byte[] data) {
		// Forwards the list of code-rate levels for the appId as message 106.
		MediaEvent.METVideoCodeRateLevels videoCodeRateLevels = new MediaEvent.METVideoCodeRateLevels();
		videoCodeRateLevels.unmarshall(data);
		YLog.info(this, "[callBack] onVideoCodeRateLevels %s", videoCodeRateLevels.toString());
		MediaVideoMsg.VideoCodeRateInfo vi = new MediaVideoMsg.VideoCodeRateInfo(
				videoCodeRateLevels.appId, videoCodeRateLevels.codeRates);
		mVideoImp.sendMessage(106, vi);
	}

	/**
	 * Sends the appId, the new code rate and the switch result as message 107.
	 */
	private void onVideoCodeRateChanged(byte[] data) {
		MediaEvent.METVideoCodeRateChanged videoCodeRateChanged = new MediaEvent.METVideoCodeRateChanged();
		videoCodeRateChanged.unmarshall(data);
		YLog.info(this, "[callBack] onVideoCodeRateChanged %s", videoCodeRateChanged.toString());
		MediaVideoMsg.VideoCodeRateChange vi = new MediaVideoMsg.VideoCodeRateChange(
				videoCodeRateChanged.appId,
				videoCodeRateChanged.codeRate,
				videoCodeRateChanged.result);
		mVideoImp.sendMessage(107, vi);
	}

	/**
	 * Passes the channel audio state for sid and subSid as message 205.
	 */
	private void onAudioState(byte[] data) {
		MediaEvent.METAudioState audioState = new MediaEvent.METAudioState();
		audioState.unmarshall(data);
		YLog.info(this, "[callBack] onAudioState %s", audioState.toString());
		MediaVideoMsg.ChannelAudioStateInfo vi = new MediaVideoMsg.ChannelAudioStateInfo(
				audioState.sid, audioState.subSid, audioState.state);
		mVideoImp.sendMessage(205, vi);
	}

	/**
	 * Collapses the render state into a flag: 0 stays 0 and any other value (for example 4)
	 * becomes 1, and the flag is sent as message 103.
	 */
	private void onVideoRenderStatus(byte[] data) {
		MediaEvent.METVideoRenderStatus videoRenderStatus = new MediaEvent.METVideoRenderStatus();
		videoRenderStatus.unmarshall(data);
		YLog.info(this, "[callBack] onVideoRenderStatus %s", videoRenderStatus.toString());
		int status = (videoRenderStatus.state == 0) ? 0 : 1;
		MediaVideoMsg.VideoRenderInfo vi = new MediaVideoMsg.VideoRenderInfo(status);
		mVideoImp.sendMessage(103, vi);
	}

	/**
	 * Besides message 102 with state 2, this reports state key 1 with value 1 to the session,
	 * using both the sid and the subSid the session currently holds.
	 */
	private void onVideoStreamStarted(byte[] data) {
		MediaEvent.METVideoStreamStarted videoStreamStarted = new MediaEvent.METVideoStreamStarted();
		videoStreamStarted.unmarshall(data);
		YLog.info(this, "[callBack] onVideoStreamStarted %s", videoStreamStarted.toString());
		MediaVideoMsg.VideoStreamInfo vi = new MediaVideoMsg.VideoStreamInfo();
		vi.userGroupId = videoStreamStarted.groupId;
		vi.streamId = videoStreamStarted.streamId;
		vi.state = 2;
		mVideoImp.sendMessage(102, vi);
		
		long mSid = this.mVideoImp.getProtoMgrImpl().getSess().getSid();
		long mSubSid = this.mVideoImp.getProtoMgrImpl().getSess().getSubSid();
		SessRequest.SessStateReport pkt = new SessRequest.SessStateReport(mSid, mSubSid);
        pkt.state.put(1, 1);
        this.mVideoImp.getProtoMgrImpl().getSess().sendRequest(pkt);
	}

	/**
	 * Copies the appId, receive count and range, rtt and result of a code-rate suggestion into
	 * message 112.
	 */
	private void onVideoCodeRateLevelSuggest(byte[] data) {
		MediaEvent.METCodeRateLevelSuggest codeRateLevelSuggest = new MediaEvent.METCodeRateLevelSuggest();
		codeRateLevelSuggest.unmarshall(data);
		YLog.info(this, "[callBack] onVideoCodeRateLevelSuggest %s", codeRateLevelSuggest.toString());
		MediaVideoMsg.VideoCodeRateLevelSuggest vi = new MediaVideoMsg.VideoCodeRateLevelSuggest(
				codeRateLevelSuggest.appId, codeRateLevelSuggest.recvNum,
				codeRateLevelSuggest.recvRange, codeRateLevelSuggest.rtt,
				codeRateLevelSuggest.result);
		mVideoImp.sendMessage(112,
				vi);
	}

	/**
	 * Forwards the publish status value as message 113.
	 */
	private void onVideoPublishStatus(byte[] data) {
		MediaEvent.METVideoPublishStatus videoPublishStatus = new MediaEvent.METVideoPublishStatus();
		videoPublishStatus.unmarshall(data);
		YLog.info(this, "[callBack] onVideoPublishStatus %s", videoPublishStatus.toString());
		MediaVideoMsg.VideoPublishStatus s = new MediaVideoMsg.VideoPublishStatus(
				videoPublishStatus.status);
		mVideoImp.sendMessage(113, s);
	}

	/**
	 * Forwards lossRate and rtt as message 114 exactly as received; unlike onVideoDLLossRate, no
	 * scaling is applied.
	 */
	private void onVideoUplinkLossRate(byte[] data) {
		MediaEvent.METVideoUplinkLossRate videoUplinkLossRate = new MediaEvent.METVideoUplinkLossRate();
		videoUplinkLossRate.unmarshall(data);
		MediaVideoMsg.VideoUplinkLossRateInfo e = new MediaVideoMsg.VideoUplinkLossRateInfo(
				videoUplinkLossRate.lossRate, videoUplinkLossRate.rtt);
		mVideoImp.sendMessage(114, e);
	}

	/**
	 * Sends the uid, publishId, flvId and link status of the HTTP-FLV connection as message 116.
	 */
	private void onFlvHttpStatus(byte[] data) {
		MediaEvent.METFlvOverHttpLinkStatus flvHttpLinkStatus = new MediaEvent.METFlvOverHttpLinkStatus();
		flvHttpLinkStatus.unmarshall(data);
		YLog.info(this, "[callBack] onFlvHttpStatus %s", flvHttpLinkStatus.toString());
		MediaVideoMsg.FlvHttpStatusInfo status = new MediaVideoMsg.FlvHttpStatusInfo(
				flvHttpLinkStatus.uid, flvHttpLinkStatus.publishId,
				flvHttpLinkStatus.flvId, flvHttpLinkStatus.status);
		mVideoImp.sendMessage(116, status);
	}

	/**
	 * Forwards the anchor's int and string data maps for one stream as message 115; both
	 * collections are passed by reference.
	 */
	private void onAnchorBroadcastData(byte[] data) {
		MediaEvent.METAnchorBroadcastData anchorBroadcastData = new MediaEvent.METAnchorBroadcastData();
		anchorBroadcastData.unmarshall(data);
		YLog.info(this, "[callBack] onAnchorBroadcastData %s", anchorBroadcastData.toString());
		MediaVideoMsg.AnchorBroadcastData anchorData = new MediaVideoMsg.AnchorBroadcastData();
		anchorData.uid = anchorBroadcastData.uid;
		anchorData.userGroupId = anchorBroadcastData.userGroupId;
		anchorData.streamId = anchorBroadcastData.streamId;
		anchorData.intDatas = anchorBroadcastData.intDatas;
		anchorData.strDatas = anchorBroadcastData.strDatas;
		mVideoImp.sendMessage(115,
				anchorData);
	}

	/**
	 * Passes the appId and the per-second P2P stat items as message 117.
	 */
	private void onPreSecVideoP2PStat(byte[] data) {
		MediaEvent.METPerSecVideoP2PStat perSecVideoP2PStat = new MediaEvent.METPerSecVideoP2PStat();
		perSecVideoP2PStat.unmarshall(data);
		YLog.info(this, "[callBack] onPreSecVideoP2PStat %s", perSecVideoP2PStat.toString());
		MediaVideoMsg.VideoP2PStatInfo videoP2pStatInfo = new MediaVideoMsg.VideoP2PStatInfo();
		videoP2pStatInfo.appId = perSecVideoP2PStat.appId;
		videoP2pStatInfo.statItems = perSecVideoP2PStat.statItems;
		mVideoImp.sendMessage(117,
				videoP2pStatInfo);
	}

	/**
	 * Hands the diagnosis result map, shared with the event, to message 213.
	 */
	private void onAudioDiagnoseRes(byte[] data) {
		MediaEvent.METAudioDiagnoseRes audioDiagnoseRes = new MediaEvent.METAudioDiagnoseRes();
		audioDiagnoseRes.unmarshall(data);
		YLog.info(this, "[callBack] onAudioDiagnoseRes %s", audioDiagnoseRes.toString());
		MediaVideoMsg.AudioDiagnoseResInfo resInfo = new MediaVideoMsg.AudioDiagnoseResInfo();
		resInfo.mapDiagnoseRes = audioDiagnoseRes.mapDiagnoseRes;
		mVideoImp.sendMessage(213, resInfo);
	}
	
	 /**
	  * Sends appId, businessId and programId of the server record result as message 121.
	  */
	 private void onVideoServerRecordRes(byte[] p) {
		 MediaEvent.METServerRecordRes pkt = new MediaEvent.METServerRecordRes();
		pkt.unmarshall(p);
		YLog.info(this, "[callBack] onVideoServerRecordRes %s", pkt.toString());
		MediaVideoMsg.ServerRecodRes res = new MediaVideoMsg.ServerRecodRes();
		res.appId = pkt.appId;
		res.businessId = pkt.businessId;
		res.programId = pkt.programId;
		mVideoImp.sendMessage(121, res);
	}

	
	/**
	 * Rebroadcasts the SDK payload through the session as a client broadcast to a single
	 * sub-channel, wrapping pkt.subSid in a one-element array; pkt.sid and the false flag are
	 * passed as they are. Nothing is sent to mVideoImp.
	 */
	private void onSignalBroadcast(byte[] data) {
		MediaEvent.MEtSignalBroadcast pkt = new MediaEvent.MEtSignalBroadcast();
		pkt.unmarshall(data);
		YLog.info(this, "[callBack] onSignalBroadcast %s", pkt.toString());
		long subSids[] = new long[1];
		subSids[0] = pkt.subSid;
		SessRequest.SessClientBroadcastReq req = new SessRequest.SessClientBroadcastReq(
				pkt.sid, false, subSids, pkt.data);
		mVideoImp.getProtoMgrImpl().getSess().sendRequest(req);
	}
	
		
	
	/**
	 * Forwards appid, uid and bitrate as DynamicBitRateInfo under message 122.
	 */
	private void onDynamicBitRate(byte[] data) {
		MediaEvent.METDynamicBitRate Proto = new MediaEvent.METDynamicBitRate();
		Proto.unmarshall(data);
		YLog.info(this, "[callBack] onDynamicBitRate %s", Proto.toString());
		MediaVideoMsg.DynamicBitRateInfo res = new MediaVideoMsg.DynamicBitRateInfo(
				Proto.appid, Proto.uid, Proto.bitrate);
		mVideoImp.sendMessage(122, res);
	}
	
	/**
	 * The payload is not unmarshalled; it is sent as-is in PingSdkWithDataBin together with the
	 * current wall-clock time in milliseconds.
	 */
	private void onMediaSignalPing(byte[]data) {
		long now = System.currentTimeMillis();
		YLog.info(this, "[sigMod] onMediaSignalPing, now %d", now);
		LoginRequest.PingSdkWithDataBin pkt = new LoginRequest.PingSdkWithDataBin(now, data);
		mVideoImp.getProtoMgrImpl().getLogin().sendRequest(pkt);
	}
	
	/**
	 * statType values 0 to 3 select viewer stats, publisher stats, viewer loss and publisher loss;
	 * any other value is only logged and produces no message.
	 */
	private void onMediaStat(byte[] data) {
		MediaEvent.METMediaStat pkt = new MediaEvent.METMediaStat();
		pkt.unmarshall(data);
		YLog.info(this, "[callBack] onMediaStat %s", pkt.toString());
		if (0 == pkt.statType) {
			onVideoViewerStat(pkt.uid, pkt.statMap, pkt.streamMap);
		} else if (1 == pkt.statType) {
			onVideoPublisherStat(pkt.uid, pkt.statMap, pkt.streamMap);
		} else if (2 == pkt.statType) {
			onVideoViewerLossNotify(pkt.uid, pkt.statMap, pkt.streamMap);
		} else if (3 == pkt.statType) {
			onVideoPublisherLossNotify(pkt.uid, pkt.statMap, pkt.streamMap);
		}
	}

    /**
     * Sends the RTMP server port and status as message 306.
     */
    private void onRtmpServerStatus(byte[] data) {
		MediaEvent.METRtmpServerStatus pkt = new MediaEvent.METRtmpServerStatus();
		pkt.unmarshall(data);
		YLog.info(this, "[callBack] onRtmpServerStatus %s", pkt.toString());
		MediaVideoMsg.RtmpServerStatusInfo info = new MediaVideoMsg.RtmpServerStatusInfo();
		info.port = pkt.port;
		info.status = pkt.status;
		mVideoImp.sendMessage(306, info);
	}

    /**
     * Forwards the stream id, status and extraInfo of an RTMP client as message 307.
     */
    private void onRtmpClientStatus(byte[] data) {
		MediaEvent.METRtmpClientStatus pkt = new MediaEvent.METRtmpClientStatus();
		pkt.unmarshall(data);
		YLog.info(this, "[callBack] onRtmpClientStatus %s", pkt.toString());
		MediaVideoMsg.RtmpClientStatusInfo info = new MediaVideoMsg.RtmpClientStatusInfo();
		info.streamId = pkt.streamId;
		info.status = pkt.status;
		info.extraInfo = pkt.extraInfo;
		mVideoImp.sendMessage(307, info);
	}

    /**
     * Sends the RTMP metadata for a stream as message 308.
     */
    private void onRtmpMetaData(byte[] data) {
		MediaEvent.METRtmpMetaData pkt = new MediaEvent.METRtmpMetaData();
		pkt.unmarshall(data);
		YLog.info(this, "[callBack] onRtmpMetaData %s", pkt.toString());
		MediaVideoMsg.RtmpMetaDataInfo info = new MediaVideoMsg.RtmpMetaDataInfo();
		info.streamId = pkt.streamId;
		info.metaData = pkt.metaData;
		mVideoImp.sendMessage(308, info);
	}

    /**
     * Wraps the encoded frame in VideoEncodedFrameInfo under message 309, without a log line; the
     * frame object is handed over, not copied.
     */
    private void onVideoEncodedFrame(byte[] data) {
		MediaEvent.METVideoEncodedFrame pkt = new MediaEvent.METVideoEncodedFrame();
		pkt.unmarshall(data);
		MediaVideoMsg.VideoEncodedFrameInfo info = new MediaVideoMsg.VideoEncodedFrameInfo();
		info.frame = pkt.frame;
		mVideoImp.sendMessage(309, info);
	}
	
	/**
	 * Copies appId, status and resCode of the RTMP stream result into message 302.
	 */
	private void onRtmpStreamRes(byte[] data) {
		MediaEvent.METRtmpStreamRes pkt = new MediaEvent.METRtmpStreamRes();
		pkt.unmarshall(data);
		YLog.info(this, "[callBack] onRtmpStreamRes %s", pkt.toString());
		MediaVideoMsg.RtmpStreamResInfo res = new MediaVideoMsg.RtmpStreamResInfo();
		res.appId = pkt.appId;
		res.status = pkt.status;
		res.resCode = pkt.resCode;
		mVideoImp.sendMessage(302, res);
	}

    /**
     * statMap is handed over by reference, while streamMap is rebuilt entry by entry so that the
     * message holds MediaVideoMsg.StreamStatInfo values under the same Long keys; each dataMap is
     * still shared with the event.
     */
    private void onVideoViewerStat(long uid, Map<Integer, Integer> statMap, Map<Long, MediaEvent.StreamStat> streamMap) {
		MediaVideoMsg.VideoViewerStatInfo vi = new MediaVideoMsg.VideoViewerStatInfo();
		vi.uid = uid;
		vi.statMap = statMap;
		
		// Entries are put straight into vi.streamMap, so that map has to exist once
		// VideoViewerStatInfo is constructed; an empty input map leaves it empty.
		for (Map.Entry<Long, MediaEvent.StreamStat> entry : streamMap.entrySet()) {
			MediaVideoMsg.StreamStatInfo value = new MediaVideoMsg.StreamStatInfo();
			value.dataMap = (entry.getValue()).dataMap;
			vi.streamMap.put(entry.getKey(), value);
		}
		
		mVideoImp.sendMessage(123, vi);
	}

    /**
     * Same conversion as onVideoViewerStat, for the publisher side, sent as message 124.
     */
    private void onVideoPublisherStat(long uid, Map<Integer, Integer> statMap, Map<Long, MediaEvent.StreamStat> streamMap) {
		MediaVideoMsg.VideoPublisherStatInfo vi = new MediaVideoMsg.VideoPublisherStatInfo();
		vi.uid = uid;
		vi.statMap = statMap;

		for (Map.Entry<Long, MediaEvent.StreamStat> entry : streamMap.entrySet()) {
			MediaVideoMsg.StreamStatInfo value = new MediaVideoMsg.StreamStatInfo();
			value.dataMap = (entry.getValue()).dataMap;
			vi.streamMap.put(entry.getKey(), value);
		}
		
		mVideoImp.sendMessage(124, vi);
	}

    /**
     * Sends uid and statMap as message 130.
     */
    private void onVideoViewerLossNotify(long uid, Map<Integer, Integer> statMap, Map<Long, MediaEvent.StreamStat> streamMap) {
    	MediaVideoMsg.VideoViewLossNotifyInfo vi = new MediaVideoMsg.VideoViewLossNotifyInfo();
		vi.uid = uid;
		vi.statMap = statMap;
		mVideoImp.sendMessage(130, vi);
	}

    /**
     * Sends uid and statMap for the publisher side as message 131.
     */
    private void onVideoPublisherLossNotify(long uid, Map<Integer, Integer> statMap, Map<Long, MediaEvent.StreamStat> streamMap) {
    	MediaVideoMsg.VideoPulisherLossNotifyInfo vi = new MediaVideoMsg.VideoPulisherLossNotifyInfo();
		vi.uid = uid;
		vi.statMap = statMap;
		mVideoImp.sendMessage(131, vi);
	}

    /**
     * Forwards appId and the new-broadcast-group flag as message 127.
     */
    private void onNotifyVideoBroadCastGroup(byte[] data) {
		MediaEvent.METMediaNotifyBroadcastGroup pkt = new MediaEvent.METMediaNotifyBroadcastGroup();
		pkt.unmarshall(data);
		YLog.info(this, "[callBack] onNotifyVideoBroadCastGroup %s", pkt.toString());
		MediaVideoMsg.VideoBroadcastGroupInfo info = new MediaVideoMsg.VideoBroadcastGroupInfo();
		info.appId = pkt.appId;
		info.isNewBroadCastGroup = pkt.isNewBroadCastGroup;
		mVideoImp.sendMessage(127, info);
	}
    
    /**
     * Sends appId, status, publishId and subSid of the forward status as message 304.
     */
    private void onNotifyForwardStatus(byte[]data) {
		MediaEvent.METForwardStatus pkt = new MediaEvent.METForwardStatus();
		pkt.unmarshall(data);
		YLog.info(this, "[callBack] onNotifyForwardStatus %s", pkt.toString());
		MediaVideoMsg.NotifyForwardStatusInfo info = new MediaVideoMsg.NotifyForwardStatusInfo();
		info.appId = pkt.appId;
		info.status = pkt.status;
		info.publishId = pkt.publishId;
		info.subSid = pkt.subSid;
		mVideoImp.sendMessage(304, info);
	}

    /**
     * Rebuilds the two-level config map. Each SpeakerStreamConfig becomes a
     * SpeakerStreamConfigInfo with subSid and appId, and each of its ChannelConfigs becomes a
     * ChannelConfigInfo with hasVideo and metaData, under the same keys at both levels.
     */
    private void onNotifyStreamConfig(byte[] data) {
    	MediaEvent.METMediaNotifyStreamConfig pkt = new MediaEvent.METMediaNotifyStreamConfig();
		pkt.unmarshall(data);
		YLog.info(this, "[callBack] onNotifyStreamConfig %s", pkt.toString());
		MediaVideoMsg.AudienceStreamConfigInfo info = new MediaVideoMsg.AudienceStreamConfigInfo();
		// Raw iterators and casts are used, so a value of another type in either map would fail
		// with ClassCastException at run time.
		for (Iterator iterator = pkt.streamKeyToConfig.entrySet().iterator(); iterator.hasNext();) {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            MediaVideoMsg.SpeakerStreamConfigInfo stream_value = new MediaVideoMsg.SpeakerStreamConfigInfo();
            stream_value.subSid = ((MediaEvent.SpeakerStreamConfig)entry.getValue()).subSid;
            stream_value.appId = ((MediaEvent.SpeakerStreamConfig)entry.getValue()).appId;
            // Fills stream_value.channelConfigs through a raw Map cast, so that map has to exist
            // once SpeakerStreamConfigInfo is constructed.
            for (Iterator iterator1 = ((MediaEvent.SpeakerStreamConfig)entry.getValue()).channelConfigs.entrySet().iterator(); iterator1.hasNext();)
            {
                java.util.Map.Entry entry1 = (java.util.Map.Entry)iterator1.next();
                MediaVideoMsg.ChannelConfigInfo channel_value = new MediaVideoMsg.ChannelConfigInfo();
                channel_value.hasVideo = ((MediaEvent.ChannelConfig)entry1.getValue()).hasVideo;
                channel_value.metaData = ((MediaEvent.ChannelConfig)entry1.getValue()).metaData;
                ((Map) stream_value.channelConfigs).put(entry1.getKey(), channel_value);
            }

            ((Map) info.streamKeyToConfig).put(entry.getKey(), stream_value);
        }

        // Sent once after both loops finish, so an empty streamKeyToConfig still produces message
        // 128 with an empty map.
        mVideoImp.sendMessage(128, info);

	}
	
	/**
	 * Forwards the publisher's publishId, streamId, userGroupId and metaDatas as message 129.
	 */
	private void onVideoPublisherMetaData(byte[]data) {
		MediaEvent.METVideoMetaData pkt = new MediaEvent.METVideoMetaData();
		pkt.unmarshall(data);
		YLog.info(this, "[callBack] onVideoPublisherMetaData %s", pkt.toString());
		MediaVideoMsg.VideoMetaDataInfo info = new MediaVideoMsg.VideoMetaDataInfo();
		info.publishId = pkt.publishId;
		info.streamId = pkt.streamId;
		info.userGroupId = pkt.userGroupId;
		info.metaDatas = pkt.metaDatas;
		mVideoImp.sendMessage(129, info);
	}

    /**
     * Sends the appId and RTMP publish status as message 303.
     */
    private void onRtmpPublishStatus(byte[]data) {
		MediaEvent.METRtmpPublishStatus pkt = new MediaEvent.METRtmpPublishStatus();
		pkt.unmarshall(data);
		YLog.info(this, "[callBack] onRtmpPublishStatus %s", pkt.toString());
		MediaVideoMsg.RtmpPublishStatusInfo info = new MediaVideoMsg.RtmpPublishStatusInfo();
		info.appId = pkt.appId;
		info.status = pkt.status;
		mVideoImp.sendMessage(303, info);
	}

    /**
     * The unmarshalled request is only logged; a default RequestIFrameInfo goes out as message
     * 132.
     */
    private void onRequestIFrame(byte[] data) {
		MediaEvent.METRequestIFrame pkt = new MediaEvent.METRequestIFrame();
		pkt.unmarshall(data);
		YLog.info(this, "[callBack] onRequestIFrame %s", pkt.toString());
		MediaVideoMsg.RequestIFrameInfo info = new MediaVideoMsg.RequestIFrameInfo();
		mVideoImp.sendMessage(132, info);
	}

    /**
     * Forwards the lowDelayMode value as message 133.
     */
    private void onLowDelayEncodeMode(byte[] data) {
    	MediaEvent.METLowDelayEncodeMode pkt = new MediaEvent.METLowDelayEncodeMode();
		pkt.unmarshall(data);
		YLog.info(this, "[callBack] onLowDelayEncodeMode %s", pkt.toString());
		MediaVideoMsg.LowDelayEncodeModeInfo info = new MediaVideoMsg.LowDelayEncodeModeInfo();
		info.lowDelayMode = pkt.lowDelayMode;
		mVideoImp.sendMessage(133, info);
	}

    /**
     * Passes the RTMP publish info object through as message 305.
     */
    private void onRtmpPublishInfo(byte[] data) {
    	MediaEvent.METRtmpPublishInfo pkt = new MediaEvent.METRtmpPublishInfo();
		pkt.unmarshall(data);
		YLog.info(this, "[callBack] onRtmpPublishInfo %s", pkt.toString());
		MediaVideoMsg.RtmpPublishInfoInfo  info = new MediaVideoMsg.RtmpPublishInfoInfo();
		info.info = pkt.info;
		mVideoImp.sendMessage(305, info);
	}
    
    /**
     * Sends the stream id and its play delay as message 134, without logging.
     */
    private void onVideoPlayDelay(byte[] data) {
        MediaEvent.METVideoPlayDelay pkt = new MediaEvent.METVideoPlayDelay();
        pkt.unmarshall(data);
        MediaVideoMsg.VideoPlayDelayInfo playDelay = new MediaVideoMsg.VideoPlayDelayInfo();
        playDelay.streamId = pkt.streamId;
        playDelay.playDelay = pkt.playDelay;
        mVideoImp.sendMessage(134, playDelay);
    }
    
    /**
     * Forwards the appConfigs collection from the uninstall event as message 135.
     */
    private void onUninstallSDK(byte[] data) {
    	MediaEvent.METUninstallSDK pkt = new MediaEvent.METUninstallSDK();
        pkt.unmarshall(data);
        YLog.info(this, "[callBack] onUninstallSDK %s", pkt.toString());
        MediaVideoMsg.UninstallSDK sdkUninstall = new MediaVideoMsg.UninstallSDK();
        sdkUninstall.appConfigs = pkt.appConfigs;
        mVideoImp.sendMessage(135, sdkUninstall);
    }
    
    /**
     * Sends the publisher PTS adjustment value as message 137.
     */
    private void onPublisherPtsAdjustVal(byte[] data) {
    	MediaEvent.METPublisherPtsAdjustVal pkt = new MediaEvent.METPublisherPtsAdjustVal();
        pkt.unmarshall(data);
        YLog.info(this, "[callBack] onPublisherPtsAdjustVal %s", pkt.toString());
        MediaVideoMsg.PublisherPtsAdjustVal adjustVal= new MediaVideoMsg.PublisherPtsAdjustVal();
        adjustVal.adjustVal = pkt.adjustVal;
        mVideoImp.sendMessage(137, adjustVal);
    }
    
    /**
     * The Vod handlers write no log and forward the url plus the changed value under the same id
     * as their event code, here 1000 with the new state.
     */
    private void onVodStateChange(byte[] data) {
    	MediaEvent.METVodStateChange pkt = new MediaEvent.METVodStateChange();
    	pkt.unmarshall(data);
    	
    	MediaVideoMsg.VodStateChangeInfo info = new MediaVideoMsg.VodStateChangeInfo();
        info.url = pkt.url;
        info.state = pkt.state;
        mVideoImp.sendMessage(1000, info);
    }
    
    /**
     * Sends the url and buffering percent as message 1001.
     */
    private void onVodBufferingChange(byte[] data) {
    	MediaEvent.METVodBufferingChange pkt = new MediaEvent.METVodBufferingChange();
    	pkt.unmarshall(data);
    	
    	MediaVideoMsg.VodBufferingChangeInfo info = new MediaVideoMsg.VodBufferingChangeInfo();
        info.url = pkt.url;
        info.percent = pkt.percent;
        mVideoImp.sendMessage(1001, info);
    }
    
    /**
     * Forwards the url and total time as message 1002.
     */
    private void onVodTotalTime(byte[] data) {
    	MediaEvent.METVodTotalTime pkt = new MediaEvent.METVodTotalTime();
    	pkt.unmarshall(data);
    	
    	MediaVideoMsg.VodTotalTimeInfo info = new MediaVideoMsg.VodTotalTimeInfo();
        info.url = pkt.url;
        info.totalTime = pkt.totalTime;
        mVideoImp.sendMessage(1002, info);
    }
    
    /**
     * Sends the url and played time as message 1003.
     */
    private void onVodPlayedTimeChange(byte[] data) {
    	MediaEvent.METVodPlayedTimeChange pkt = new MediaEvent.METVodPlayedTimeChange();
    	pkt.unmarshall(data);
    	
    	MediaVideoMsg.VodPlayedTimeInfo info = new MediaVideoMsg.VodPlayedTimeInfo();
        info.url = pkt.url;
        info.playedTime = pkt.playedTime;
        mVideoImp.sendMessage(1003, info);
    }
    
    /**
     * Forwards the url and cache time as message 1004.
     */
    private void onVodCacheTimeChange(byte[] data) {
    	MediaEvent.METVodCacheTimeChange pkt = new MediaEvent.METVodCacheTimeChange();
    	pkt.unmarshall(data);
    	
    	MediaVideoMsg.VodCacheTimeInfo info = new MediaVideoMsg.VodCacheTimeInfo();
        info.url = pkt.url;
        info.cacheTime = pkt.cacheTime;
        mVideoImp.sendMessage(1004, info);
    }
    
    /**
     * Sends the url with the video width and height as message 1005.
     */
    private void onVodVideoSize(byte[] data) {
    	MediaEvent.METVodVideoSize pkt = new MediaEvent.METVodVideoSize();
    	pkt.unmarshall(data);
    	
    	MediaVideoMsg.VodVideoSizeInfo info = new MediaVideoMsg.VodVideoSizeInfo();
        info.url = pkt.url;
        info.width = pkt.width;
        info.height = pkt.height;
        mVideoImp.sendMessage(1005, info);
    }
    
    /**
     * Copies the url, status, uid, groupId and streamId of a Vod stream into message 1006.
     */
    private void onVodVideoStreamStatus(byte[] data) {
    	MediaEvent.METVodVideoStreamStatus pkt = new MediaEvent.METVodVideoStreamStatus();
    	pkt.unmarshall(data);
    	
    	MediaVideoMsg.VodVideoStreamInfo info = new MediaVideoMsg.VodVideoStreamInfo();
        info.url = pkt.url;
        info.status = pkt.status;
        info.uid = pkt.uid;
        info.groupId = pkt.groupId;
        info.streamId = pkt.streamId;
        mVideoImp.sendMessage(1006, info);
    }
    
    /**
     * Forwards the url with both errorCode and statusCode as message 1007.
     */
    private void onVodError(byte[] data) {
    	MediaEvent.METVodError pkt = new MediaEvent.METVodError();
    	pkt.unmarshall(data);
    	
    	MediaVideoMsg.VodErrorInfo info = new MediaVideoMsg.VodErrorInfo();
        info.url = pkt.url;
        info.errorCode = pkt.errorCode;
        info.statusCode = pkt.statusCode;
        mVideoImp.sendMessage(1007, info);
    }
}
