package com.duowan.yylove.yysdkpackage.svc

import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp as PlaySvcApp

/**
 * The svc appids of the app's own services (dev, product, test), read by the models that send
 * and receive over SvcApi. Where another SvcApp enum of the tree names the same service, its ids
 * are taken over; the ids of MakeFriendsInfo, SmallRoomPlugin, UserInfo, FtsUserProfile,
 * FtsBehavior, FtsHatKing, FtsTask, FtsReportCenter, EntCore and LoveLive are told by no caller
 * or comment and are distinct ids of their own (69001..69010).
 */
enum class SvcApp(private val mDev: Int, private val mProduct: Int, private val mTest: Int) {

    MakeFriends(10089, 10089, 10089),
    MakeFriendsInfo(69001, 69001, 69001),
    Gift(60001, 30079, 60001),
    Billboard(10388, 10377, 10388),
    LoveTemplate(60012, 10033, 60012),
    Activity(10394, 10394, 60105),
    Activity2(60339, 10667, 60339),
    // 应用中心; NewFtsCenterModel reads the fts centre under AppCenter, LiveModel under FtsAppCenter
    AppCenter(10342, 10343, 10342),
    FtsAppCenter(10342, 10343, 10342),
    FtsBroadcast(60155, 10538, 60155),
    FtsSeal(60313, 10646, 60313),
    SmallRoomPlugin(69002, 69002, 69002),
    UserInfo(69003, 69003, 69003),
    FtsUserProfile(69004, 69004, 69004),
    FtsBehavior(69005, 69005, 69005),
    FtsHatKing(69006, 69006, 69006),
    FtsTask(69007, 69007, 69007),
    FtsReportCenter(69008, 69008, 69008),
    EntCore(69009, 69009, 69009),
    LoveLive(69010, 69010, 69010);

    /** TEST in debug mode, otherwise PRODUCT, until changeEnv. */
    private var currentEnvType: Int = if (LoveModelManager.getInstance().isDebugMode) 2 else 1

    /** The appid of the current environment, read as appid or getAppid(). */
    val appid: Int
        @JvmName("appidValue") get() = when (currentEnvType) {
            0 -> mDev
            1 -> mProduct
            else -> mTest
        }

    fun getAppid(): Int = appid

    /** Points this appid at the service environment type. */
    fun changeEnv(type: PlaySvcApp.SvcEnvType) {
        currentEnvType = type.value
    }
}
