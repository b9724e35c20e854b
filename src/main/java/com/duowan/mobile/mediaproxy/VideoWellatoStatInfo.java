/*
 * Builds the query-string fragment of audience-side and anchor-side video statistics that is
 * reported along with device parameters. Per-stream decode ids and render frame rates are stored
 * by putVideoDecodeIdToStat and putRenderFrameRateToStat in maps keyed by the long stream key,
 * while DPI, OS version and fluency go straight into one shared audience map. getAudienceStatData
 * copies the entries for the requested key into that map and adds the OS version and fluency. It
 * then emits every entry, sorted by key, as "&key=value" pairs, followed by whatever the
 * registered IGetVideoWellatoStatInfo callback returned. All state is static, so an entry written
 * for one key stays in the audience map and appears in later reports until the same dr code is put
 * again.
 */
package com.duowan.mobile.mediaproxy;

import android.os.Build;

import com.yy.mediaframework.utils.YMFLog;
import com.yy.videoplayer.stat.VideoDataStatUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VideoWellatoStatInfo {
    /**
     * Keys are the dr codes; nothing removes entries here, so each value persists across calls and
     * stream keys.
     */
    private static LinkedHashMap<String, Object> mAudienceHashMap = new LinkedHashMap<String, Object>();
    /**
     * Decode id and render rate per stream key, read only inside getAudienceStatData.
     */
    private static HashMap<Long,Object> mDecodeIdHashMap = new HashMap<Long, Object>();
    private static HashMap<Long,Object> mRenderHashMap = new HashMap<Long, Object>();
    private static VideoWellatoStatInfo mInstance;
    private static IGetVideoWellatoStatInfo mIGetVideoWellatoStatInfo;

    /** 观众端需要上报的数据分别用一下类型上报，和视频的手机参数一起上报 */
    private interface AudienceWellatoStatInfoKey {
        /** dr1用来上报解码方式 解码方式为：SOFT_DECODER_H264 = 0;HARD_DECODER_H264 = 1;SOFT_DECODER_H265 = 2;HARD_DECODER_H265 = 3;DEFAULT = -1 */
        public final String VideoDecodeId = "dr1";
        /** dr2用来上报播放的帧率 */
        public final String RenderFrameRate = "dr2";
        /** dr6用来上报手机系统版本 */
        public final String OperationSystemInfo = "dr6";
        /** dr7用来上报手机卡顿次数 */
        public final String Fluency = "dr7";
        /** dr8用来上报手机dpi */
        public final String DPI = "dr8";
    }

    public interface DecoderType {
        int SOFT_DECODER_H264 = 0;
        int HARD_DECODER_H264 = 1;
        int SOFT_DECODER_H265 = 2;
        int HARD_DECODER_H265 = 3;
        int DEFAULT = -1;
    }

    /**
     * Lazily creates the instance on first call; since all fields are static, every instance
     * shares the same maps and callback.
     */
    public static VideoWellatoStatInfo getInstance() {
        if (mInstance == null) {
            mInstance = new VideoWellatoStatInfo();
        }
        return mInstance;
    }

    /**
     * The result is the sorted audience pairs first with the callback text appended as is, e.g.
     * "&dr1=1&dr2=25&dr6=...&dr7=3" followed by the callback string.
     */
    public String getAudienceStatData(long mame){
        String ret = "";
        if(mIGetVideoWellatoStatInfo != null){
            ret = mIGetVideoWellatoStatInfo.onGetVideoAudienceStatInfo(mame);
        }

        //因为渲染帧率和解码ID是不定的，所以此处特殊处理一下
        {
            Object decodeId = mDecodeIdHashMap.get(mame);
            // When no entry exists for this key, the dr value left in the audience map by an
            // earlier call stays in place.
            if(decodeId != null){
                mAudienceHashMap.put(AudienceWellatoStatInfoKey.VideoDecodeId, decodeId);
            }

            Object renderFrameRate = mRenderHashMap.get(mame);
            if(renderFrameRate != null){
                mAudienceHashMap.put(AudienceWellatoStatInfoKey.RenderFrameRate, renderFrameRate);
            }
        }

        // These must run before getParamsOrderByKey so that the current OS version and fluency
        // appear in this report.
        putAndroidInfo();
        getFluencyToStat(mame);
        return getParamsOrderByKey(mAudienceHashMap) + ret;
    }

    public String getAnchorStatData(long mame){
        String ret = "";
        if(mIGetVideoWellatoStatInfo != null){
            ret = mIGetVideoWellatoStatInfo.onGetVideoAnchorStatInfo(mame);
        }
        return ret;
    }

    /**
     * Keys sort in String order, so dr1, dr2, dr6, dr7, dr8 come out in that order whatever the
     * insertion order; an empty map yields "".
     */
    private String getParamsOrderByKey(Map<String, Object> map) {
        String result = "";
        List<String> list = new ArrayList<String>(map.size());
        list.addAll(map.keySet());
        Collections.sort(list);
        for(String key : list){
            result += "&" + key + "=" + map.get(key);
        }

        return result;
    }

    public void getFluencyToStat(long mame) {
        int fluency = VideoDataStatUtil.getFluency(mame);
        // A fluency of -1 means no value, and any earlier dr7 entry is kept.
        if(fluency == -1) {
            return;
        }
        mAudienceHashMap.put(AudienceWellatoStatInfoKey.Fluency, fluency);
    }

    //把手机系统版本加入到参数中
    private void putAndroidInfo(){
        // The label contains non-ASCII text, so it is URL-encoded before going into the query
        // string.
        String operationSystemInfo = "系统版本:" + Build.VERSION.RELEASE;
        mAudienceHashMap.put(AudienceWellatoStatInfoKey.OperationSystemInfo, toURLEncoded(operationSystemInfo));
    }

    /**
     * Returns "" for null, for empty input or when encoding throws; otherwise URLEncoder
     * percent-encodes non-ASCII UTF-8 bytes and turns a space into "+", e.g. "a b" becomes "a+b".
     */
    public String toURLEncoded(String paramString){
        if ((paramString == null) || (paramString.equals(""))){
            return "";
        }

        try {
            String str = new String(paramString.getBytes(), "UTF-8");
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        } catch (Exception localException) {
            YMFLog.error(this, "Exception: "+ localException.toString());
        }

        return "";
    }

    public IGetVideoWellatoStatInfo getmIGetVideoWellatoStatInfo() {
        return mIGetVideoWellatoStatInfo;
    }

    /**
     * Stored under dr8 exactly as given, without URL encoding.
     */
    public void putDpiToStat(String dpi){
        mAudienceHashMap.put(AudienceWellatoStatInfoKey.DPI, dpi);
    }

    /**
     * Overwrites any earlier rate for the same key; the new value is picked up on the next
     * getAudienceStatData for that key.
     */
    public void putRenderFrameRateToStat(long mame,int frameRate){
        mRenderHashMap.put(mame, frameRate);

    }

    public void putVideoDecodeIdToStat(long mame,int decodeId){
        mDecodeIdHashMap.put(mame, decodeId);
    }

    /**
     * Writes the static field, so the next call replaces the callback for every instance; null
     * makes both stat getters return only their local parts.
     */
    public void setmIGetVideoWellatoStatInfo(IGetVideoWellatoStatInfo iGetVideoWellatoStatInfo) {
        VideoWellatoStatInfo.mIGetVideoWellatoStatInfo = iGetVideoWellatoStatInfo;
    }
}
