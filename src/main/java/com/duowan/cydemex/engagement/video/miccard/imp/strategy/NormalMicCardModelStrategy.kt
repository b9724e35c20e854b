/*
 * Supplies the mic-card strategy for a single-host layout. Only the left card is used: its uid and
 * video flag come from GameCenterModel and its avatar from LoveEngagementModel, while every
 * right-side getter returns 0, false or an empty string. The refresh trigger is the
 * LoveEngagementModel compere uid, which is cached and compared on each activity key-info update
 * from the plugin bus. A change redraws both cards through the base updateMicCardStatus. The
 * nested binder routes that event and is attached after the base binder.
 */
package com.duowan.cydemex.engagement.video.miccard.imp.strategy

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

private const val TAG = "NormalMicCardModelStrategy"

class NormalMicCardModelStrategy : BaseMicCardModelStrategy() {
    /**
     * Cached LoveEngagementModel compere uid. A change in GameCenterModel alone does not trigger a
     * refresh through this handler.
     */
    private var compereUid: Long = 0

    private var mNormalMicCardModelStrategySniperEventBinder: `NormalMicCardModelStrategy$$EventBinder`? = null

    override fun hasLeftCompereVideoStream(): Boolean {
        return LoveModelManager.getModelNullable(GameCenterModel::class.java)?.leftCompereHasVideo()?.let {
            it
        } ?: false
    }

    override fun hasRightCompereVideoStream(): Boolean {
        return false
    }

    override fun hasLeftCompere(): Boolean {
        // An absent model, or a uid of 0 or below, counts as no host. This must agree with
        // leftCompereUid, which reads the same field.
        return LoveModelManager.getModelNullable(GameCenterModel::class.java)?.currentCompereUid?.let {
            it > 0
        } ?: false
    }

    /**
     * Together with rightCompereUid of 0, this makes updateMicCardStatus always put the right card
     * in the no-host state.
     */
    override fun hasRightCompere(): Boolean {
        return false
    }

    override val leftCompereUid: Long
        get() = LoveModelManager.getModelNullable(GameCenterModel::class.java)?.currentCompereUid ?: 0
    override val rightCompereUid: Long
        get() = 0

    override val leftCompereAvatarUrl: String
        get() = LoveModelManager.getModelNullable(LoveEngagementModel::class.java)?.compereAvatarUrl ?: ""
    override val rightCompereAvatarUrl: String
        get() = ""

    @BusEvent(busName = "yylovemodel", busType = 1, scheduler = 2)
    fun onActivityKeyInfoUpdate(args: OnActivityKeyInfoUpdate_EventArgs) {
        MLog.debug(TAG, "onActivityKeyInfoUpdate called")
        val model = LoveModelManager.getModelNullable(LoveEngagementModel::class.java)
        val compere = model?.compereUid ?: 0L
        // Example: the cache holds 0 and the model reports 5678, so the cache takes 5678 and the
        // cards refresh. Later updates with 5678 are skipped.
        if (compereUid != compere) {
            compereUid = compere
            updateMicCardStatus()
        }
    }

    override fun onEventBind() {
        super.onEventBind()
        if (mNormalMicCardModelStrategySniperEventBinder == null) {
            mNormalMicCardModelStrategySniperEventBinder = `NormalMicCardModelStrategy$$EventBinder`()
        }
        mNormalMicCardModelStrategySniperEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        mNormalMicCardModelStrategySniperEventBinder?.unBindEvent()
    }
}

open class `NormalMicCardModelStrategy$$EventBinder` : EventProxy<NormalMicCardModelStrategy>() {
    override fun bindEvent(target: Any?) {
        // Only the first call subscribes. If the plugin bus is missing or is not an RxBus, no
        // subscription is made.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as NormalMicCardModelStrategy?
            EventApi.getPluginBus("yylovemodel")?.let {
                if (it is RxBus) {
                    mSniperDisposableList.add(it.register(OnActivityKeyInfoUpdate_EventArgs::class.java, true).subscribe(mPluginConsumer))
                }
            }
        }
    }

    override fun pluginEventConsume(o: Any?) {
        if (invoke.get()) {
            if (o is OnActivityKeyInfoUpdate_EventArgs) {
                target.onActivityKeyInfoUpdate(o)
            }
        }
    }
}
