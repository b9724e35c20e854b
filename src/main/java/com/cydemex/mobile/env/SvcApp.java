/*
 * Table of service appids per business, each with a dev, a product and a test value, plus static
 * helpers that subscribe to or leave those services. Each constant fixes its environment once, in
 * its constructor during enum class initialization. Debuggable builds follow the BaseEnv svc
 * setting, and other builds stay on product. getAppid returns the value for that environment, and
 * subscribe/cancelSubscribe gather those values into one array for ServiceUtils. The broadcast
 * group helpers join or leave a top/sub pair through ServiceSpi and only log failures.
 */
package com.cydemex.mobile.env;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.sdkwrapper.servicespi.ServiceSpi;
import com.yy.mobile.sdkwrapper.valrelin.utils.ServiceUtils;
import com.yy.mobile.util.log.Logger;
import com.garvato.core.BaseEnv;

/**
 * 各业务在 dev / 线上 / test 环境下的 appid
 */
public enum SvcApp {

    /**
     * Arguments are the dev, product and test appids in that order. For example, Gift yields 30079
     * on a release build and 60001 on a debuggable build set to Dev.
     */
    MakeFriends(10089, 10089, 10089),
    // 礼物业务
    Gift(60001, 30079, 60001),
    // 虚拟礼物
    GarneRio(60305, 10641, 60305),
    Base(60143, 10385, 60143),
    // 榜单
    Billboard(10388, 10377, 10388),
    LoveTemplate(60012, 10033, 60012),
    // 广播分区，广告，主题推荐
    Broadcast(10538, 10538, 60155),
    // 活动
    Activity(10394, 10394, 60105),
    // 卡片交友
    CardDating(60217, 10567, 60217),
    /**
     * 应用中心
     */
    AppCenter(10342, 10343, 10342),
    // 视频交友
    VideoDating(60246, 10590, 60246),
    // 特权模块
    Privilege(60104, 10078, 60104),
    /**
     * 频道PK appid
     */
    AllaDor(60241, 10583, 60241),

    // 表情交友
    EmojiDating(60299, 10634, 60299),
    Soccer(60316, 10649, 60316),
    // 消息中心
    MessageCenter(60149, 10527, 60149),
    // 红包AppId
    ReaPackets(60277, 10618, 60277),
    LBS(60370, 10692, 60370),
    // 视频心动
    VideoHeart(60109, 10694, 60109),
    // 活动2
    Activity2(60339, 10667, 60339),
    // 视频pk
    VideoPk(60469, 10042, 60469),
    EvdaNex(61389, 15732, 61389),
    Graffiti(60553, 15609, 60553),

    /**
     * playcenter config
     */
    playCenterConfig(60666, 15666, 60666),

    /**
     * 玩法中心气泡
     */
    PlayCenterBubble(61245, 15403, 61245),
    /**
     * 游戏中心
     */
    GameCenter(60375, 10698, 60375),
    /**
     * 尊贵爱座玩法
     */
    VipSeat(60533, 15673, 60533),
    /**
     * 订阅
     */
    Subscribe(61777, 15777, 61777),
    /**
     * 个人中心好友申请
     */
    User(60166, 10544, 60166),
    Pendant(63337, 15907, 63337),
    /**
     * 组队pk
     */
    FtsMidaTia(60417, 10732, 60417),

    /**
     * The id is the same in all three environments, so getAppid gives 15058 whatever the setting.
     */
    PunishChannel(15058, 15058, 15058),

    /**
     * fts 跨业务的玩法PVP
     */
    FtsZalbeTro(60510, 10759, 60510),
    /**
     * Its ids are 0 everywhere. values() includes it, so subscribeAll and cancelSubscribeAll pass
     * appid 0 along with the real ones.
     */
    Unknown(0, 0, 0);

    private static final String TAG = "SvcApp";
    /**
     * These are assigned only in the constructor, so a constant's appids never change after class
     * initialization.
     */
    private int mDev;
    private int mProduct;
    private int mTest;
    public static final int DEV = 0;
    public static final int PRODUCT = 1;
    public static final int TEST = 2;

    /**
     * The field initializer runs before the constructor body, so release builds keep PRODUCT and
     * only debuggable builds overwrite it.
     */
    private int mCurrentEnvType = PRODUCT;

