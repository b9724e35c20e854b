/*
 * Wraps one native media engine session. The constructor obtains a native handle, and most public
 * methods then build an event through MediaInvoke and pass it, with that handle, to the single
 * native entry point through handleInvoke. Most boolean methods treat a native result of 1 as
 * success. Audio effect and volume controls instead call dedicated native methods, and most of
 * those are guarded by a library-loaded check and a catch-all that logs and returns a default.
 * Channel identity (prepared flag, uid, top and sub channel ids, cookie) is kept in Java fields
 * guarded by the instance lock, so prepare can skip a repeat call and leave can reuse the stored
 * ids. Owner callbacks are posted to the caller's Handler, and release zeroes the handle that
 * every later native call receives.
 */
package com.duowan.mobile.mediaproxy;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import com.duowan.mobile.Constant;
import com.duowan.mobile.utils.YLog;
import com.norletix.video.CrashStatics;
import com.norletix.video.FrameNode;
import com.norletix.video.IChannelSessionCallback;
import com.norletix.video.IVideoLiveCallback;
import com.norletix.video.MediaVideoImp;
import com.yy.mediaframework.decoder.VideoConstant;
import com.yy.mediaframework.render.VideoRenderNotify;
import com.yy.mediaframework.render.YYSoftDecRender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChannelSession {

    /**
     * switchCamera compares its argument only against kCameraTypeFront: a value equal to 0
     * requests the front camera, and any other value, not just kCameraTypeRear, requests the other
     * one.
     */
    public final static int  kCameraTypeFront = 0;
    public final static int  kCameraTypeRear     = 1;

    public final static int kVideoLiveQualityLow = 0;
    public final static int kVideoLiveQualityMedium = 1;
    public final static int kVideoLiveQualityHigh = 2;

    public final static int kCameraTorchModeTorchOff = 0;
    public final static int kCameraTorchModeTorchOn = 1;

    public final static int kServerListRenew	   = 0;	//注册所有的服务器列表
    public final static int kServerListAdd   = 1;	//添加一组服务器列表
    public final static int kServerListRemove    = 2;	//删除一组服务器列表

	/**
	 * Plain holder for per-stream video parameters. Every field starts at 0, and because it is a
	 * non-static inner class, an instance can only be created through a ChannelSession instance.
	 */
	public class VideoSPSInfo
	{
		public int appId = 0;
		public long streamId = 0;
		public int fps = 0;
		public int width = 0;
		public int height = 0;
	}


	/**
	 * Handler of the thread that created the session; handleMediaEvent, handleAudioEncodeQuality
	 * and handleAudioLinkMicSetting post their work to it, so that work runs on that thread rather
	 * than on the calling one.
	 */
	private Handler callerThreadHandler = null;
	AudioManager audiomanager;

	/**
	 * Native session handle returned by the create event in the constructor. It is passed to every
	 * HandleInvokeEvent and PushEncodedVideoData call and is 0 when creation failed or after
	 * release.
	 */
	private long context = 0;
	/**
	 * Read and written only inside synchronized (this) blocks. It is set before the native prepare
	 * runs and is cleared afterwards if the native result is not 1.
	 */
	private boolean isPrepared = false;

	//增加这三个参数主要在leave后清除上一次prepare的值。
	private long mUid = 0;
	private long mSid = 0;
	private long mSubSid = 0;
	/**
	 * Cookie from the last accepted prepare. prepare compares its contents with a new cookie to
	 * decide whether the session identity changed; a null value here counts as a match.
	 */
	private byte[] mCookie = null;

	/**
	 * Flag set only through vodJoin and read only through vodIsJoined, both under the instance
	 * lock; no native call is made when it changes.
	 */
	private boolean mVodJoin = false;


	/**
	 * Optional crash statistics sink; when set, onCatchError forwards native link failures to it
	 * under the instance lock.
	 */
	private CrashStatics.StatWrapper mStatWrap = null;
	/**
	 * Only stored by setVideoLiveCallback; no method here invokes it.
	 */
	IVideoLiveCallback mVideoLiveCallback = null;
	/**
	 * Guards switchCamera so that at most one camera switch is in flight; a second caller during a
	 * switch gets false immediately instead of waiting.
	 */
	AtomicBoolean mSwitchingCamera = new AtomicBoolean(false);
	/**
	 * Receiver for native media events delivered through handleMediaEvent. It may be null, in
	 * which case those events are logged and dropped.
	 */
	private IChannelSessionCallback mCallback = null;


	/**
	 * Milliseconds derived from the monotonic nanoTime clock by integer division, e.g.
	 * 5,000,000,000 ns gives 5000 ms. The origin is arbitrary, so only differences between two
	 * readings are meaningful.
	 */
	public static long getTickCountLong() {
		return System.nanoTime() / 1000000;
	}

	private static native long nGetTickCount();

	/**
	 * The handler must be set before anything can post to it. Creation goes through the same
	 * handleInvoke path as every other event, while context is still 0.
	 */
	public ChannelSession(Handler callerHandler, int type){
		callerThreadHandler = callerHandler;

        try {

			// The type argument is packed into the create event; its meaning is decided by
			// MediaInvoke and the native side.
			MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.createInfo(type);

			// The create event's result is kept as the session handle. If the native library is
			// missing, handleInvoke returns 0 and the session stays unusable.
			context =  handleInvoke(MediaEvent);

		} catch (Exception e) {
			context = 0;
			YLog.info(this,"[call] channelsession Reload mediaLibrary failed!");
		}

        // A handle of 0 is logged, but the object is still returned, so later calls send events
        // with context 0.
        if(context == 0)
        {
	        YLog.error(this, "[call] channelsession create failed");
        }

	}


	/**
	 * Tells the native side to release the session, then clears the handle. Any call made
	 * afterwards passes 0 as context.
	 */
	public void release() {

		YLog.info(this, "[call] channelsession release");
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.releaseInfo();

		// The release event is sent while context still holds the live handle; zeroing it first
		// would send the release to handle 0.
		handleInvoke(MediaEvent);

		context = 0;
	}

	/**
	 * Joins the channel on the native side with a join flag of true. Unlike leave, it uses the ids
	 * passed by the caller, not those stored by prepare.
	 */
	public void join(long uid, long sid, long subSid) {
        // A sub channel id of 0 means "no sub channel", so the top channel id is used in its
        // place; e.g. join(7, 100, 0) sends subSid 100.
        if (0 == subSid) {
            YLog.info(this, "channelsession join sid:%d %d", sid, subSid);
            subSid = sid;
        }
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.joinInfo(true, uid, sid, subSid);

		handleInvoke(MediaEvent);
	}

	// Leaves with the ids stored by prepare, not the passed ones.
	public void leave(long uid, long sid, long subSid) {
		YLog.info(this, "channelsession leave, uid:%d, sid:%d, subSid:%d.", mUid, mSid, mSubSid);
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.joinInfo(false, mUid, mSid, mSubSid);
		handleInvoke(MediaEvent);
		// Only the identity is cleared; isPrepared stays as it was. A later prepare with a nonzero
		// uid therefore sees a mismatch and runs Unprepare before preparing again.
		synchronized (this) {
			mUid = 0L;
			mSid = 0L;
			mSubSid = 0L;
			mCookie = null;
		}
	}

	/**
	 * Registers the session identity with the native side. A repeat call with the same uid,
	 * channel ids and cookie returns true without any native call, while changed identity
	 * unprepares first. The result is true only when the native prepare returns 1.
	 */
	public boolean prepare(long uid, long topSid, long subsid, byte[] cookie, int wanIp, int isp, int networkType, long imsi, int fastfetch) {
        // Same 0-to-top-channel substitution as join, applied before any comparison, so prepare(u,
        // 100, 0, ...) and prepare(u, 100, 100, ...) count as the same identity.
        if (0 == subsid) {
            YLog.info(this, "channelsession prepare sid:%d %d", topSid, subsid);
            subsid = topSid;
        }

		// A null cookie resets all stored identity and the prepared flag before failing, so a
		// following valid prepare never takes the early-return path.
		if (null == cookie) {
			synchronized (this) {
				isPrepared = false;

				mUid = 0L;
				mSid = 0L;
				mSubSid = 0L;
				mCookie = null;
			}
			YLog.error(this, "[call] channelsession prepare failed, cookie is invalid.fastfetch=%d", fastfetch);
			return false;
		}

		// isPrepared() takes the lock, but the stored ids below are read outside it, so a
		// concurrent leave can change them between the check and the comparison.
		if (isPrepared())
		{
			boolean bCookieEqual = true;
			// If no cookie was stored, any new cookie is treated as equal and the match rests on
			// the three ids alone.
			if (null != mCookie) {
				// Arrays.toString compares contents element by element rather than array identity;
				// e.g. two separate arrays {1,2} both render as "[1, 2]" and match.
				bCookieEqual = Arrays.toString(mCookie).equals(Arrays.toString(cookie));
			}

			// Example: stored (5, 100, 100) and a call with (5, 100, 0) and an equal cookie match
			// after the substitution above, so true is returned with no native prepare.
			if (uid == mUid && topSid == mSid && subsid == mSubSid && bCookieEqual) {
				YLog.info(this, "[call] channelsession has prepare uid =%d,topSid=%d,subsid=%d,fastfetch=%d",
						uid, topSid, subsid, fastfetch);
				return true;
			} else {
				YLog.info(this, "[call] channelsession has prepared but uinfo changed uid =%d %d,topSid=%d %d,subSid=%d %d, bCookieEqual %b fastfetch=%d",
						uid, mUid, topSid, mSid, subsid, mSubSid, bCookieEqual, fastfetch);
				// The old native preparation is torn down before the new identity is stored; its
				// result is ignored and the prepare continues either way.
				Unprepare();
			}
		}

		// The flag and identity are stored before the native call. If the native prepare fails,
		// the ids remain stored while the flag is cleared below.
		synchronized (this) {
			isPrepared = true;

			mUid = uid;
			mSid = topSid;
			mSubSid = subsid;
			mCookie = cookie;
		}

		// wanIp, isp, networkType and imsi travel only in this event and are not stored; fastfetch
		// is used only in log messages.
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.prepareInfo(uid, topSid, subsid, wanIp, isp, cookie,
				networkType, imsi);
		long result = handleInvoke(MediaEvent);

		YLog.info(this, "[call] channelsession prepare uid =%d,topSid=%d,subsid=%d,wanIp=%d,mIsp=%d,networkType=%d,imssi=%d,result=%d,fastfetch=%d",
				uid, topSid, subsid, wanIp, isp, networkType, imsi, result, fastfetch);
		synchronized (this) {
			// ANDing with the current flag keeps it false if another thread ran Unprepare during
			// the native call. With no interference, the flag simply becomes whether the result
			// was 1.
			isPrepared = isPrepared && ( 1 == result);
			return isPrepared;
		}
	}

	public boolean isPrepared(){
		synchronized (this) {
			return isPrepared;
		}
	}

	/**
	 * Returns true when nothing was prepared, and otherwise returns whether the native unprepare
	 * returned 1. The stored uid, channel ids and cookie are kept; only leave or a null-cookie
	 * prepare clears them.
	 */
	public boolean Unprepare() {
		synchronized (this) {
			if (!isPrepared) {
				YLog.error(this, "[call] channelsession Unprepare failed, channel session is not prepared");
				return true;
			}

			// The flag is cleared under the lock before the native call, so a concurrent prepare
			// cannot see the session as still prepared while teardown runs.
			isPrepared = false;
		}

		YLog.info(this, "channelsession Unprepare uid:%d topSid:%d subSid:%d.", mUid, mSid, mSubSid);

		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.unPrepareInfo();
		long result =  handleInvoke(MediaEvent);

		return ( 1 == result);

	}

	public void vodJoin(boolean joined)
	{
		synchronized (this) {
			mVodJoin = joined;
		}
	}

	public boolean vodIsJoined()
	{
		synchronized (this) {
			return mVodJoin;
		}
	}

	/**
	 * Records the new sub channel, then asks the native side to switch. Returns true only when the
	 * native result is 1.
	 */
	public boolean switchSubChannel( long subchannelId,long topchannelId)
{
	synchronized (this) {
		// The stored sub channel is updated even if the native switch fails, so a later prepare
		// with the new sub id matches and returns early, while leave sends this new id.
		mSubSid = subchannelId;
	}
	YLog.info(this, "[call] channelsession switchSubChannel subSid=%d,parentSid=%d",subchannelId,topchannelId);
	MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.changeSubChannelInfo( subchannelId, topchannelId);


	return (handleInvoke(MediaEvent) == 1);
}

	/**
	 * Calls the native method directly, without the library-loaded check or catch used by other
	 * setters, so a missing library surfaces as an UnsatisfiedLinkError to the caller.
	 */
	public void SetNewNsEnable( boolean enable ) {
		NativeSetNewNsEnable(enable);
		YLog.info(this, "[call] channelSession SetNewNsEnable %B",enable);
	}

    public void SetVoiceBeauifyEnable( boolean enable ) {
		NativeSetVoiceBeauifyEnable(enable);
		YLog.info(this, "[call] channelSession SetVoiceBeauifyEnable %B",enable);
	}



	/**
	 * Goes through the event path rather than a dedicated native method, so a link failure is
	 * logged by handleInvoke instead of being thrown.
	 */
	public void SetVADEnable( boolean enable )
	{
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.enableVadInfo(enable);
		handleInvoke(MediaEvent);
		YLog.info(this, "[call] channelSession SetVADEnable %B",enable);
	}

	/**
	 * The native method's own boolean is returned. false also covers an unloaded library or any
	 * Throwable from the call, which are logged rather than rethrown.
	 */
	public boolean setSpeakerVolume(int volume)
	{
		// MediaVideoImp.isLibraryLoaded() is checked first so the JNI call is skipped entirely
		// when the library is not loaded; the same check-then-catch pattern repeats in the effect
		// setters below.
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.setSpeakerVolume");
			return false;
		}
		try {
			return NativeSetSpeakerVolume(volume);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.setSpeakerVolume");
			return false;
		}
	}

	/**
	 * The native call returns nothing, so true means only that it ran without throwing.
	 */
	public boolean setAudioAgcEnable(boolean enable)
	{
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.setAudioAgcEnable");
			return false;
		}
		try {

			NativeSetAgcEnable(enable);
			return true;
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.setAudioAgcEnable");
			return false;
		}
	}

	public boolean SetVirtualMicVolume(int volume)
	{
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.SetVirtualMicVolume");
			return false;
		}
		try {
			return NativeSetVirtualMicVolume(volume);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.SetVirtualMicVolume");
			return false;
		}
	}

	public boolean setVirtualSpeakerVolume(int volume)
	{
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.setVirtualSpeakerVolume");
			return false;
		}
		try {
			return NativeSetVirtualSpeakerVolume(volume);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.setVirtualSpeakerVolume");
			return false;
		}
	}

	/**
	 * Hands external audio data and its format to the native side as one event; true only when the
	 * native result is 1.
	 */
	public boolean PushOuterAudioData(byte[] audio, int pts, int channel, int samplerate) {
        MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.PushOuterAudioData(audio, pts, channel, samplerate);
        return (handleInvoke(MediaEvent) == 1);
	}

	public void EnableReverb(boolean enable) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.EnableReverb");
			return;
		}
		try {
			NativeEnableReverb(enable);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.EnableReverb");
		}
	}

	public void EnableEqualizer(boolean enable) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.EnableEqualizer");
			return;
		}
		try {
			NativeEnableEqualizer(enable);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.EnableEqualizer");
		}
	}

	/**
	 * The gain array is passed straight to native code; its length and units are decided there.
	 */
	public void SetEqGains(int[] gain) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.SetGqGains");
			return;
		}
		try {
			NativeSetEqGains(gain);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.SetGqGains");
		}
	}

	public void EnableCompressor(boolean enable) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.EnableCompressor");
			return;
		}
		try {
			NativeEnableCompressor(enable);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.EnableCompressor");
		}
	}

	/**
	 * All six compressor parameters are forwarded unchanged in one native call; no range checks
	 * are done on the Java side.
	 */
	public void SetCompressorParam(int kneeDb, int compressionRatio,int    fullRangeGainDb, int attackTimeMs, int targetLevelDbfs, int postGainDb) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.SetCompressorParam");
			return;
		}
		try {
			NativeSetCompressorParam(kneeDb,compressionRatio,fullRangeGainDb,attackTimeMs,targetLevelDbfs,postGainDb);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.SetCompressorParam");
		}
	}

	public void EnableDenoise(boolean enable) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.EnableDenoise");
			return;
		}
		try {
			NativeEnableDenoise(enable);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.EnableDenoise");
		}
	}

	public void SetBeatTrackDelay(int delay) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.SetBeatTrackDelay");
			return;
		}
		try {
			NativeSetBeatTrackDelay(delay);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.SetBeatTrackDelay");
		}
	}

	public void EnableBeatTrackCallBack(boolean enable) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.EnableBeatTrackCallBack");
			return;
		}
		try {
			NativeEnableBeatTrackCallBack(enable);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.EnableBeatTrackCallBack");
		}
	}

	public void EnableVoiceChanger(boolean enable) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.EnableVoiceChanger");
			return;
		}
		try {
			NativeEnableVoiceChanger(enable);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.EnableVoiceChanger");
		}
	}

	public void SetReverbMode(int type ) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.SetReverbMode");
			return;
		}
		try {
			NativeSetReverbMode(type);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.SetReverbMode");
		}
	}

	public void SetVoiceChangeSemitone(int semitone) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.SetVoiceChangeSemitone");
			return;
		}
		try {
			NativeSetVoiceChangeSemitone(semitone);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.SetVoiceChangeSemitone");
		}
	}

	public void EnableReverbEx(boolean enable) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.EnableReverbEx");
			return;
		}
		try {
			NativeEnableReverbEx(enable);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.EnableReverbEx");
		}
	}

	public void EnableVoiceChangerEx(boolean enable) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.EnableVoiceChangerEx");
			return;
		}
		try {
			NativeEnableVoiceChangerEx(enable);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.EnableVoiceChangerEx");
		}
	}

	public void SetReverbExMode(int type ) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.SetReverbExMode");
			return;
		}
		try {
			NativeSetReverbExMode(type);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.SetReverbExMode");
		}
	}

	public void SetVeoMode(int type ) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.SetVeoMode");
			return;
		}
		try {
			NativeSetVeoMode(type);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.SetVeoMode");
		}
	}

	public void SetVoiceChangeSemitoneEx(int semitone) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.SetVoiceChangeSemitoneEx");
			return;
		}
		try {
			NativeSetVoiceChangeSemitoneEx(semitone);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.SetVoiceChangeSemitoneEx");
		}
	}

	public void EnableCaptureVolumeDisplay(boolean enable) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.EnableCaptureVolumeDisplay");
			return;
		}
		try {
			NativeEnableCaptureVolumeDisplay(enable);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.EnableCaptureVolumeDisplay");
		}
	}

	public void EnableRenderVolumeDisplay(boolean enable) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.EnableRenderVolumeDisplay");
			return;
		}
		try {
			NativeEnableRenderVolumeDisplay(enable);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.EnableRenderVolumeDisplay");
		}
	}

	public void EnableReleaseWhenCloseMic(boolean enable) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.EnableReleaseWhenCloseMic");
			return;
		}
		try {
			NativeEnableReleaseWhenCloseMic(enable);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.EnableReleaseWhenCloseMic");
		}
	}

	public void EnableStereoPlayWhenHeadsetIn(boolean enable) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.EnableStereoPlayWhenHeadsetIn");
			return;
		}
		try {
			NativeEnableStereoPlayWhenHeadsetIn(enable);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.EnableStereoPlayWhenHeadsetIn");
		}
	}

	public void EnableDumpAudioEngineFile(boolean enable) {
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.EnableDumpAudioEngineFile");
			return;
		}
		try {
			NativeEnableDumpAudioEngineFile(enable);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.EnableDumpAudioEngineFile");
		}
	}

	/**
	 * Returns 0 both when the library is not loaded and when the call throws, so 0 cannot be told
	 * apart from a real range of 0.
	 */
	public int getSpeakerVolumeRange()
	{
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.getSpeakerVolumeRange");
			return 0;
		}
		try{
			return NativeGetSpeakerVolumeRange();
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.getSpeakerVolumeRange");
			return 0;
		}
	}

	/**
	 * Like getSpeakerVolumeRange, a result of 0 also stands for an unloaded library or a failed
	 * call.
	 */
	public int getSpeakerVolume()
	{
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.getSpeakerVolume");
			return 0;
		}
		try{
			return NativeGetSpeakerVolume();
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.getSpeakerVolume");
			return 0;
		}
	}

	/**
	 * Returns the native result, or false when the library is not loaded or the call throws.
	 */
	public boolean setLoudspeakerStatus(boolean enable)
	{
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.setLoudspeakerStatus");
			return false;
		}
		try {
			return NativeSetLoudspeakerStatus(enable);
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.setLoudspeakerStatus");
			return false;
		}
	}

	public boolean getLoudspeakerStatus()
	{
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.getLoudspeakerStatus");
			return false;
		}
		try {
			return NativeGetLoudspeakerStatus();
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.getLoudspeakerStatus");
			return false;
		}
	}

	public boolean IsDenoiseEnabled()
	{
		if (!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, ChannelSession.IsDenoiseEnabled");
			return false;
		}
		try {
			return NativeIsDenoiseEnabled();
		}
		catch (Throwable e)
		{
			YLog.error(this, "[exception] Call JNI failed, ChannelSession.IsDenoiseEnabled");
			return false;
		}
	}

	/**
	 * Registers a software render target with the native session. A null render sends no event,
	 * because handleInvoke returns 0 for a null event, so the result is false.
	 */
	public boolean addRenderFrameBuffer(YYSoftDecRender render){
		// When the other video library is in use, this path is bypassed and success is reported
		// without contacting the native side; removeRenderFrameBuffer does the same.
		if (YVideoViewLayout.isUseYYVideoLib()) {
			return true;
		}
		// Only the render's context value crosses into the event; the render object itself is not
		// passed.
		MediaInvoke.MediaInvokeEvent MediaEvent = render != null ? MediaInvoke.addRenderFrameBufferInfo(render.getContext()) : null;

		return ( 1 == handleInvoke(MediaEvent));
	}

	public boolean removeRenderFrameBuffer(YYSoftDecRender render){
		if (YVideoViewLayout.isUseYYVideoLib()) {
			return true;
		}

		MediaInvoke.MediaInvokeEvent MediaEvent = render != null ? MediaInvoke.removeRenderFrameBufferInfo(render.getContext()) : null;

		return ( 1 == handleInvoke(MediaEvent));
	}


	/**
	 * Starts a server-side recording for the given user set. filePath must be non-null because it
	 * is converted to bytes with the platform default charset.
	 */
	public boolean startVideoServerRecord(int recType, String filePath,
                                          int width, Set<Long> uids){

        // The set is copied into a primitive array in its iteration order; an empty set yields a
        // zero-length array, which is still sent.
        long [] uidArray = new long[uids.size()];

        int i = 0;

        for(Long uid : uids){

            uidArray[i] = uid.longValue();
            i++;
        }

		MediaInvoke.MediaInvokeEvent MediaEvent =MediaInvoke.startVideoRecordInfo(recType,filePath.getBytes(),width,uidArray);

		return (handleInvoke(MediaEvent) == 1);
	}

	public boolean stopVideoServerRecord(int recType){

		MediaInvoke.MediaInvokeEvent MediaEvent =MediaInvoke.stopVideoRecordInfo(recType);

		return (handleInvoke(MediaEvent) == 1);
	}



	/**
	 * Maps the watermark corner to a numeric id: LeftTop 0, LeftBottom 1, RightTop 2, and any
	 * other origin 3.
	 */
	public boolean setVideoWaterMarkWithOrigin(byte[] rgba, int width, int height, int offsetx, int offsety, VideoConstant.WaterMarkOrigin origin) {

		// The initial 3 matches the default branch, so every origin outside the three named cases
		// ends up as 3.
		int originId = 3;
		switch (origin) {
			case LeftTop:
				originId = 0;
				break;
			case LeftBottom:
				originId = 1;
				break;
			case RightTop:
				originId = 2;
				break;
			default:
				originId = 3;
				break;
		}
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.setVideoWaterMarkInfo(rgba, width, height, offsetx, offsety, originId);

		return (handleInvoke(MediaEvent) == 1);

	}

    /**
     * Pushes new encoder targets without reporting whether the native side accepted them; the
     * result is discarded.
     */
    public void updateEncoderInfo( int widthDst, int heightDst, int fps, int keyInterval, int kbps){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.encoderUpdateInfo(widthDst,heightDst, fps,keyInterval,kbps);

		handleInvoke(MediaEvent);
    }

	
	/**
	 * Opens live video with a preset quality; the 0L second argument is fixed here and not taken
	 * from the caller.
	 */
	public boolean videoLivePrepare(Context remoteContext,int quality){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.videoLiveOpenInfo(quality, 0L);
		
		return ( 1 == handleInvoke(MediaEvent));

	}

	/**
	 * Custom variant of the live open: every encoder and camera setting is forwarded as given,
	 * again with a fixed 0L first argument.
	 */
	public boolean videoLivePrepareCustom(Context remoteContext,
                                          int width,
                                          int height,
                                          int fps,
                                          int kbps,
                                          int cameraType,
                                          int torchMode,
                                          int rotation,
                                          int dropThreshold){

		MediaInvoke.MediaInvokeEvent MediaEvent =
        MediaInvoke.videoLiveOpenCustomInfo(0L,
                width,
                height,
                fps,
                kbps,
                cameraType,
                torchMode,
                rotation,
                dropThreshold);

        return (1 == handleInvoke(MediaEvent));

	}

	public boolean videoLiveStart(int encodecType){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.videoLiveStartInfo(encodecType);

		return (handleInvoke(MediaEvent) == 1);
	}

	public boolean videoLiveStop(int encodecType){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.videoLiveStopInfo(encodecType);

		return (handleInvoke(MediaEvent) == 1);
	}

	public boolean videoLiveClose(){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.videoLiveCloseInfo();
		// Here success is a native result of 0, unlike the neighbouring start and stop calls,
		// which treat 1 as success.
		return (handleInvoke(MediaEvent) == 0);
	}

	
	/**
	 * Returns false without a native call if another switch is already running; otherwise it
	 * switches and reports whether the native result was 1.
	 */
	public boolean switchCamera(int orient) {

		// compareAndSet claims the flag atomically, so two threads entering together cannot both
		// start a switch.
		if(!mSwitchingCamera.compareAndSet(false, true)) {

			return false;

		} else {

			// true requests the front camera; e.g. orient 1 (rear) or any other non-zero value
			// sends false.
			long result = handleInvoke(MediaInvoke.switchCameraInfo(orient== ChannelSession.kCameraTypeFront));
			// The flag is released only after the native call returns, so the guard spans the
			// whole native switch.
			mSwitchingCamera.set(false);
			return (result == 1);
		}
	}


	public void updateWifiInfo( int wifiInfo){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.updateWifiInfo(wifiInfo);

		handleInvoke(MediaEvent);
	}

	public void updateLbsWanIp(int wanIp,int isp){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.updateLbsWanIpInfo(wanIp,isp);

		handleInvoke(MediaEvent);
	}
	
	/**
	 * Opening and closing the microphone both go through the event path; true only when the native
	 * result is 1.
	 */
	public boolean openMicphone(){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.openAlvoRio();

		return (handleInvoke(MediaEvent) == 1);
	}

	public boolean closeMicphone(){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.closeMicphoneInfo();

		return (handleInvoke(MediaEvent) == 1);
	}

	public boolean isMicphoneOpened(){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.isMicphoneOpenedInfo();

		return (handleInvoke(MediaEvent) == 1);
	}
	


	/**
	 * The six numeric parameters are forwarded unnamed; their meaning depends on encodeType and
	 * the native side.
	 */
	public boolean encodedVideoLiveStart(int encodeType, int param1, int param2, int param3, int param4, int param5, int param6){
		MediaInvoke.MediaInvokeEvent MediaEvent =
				MediaInvoke.startEncodedVideoLive(encodeType, param1, param2, param3, param4, param5, param6);

		return (handleInvoke(MediaEvent) == 1);
	}

	public boolean encodedGarneDexStart(int sampleRate,int channelCount){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.startEncodedGarneDex(sampleRate, channelCount);

		return (handleInvoke(MediaEvent) == 1);
	}
	
	public boolean encodedVideoLiveStop(int encodeType){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.stopEncodedVideoLive(encodeType);

		return (handleInvoke(MediaEvent) == 1);
	}

    /**
     * Preview and saver controls call native methods directly, with no library check or error
     * catch.
     */
    public void StartAudioPreview() {
        NativeStartAudioPreview();
    }

	public void StartAudioSaver(String path, int type) {
		NativeStartAudioSaver(path, type);
	}

	public void StopAudioSaver() {
		NativeStopAudioSaver();
	}

    public void StopAudioPreview() {
        NativeStopAudioPreview();
    }

	public void SetVoiceBeauify(int type, float level, float center)
	{
		NativeSetVoiceBeauify(type, level, center);
	}


	public boolean encodedGarneDexStop(){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.stopEncodedGarneDex();
		return (handleInvoke(MediaEvent) == 1);
	}

	public void setAudioCodeType(int codectype){
	}
	
	public boolean pushEncodedAudioData(byte[] audio,int pts,int sampleRate, int channelCount){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.pushEncodedAudioData(sampleRate, channelCount, audio);

		return (handleInvoke(MediaEvent) == 1);
	}
	
	/**
	 * Unlike pushEncodedAudioData, this event carries the pts along with the sample rate, channel
	 * count and data.
	 */
	public boolean pushPcmAudioData(byte[] audio,int pts,int sampleRate, int channelCount){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.pushPcmAudioData(sampleRate, pts, audio, channelCount);

		return (handleInvoke(MediaEvent) == 1);
	}
	
	
	/**
	 * Sends a video frame straight to a dedicated native method rather than through
	 * HandleInvokeEvent. Returns the native result, or 0 when the native method cannot be linked.
	 */
	public long pushEncodedVideoData(FrameNode node) {

		long ret = 0L;
		try {
			// The frame's buffer, length, timestamps and types are unpacked from the node; the
			// live session handle is passed so the frame reaches this session.
			ret = PushEncodedVideoData(context, node.iData, node.iLength, node.iPts, node.iDts, node.iFrameType,node.iEncodeType);
		} catch (UnsatisfiedLinkError e) {

			onCatchError("ChannelSession.pushEncodedVideoData", e);
		}

		return ret;

	}
	
	/**
	 * The native long result is narrowed to int and returned as is, without mapping to a boolean.
	 */
	public int setBitrate(int bitrate){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.pushBitrate(bitrate) ;

		return (int)handleInvoke(MediaEvent);
	}

	/**
	 * Single route from Java to the native session. It sends the event type and payload with the
	 * current handle and returns the raw native result. A null event or a link failure both give
	 * 0, which every boolean caller reads as failure.
	 */
	public long handleInvoke(MediaInvoke.MediaInvokeEvent evt){

		long ret = 0L;

		// Event factories may return null (see addRenderFrameBuffer), and skipping the native call
		// in that case keeps a missing event from reaching native code.
		if (null != evt) {
			try {
				// Only UnsatisfiedLinkError is caught here; any other exception from the native
				// call propagates to the caller.
				ret = HandleInvokeEvent(context, evt.evtType, evt.data);
			} catch (UnsatisfiedLinkError e) {

				onCatchError("ChannelSession.handleInvoke", e);
			}
		}

		return ret;
	}

	/**
	 * Logs a native link failure and, if a stat wrapper was set, reports the failure reason to it.
	 */
	public void onCatchError(String name, UnsatisfiedLinkError e) {

		// getMessage() can be null, so the literal "null" is substituted to keep the log line and
		// the report non-null.
		String errReason = e.getMessage() == null ? "null" : e.getMessage();

		YLog.error(this, "[call] " + name + " Crash:" +errReason);
		// The null check runs outside the lock, while the report itself runs under the instance
		// lock.
		if (mStatWrap != null) {
			synchronized (this) {
				mStatWrap.handleNetCrash(errReason);
			}
		}
	}
	
	/**
	 * The callback is read later on the handler thread when each media event runs, so it can be
	 * set or replaced after events are queued.
	 */
	public void setChannelSessionCallback(IChannelSessionCallback chatSessionCallback){
		mCallback = chatSessionCallback;
	}
	
	/**
	 * Posts the quality change to the caller's thread, so the native invoke runs there rather than
	 * on the thread that reported the quality.
	 */
	public void handleAudioEncodeQuality(final int quality){
		YLog.info(this, "[callBack] handleAudioEncodeQuality quality %d", quality);
		// The quality value is captured as final, so the posted task sends the value seen at call
		// time.
		callerThreadHandler.post(new Runnable() {
			@Override
			public void run() {

				MediaInvoke.MediaInvokeEvent evt = MediaInvoke.changeAudioEncodeQuality(quality);

				handleInvoke(evt);
			}
		});

	}

	/**
	 * Same post-then-invoke pattern as handleAudioEncodeQuality, carrying the link-mic flag.
	 */
	public void handleAudioLinkMicSetting(final boolean isLinkMic){
		YLog.info(this, "[callBack] handleAudioLinkMicSetting %B", isLinkMic);
		callerThreadHandler.post(new Runnable() {
			@Override
			public void run() {

				MediaInvoke.MediaInvokeEvent evt = MediaInvoke.handleAudioLinkMicSetting(isLinkMic);

				handleInvoke(evt);
			}
		});

	}

	/**
	 * The extra parameter map is passed to MediaInvoke unchanged; how it is encoded is decided
	 * there.
	 */
	public void setRtmpPublishExtraParam(int hashcode, Map<String,String> extraParam){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.setPublishRtmpExtraParamInfo(hashcode,extraParam) ;

		handleInvoke(MediaEvent);
	}
	public void operateRtmpClient(long task, int operate, Map<String,String> extraParam){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.operateRtmpClientInfo(task,operate,extraParam) ;

		handleInvoke(MediaEvent);
	}

	public void invokeRtmpServer(boolean isStart, boolean isUdp, Map<String,String> extraParam){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.invokeRtmpServerInfo(isStart,isUdp,extraParam);

		handleInvoke(MediaEvent);
	}

	/**
	 * path must be non-null; it is converted with the platform default charset before being packed
	 * into the event.
	 */
	public boolean setFlvParam(int type, long uid, int width, int height, String path, int fps, int bitrate){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.setFlvParam(type, uid, width, height, path.getBytes(), fps, bitrate);

		return (handleInvoke(MediaEvent) == 1);
	}

	public void setPublishRtmpParam(Boolean needtls, String domain, String vhost)
	{
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.setPublishRtmpParam(needtls, domain, vhost);

		handleInvoke(MediaEvent);
	}

	public boolean changeVideoBroadCastGroup(int channelId, long streamId1){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.changeVideoBroadCastGroup(channelId, streamId1);
		return (handleInvoke(MediaEvent) == 1);
	}

	public boolean openVideoStream(long uid,long sid){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.openVideoStreamInfo(uid, sid);
		return (handleInvoke(MediaEvent) == 1);
	}

	public boolean closeVideoStream(long uid,long sid){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.closeVideoStreamInfo(uid, sid);
		return (handleInvoke(MediaEvent) == 1);
	}

	public boolean sidForward(int enbleOp,long uid,long sid,int linkMic,boolean linkMicOnly,long toLinkId){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.sidForward(enbleOp,uid,sid,linkMic,linkMicOnly,toLinkId);
		return (handleInvoke(MediaEvent) == 1);
	}

	/**
	 * Delivers a native media event to the registered callback on the caller's thread. The type
	 * and raw bytes are passed through without being parsed here.
	 */
	public void handleMediaEvent(final int evtType, final byte[] evtData){

		callerThreadHandler.post(new Runnable() {
			@Override
			public void run() {

				// mCallback is read when the task runs, not when it is posted; if it is still null
				// then, the event is logged and lost.
				if (mCallback != null)
				{
					mCallback.onMediaEvent(evtType, evtData);
				}
				else
				{
					YLog.info(this,"[callBack] bug in handleMediaEvent mChannelSessionCallback == null");
				}
			}
		});

	}

	public boolean switchChannelVoice(boolean enable){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.switchChannelVoiceInfo(enable);

		return (handleInvoke(MediaEvent) == 1);
	}

	public boolean switchVoiceByUid(long uid, int status){
		// The status is reduced to a boolean: e.g. status 2 enables voice for that uid, while 0 or
		// any negative value disables it.
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.switchChannelVoiceByUidInfo(uid, status > 0);

		return (handleInvoke(MediaEvent) == 1);
	}

	public boolean isChannelVoiceEnabled(){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.isChannelVoiceEnabledInfo();

		return (handleInvoke(MediaEvent) == 1);
	}

	public void vodPlay(String vid){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.vodPlay(vid);

		handleInvoke(MediaEvent);
	}

	public void vodPause(String vid, boolean pause){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.vodPause(vid, pause);

		handleInvoke(MediaEvent);
	}

	public void vodStop(String vid){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.vodStop(vid);

		handleInvoke(MediaEvent);
	}

	public void vodSeek(String vid, long seekTime){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.vodSeek(vid, seekTime);

		handleInvoke(MediaEvent);
	}

	public void vodMuteLiveAudio(boolean mute){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.vodMuteLiveAudio(mute);

		handleInvoke(MediaEvent);
	}

	public void notifyRtmpStream(int type, boolean isStart, Map<String,String> extraParam){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.notifyRtmpStreamInfo(type, isStart, extraParam);

		handleInvoke(MediaEvent);
	}

	public void vodCache(String vid, long start, long end){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.vodSetCache(vid, start, end);

		handleInvoke(MediaEvent);
	}

	/**
	 * Sends the whole config map for the app id in one event; the result is discarded.
	 */
	public void setConfigs(int appId, Map<Integer, Integer> configs) {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.setConfigsInfo(appId, configs);
		handleInvoke(MediaEvent);
	}

	public int getConfig(int type) {
		// The second argument is fixed at -1; the native result is returned narrowed to int.
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.getConfigInfo(type, -1);
		return (int)handleInvoke(MediaEvent);
	}

	public void audioDiagnose(int method) {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.audioDiagnoseInfo(method);
		handleInvoke(MediaEvent);
	}

	public boolean diagnoseAudioIssue(int hintTime) {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.diagnoseAudioIssueInfo(hintTime);
		return (handleInvoke(MediaEvent) == 1);
	}

	/**
	 * Same millisecond value as getTickCountLong but cast to int, which keeps only the low 32
	 * bits, so it wraps negative once the count passes 2,147,483,647 ms.
	 */
	public int getTickCount() {
		return (int)(System.nanoTime() / 1000000);
	}

	public void onNetworkStateChange(int networkType) {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.onNetworkStateChangeInfo(networkType);
		handleInvoke(MediaEvent);
	}

	public void onViewPlayEventNotify(long uid, long sid, int plugId, long subSid){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.viewPlayEvent(uid, sid, plugId, subSid);
		handleInvoke(MediaEvent);
	}

	public void changeCodeRate(int layer, int rate){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.changeCodeRateInfo(layer, rate);
		handleInvoke(MediaEvent);
	}

	public void onProtoLinkConnected(int connectedCount, long sid) {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.onProtoLinkConnectedInfo(connectedCount, sid);
		handleInvoke(MediaEvent);
	}

	public void onServiceLinkConnected() {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.onServiceLinkConnectedInfo();
		handleInvoke(MediaEvent);
	}

	/**
	 * Per-uid layout positions and the remote URL are passed together with the output size and
	 * bitrate in one mix configuration event.
	 */
	public void setMixStreamConfig(int streamMode, int width, int height, int bitRate, Map<Long, MediaInvoke.VideoLayout> pos, String remoteUrl) {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.setMixStreamConfig(streamMode, width, height, bitRate, pos, remoteUrl);
		handleInvoke(MediaEvent);
	}

	public void notifyPlayStatus(long sid, long subSid, int playStatus) {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.notifyPlayStatusInfo(sid, subSid, playStatus);
		handleInvoke(MediaEvent);
	}

	public void setExtraMetaData(Map<Byte, Integer> map) {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.SetExtraMetaData(map);
		handleInvoke(MediaEvent);
	}

	public void setExtraAnchorBroadcastData(Map<Integer, Integer> longData, Map<Integer, String> strData){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.setExtraAnchorBroadcastData(longData, strData);
		handleInvoke(MediaEvent);
	}

	public void setReverbParameter(float dryGain, float wetGain, float roomSize, float decaySec, float damping, float width, float wetOnly) {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.setReverbParameter(dryGain, wetGain, roomSize, decaySec, damping, width, wetOnly);
		handleInvoke(MediaEvent);
	}

	public void signal2Media(int uri, byte[] packData) {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.signal2MediaInfo(uri, packData);
		handleInvoke(MediaEvent);
	}

	public void onMedia2SignalPingRes(int netStatus, long lastRecvPacketTs, long sendPingTs, long recvPingTs, long ping2yytime, int lostCount,int vuid, int planId, int lineId, boolean isMobile, boolean isConnected) {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.media2SignalPingRes(netStatus, lastRecvPacketTs, sendPingTs, recvPingTs, ping2yytime, lostCount,vuid, planId, lineId, isMobile, isConnected);
		handleInvoke(MediaEvent);
	}

	/**
	 * Only stores the reference; nothing here reads it back.
	 */
	public void setVideoLiveCallback(IVideoLiveCallback callback) {

		mVideoLiveCallback = callback;
	}

	public void onVideoRenderNotify(ArrayList<VideoRenderNotify> notifyList) {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.videoRenderEvent(notifyList);

		handleInvoke(MediaEvent);
	}

	public void onCoefficientOfVariationOfRenderInterval(long sid, long subSid, long top_sid, double c) {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.coefficientOfVariationOfRenderIntervalEvent(sid, subSid, top_sid, c);
		handleInvoke(MediaEvent);
	}
	
	public void onServiceType(int type){
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.onServiceTypeInfo(type);

		handleInvoke(MediaEvent);
	}

	/**
	 * Returns the raw native value for the key, narrowed to int; 0 also results from a link
	 * failure.
	 */
	public int getRunningData(int key) {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.getRunningData(key);
		return (int)handleInvoke(MediaEvent);
	}

	public int getActuallyFps() {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.getActuallyFps();
		return (int)handleInvoke(MediaEvent);
	}

	public int getActuallyBitrate() {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.getActuallyBitrate();
		return (int)handleInvoke(MediaEvent);
	}
	
	public int getPublishInitialBitRate(int isAudioOnly, int guideBitrate) {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.getPublishInitialBitRate(isAudioOnly, guideBitrate);
		return (int)handleInvoke(MediaEvent);
	}

	public void setReverbExParameter(float roomSize,float damping, float inputBandwidth,float outputRatio,
                                     float expansionRatio,float erSize,float lateReverName,float levelForInput,float erLevel) {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.setReverbExParameter(roomSize, damping, inputBandwidth, outputRatio,expansionRatio,erSize,lateReverName,levelForInput,erLevel);
		handleInvoke(MediaEvent);
	}

	public boolean setChannelMetaData(int seq, long type, long metaType, boolean use, Map<Long, MediaInvoke.ChannelMetaData> data) {
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.setChannelMetaData(seq, type, metaType, use, data);
		return (handleInvoke(MediaEvent) == 1);
	}

	/**
	 * Once set, every later onCatchError forwards link failures to this wrapper.
	 */
	public void setStatWrapper(CrashStatics.StatWrapper wrapper) {
		mStatWrap = wrapper;
	}

	/**
	 * Same event as setVideoWaterMarkWithOrigin with zero offsets and origin id 3, the id that the
	 * origin mapping uses for any origin other than LeftTop, LeftBottom and RightTop.
	 */
	public boolean setVideoWaterMark(byte[] rgba, int width, int height) {

		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.setVideoWaterMarkInfo(rgba, width, height, 0, 0, 3);

		return (handleInvoke(MediaEvent) == 1);
	}

	/**
	 * Maps the scene enum to a numeric mode (0 to 3 and 5 to 9 for the named scenes), logs it and
	 * sends it; true only when the native result is 1.
	 */
	public boolean setAudioSceneMode(Constant.AudioSceneMode audiomode)
	{
		// Mode 4 is never assigned by a named case; it is reached only through the default branch
		// for any other scene value.
		int audioMode = 4;
		switch (audiomode)
		{
		case kAudioSceneLowDelayLowFlowSuperLowQualityVOIP:
			audioMode = 0;
			break;
		case kAudioSceneLowDelayLowFlowLowQualityVOIP:
			audioMode = 1;
			break;
		case kAudioSceneLowDelayNormalFlowMediumQualityVOIP:
			audioMode = 2;
			break;
		case kAudioSceneLowDelayNormalFlowMediumQualityCommon:
			audioMode = 3;
			break;
		case kAudioSceneNormalDelayNormalFlowHighQualityBroadCast:
			audioMode = 5;
			break;
		case kAudioSceneNormalDelayNormalFlowHighQualityMusicBroadCast:
			audioMode = 6;
			break;
		case kAudioSceneLowDelayLowFlowHighQualityHDVOIP:
			audioMode = 7;
			break;
		case kAudioSceneLowDelayNormalFlowHighQualityHDVOIP:
			audioMode = 8;
			break;
		case kAudioSceneNormalDelayNormalFlowSuperHighQualityBroadCast:
			audioMode = 9;
			break;
		default:
			audioMode = 4;
			break;
		}
		YLog.info(this, "ChannelSession.setAudioSceneMode %d", audioMode);
		MediaInvoke.MediaInvokeEvent MediaEvent = MediaInvoke.setAudioSceneMode(audioMode);
		return (handleInvoke(MediaEvent) == 1);
	}

	/**
	 * Generic native entry point: takes the session handle, an event type and a serialized payload
	 * built by MediaInvoke, and returns a native-defined long.
	 */
	private native long HandleInvokeEvent(long context, int evtType, byte[] evtData);

	/**
	 * Dedicated native controls declared below are called without the session handle, unlike
	 * HandleInvokeEvent and PushEncodedVideoData.
	 */
	private native boolean NativeSetSpeakerVolume(int volume);

	private native void NativeSetNewNsEnable(boolean enable);

	private native void NativeSetVoiceBeauifyEnable(boolean enable);

    private native void NativeSetVoiceBeauify(int type, float level, float center);

	private native void NativeSetAgcEnable(boolean enable);

	private native void NativeSetBeatTrackDelay(int delay);

	private native void NativeEnableBeatTrackCallBack(boolean enable);

	private native boolean NativeSetVirtualMicVolume(int volume);

	private native boolean NativeSetVirtualSpeakerVolume(int volume);

	private native void NativeEnableReverb(boolean enable);

	private native void NativeEnableEqualizer(boolean enable);

	private native void NativeEnableCompressor(boolean enable);

	private native void NativeEnableDenoise(boolean enable);

	private native void NativeEnableVoiceChanger(boolean enable);

	private native void NativeEnableReverbEx(boolean enable);

	private native void NativeEnableVoiceChangerEx(boolean enable);

	private native void NativeSetReverbMode( int type );

	private native void NativeSetReverbExMode( int type );

	private native void NativeSetVeoMode( int type );

	private native void NativeSetEqGains(int[] gains);

	private native void NativeSetCompressorParam(int kneeDb, int compressionRatio, int fullRangeGainDb, int attackTimeMs,int targetLevelDbfs, int postGainDb);

	private native void NativeSetVoiceChangeSemitone(int semitone);

	private native void NativeSetVoiceChangeSemitoneEx(int semitone);

	private native void NativeEnableCaptureVolumeDisplay(boolean enable);

	private native void NativeEnableRenderVolumeDisplay(boolean enable);

	private native void NativeEnableReleaseWhenCloseMic(boolean enable);

	private native void NativeEnableStereoPlayWhenHeadsetIn(boolean enable);

	private native void NativeEnableDumpAudioEngineFile(boolean enable);

	private native int NativeGetSpeakerVolumeRange();

	private native int NativeGetSpeakerVolume();

	private native boolean NativeSetLoudspeakerStatus(boolean enable);

	private native boolean NativeGetLoudspeakerStatus();

	private native boolean NativeIsDenoiseEnabled();

	/**
	 * Frame push entry point that takes the session handle explicitly, bypassing the event
	 * serialization used by HandleInvokeEvent.
	 */
	private native long PushEncodedVideoData(long context, byte[] data, int len, int pts, int dts, int iFrameType,int encodeType);

	private native void NativeStartAudioPreview();

	private native void NativeStopAudioPreview();

	private native void NativeStartAudioSaver(String argv, int len);

	private native void NativeStopAudioSaver();
}
