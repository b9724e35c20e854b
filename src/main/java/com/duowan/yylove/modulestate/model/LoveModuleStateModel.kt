/*
 * Holds the server's module switch list and answers feature-visibility queries from it. A
 * GetModuleStat request (uri 0x0dd5) goes out on create and after each login. The reply handler
 * stores the ModuleStat array in companion state, pushes it to a relay and posts
 * Channel_GetModuleStat_EventArg on RxBus. It then calls the noble plugin according to
 * isShowNoble. Each query scans that array for a module id and stat; before any usable reply the
 * array is null, and queries return false or an empty string.
 */
package com.duowan.yylove.modulestate.model

import com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.common.scheduler.YYTaskExecutor
import com.duowan.yylove.modulestate.event.Channel_GetModuleStat_EventArg
import com.duowan.yylove.noble.model.LovePluginNobleModel
import com.duowan.cydemex.protocol.nano.Yyftsappcenter.FtsAppCenter
import com.duowan.cydemex.protocol.nano.Yyftsappcenter.GetModuleStatReq
import com.duowan.cydemex.protocol.nano.Yyftsappcenter.ModuleStat
import com.duowan.cydemex.yysdkpackage.login.LoginApiCallback
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.LifeCycleProviderFactory
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.ModelEvent
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.mobile.RxBus

class LoveModuleStateModel : UriSvcModel(), LoginApiCallback.LoginSuccess {
    companion object {
        private val TAG = "LoveModuleStateModel"
        /**
         * Kept in the companion, so it is shared by all instances and outlives onDestroy; each
         * reply replaces it whole.
         */
        private var mModuleStats: Array<ModuleStat>? = null
        /**
         * BehaviorRelay replays its latest array to each new subscriber; nothing is emitted until
         * the first stored reply.
         */
        private val mModuleStatsRelay: Relay<Array<ModuleStat>> = BehaviorRelay.create()

        @JvmStatic
        fun getInstance(): LoveModuleStateModel? {
            return LoveModelManager.getModelNullable(LoveModuleStateModel::class.java)
        }
    }

    override fun onCreate() {
        super.onCreate()

        MLog.info(TAG, "onCreate")
        // Paired with removeObserver in onDestroy so notifications stop once the model is
        // destroyed.
        NotificationCenter.INSTANCE.addObserver(this)

        // 这个是网关组拉模块返回的
        sendGetModuleStatReq()
    }

    override fun onDestroy() {
        super.onDestroy()

        MLog.info(TAG, "onDestroy")

        NotificationCenter.INSTANCE.removeObserver(this)
    }

    override fun onReceive(app: Int, rawData: ByteArray?) {
        if (app == SvcApp.FtsAppCenter.appid && rawData != null) {
            try {
                // A parse failure, or a null result tripping the !! below, lands in the catch and
                // is only logged.
                val appCenter = FtsAppCenter.parseFrom(unpackData(rawData))
                MLog.info(TAG, "->onReceive uri= %d", appCenter!!.uri)
                when (appCenter.uri) {
                    // 3542 is 0x0dd6, one above the request uri 0x0dd5; other uris are logged and
                    // dropped.
                    3542 -> handlerModuleStatResp(appCenter = appCenter)
                }
            } catch (e: Exception) {
                MLog.error(TAG, "->onReceive error" + e)
            }
        }
    }

    private fun handlerModuleStatResp(appCenter: FtsAppCenter?) {
        MLog.info(TAG, "handlerModuleStatResp called")
        if (appCenter == null) {
            return
        }
        // A reply without a response or stat array returns early, keeping the previously stored
        // stats and posting no event.
        val getModuleStatResp = appCenter.getModuleStatResp ?: return
        val moduleStat = getModuleStatResp.moduleStat ?: return
        // The array is stored before notifying, so relay subscribers and RxBus listeners that call
        // the isShow methods read the new array.
        LoveModuleStateModel.mModuleStats = moduleStat
        mModuleStatsRelay.accept(moduleStat)
        RxBus.getDefault().post(Channel_GetModuleStat_EventArg())
        // isShowNoble reads the array just stored, so the noble plugin call follows this reply.
        if (isShowNoble()) {
            LovePluginNobleModel.getInstance()?.sendGetNoblePrivilegeReq()
        } else {
            LovePluginNobleModel.getInstance()?.sendGetNoblePrivilegeNotify()
        }
    }

