/*
 * Wraps a native speech-message player: the constructor creates a native context from a file path
 * and passes itself as the callback object, and each public method forwards the stored handle to
 * its native counterpart. Playback events come in through the static post methods, which cast the
 * callback object back to this class and call private handlers. Those handlers forward to the
 * registered notify listener, or drop the event when none is set. GetFileTime and Open return the
 * native results unchanged.
 */
package com.duowan.mobile.media;

public class SpeechMsgPlayer {
	/**
	 * Handle returned by nativeCreateSpeechMsgPlayer; it is passed unchanged to every native call.
	 */
	private long nativeCtxPointer;
	private SpeechMsgPlayerNotify mSpeechMsgPlayerNotify = null;

	public SpeechMsgPlayer(String path) {
		nativeCtxPointer = nativeCreateSpeechMsgPlayer(path, this);
	}

	private native long nativeCreateSpeechMsgPlayer(String path, Object callback);
	private native void nativeStart(long ptr);
	private native void nativeDestroy(long ptr);
	private native void nativeStop(long ptr);
	private native long nativeGetFileTime(long ptr);
	private native boolean nativeOpen(long ptr);

	public void Start() {
		nativeStart(nativeCtxPointer);
	}

	public void Destroy() {
		nativeDestroy(nativeCtxPointer);
	}

	public void Stop() {
		nativeStop(nativeCtxPointer);
	}

	public long GetFileTime() {
		return nativeGetFileTime(nativeCtxPointer);
	}

	public boolean Open() {
		return nativeOpen(nativeCtxPointer);
	}

	/**
	 * Passing null unregisters the listener; the listener can be swapped at any time, because each
	 * handler reads this field at dispatch.
	 */
	public void SetPlayerNotify(SpeechMsgPlayerNotify notify) {
		mSpeechMsgPlayerNotify = notify;
	}

	/**
	 * An argument that is not a SpeechMsgPlayer makes the cast throw ClassCastException; all four
	 * post methods use the same cast-and-forward pattern.
	 */
	private static void postAudioPlayStatus(Object speechplayer, int status,
			int playTime, int totalTime) {
		((SpeechMsgPlayer) speechplayer).OnAudioPlayStatus(status, playTime,
				totalTime);
	}

	private static void postAudioPlayError(Object speechplayer) {
		((SpeechMsgPlayer) speechplayer).OnAudioPlayError();
	}

	private static void postStopPlayData(Object speechplayer, int offset,
			int totalLen) {
		((SpeechMsgPlayer) speechplayer).OnStopPlayData(offset, totalLen);
	}

	private static void postReachMaxPlayTime(Object speechplayer,
			int playTime, int totalTime) {
		((SpeechMsgPlayer) speechplayer).OnReachMaxPlayTime(playTime, totalTime);
	}

	private void OnAudioPlayStatus(int status, int playTime, int totalTime) {
		if (null != mSpeechMsgPlayerNotify) {
			mSpeechMsgPlayerNotify.OnAudioPlayStatus(status, playTime,
					totalTime);
		}
	}

	private void OnAudioPlayError() {
		if (null != mSpeechMsgPlayerNotify) {
			mSpeechMsgPlayerNotify.OnAudioPlayError();
		}
	}

	private void OnStopPlayData(int offset, int totalLen) {
		if (null != mSpeechMsgPlayerNotify) {
			mSpeechMsgPlayerNotify.OnStopPlayData(offset, totalLen);
		}
	}

	private void OnReachMaxPlayTime(int playTime, int totalTime) {
		if (null != mSpeechMsgPlayerNotify) {
			mSpeechMsgPlayerNotify.OnReachMaxPlayTime(playTime, totalTime);
		}
	}

	public interface SpeechMsgPlayerNotify {
		void OnAudioPlayStatus(int status, int playTime, int totalTime);

		void OnAudioPlayError();

		void OnStopPlayData(int offset, int totalLen);

		void OnReachMaxPlayTime(int playTime, int totalTime);
	}
}
