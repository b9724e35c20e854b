package com.norletix.video;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Hardware codec bookkeeping of the media SDK. The video library marks a hardware decoder run with
 * setRunTimeStamp(key, start time) and clears it with 0 when the run ends; a mark still set when
 * the next process loads the config (AsyncLoad) means that run crashed, and the media session
 * then turns hardware decoding off (config 304).
 */
public class HwCodecConfig {
    public static final String H264_DECODER_KEY = "h264_decoder";
    public static final String H265_DECODER_KEY = "h265_decoder";
    private static final String PREFS = "hw_codec_config";

    private static volatile Context mCtx;
    private static volatile MediaVideoImp mMediaVideo;
    private static volatile boolean mIsRooted;
    private static volatile boolean mPrevH264Crashed;
    private static volatile boolean mPrevH265Crashed;
    private static volatile Thread mLoader;

    public static void HoldMediaVideo(MediaVideoImp mediaVideo) {
        mMediaVideo = mediaVideo;
    }

    /** Reads the marks left by the last process and whether the device is rooted, off the caller's thread. */
    public void AsyncLoad(final Context context) {
        if (context == null) {
            return;
        }
        Thread loader = new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                mPrevH264Crashed = prefs.getLong(H264_DECODER_KEY, 0) != 0;
                mPrevH265Crashed = prefs.getLong(H265_DECODER_KEY, 0) != 0;
                prefs.edit().remove(H264_DECODER_KEY).remove(H265_DECODER_KEY).apply();
                mIsRooted = new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
            }
        }, "HwCodecConfig");
        mLoader = loader;
        loader.start();
        mCtx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static void awaitLoad() {
        Thread loader = mLoader;
        if (loader != null && loader != Thread.currentThread()) {
            try {
                loader.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void setRunTimeStamp(String key, long ts) {
        awaitLoad();
        Context ctx = mCtx;
        if (ctx != null && key != null) {
            ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(key, ts).apply();
        }
    }

    private static boolean mConfigured;
    private static boolean mHw264DecodeEnabled;
    private static boolean mHw265DecodeEnabled;

    /**
     * Decides once per process whether hardware decoding is used: not for a codec whose decoder
     * crashed in the last run. The held media session is told the result (message 120).
     */
    public static synchronized void doCodecConfigOnce() {
        if (mConfigured) {
            return;
        }
        awaitLoad();
        mConfigured = true;
        mHw264DecodeEnabled = !mPrevH264Crashed;
        mHw265DecodeEnabled = !mPrevH265Crashed;
        MediaVideoImp mediaVideo = mMediaVideo;
        if (mediaVideo != null) {
            mediaVideo.notifyHardwareCodecConfigured(mHw264DecodeEnabled, false, mHw265DecodeEnabled, false);
        }
    }

    public static boolean isHw264DecodeEnabled() {
        return mHw264DecodeEnabled;
    }

    public static boolean isHw265DecodeEnabled() {
        return mHw265DecodeEnabled;
    }

    public static boolean IsPrevH264DecoderCrashed() {
        return mPrevH264Crashed;
    }

    public static boolean IsPrevH265DecoderCrashed() {
        return mPrevH265Crashed;
    }

    public static Context getmCtx() {
        return mCtx;
    }

    public static boolean getIsRooted() {
        return mIsRooted;
    }
}
