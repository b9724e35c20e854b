/*
 * Recording counterpart of the player: the constructor hands the path, the time, amr and volume
 * values, and itself to native code, which creates a context whose handle every method forwards.
 * Recording events come in through the static post methods. Each one casts the callback object
 * back to SpeechMsgRecorder and calls a private handler. The handler passes the event to the
 * notify listener if one is set, and drops it otherwise.
 */
package com.duowan.mobile.media;

public class SpeechMsgRecorder {
	/**
	 * Handle returned by nativeCreateSpeechMsgRecorder; Open, Start, Stop and Destroy all pass it
	 * back unchanged.
	 */
	private long nativeCtxPointer;
	private SpeechMsgRecorderNotify mSpeechMsgRecorderNotify = null;

	public SpeechMsgRecorder(String path, long time, long amr, long volume) {
		nativeCtxPointer = nativeCreateSpeechMsgRecorder(path, time, amr,
				volume, this);
	}

	private native long nativeCreateSpeechMsgRecorder(String path, long time,
			long amr, long volume, Object callback);
	private native boolean nativeOpen(long ptr);
	private native void nativeStart(long ptr);
	private native void nativeDestroy(long ptr);
	private native void nativeStop(long ptr);

	public boolean Open() {
		return nativeOpen(nativeCtxPointer);
	}

	public void Start() {
		nativeStart(nativeCtxPointer);
	}

	public void Stop() {
		nativeStop(nativeCtxPointer);
	}

	public void Destroy() {
		nativeDestroy(nativeCtxPointer);
	}

	/**
	 * Null unregisters; each handler checks the field at dispatch, so replacing the listener takes
	 * effect for the next event.
	 */
	public void SetRecorderNotify(SpeechMsgRecorderNotify notify) {
		mSpeechMsgRecorderNotify = notify;
	}

	/**
	 * The parameter is named speechplayer but must be a SpeechMsgRecorder, or the cast throws
	 * ClassCastException.
	 */
	private static void postAudioVolumeVisualEvent(Object speechplayer,
			int peakvolume, int totalTime) {
		((SpeechMsgRecorder) speechplayer).OnAudioVolumeVisual(peakvolume,
				totalTime);
	}

	private static void postAudioRecordError(Object speechplayer) {
		((SpeechMsgRecorder) speechplayer).OnAudioRecordError();
	}

	private static void postStopRecordData(Object speechplayer, int offset,
			int totalLen) {
		((SpeechMsgRecorder) speechplayer).OnStopRecordData(offset, totalLen);
	}

	/**
	 * autoStop and totalLen reach the listener's OnReachMaxDuration unchanged.
	 */
	private static void postReachMaxDuration(Object speechplayer,
			int autoStop, int totalLen) {
		((SpeechMsgRecorder) speechplayer).OnReachMaxDuration(autoStop,
				totalLen);
	}

	private void OnAudioVolumeVisual(int peakvolume, int totalTime) {
		if (null != mSpeechMsgRecorderNotify) {
			mSpeechMsgRecorderNotify.OnAudioVolumeVisual(peakvolume, totalTime);
		}
	}

	private void OnAudioRecordError() {
		if (null != mSpeechMsgRecorderNotify) {
			mSpeechMsgRecorderNotify.OnAudioRecordError();
		}
	}

	private void OnStopRecordData(int offset, int totalLen) {
		if (null != mSpeechMsgRecorderNotify) {
			mSpeechMsgRecorderNotify.OnStopRecordData(offset, totalLen);
		}
	}

	private void OnReachMaxDuration(int autoStop, int totalLen) {
		if (null != mSpeechMsgRecorderNotify) {
			mSpeechMsgRecorderNotify.OnReachMaxDuration(autoStop, totalLen);
		}
	}

	public interface SpeechMsgRecorderNotify {
		void OnAudioVolumeVisual(int peakvolume, int totalTime);

		void OnAudioRecordError();

		void OnStopRecordData(int offset, int totalLen);

		void OnReachMaxDuration(int autoStop, int totalLen);
	}
}
