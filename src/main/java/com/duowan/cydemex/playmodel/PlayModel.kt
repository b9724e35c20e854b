/*
 * Base for channel play models. On event bind, it lazily creates one PlayModel$$EventBinder and
 * binds itself to it, so GrabLoveTypeChangeNotify events reach onLiveTemplateChanged. That method
 * compares the old and new types with getPlayType and calls onPlayTypeChange(true) on entering
 * this play type, or false on leaving it. onEventUnBind calls unBindEvent, and the same binder is
 * reused on the next bind.
 */
package com.duowan.cydemex.playmodel

import com.duowan.yylove.bizmodel.basemodel.ChannelModel
import com.duowan.cydemex.protocol.nano.FriendCommon
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder

/**
 * @Description: 39频道业务Model基类（可能也不是所有的频道都叫39频道）
 */
abstract class PlayModel : ChannelModel() {

    private val TAG = "PlayModel"

    private var mPlayModelSniperEventBinder: EventBinder? = null

    override fun onEventBind() {
        super.onEventBind()

        if (mPlayModelSniperEventBinder == null) {
            mPlayModelSniperEventBinder = `PlayModel$$EventBinder`()
        }
        mPlayModelSniperEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        mPlayModelSniperEventBinder?.unBindEvent()
    }

    /**
     * play type like GameCenterModel's PlayType
     */
    abstract fun getPlayType() : Int

    @BusEvent(busName = "yylovemodel", busType = 1)
    fun onLiveTemplateChanged(eventArgs: GrabLoveTypeChangeNotify) {
        getLogger().info(TAG, "onGrabLoveTypeChangeNotify old:" + eventArgs.oldType + " new:" + eventArgs.curType)
        // For example, with getPlayType() 3: old 3 and new 5 leaves; old 5 and new 3 enters; old 5
        // and new 7, or old 3 and new 3, calls nothing.
        if (eventArgs.oldType == getPlayType() && eventArgs.curType != getPlayType()) {
            onPlayTypeChange(false) // leave play business
        } else if (eventArgs.oldType != getPlayType() && eventArgs.curType == getPlayType()) {
            onPlayTypeChange(true) // enter play business
        }
    }

    fun getPlatformInfo(): FriendCommon.PlatformInfo? {
        // Yields null when no PlatformModel is available or it has no platform info.
        val model = com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModelNullable(PlatformModel::class.java)
        return model?.friendPlatformInfo
    }

    /**
     * @param enterOrLeave true:enter play business,false:leave play business
     */
    abstract fun onPlayTypeChange(enterOrLeave : Boolean)

    /** The play's UI was hidden (the room keeps running). */
    open fun onUiHidden() {}

}
