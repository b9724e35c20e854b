/*
 * Builds a query-string fragment of playback statistics for one stream. Callers store per-stream
 * render rate, lost-render rate and a high-definition flag in static maps; getAudienceVideoData
 * copies them, the OS version, the resolution from VideoPlayer and the fluency score into one
 * shared map under short keys, then joins them in key order as "&key=value" pairs. Because that
 * map is static and never cleared, a key written for one stream keeps its value in later results
 * until it is overwritten.
 */
package com.yy.videoplayer.stat;

import android.os.Build;

import com.yy.videoplayer.VideoPlayer;
import com.yy.videoplayer.utils.YMFLog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VideoPlayerDataStat {
    /**
     * Short report keys; they sort as strings, so dr10 and dr11 come before dr2.
     */
    private interface AudienceWellatoStatInfoKey{
       public String RenderFrameRate = "dr2";// 平均解码输出统计
       public String OperationSystemInfo = "dr6";// 操作系统相关信息：
       public String Fluency = "dr7";// 客户端卡顿率
       public String LostRenderFrame = "dr9";// 渲染丢包率
       public String DPI = "dr8";// 分辨率
       public String IsBluRay = "dr11";// 是否高清：
       public String BitRate = "dr10";// 视频段码率大小：
    }

    public enum BluRayType {
        Non_BluRay,
        BluRay,
    }
	private static VideoPlayerDataStat mInstance = null;

    /**
     * Created on first call; all the maps are static, so every instance shares the same data.
     */
    public static VideoPlayerDataStat getInstance() {
    	if(mInstance == null){
    		mInstance = new VideoPlayerDataStat();
    	}
        return mInstance;
    }
    private static LinkedHashMap<String, Object> mAudienceHashMap = new LinkedHashMap<String, Object>();
    private static HashMap<Long, Object> mRenderMap = new HashMap<Long, Object>();
    private static HashMap<Long, Object> mLostRenderMap = new HashMap<Long, Object>();
    private static HashMap<Long, Object> mIsBlueRayMap = new HashMap<Long, Object>();

    public String getAudienceVideoData(long streamId) {
        Object renderRate = mRenderMap.get(streamId);
        if(renderRate != null){
            mAudienceHashMap.put(AudienceWellatoStatInfoKey.RenderFrameRate, renderRate);
        }
        Object lostRenderFrame = mLostRenderMap.get(streamId);
        if(lostRenderFrame != null){
            mAudienceHashMap.put(AudienceWellatoStatInfoKey.LostRenderFrame, lostRenderFrame);
        }
        Object isBluRayType = mIsBlueRayMap.get(streamId);
        // Reported as -1 when no flag was set for the stream.
        int bluRay = -1;
        if(isBluRayType != null){
            bluRay = ((Integer)isBluRayType).intValue();
        }
        mAudienceHashMap.put(AudienceWellatoStatInfoKey.IsBluRay, bluRay);
        // Only the OS string is URL-encoded; the other values are written with toString.
        mAudienceHashMap.put(AudienceWellatoStatInfoKey.OperationSystemInfo, toURLEncoded(getAndroidInfo()));
        mAudienceHashMap.put(AudienceWellatoStatInfoKey.DPI, VideoPlayer.getInstance().getPlayerInfo(
                streamId, VideoPlayer.VideoPlayerInfoEnum.RESOLUTION));
        // Adds the fluency key only when a score is available.
        getFluencyToStat(streamId);

        return getParamsOrderByKey(mAudienceHashMap);
    }

    /**
     * Returns an empty string for null or empty input or on failure; the string is turned into
     * bytes with the platform charset and read back as UTF-8 before encoding, and URLEncoder turns
     * spaces into '+'.
     */
    public String toURLEncoded(String paramString) {
        if (paramString == null || paramString.equals("")) {
            return "";
        }

        try {
            String str = new String(paramString.getBytes(), "UTF-8");
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        } catch (Exception localException) {
            YMFLog.error(this, ("Exception: " + localException.toString()));
        }

        return "";
    }

    /**
     * Keys are sorted as strings and each pair gets a leading '&', e.g.
     * "&dr11=-1&dr2=30&dr6=...&dr8=...".
     */
    private String getParamsOrderByKey(Map<String,Object> args) {
        String urlParam = "";

        List<String> lists = new ArrayList<String>(args.size());
        lists.addAll(args.keySet());
        Collections.sort(lists);
        for(String key:lists){
            urlParam += "&" + key + "=" + args.get(key);
        }

        return urlParam;
    }

    public void getFluencyToStat(long streamId) {
        int fluency = VideoDataStatUtil.getFluency(streamId);

        // A -1 score leaves any earlier fluency value in the shared map.
        if (fluency == -1)
            return;

        mAudienceHashMap.put(AudienceWellatoStatInfoKey.Fluency, fluency);
    }

    public void putRenderFrameRateToStat(long streamId, int renderRate) {
        if(mRenderMap != null){
            mRenderMap.put(streamId, renderRate);
        }
    }

    public void putLostRenderFrameToStat(long streamId, float lostRenderRate) {
        if(mLostRenderMap != null){
            mLostRenderMap.put(streamId, lostRenderRate);
        }
    }

    /**
     * Stored as an Integer, which getAudienceVideoData casts back.
     */
    public void setIsBlueRay(long streamId, int bluRayType) {
        if(mIsBlueRayMap != null){
            mIsBlueRayMap.put(streamId, bluRayType);
        }
    }

    /**
     * Prefixes Build.VERSION.RELEASE with a Chinese "system version" label.
     */
    private static String getAndroidInfo() {
        return "系统版本:" + Build.VERSION.RELEASE;
    }

}
