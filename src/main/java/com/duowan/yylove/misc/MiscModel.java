/*
 * Holds app-wide miscellaneous state: a list of recommended compere details kept only in memory,
 * plus settings kept in the private "global_setting" preferences file (the current login uid and
 * four boolean flags). switchTestServer moves the service layer and EnvSetting between the test
 * and product environments together, and isTestServer reads the result back from EnvSetting. Every
 * flag getter returns false when nothing has been stored.
 */
package com.duowan.yylove.misc;

import android.app.Activity;
import android.content.SharedPreferences;

import com.duowan.cydemex.common.CommonAdLogic;
import com.duowan.cydemex.common.EnvSetting;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.yylove.yysdkpackage.svc.SvcApi;
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp;
import nativemap.java.Types;

import java.util.ArrayList;

public class MiscModel extends VLModel {

    private static final String KEY_GLOBAL_SETTING = "global_setting";

    private static final String KEY_IS_ENABLE_LIVE = "key_is_enable_live";

    private static final String KEY_IS_ENABLE_YBUG = "key_is_enable_ybug";

    private static final String KEY_IS_ENABLE_TIME_THIRD_MIN = "key_is_enable_time_third_min";

    private static final String KEY_IS_SHIELD_LOG = "key_is_shield_log";

    private static final String CURRENT_LOGIN_UID_KEY = "CURRENT_LOGIN_UID_KEY";

    /**
     * Created lazily by getDetailInfos; setRecommendDetailInfos may replace it with any list,
     * including null.
     */
    private ArrayList<Types.SCompereDetailInfo> mDetailInfos;

    /**
     * Never returns null: a missing list is replaced by a new empty one, so after
     * setRecommendDetailInfos(null) the next call returns an empty list that later calls share.
     */
    public ArrayList<Types.SCompereDetailInfo> getDetailInfos() {
        if (null == mDetailInfos) {
            mDetailInfos = new ArrayList<Types.SCompereDetailInfo>();
        }

        return mDetailInfos;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up in getDetailInfos.
     */
    public void setRecommendDetailInfos(ArrayList<Types.SCompereDetailInfo> detailInfos) {
        mDetailInfos = detailInfos;
    }

    /** The recommended comperes set by setRecommendDetailInfos, as the recommendation screen reads them. */
    public ArrayList<Types.SCompereDetailInfo> getRecommendDetailInfos() {
        return getDetailInfos();
    }


    /** Whether the app talks to the test environment (switchTestServer sets it). */
    public boolean isTestServer() {
        return EnvSetting.INSTANCE.getMIsTestServer();
    }

    public void switchTestServer(boolean isTestServer){
        // The services are re-subscribed to the new environment first, then EnvSetting records it
        // for isTestServer, and last both main-page ad request flags are cleared.
        SvcApi.INSTANCE.changeEnvAndReSubscribe(isTestServer ? SvcApp.SvcEnvType.Test : SvcApp.SvcEnvType.Product);
        EnvSetting.switchTestServer(isTestServer);
        CommonAdLogic.getInstance().setRequestMainPageClickAd(false);
        CommonAdLogic.getInstance().setRequestMainPagePopupAd(false);
        }

    public void setCurrentLoginUid(long uid){
        SharedPreferences preference = getGlobalPreference();
        MLog.debug("test_uid", "set1");
        if(preference != null) {
            SharedPreferences.Editor editor = preference.edit();
            MLog.debug("test_uid", "set2");
            if(editor != null){
                MLog.debug("test_uid", "set3: %d", uid);
                // commit writes to disk before it returns, unlike the apply used by the flag
                // setters.
                editor.putLong(CURRENT_LOGIN_UID_KEY, uid).commit();
            }
        }
    }

    public long getCurrentLoginUid(){
        SharedPreferences preference = getGlobalPreference();
        MLog.debug("test_uid", "get1");
        if(preference != null){
            MLog.debug("test_uid", "get2");
            // Returns 0 when no uid has been stored, the same value returned when the preference
            // file is unavailable.
            return preference.getLong(CURRENT_LOGIN_UID_KEY, 0);
        }
        return 0;
    }

    /**
     * Every persisted value in this class goes through this one file, opened in private mode on
     * the application context.
     */
    private static SharedPreferences getGlobalPreference() {
        return getApplication().getSharedPreferences(KEY_GLOBAL_SETTING, Activity.MODE_PRIVATE);
    }

    public boolean isEnableLive() {
        return getGlobalPreference().getBoolean(KEY_IS_ENABLE_LIVE, false);
    }

    public boolean isTime3minEnable() {
        return getGlobalPreference().getBoolean(KEY_IS_ENABLE_TIME_THIRD_MIN, false);
    }

    public boolean isYbugEnable() {
        return getGlobalPreference().getBoolean(KEY_IS_ENABLE_YBUG, false);
    }

    /** Whether snapshot builds log at level 6 only (HeaderOtherTask reads it when MLog starts). */
    public boolean isShieldLogSetting() {
        return getGlobalPreference().getBoolean(KEY_IS_SHIELD_LOG, false);
    }

    public void sendFeedback(String content) {
        FeedBackLogic.sendFeedback(content, true);
    }
    
    public void setEnableLive(boolean enable) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        getGlobalPreference().edit().putBoolean(KEY_IS_ENABLE_LIVE, enable).apply();
    }

    public void setTime3minEnable(boolean enable) {
        getGlobalPreference().edit().putBoolean(KEY_IS_ENABLE_TIME_THIRD_MIN, enable).apply();
    }

    public void setYbugEnable(boolean enable) {
        getGlobalPreference().edit().putBoolean(KEY_IS_ENABLE_YBUG, enable).apply();
    }

}
