/*
 * Declares the contract of a media engine that covers joining and leaving sessions, audio capture
 * and effects, video publishing and viewing, VOD playback, RTMP, recording and runtime
 * configuration. Callers reach an implementation through IMediaVideoSDK.getMedia. Most methods
 * return void, so results and state changes come back through the callbacks, handlers and notify
 * objects passed in. Several groups come as start and stop or add and remove pairs, where the
 * second call takes fewer or no arguments than the first.
 */
package com.yy;

import android.content.Context;
import android.os.Handler;

import com.duowan.mobile.Constant;
import com.duowan.mobile.media.SpeechMsgPlayer;
import com.duowan.mobile.media.SpeechMsgRecorder;
import com.duowan.mobile.mediaproxy.MediaInvoke;
import com.norletix.video.FrameNode;
import com.norletix.video.IChannelSessionCallback;
import com.norletix.video.IVideoLiveCallback;
import com.yy.mobile.YYHandlerMgr;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.render.VideoRenderNotify;
import com.yy.mediaframework.render.YYSoftDecRender;
import com.yy.mediaframework.videoview.YSpVideoView;
import com.yy.mediaframework.videoview.YVideoViewExt;
import com.bratevik.outlet.SDKParam;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public interface IMediaVideo {

    /**
     * This member has no public keyword, but as an interface member it is still implicitly public
     * and abstract, like every other method here.
     */
    void setAudioMode(boolean enable);

    void setAudioSceneMode(Constant.AudioSceneMode mode);

    //init,leave
    public void init(Context context, SDKParam.AppInfo  appInfo);
    public void deInit();
    /**
     * The session and subSession are both passed as long identifiers, while joinMedia takes none
     * at all.
     */
    public void join(long session, long subSession);
    public void joinMedia();
    public void leave();
    /**
     * StopAudioSaver takes no path, so it cannot pick among saved files and only names the saver
     * started here.
     */
    public void StartAudioSaver(String path, int timeFormat);
    public void StopAudioSaver();
    /**
     * The notify object passed with the path is the only channel back to the caller, since the
     * method returns void.
     */
    public void startRecordSpeechMsg(String path, SpeechMsgRecorder.SpeechMsgRecorderNotify notify);
    public void stopRecordSpeechMsg();
    public void startPlaySpeechMsg(String path, SpeechMsgPlayer.SpeechMsgPlayerNotify notify);
    public void stopPlaySpeechMsg();

    /**
     * Returns an int, unlike most setters here, so callers can check the outcome of the requested
     * bits per second.
     */
    public int setBitRate(int bps);
    public int getActuallyBitrate();
    public int getActuallyFps();
    /**
     * The initial bitrate is derived only from the width and height arguments, with no frame rate
     * or profile.
     */
    public int getPublishInitialBitRate(int width, int height);

    //vodplay
    public void vodPlay(String path);
    public void vodPause(String path, boolean pause);
    public void vodStop(String path);
    public void vodSeek(String path, long timestamp);
    /**
     * The offset and size are longs, so cache ranges past the int range can be passed.
     */
    public void vodCache(String path, long offset, long size);
    public void vodMuteLiveAudio(boolean mute);

    public void switchVoice(boolean isVoice);

    //video live
    public void videoLiveClose();
    public void videoLivePrepare(int videoProfile);
    /**
     * The custom form spells out width, height, fps, bps, gop, camera type, rotation and quality,
     * where videoLivePrepare takes a single int profile.
     */
    public void videoLivePrepareCustom(int width, int height, int fps, int bps, int gop, VideoConstant.CameraType cameraType, VideoConstant.RotationAngle rotationAngle, int videoQuality);
    public void videoLiveStart(int profile);
    /**
     * The stop call takes an int direction rather than the profile that videoLiveStart takes.
     */
    public void videoLiveStop(int direction);
    public void setVideoLiveCallback(IVideoLiveCallback liveCallback);
    public void setChannelSessionCallback(IChannelSessionCallback callback);

    //show video
    public void startVideo(long uid, long session);
    public void stopVideo(long uid, long session);
    /**
     * Each add method below has a remove partner with the same parameter type, so registered views
     * and renders can be detached by the same reference.
     */
    public void addVideoView(YVideoViewExt videoView);
    public void removeVideoView(YVideoViewExt videoView);
    public void addSpVideoView(YSpVideoView videoView);
    public void removeSpVideoView(YSpVideoView videoView);
    public void addRenderFrameBuffer(YYSoftDecRender render);
    public void removeRenderFrameBuffer(YYSoftDecRender render);
    public void joinLocalMedia(int mediaType);
    public void leaveLocalMedia(int mediaType);
    /**
     * The mute flag is an int here rather than a boolean.
     */
    public void muteAudioByUid(long uid, int mute);
    public void setServiceType(int type);
    public void updateByAppGround(boolean bAppGround);
    public void onAppBackground(boolean background);
    public void onNetworkStateChange(int state);
    public void openMic();
    public void closeMic();
    public void queryMicState();
    /**
     * The two overloads differ only by backImgLocalPath, so callers without a background image use
     * the shorter form.
     */
    public void setMixStreamConfig(int width, int height, int fps, int videoBitrate, Map<Long, MediaInvoke.VideoLayout> layout);
    public void setMixStreamConfig(int width, int height, int fps, int videoBitrate, Map<Long, MediaInvoke.VideoLayout> layout, String backImgLocalPath);
    public void setChannelMetaData(int clientId, Map<Long, MediaInvoke.ChannelMetaData> metaData);
    /**
     * This extends setChannelMetaData with a target uid and target cid, keeping the same client id
     * and metadata map shape.
     */
    public void setForwardChannelMetaData(int clientId, long targetuid, long targetCid, Map<Long, MediaInvoke.ChannelMetaData> metaData);
    public void changeCodeRate(int rate, int rateLevel);
    public void changeVideoBroadCastGroup(int codeRate, long broadcastgroup);
    public void addMsgHandler(Handler msgHandler);
    public void removeMsgHandler(Handler msgHandler);
    public void addYYHandlerMgr(YYHandlerMgr handlerMgr);
    public void setRecordSpeechMsgParameter(int samplerate, int channel);

    public void SetBeatTrackDelay(int delay);
    public void notifyPlayStatus(long uid, long sid, int status);
    /**
     * The second overload adds a dstSid, so the shorter form carries no destination session id.
     */
    public void sidForward(int type, long srcSid, long srcSsid, int dstFlag, boolean openForward);
    public void sidForward(int type, long srcSid, long srcSsid, int dstFlag, boolean openForward, long dstSid);
    /**
     * The Boolean here is boxed, so unlike the boolean parameters elsewhere it can be null.
     */
    void setPublishRtmpParam(Boolean bLandScape, String url, String key);
    // biz callback
    public void onFirstFrameSeeNotify(long time, long sid, long cid);
    public void onFirstFrameRenderNotify(long time, long step, long sid1, long sid2, int streamType/*VIDEO_STREAM_TYPE*/);
    public void notifyEncodeSlow(float factor);
    public void onHardwareDecodeErrorNotify(long time, long sid1, int error);
    public void onViewPlayEventNotify(long time, long sid, int eventId, long param);
    public void onCoefficientOfVariationOfRenderInterval(long time, long sid1, long sid2, double coefficient);
    /**
     * The parameter is typed as ArrayList rather than List, so callers must pass that concrete
     * class.
     */
    public void onVideoRenderNotify(ArrayList<VideoRenderNotify> notifies);

    // audio related
    public void PushOuterAudioData(byte[] inbuf, int timestamp, int len, int channel_num);
    public void SetNewNsEnable(boolean enable);
    public void StartAudioPreview();
    public void StopAudioPreview();
    public boolean IsDenoiseEnabled();
    public void EnableReverb(boolean enable);
    public void EnableRenderVolumeDisplay(boolean enable);
    public void EnableCaptureVolumeDisplay(boolean enable);
    /**
     * These two volume setters return boolean, unlike the other audio setters here, which return
     * void.
     */
    public boolean SetVirtualSpeakerVolume(int volume);
    public boolean SetVirtualMicVolume(int volume);
    public void SetVeoMode(int mode);
    public void SetVoiceChangeSemitone(int semitone);
    public void SetVoiceChangeSemitoneEx(int semitone);
    public void SetReverbMode(int Type);
    public void SetReverbExMode(int mode);
    /**
     * The extended reverb takes nine float parameters and the plain reverb below takes seven, so
     * each mode has its own parameter set.
     */
    public void setReverbExParameter(float Wetdb, float fDry, float fPredelay, float fRoomSize,
        float fRearlevel, float fWidth, float fSpread, float fLpfDb, float fShelfCutFreq);
    public void setReverbParameter(float Wetdb, float Drydb, float Predelay, float Decaytime,
        float Decayhf, float Roomsize, float Diffusion);
    public void EnableReverbEx(boolean enable);
    public void EnableEqualizer(boolean enable);
    public void EnableVoiceChanger(boolean enable);
    public void EnableVoiceChangerEx(boolean enable);
    /**
     * The signature does not fix the array length, so how many gain values are read is left to the
     * implementation.
     */
    public void SetEqGains(int []gainArrayInDB);
    public void EnableCompressor(boolean enable);
    public void EnableStereoPlayWhenHeadsetIn(boolean enable);
    public void SetVoiceBeauify(int level, float wetdb, float drydb);
    public void EnableReleaseWhenCloseMic(boolean enable);
    public void SetVoiceBeauifyEnable(boolean enable);
    public void SetCompressorParam(int gain, int delaytime, int threshold, int keepfactor, int keepextgain, int aftermixdelaytime);
    public void EnableDenoise(boolean enable);
    public void SetVADEnable(boolean enable);
    public boolean getLoudspeakerStatus();
    /**
     * Returns a boolean, paired with getLoudspeakerStatus above for reading the state back.
     */
    public boolean setLoudspeakerStatus(boolean enable);
    public void EnableDumpAudioEngineFile(boolean enable);
    public void EnableBeatTrackCallBack(boolean enable);

    public void diagnoseAudio(int diagnoseType);
    public void setRtmpPublishExtraParam(int optCode, Map<String, String> param);
    public void startEncodedVideoLive(int width, int height, int fps, int videoBitrate, int keyFrameInterval, int profile);
    public void startEncodedGarneDex(int sampleRate, int channels);
    public void stopEncodedVideoLive(int keepAliveCache);
    public void stopEncodedGarneDex();
    public void pushEncodedVideoData(FrameNode node);
    /**
     * The offset and len allow a slice of inBuf to be pushed, while pushPcmAudioData below takes
     * only a length from the start.
     */
    public void pushEncodedAudioData(byte[] inBuf, int offset, int len, int sampleRate);
    public void pushPcmAudioData(byte[] inBuf, int len, int sampleRate, int timeStamp);
    public void notifyHardwareCodecConfigured(boolean videoHardwareCodecAvailable, boolean videoHareCodecUSerExperience, boolean audioHardwareCodecAvailable, boolean audioHareCodecUSerExperience);
    /**
     * Both pause and resume report a boolean outcome rather than returning void.
     */
    public boolean pauseEncode();
    public boolean resumeEncode();
    public void updateEncoderInfo(int cx, int cy, int videoBitrate, int fps, int keyFrameInterval);

    public void notifyRtmpStream(int optCode, boolean bAudio, Map<String, String> param);
    public void operateRtmpClient(long key, int optCode, Map<String, String> param);
    public void invokeRtmpServer(boolean bStart, boolean bRecord, Map<String, String> param);
    public void setFlvParam(int liveMode, long appId, int cacheTimeMs, int fillLevelMs, String filePath, int maxFileSizeM, int maxStoreDays);
    /**
     * The uids come as a Set, so a uid cannot be listed twice, and stopVideoServerRecord takes
     * only the type.
     */
    public void startVideoServerRecord(int type, int protocol, String url, Set<Long> recordUids);
    public void stopVideoServerRecord(int type);
    public void setConfigs(int type, Map<Integer, Integer> config);
    /**
     * Returns a single int for one int key, matching the Integer-to-Integer maps that setConfigs
     * takes.
     */
    public int getConfig(int key);
    public void setExtraAnchorBroadcastData(Map<Integer, Integer> intData, Map<Integer, String> strData);
    public int getTickCount();
    /**
     * The metadata keys are Byte values, unlike the Integer keys of the other config maps.
     */
    public void setExtraMetaData(Map<Byte, Integer> data);

    public int getRunningData(int type);
    /**
     * The path is the only input, and the time comes back as a long.
     */
    public long getRecordedFileTime(String path);

}
