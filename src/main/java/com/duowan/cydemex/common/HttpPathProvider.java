/*
 * Holds string constants for service hosts and request paths. Each service has its hosts here,
 * plus platform and app id values and the paths that callers join to a host. Nothing in this class
 * chooses between the debug and release hosts.
 */
package com.duowan.cydemex.common;

public class HttpPathProvider {

    public static final String HTTP_jy_DEBUG_HOST = "https://jy-test.service.example"; //测试环境使用https的接口

    /**
     * Each service has a debug and a release host. hgame also has a pre host, and picking one is
     * left to the caller.
     */
    public static final String HTTP_jy_HOST = "https://jy.service.example";

    public static final String HTTP_fts_DEBUG_HOST = "http://fts-test.service.example";

    public static final String HTTP_fts_HOST = "http://fts.service.example";

    public static final String HTTP_hgame_DEBUG_HOST = "http://hgame-test.service.example";

    public static final String HTTP_hgame_HOST = "http://hgame.service.example";

    public static final String HTTP_hgame_PRE_HOST = "http://pre-hgame.service.example";

    public static final String HTTP_PLATFORM = "android";

    /**
     * Stored as a String, not an int.
     */
    public static final String HTTP_APPID = "1007";

    /**
     * These relative paths are grouped by first segment (app_cydemex, mobile, account and others).
     * Which host each one goes with is decided where it is used.
     */
    public static final String BATCH_GET_ANCHOR_URL = "app_cydemex/batch_matters";
    public static final String BATCH_GET_LIVE_URL = "app_cydemex/batch_lives";
    public static final String BANNER_URL = "app_cydemex/get_mobile_home_banners";
    public static final String TabCategoryUrl = "app_cydemex/mobile_home_label_list";
    public static final String TabCategoryDataUrl = "app_cydemex/mobile_home_label";
    public static final String TabHotMoreRecommendUrl = "app_cydemex/remain_compere_list";
    public static final String RecommendUrl = "app_cydemex/lovely_beginner_list";
    public static final String DoSearchUrl = "app_cydemex/mobile_search";
    public static final String LotteryCategoryListUrl = "app_cydemex/lottery_category_list";
    public static final String LotteryDetailUrl = "app_cydemex/lottery_channel_list";
    public static final String HotSearchUrl = "app_cydemex/mobile_hot_search";
    public static final String RichRankDataUrl = "app_cydemex/discovery_fortune_billboard"; // 土豪榜
    public static final String WeekRankDataUrl = "app_cydemex/get_week_star_billboard"; // 颜值榜
    /**
     * The v2 path is a separate constant alongside the older billboard path, so each caller
     * chooses which one to use.
     */
    public static final String WeekRankDataUrlV2 = "app_cydemex/get_week_star_billboard_v2"; // 颜值榜v2
    public static final String GET_POLICY_URL = "app_cydemex/check_policy_update_info"; // 获取条约更新
    public static final String BATCH_GET_CHANNEL_INFO_BY_SID_SSID = "app_cydemex/channel/batch_get_channel_info_by_sid_ssid";
    public static final String GET_CHANNEL_LIST_BY_SID = "app_cydemex/channel/get_channel_list_by_sid";
    public static final String HAS_QUALITY_TO_BUY_FIRST_CHARGE_PACKAGE = "dating/hasSendPaidPropsEverInCydeMexApp";
    /**
     * These are full URLs with scheme and host, not paths relative to one of the host constants
     * above.
     */
    public static final String CatonUploadUrl = "http://slow.service.example/app/slow/upload";
    public static final String CatonTicketUrl = "http://slow.service.example/app/slow/ticket/get";
    public static final String NOBILITY_GOD_RICH_RANK_URL = "mobile/noble_list"; // 贵族榜（神豪榜）
    public static final String SubscribeOnlineCompere = "mobile/subscribe_oline_compere"; // 当前订阅的果醬主播列表
    public static final String GET_FIRST_RECHARGE_STATUS_URL = "chargepage_ad_config/get_chargepage_ad_config_list";
    public static final String GET_NAME_ID_URL = "account/get_real_name_info"; // 获取实名认证信息
    public static final String GET_PHONE_NUMBER_URL = "account/get_phone_number"; // 获取手机号码
    public static final String SubscribeOnlineCount = "dating_match/get_subscribe_online_count"; // 开播提醒系统消息
    public static final String USER_SIGNIN_DAYS_URL = "checkin/get_user_signin_days"; // 获取用户连续签到天数
    public static final String USER_SIGN_CENTER_URL = "esign/get_signing_qualifications"; // 获取是否签约了相关章程

    /**
     * Unlike the API paths, this path and HatKingUrl end with a slash.
     */
    public static final String SIGNURL = "page/sign-201802-feat-mob/";

    public static final String HatKingUrl = "page/hat-single-201806-feat-m/";
    public static final String REPORT_OBJ_URL = "app_cydemex/user/reportObject"; // 各种举报
    public static final String SCREEN_URL = "app_cydemex/getScreen"; // 获取首页弹屏，抽屉等接口
    public static final String GET_FINANCIAL_ACCOUNT_INFO = "person/p_account_json";
    // 获取不活跃推，新手推等推送消息的详情
    public static final String ASSIT_MSG_DETAIL_URL = "app_cydemex/get_new_msgs";
    // 上报不活跃推，新手推等消息方式
    public static final String ASSIT_MSG_REPORT_URL = "app_cydemex/add_msg_read_num";

    /**
     * This key's value is its own name; it is not a request path.
     */
    public static final String KEY_SEARCH_WORD = "KEY_SEARCH_WORD";

    /**
     * Written out in full rather than joined to HTTP_fts_HOST, so changing that constant does not
     * change this URL.
     */
    public static final String ACTIVITY_RANDOM_ENTER_URL = "http://fts.service.example/activity/random_enter"; // 获取好声音入口

}