    public static void registerBroadcastGroup(long topSid, long subSid) {
        LogInjectManager.info("Inject_SvcApp", "registerBroadcastGroup", topSid, subSid);
        try {
            Logger.info(TAG, "setSvcJoinGroupReq type:%d id:%d", topSid, subSid);

            ServiceSpi.instance.get().joinGroup(topSid, subSid);
        } catch (Throwable t) {
            Logger.error(TAG, "setSvcJoinGroupReq error", t);
        }

    }

    public static void unregisterBroadcastGroup(long topSid, long subSid) {
        LogInjectManager.info("Inject_SvcApp", "unregisterBroadcastGroup", topSid, subSid);
        try {
            Logger.info(TAG, "setCancelSvcJoinGroupReq type:%d id:%d", topSid, subSid);

            // Leaves the group named by the top/sub pair. As with joining, failures are only
            // logged.
            ServiceSpi.instance.get().leaveGroup(topSid, subSid);
        } catch (Throwable t) {
            Logger.error(TAG, "setCancelSvcJoinGroupReq error", t);
        }
    }

    /**
     * 测试包按 SvcSetting 选择环境，线上包固定为线上环境：
     * 0 dev
     * 1 线上
     * 2 test
     */
    SvcApp(int dev, int product, int test) {
        mDev = dev;
        mProduct = product;
        mTest = test;
        // The setting is read once per constant while the enum initializes, so a later change to
        // it is not picked up. Any setting other than Dev or Product, null included, selects TEST.
        if (BasicConfig.getInstance().isDebuggable()) {
            BaseEnv.SvcSetting svcSetting = BaseEnv.getInstance().getSvcSetting();
            if (svcSetting == BaseEnv.SvcSetting.Dev) {
                mCurrentEnvType = DEV;
            } else if (svcSetting == BaseEnv.SvcSetting.Product) {
                mCurrentEnvType = PRODUCT;
            } else {
                mCurrentEnvType = TEST;
            }
        }
        Logger.debug(TAG, "env:" + mCurrentEnvType);
    }

    public int getAppid() {
        LogInjectManager.info("Inject_SvcApp", "getAppid");
        // -1 would be returned only for an env type outside 0..2, a value the constructor never
        // assigns.
        int id = -1;
        switch (mCurrentEnvType) {
            case DEV:
                id = mDev;
                break;
            case PRODUCT:
                id = mProduct;
                break;
            case TEST:
                id = mTest;
                break;
            default:
                break;
        }

        return id;
    }

    public int getCurrentEnvType() {
        LogInjectManager.info("Inject_SvcApp", "getCurrentEnvType");
        return mCurrentEnvType;
    }

    public static void subscribeAll() {
        LogInjectManager.info("Inject_SvcApp", "subscribeAll");
        subscribe(SvcApp.values());
        // After this enum's single batch, each appid from the bizmodel enum is subscribed in its
        // own call.
        for (com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp svcApp : com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp.values()) {
            ServiceUtils.INSTANCE.subscribe(new int[]{svcApp.getAppid()});
        }
    }

    public static void cancelSubscribeAll() {
        LogInjectManager.info("Inject_SvcApp", "cancelSubscribeAll");
        cancelSubscribe(SvcApp.values());
        // Unsubscribes in the same order as subscribeAll: this enum as one batch first, then the
        // bizmodel enum one appid at a time.
        for (com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp svcApp : com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp.values()) {
            ServiceUtils.INSTANCE.unsubscribe(new int[]{svcApp.getAppid()});
        }
    }

    public static void subscribe(SvcApp... apps) {
        LogInjectManager.info("Inject_SvcApp", "subscribe", apps);
        // The array has one slot per app, in argument order. An empty call passes an empty array,
        // and a null element throws on getAppid.
        int[] appids = new int[apps.length];
        for (int i = 0; i < apps.length; i++) {
            appids[i] = apps[i].getAppid();
        }
        ServiceUtils.INSTANCE.subscribe(appids);
    }

    public static void cancelSubscribe(SvcApp... apps) {
        LogInjectManager.info("Inject_SvcApp", "cancelSubscribe", apps);
        int[] appids = new int[apps.length];
        for (int i = 0; i < apps.length; i++) {
            appids[i] = apps[i].getAppid();
        }
        ServiceUtils.INSTANCE.unsubscribe(appids);
    }
}
