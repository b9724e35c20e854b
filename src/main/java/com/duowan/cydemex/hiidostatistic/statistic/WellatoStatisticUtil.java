/*
 * Sends click-count and heartbeat statistics through WellatoSDK. The public report methods either
 * fix the event id (home page, discover page or the window event) or take it from the caller. All
 * of them pass fixed flags into reportStatistic. reportStatistic builds the content from a fixed
 * region and prodid, the current login uid, the event type, an optional value or statis_obj, and a
 * moreinfo JSON string that carries the function id. Nothing is kept between calls, and each
 * report reads the uid again.
 */
package com.duowan.cydemex.hiidostatistic.statistic;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.yy.hiidostatis.api.WellatoSDK;
import com.yy.hiidostatis.api.StatisContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one StatisContent per event and hands it to WellatoSDK under the "mbsdkprotocol" channel.
 * JSON errors are logged, not thrown.
 */
public class WellatoStatisticUtil {
    private final static String TAG = "WellatoStatisticUtil";
    /**
     * Function ids travel in moreinfo as function_id. Values repeat across constants: "1003" and
     * "1005" are each used by three names, so a received value can map back to more than one
     * constant.
     */
    public final static String FUNCTION_ID_SPLASH ="1001";
    public final static String FUNCTION_ID_SUBSCRIBE_BTN ="1003";
    public final static String FUNCTION_ID_TURNTABLE_DETAIL ="1003";
    public final static String FUNCTION_ID_NEW_RECOMMEND_SKIP ="1003";
    public final static String FUNCTION_ID_HAT_DETAIL ="1004";
    public final static String FUNCION_ID_NEW_RECOMMEND_CANCEL ="1004";
    public final static String FUNCTION_ID_SUBSCRIBE_ITEM ="1005";
    public final static String FUNCTION_ID_NEW_RECOMMEND_FINISH ="1005";
    public final static String FUNCTION_ID_HAT ="1002";
    public final static String FUNCTION_ID_WEEK_RANK_ITEM = "1005";
    public final static String FUNCTION_ID_WEEK_RANK_MORE = "1006";

    /**
     * function id about hot page.
     */
    public final static String FUNCTION_ID_HOT_TAB_ENTER_ROOM = "1007";
    public final static String FUNCTION_ID_WEEK_RANK_FROM_LAST = "1008";
    public final static String FUNCTION_ID_WEEK_RANK_FROM_CURRENT = "1009";

    public final static String FUNCIOTN_ID_BILL_RANK_ITEM = "1010";
    public final static String FUNCTION_ID_BILL_RANK_MORE = "1007";
    public final static String FUNCTION_ID_HOME_PAGE = "1001";

    public final static String FUNCTION_ID_turntable = "1001";


    public final static String FUNCTION_ID_HOT_SEARCH_PAGE = "1020";
    public final static String FUNCTION_ID_SEARCH = "1002";
    public final static String FUNCTION_ID_SEARCH_RESULT_PAGE = "1029";
    public final static String FUNCTION_ID_SEARCH_RESULT_RECOMMEND = "1034";
    public final static String FUNCTION_ID_SEARCH_RESULT_ANCHOR = "1030";
    public final static String FUNCTION_ID_SEARCH_RESULT_ANCHOR_MORE = "1031";
    public final static String FUNCTION_ID_SEARCH_RESULT_ANCHOR_MORE_PAGE = "1035";
    public final static String FUNCTION_ID_SEARCH_RESULT_ANCHOR_MORE_PAGE_ITEM = "1036";

    public final static String FUNCTION_ID_SEARCH_RESULT_CHANNEL = "1032";
    public final static String FUNCTION_ID_SEARCH_RESULT_CHANNEL_MORE = "1033";
    public final static String FUNCTION_ID_SEARCH_RESULT_CHANNEL_MORE_PAGE = "1037";
    public final static String FUNCTION_ID_SEARCH_RESULT_CHANNEL_MORE_PAGE_ITEM = "1038";

    /**
     * function id about hot tab 1-6.
     */
    public final static String FUNCTION_ID_HOT_TAB_1 = "1008";
    public final static String FUNCTION_ID_HOT_TAB_2 = "1009";
    public final static String FUNCTION_ID_HOT_TAB_3 = "1010";
    public final static String FUNCTION_ID_HOT_TAB_4 = "1011";
    public final static String FUNCTION_ID_HOT_TAB_5 = "1012";
    public final static String FUNCTION_ID_HOT_TAB_6 = "1013";

    public final static String FUNCTION_ID_HOT_TAB_RECOMMEND = "1014";
    public final static String FUNCTION_ID_HOT_TAB_WEEK_RANK_ITEM = "1015";
    public final static String FUNCTION_ID_HOT_TAB_WEEK_RANK_MORE = "1016";

