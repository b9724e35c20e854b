/*
 * Supplies the mic card with compere state for the left and right seats. UIDs and video flags come
 * from GameCenterModel and avatar URLs from LoveEngagementModel, read fresh each time a property
 * is accessed, so nothing is cached here. Compere change notifications on the yylovemodel bus
 * reach the two handlers through a lazily created event binder, and both handlers trigger
 * updateMicCardStatus. onEventBind and onEventUnBind pair this subscription with the base class's
 * own binding.
 */
package com.duowan.cydemex.engagement.video.miccard.imp.strategy

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenter_LeftCompereChanged_Notify_Event
import com.duowan.cydemex.playmodel.gamecenter.GameCenter_RightCompereChanged_Notify_Event
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

private const val TAG = "MidaTiaMicCardModelStrategy"

class MidaTiaMicCardModelStrategy : BaseMicCardModelStrategy() {

    /**
     * Created on the first bind and then kept, so later binds reuse the same binder instance.
     */
    private var mMidaTiaMicCardModelStrategySniperEventBinder: EventBinder? = null

    /**
     * Both handlers lead to the same refresh, and neither reads the event payload.
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    fun onLeftCompereUpdated(args: GameCenter_LeftCompereChanged_Notify_Event) {
        MLog.debug(TAG, "onLeftCompereUpdated called")
        updateMicCardStatus()
    }

    @BusEvent(busName = "yylovemodel", busType = 1)
    fun onRightCompereUpdated(args: GameCenter_RightCompereChanged_Notify_Event) {
        MLog.debug(TAG, "onRightCompereUpdated called")
        updateMicCardStatus()
    }

    override fun hasLeftCompere(): Boolean {
        // A missing GameCenterModel reads as UID 0, so the seat counts as empty; any positive UID
        // counts as occupied.
        val leftCompereUid = LoveModelManager.getModelNullable(GameCenterModel::class.java)?.currentCompereUid ?: 0
        return leftCompereUid > 0
    }

    override fun hasRightCompere(): Boolean {
        val rightCompereUid = LoveModelManager.getModelNullable(GameCenterModel::class.java)?.rightCompereUid ?: 0
        return rightCompereUid > 0
    }

    override val leftCompereAvatarUrl: String get() {
        // The left avatar is looked up with no UID argument, unlike the right one; an absent model
        // yields an empty string.
        return LoveModelManager.getModelNullable(LoveEngagementModel::class.java)?.getCompereAvatarUrl() ?: ""
    }

    override val rightCompereAvatarUrl: String get() {
        // Reads the right UID through the property below, which is 0 when GameCenterModel is
        // missing.
        val rightCompereUid = this.rightCompereUid
        return LoveModelManager.getModelNullable(LoveEngagementModel::class.java)?.getCompereAvatarUrl(rightCompereUid)
                ?: ""
    }

    override fun hasLeftCompereVideoStream(): Boolean {
        // Without the model, no video stream is reported.
        return LoveModelManager.getModelNullable(GameCenterModel::class.java)?.leftCompereHasVideo() ?: false
    }

    override fun hasRightCompereVideoStream(): Boolean {
        return LoveModelManager.getModelNullable(GameCenterModel::class.java)?.rightCompereHasVideo() ?: false
    }

    override val leftCompereUid: Long get() {
        return LoveModelManager.getModelNullable(GameCenterModel::class.java)?.currentCompereUid ?: 0
    }

    override val rightCompereUid: Long get() {
        return LoveModelManager.getModelNullable(GameCenterModel::class.java)?.rightCompereUid ?: 0
    }

    override fun onEventBind() {
        super.onEventBind()
        if (mMidaTiaMicCardModelStrategySniperEventBinder == null)
            mMidaTiaMicCardModelStrategySniperEventBinder = `MidaTiaMicCardModelStrategy$$EventBinder`()
        // bindEvent is called even when the binder already existed; the binder's own one-shot flag
        // decides whether it subscribes again.
        mMidaTiaMicCardModelStrategySniperEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        // Does nothing if binding never happened.
        if (mMidaTiaMicCardModelStrategySniperEventBinder != null)
            mMidaTiaMicCardModelStrategySniperEventBinder!!.unBindEvent()
    }
}