    override
    fun getLifeCycleProvider(): LifeCycleProvider {
        return LifeCycleProviderFactory.getProvider(LifeCycleProviderType.APP)
    }

    override
    fun onLoginSuccess(uid: Long) {
        MLog.debug(TAG, "onLoginSuccess sendGetModuleStatReq")
        // Re-requests on the main thread after the 1000 delay given to postToMainThread, so each
        // login refreshes the switches.
        YYTaskExecutor.postToMainThread(object : Runnable {
            override fun run() {
                sendGetModuleStatReq()
            }
        }, 1000)
    }

    /**
     * 网关服给网关组查询服务开关协议：0x0dd5
     */
    fun sendGetModuleStatReq() {
        MLog.info(TAG, "sendGetModuleStatReq called")
        val appCenter = FtsAppCenter()
        appCenter.uri = 0x0dd5
        appCenter.version = 1
        appCenter.getModuleStatReq = GetModuleStatReq()
        send(SvcApp.FtsAppCenter.appid, 0x0dd5, appCenter)
    }

    /**
     * 星座贵族开关
     */
    fun isShowNoble(): Boolean {
        // Only an entry with module id 3 and stat 0 counts; id 3 with any other stat leaves this
        // false.
        val moduleStat = LoveModuleStateModel.mModuleStats?.firstOrNull { it.moduleId == 3L && it.stat == 0L }
        val isShow = moduleStat != null
        MLog.info(TAG, "isShowNoble called return :%b", isShow)
        return isShow
    }

    /**
     * 帽王开关
     */
    fun isShowHatKing(): Boolean {
        // Stat 2 or 0 counts here, but hatKingIsUpdate accepts only 2. For example, id 4 with stat
        // 0 gives true here and false there.
        val moduleStat = LoveModuleStateModel.mModuleStats?.firstOrNull { it.moduleId == 4L && (it.stat == 2L || it.stat == 0L) }
        val isShow = moduleStat != null
        MLog.info(TAG, "isShowHatKing called return :%b", isShow)
        return isShow
    }

    /**
     * 帽王是否显示在我的里
     */
    fun hatKingIsUpdate(): Boolean {
        val moduleStat = LoveModuleStateModel.mModuleStats?.firstOrNull { it.moduleId == 4L && it.stat == 2L }
        val isShow = moduleStat != null
        MLog.info(TAG, "hatKingIsUpdate called return :%b", isShow)
        return isShow
    }

    /**
     * 获取隐藏的文案
     */
    fun getHatKingExtraTip(): String {
        val moduleStat = LoveModuleStateModel.mModuleStats?.firstOrNull { it.moduleId == 4L && it.stat == 2L }
        val str = if (moduleStat != null) {
            // A null extra on the matching entry becomes an empty string, so callers never receive
            // null.
            moduleStat.extra ?: ""
        } else {
            ""
        }
        MLog.info(TAG, "getHatKingExtraTip called return :%s", str)
        return str
    }

    /**
     * 印章开关
     */
    fun isShowSeal(): Boolean {
        val moduleStat = LoveModuleStateModel.mModuleStats?.firstOrNull { it.moduleId == 9L && it.stat == 0L }
        val isShow = moduleStat != null
        MLog.info(TAG, "isShowSeal called return :%b", isShow)
        return isShow
    }

    /**
     * 转盘开关
     */
    fun isShowAppDraw(): Boolean {
        val moduleStat = LoveModuleStateModel.mModuleStats?.firstOrNull { it.moduleId == 46L && it.stat == 0L }
        val isShow = moduleStat != null
        MLog.info(TAG, "isShowAppDraw called return :%b", isShow)
        return isShow
    }

    /**
     * Returns the relay itself, so callers can also push arrays into it.
     */
    fun getModuleStatsRelay(): Relay<Array<ModuleStat>> {
        return mModuleStatsRelay
    }
}
