/*
 * Implements IVideoLibInfoExt for the video library. Most callbacks fetch
 * IMediaVideoSDK.instance() and pass their arguments unchanged to its getMedia() object. The
 * hardware-codec hooks go to static HwCodecConfig methods instead, and the library-loaded check
 * goes to MediaVideoImp. The only state kept here is the context, which is used for the package
 * name.
 */
package com.duowan.cydemex.yysdkpackage.media

import android.content.Context
import com.norletix.video.HwCodecConfig
import com.norletix.video.MediaVideoImp
import com.yy.IMediaVideoSDK
import com.yy.videoplayer.IVideoLibInfoExt
import com.yy.mediaframework.render.VideoRenderNotify

/**
 * The context may be null; only getPackageName reads it.
 */
class MediaVideoLibLisenter(mCtx:Context?) : IVideoLibInfoExt {

    val mCtx:Context?;
    init{

        this.mCtx = mCtx;
    }
    /**
     * The top, sub and user ID getters all return 0 and read no session data.
     */
    override fun getTopSid(): Long {
        return 0L;
    }

    override fun getSubSid(): Long {
        return 0L;
    }

    override fun getUid(): Long {
        return 0L;
    }

    override fun notifyHardwareCodecConfigured(h264DecodeOn: Boolean, h264EncodeOn: Boolean, h265DecodeOn: Boolean, h265EncodeOn: Boolean) {
        // The SDK instance is fetched again on each callback and not cached.
        val ivideoSdk = IMediaVideoSDK.instance();
            ivideoSdk.getMedia().notifyHardwareCodecConfigured(h264DecodeOn,h264EncodeOn,h265DecodeOn,h265EncodeOn);

    }

    override fun onHardwareDecodeErrorNotify(userGroupId: Long, streamId: Long, errorType: Int) {
        val ivideoSdk = IMediaVideoSDK.instance();
         ivideoSdk.getMedia().onHardwareDecodeErrorNotify(userGroupId,streamId,errorType);
    }

    override fun onViewPlayEventNotify(userGroupId: Long, streamId: Long, eventType: Int, happenTime: Long) {
        val ivideoSdk = IMediaVideoSDK.instance();

        ivideoSdk.getMedia().onViewPlayEventNotify(userGroupId,streamId,eventType,happenTime);
    }

    override fun onCoefficientOfVariationOfRenderInterval(userGroupId: Long, streamId: Long, intervalMilliTs: Long, coef: Double) {
        val ivideoSdk = IMediaVideoSDK.instance();

        ivideoSdk.getMedia().onCoefficientOfVariationOfRenderInterval(userGroupId,streamId,intervalMilliTs,coef);
    }

    override fun onVideoRenderNotify(notifys: java.util.ArrayList<VideoRenderNotify>) {
        val ivideoSdk = IMediaVideoSDK.instance();

        ivideoSdk.getMedia().onVideoRenderNotify(notifys);
    }

    override fun onFirstFrameRenderNotify(userGroupId: Long, streamId: Long, currentSystemMilliSecond: Long, firstFrameToRenderInMilliSec: Long, eatenFrames: Int) {
        val ivideoSdk = IMediaVideoSDK.instance();

        ivideoSdk.getMedia().onFirstFrameRenderNotify(userGroupId,streamId,currentSystemMilliSecond,firstFrameToRenderInMilliSec,eatenFrames);
    }

    /**
     * Returns whatever value the media object holds for the given key.
     */
    override fun getConfig(configKey: Int): Int {
        val ivideoSdk = IMediaVideoSDK.instance();

        return ivideoSdk.getMedia().getConfig(configKey);
    }

    /**
     * These three HWCodecConfig hooks use its static state, not the context kept here.
     */
    override fun HWCodecConfigSetRunTimeStamp(key: String, ts: Long) {
        HwCodecConfig.setRunTimeStamp(key,ts);
    }

    override fun HWCodecConfigGetmCtx(): Context {
        return HwCodecConfig.getmCtx();
    }

    override fun HWCodecConfigGetIsRooted(): Boolean {
        return HwCodecConfig.getIsRooted();
    }

    override fun onFirstFrameSeeNotify(userGroupId: Long, streamId: Long, deltaTime: Long) {
        val ivideoSdk = IMediaVideoSDK.instance();

        ivideoSdk.getMedia().onFirstFrameSeeNotify(userGroupId,streamId,deltaTime);
    }

    /**
     * Answered by MediaVideoImp, not by the SDK instance.
     */
    override fun isLibraryLoaded(): Boolean {
        return MediaVideoImp.isLibraryLoaded();
    }

    /**
     * Passes the app ID and config map to the media object unchanged.
     */
    override fun setConfigs(appId: Int, configs: MutableMap<Int, Int>) {
        val ivideoSdk = IMediaVideoSDK.instance();
      ivideoSdk.getMedia().setConfigs(appId,configs);
    }

    override fun getPackageName(): String {
        // Gives an empty string when no context was supplied.
        return mCtx?.packageName ?: "";
    }


}