    public static final String FUNCTION_ID_Matchmaking = "1017";

    public static final String FUNCTION_ID_WAR = "1018";

    public static final String FUNCTION_ID_TUMBLE = "1019";

    // 榜单 就是新人推荐 命名有点误导
    public final static String FUNCTION_ID_NEW_RECOMMEND = "1002";
    /**
     * These two use the same eight-digit form as the EVENT_ID_ constants, so they belong in the
     * eventId argument and not in functionId.
     */
    public final static String v3_0_me_tab_click = "20026529"; // 我的标签被点击事件id;
    public final static String v3_0_hat_king_entry_click = "20026531"; // 冠军入口
    public final static String FUNCTION_ID_HOT_TAB = "1006";
    public final static String FUNCTION_ID_BANNER = "1004";

    public final static String EVENT_ID_HOME_PAGE = "20026525";
    /**
     * Private, so callers reach the discover-page event only through the two ByDiscPage report
     * methods.
     */
    private final static String EVENT_ID_DISC_PAGE = "20026527";
    private final static String EVENT_ID_WINDOW = "20027449"; // 独家登陆
    
    public static void reportEventIdByHomePage(String functionId) // 首页
    {
        reportEventStatistic(EVENT_ID_HOME_PAGE, functionId);
    }


    public static void reportEventIdByDiscPage(String functionId) // 发现
    {
        reportEventStatistic(EVENT_ID_DISC_PAGE, functionId);
    }

    /** The week-star (DrareDex) page was opened. */
    public final static String V2_1_Discover_DrareDex_Enter = "v2_1_Discover_DrareDex_Enter";

    /** A named event of the discover page, sent as the statis_obj of its click count. */
    public static void reportEventByDiscPage(String eventName) {
        // The event name is sent as statis_obj while functionId is null, and org.json drops a key
        // put with null, so moreinfo is serialized as {}.
        reportStatistic(EVENT_ID_DISC_PAGE, "amount", false, 0, true, eventName, null);
    }

    /** A named event of the home page, sent as the statis_obj of its click count. */
    public static void reportEventByHomePage(String eventName) {
        reportStatistic(EVENT_ID_HOME_PAGE, "amount", false, 0, true, eventName, null);
    }

    public static void reportEventIdByWindow(String functionId) // 独家登陆
    {
        reportEventStatistic(EVENT_ID_WINDOW, functionId);
    }

    /**
     * 上报单击类型事件计数
     *
     * @param eventId  事件ID
     * @param functionId 功能ID
     */
    public static void reportEventStatistic(String eventId, String functionId)  // 后面的参数是 页面
    {
        // Click count: it sends no value and no statis_obj, only function_id inside moreinfo.
        reportStatistic(eventId, "amount", false, 0, false, null,
                functionId);
    }


    public static void reportHeartStatistic(String eventId, int value ,String functionId) {
        // Heartbeat: the value is sent. For example, (eventId, 30, "1001") gives type heart, value
        // 30 and moreinfo {"function_id":"1001"}.
        reportStatistic(eventId, "heart", true, value, false, null,
                functionId);
    }


    /**
     * bIntValue and bStrValue decide whether value and statis_obj are added at all, so intValue
     * and obj are ignored when their flag is false. Only JSONException is caught, and any other
     * exception from the uid lookup or the SDK call reaches the caller.
     */
    private static void reportStatistic(String eventid, String type, boolean bIntValue, int intValue,
                                        boolean bStrValue, String obj, String functionId) {
        try {
            StatisContent statisContent = new StatisContent();
            JSONObject moreinfo = new JSONObject();
            // Read on every report, so the uid is that of whoever is logged in at send time.
            long uid = LoginApi.INSTANCE.getUid();
            statisContent.put("region", 1);//表示是中国
            statisContent.put("prodid", "friend");//app的ID
            statisContent.put("eventid", eventid);//事件ID
            statisContent.put("type", type);//事件类型: amount=单击类型事件计数, heart=心跳类型事件
            if (bIntValue) {
                statisContent.put("value", intValue);
            }
            statisContent.put("uid", uid);
            if (bStrValue) {
                statisContent.put("statis_obj", obj);//某些情况下 key值需要有变化
            }
            moreinfo.put("function_id", functionId);//业务根据需要自定义
            // moreinfo is stored as its JSON text, not as a nested object.
            statisContent.put("moreinfo", moreinfo.toString());
            WellatoSDK.instance().reportStatisticContent("mbsdkprotocol", statisContent);
        } catch (JSONException ex) {
            MLog.error(TAG, ex);
        }
    }
}
