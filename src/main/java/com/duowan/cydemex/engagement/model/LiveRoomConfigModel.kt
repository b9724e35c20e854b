/*
 * Holds the live room's graffiti and AppDraw configs. onCreate installs defaults: graffiti master
 * switch on, an empty notShowGrabLoveType list and empty AppDraw urls. The two req methods fetch
 * replacements over HTTP on a worker thread. Each swaps in a non-null result and then posts an
 * event on RxBus. The AppDraw getters read whichever config is current and never return null.
 */
package com.duowan.cydemex.engagement.model

import android.text.TextUtils
import com.duowan.cydemex.common.http.UrlProvider
import com.duowan.cydemex.common.httputil.OkHttpUtil
import com.duowan.cydemex.common.httputil.ResponseCallBack
import com.duowan.cydemex.common.log.MLog
import com.duowan.yylove.engagement.data.AppDrawConfig
import com.duowan.yylove.engagement.data.GraffitiServerConfig
import com.duowan.cydemex.engagement.event.AppDrawServerConfigEvent
import com.duowan.cydemex.engagement.event.GraffitiServerConfigEvent
import com.duowan.cydemex.vl.VLModel
import com.yy.mobile.RxBus
import okhttp3.Call

/**
 * 加载获取直播页相关的VL
 *
 */
class LiveRoomConfigModel : VLModel() {

    /**
     * Replaced as a whole from the worker-thread callback in reqAppDrawServerConfig; readers see
     * the onCreate default until a fetch succeeds.
     */
    private var mAppDrawConfig : AppDrawConfig ?= null

    /**
     * Public read, private write; after onCreate it is never null, since only non-null results
     * replace it.
     */
    var mGraffitiServerConfig: GraffitiServerConfig ?= null
        private set

    override fun onCreate() {
        super.onCreate()
        val config = GraffitiServerConfig()
        config.graffiti = GraffitiServerConfig.GraffitiBean()
        config.graffiti.isMasterSwitch = true
        config.graffiti.notShowGrabLoveType = ArrayList()

        mGraffitiServerConfig = config


        mAppDrawConfig = AppDrawConfig()
        mAppDrawConfig?.iconUrl = ""
        mAppDrawConfig?.url = ""

    }

    /**
     * 获取留言板开关/禁用等配置信息
     */
    fun reqGraffitiServerConfig() {
        MLog.debug(TAG, "reqGraffitiServerConfig called")
        val configUrl = UrlProvider.getGraffitiConfigUrl()

        // The callback runs on a worker thread, so handlers of the posted event must not assume
        // the main thread.
        OkHttpUtil.getInstance().getAsync(configUrl, OkHttpUtil.PostThread.WORK_THREAD, object : ResponseCallBack<GraffitiServerConfig>() {
            override fun onSucceeded(call: Call?, result: GraffitiServerConfig?) {
                MLog.info(TAG, "GraffitiServerConfig success:" + result)
                // A null body is ignored: the previous config stays and no event is posted.
                result?.let {
                    mGraffitiServerConfig = it
                    RxBus.getDefault().post(GraffitiServerConfigEvent(true))
                }

            }

            override fun onFailure(request: Call?, e: Exception?) {
                // Failure only logs; the current config stays and no event is posted.
                MLog.error(TAG, "GraffitiServerConfig failed", e)
            }

        })
    }


    /**
     * 获取AppDraw配置信息，异步保存
     */
    fun reqAppDrawServerConfig() {
        MLog.debug(TAG, "reqAppDrawServerConfig called")
        val configUrl = UrlProvider.getAppDrawConfigUrl()

        OkHttpUtil.getInstance().getAsync(configUrl, OkHttpUtil.PostThread.WORK_THREAD, object : ResponseCallBack<AppDrawConfig>() {
            override fun onSucceeded(call: Call?, result: AppDrawConfig?) {
                MLog.info(TAG, "reqAppDrawServerConfig success:" + result)
                result?.let {
                    mAppDrawConfig = it
                    RxBus.getDefault().post(AppDrawServerConfigEvent(true))
                }
            }

            override fun onFailure(request: Call?, e: Exception?) {
                MLog.error(TAG, "reqAppDrawServerConfig failed", e)
            }
        })
    }


    /**
     * 是否AppDraw跳转 URL和IconUrl合法
     */
    fun isAppDrawJumpUrlAndIconUrlLegal(): Boolean {
        // True only when both urls are non-empty; with the onCreate defaults both are empty, so
        // this stays false until a fetch supplies them.
        val isLegal = !TextUtils.isEmpty(getAppDrawIconUrl()) && !TextUtils.isEmpty(getAppDrawJumpUrl())
        MLog.debug(TAG, "isAppDrawJumpUrlAndIconUrlLegal called return : %b", isLegal)
        return isLegal
    }

    /**
     * 获取AppDraw Icon图片的Url
     */
    fun getAppDrawIconUrl():String ?{
        // The elvis covers both a null config and a null iconUrl, giving an empty string, so the
        // nullable return never actually carries null.
        var iconUrl = mAppDrawConfig?.iconUrl ?: ""

        if (TextUtils.isEmpty(iconUrl)) {
            iconUrl = ""
        }

        MLog.debug(TAG, "getAppDrawIconUrl called return : %s", iconUrl)
        return iconUrl
    }


    /**
     * 获取AppDraw跳转的跳转URL
     */
    fun getAppDrawJumpUrl():String ?{

        // Same null handling as getAppDrawIconUrl: a null config or url becomes an empty string.
        var url = mAppDrawConfig?.url ?: ""

        if (TextUtils.isEmpty(url)) {
            url = ""
        }

        MLog.debug(TAG, "getAppDrawJumpUrl called return : %s", url)
        return url
    }

    companion object {

        private val TAG = "LiveRoomConfigModel"
    }



    override fun onAfterCreate() {
        super.onAfterCreate()

    }

}
