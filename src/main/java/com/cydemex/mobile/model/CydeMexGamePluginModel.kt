/*
 * Gives plugin code one access point for channel, login and engagement state, plus a few outgoing
 * actions. Most getters read the engagement model, game center model, login facade or channel
 * service at call time. When the model or value is missing they fall back to -1, 0, an empty
 * string or null. Outgoing requests go through sendRequest, which stamps the common protocol
 * fields before sending. Property forms at the end wrap the getters for Kotlin callers.
 */
package com.cydemex.mobile.model

import app.appinfo.AppInfo
import app.channel.service.ChannelServiceDelegate
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.cydemex.gameapi.SvcApp
import com.cydemex.mobile.util.PluginPrefs
import app.gift.compere.CompereServiceDelegate
import app.log.LogFacade
import app.login.LoginFacade
import app.plugin2.ChannelModel
import app.proto.BaseProtocol
import app.proto.KeyInfo3
import app.proto.Tick
import app.stats.StatsHelper

class CydeMexGamePluginModel : ChannelModel() {

    companion object {
        /**
         * Throws when the manager holds no instance, because null cannot be cast to the non-null
         * type; use instance for a nullable result.
         */
        @JvmStatic
        fun getInstance(): CydeMexGamePluginModel {
            return LoveModelManager.getModel2(CydeMexGamePluginModel::class.java) as CydeMexGamePluginModel
        }

        /** Null while the model manager holds no instance (the Kotlin cores read it this way). */
        @get:JvmName("instanceOrNull")
        val instance: CydeMexGamePluginModel?
            get() = LoveModelManager.getModel2(CydeMexGamePluginModel::class.java) as CydeMexGamePluginModel?

        fun singleInstance(): CydeMexGamePluginModel? = instance
    }

    private val TAG = "CydeMexGamePluginModel"

    private val PLUGIN_ID = "52701"

    override fun onReceive(cmd: Int, data: ByteArray?) {

    }

    /**
     * Overwrites uri, type 3, the sub channel id and the platform info on the given request, so
     * callers set only their own payload; it is sent under the base app id.
     */
    private fun sendRequest(uri: Int, req: BaseProtocol) {
        req.also {
            it.uri = uri
            it.type = 3
            it.subSid = ChannelServiceDelegate.subSid()
            it.platformInfo = AppInfo.platformInfo()
        }
        sendPb(SvcApp.Base.getAppid(), uri, req)
    }

    private fun getEngagementModel() = LoveModelManager.getModel2(
        LoveEngagementModel::class.java
    ) as LoveEngagementModel?

    fun getPlatformInfo() = AppInfo.platformInfo()

    fun getEngagementStatus(): Int {
        // The -1 covers both a missing model and a missing value.
        return getEngagementModel()?.waitPosition ?: -1 // -1 表示未知
    }

    fun isLoggedIn() = LoginFacade.isLogin()

    /**
     * A null string is dropped; any other string is reported as an event under the plugin id.
     */
    fun setPluginData(data: String?) {
        data?.let {
            StatsHelper.reportEvent(PLUGIN_ID, it)
        }
    }

    /**
     * The user id travels in the tick field of a bare BaseProtocol under uri 6008; any exception
     * is logged and not rethrown.
     */
    fun requestSeeUserInfo(uid: Long) {
        try {
            LogFacade.info(TAG, "sendGetValreLinSeeUserInfoReq")
            val tick = Tick()
            tick.value = uid
            val request = BaseProtocol()
            request.also {
                it.tick = tick
            }
            sendRequest(6008, request)
        } catch (exception: java.lang.Exception) {
            LogFacade.errorWithThrowable(TAG,"sendGetValreLinSeeUserInfoReq", exception)
        }
    }

    fun setSwipeNextEnabled(enabled: Boolean) {
        CompereServiceDelegate.setSwipeNextMsg(enabled)
    }

    /**
     * Stores the flag in the default plugin preferences; apply writes it asynchronously.
     */
    fun markHatTipsShown() {
        PluginPrefs.getDefaultPrefs().edit().putBoolean("has_show_hat_tips", true).apply()
    }

    fun getKeyInfo(): KeyInfo3? = getEngagementModel()?.keyInfo

    fun getEngagementTitle(): String? = getEngagementModel()?.currentCompereUrl

    fun getUserTitle(uid: Long): String? = getEngagementModel()?.getCompereUrl(uid)

    /**
     * The name getters return an empty string and the id getter 0 when the engagement model is
     * missing, so callers never get null from these.
     */
    fun getChannelName(): String = getEngagementModel()?.compereNickname ?: ""

    fun getUserName(uid: Long): String = getEngagementModel()?.getNickname2(uid) ?: ""

    fun getEngagementId(): Long = getEngagementModel()?.compereUid ?: 0

    fun getSubSid(): Long = ChannelServiceDelegate.subSid()

    /**
     * Returns 0 when the game center model or its value is absent.
     */
    fun getGameStatus(): Int {
        return LoveModelManager.getModel2(GameCenterModel::class.java)?.gameType ?: 0
    }

    fun getMyUid(): Long = LoginFacade.myUid()

    /**
     * Returns 0 rather than the stored uid while logged out.
     */
    fun getMyUidIfLoggedIn(): Long =
        LoginFacade.run { if (!isLogin()) 0 else myUid() }

    // Property forms of the getters above, for the Kotlin callers.
    @get:JvmName("subSidValue")
    val subSid: Long get() = getSubSid()

    /**
     * Each JvmName gives the JVM getter a distinct name, because the default names, such as
     * getPlatformInfo, would clash with the functions above.
     */
    @get:JvmName("platformInfoValue")
    val platformInfo: app.proto.Event get() = getPlatformInfo()

    @get:JvmName("keyInfoValue")
    val keyInfo: KeyInfo3? get() = getKeyInfo()

    @get:JvmName("myUidIfLoggedInValue")
    val myUidIfLoggedIn: Long get() = getMyUidIfLoggedIn()

    @get:JvmName("myUidValue")
    val myUid: Long get() = getMyUid()

    @get:JvmName("loggedInValue")
    val isLoggedIn: Boolean get() = isLoggedIn()

    /** Whether swiping to the next room is on; every set is handed to the live room service. */
    @set:JvmName("updateSwipeNextEnabled")
    var isSwipeNextEnabled: Boolean = true
        set(value) {
            // The initial true is never forwarded; only assignments reach the service, and every
            // assignment does, even when the value is unchanged.
            field = value
            setSwipeNextEnabled(value)
        }

    /**
     * Alias backed by isSwipeNextEnabled, so setting either property forwards the value to the
     * service. Both default setters would be named setSwipeNextEnabled and clash with the
     * function, hence the separate setter names.
     */
    @set:JvmName("assignSwipeNextEnabled")
    var swipeNextEnabled: Boolean
        get() = isSwipeNextEnabled
        set(value) {
            isSwipeNextEnabled = value
        }
}
