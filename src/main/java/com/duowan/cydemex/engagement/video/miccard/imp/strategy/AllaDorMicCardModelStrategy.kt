/*
 * Supplies the mic-card strategy for a two-host fight layout. The left card shows the compere from
 * LoveEngagementModel, and the right card shows the matched user from FenreNiaFightModel, which
 * also supplies the video flag for each side. Every getter looks its model up again on each call
 * and falls back to 0, false or an empty string when the model is absent. Two bus handlers cache
 * the last seen compere and matched uids and call the base refresh only when one of them changes.
 * The nested binder subscribes both handlers on the plugin bus and is attached after the base
 * binder in onEventBind.
 */
package com.duowan.cydemex.engagement.video.miccard.imp.strategy

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.playmodel.allador.FenreNiaFightModel
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_AllaDorKeyInfoBroadcast_EventArgs
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

private const val TAG = "AllaDorMicCardModelStrategy"

class AllaDorMicCardModelStrategy : BaseMicCardModelStrategy() {

    /**
     * Last compere uid seen by onActivityKeyInfoUpdate. Because it starts at 0, an update that
     * still reports no compere triggers no refresh.
     */
    private var compereUid: Long = 0
    /**
     * Last matched uid seen by onFightKeyInfoNotice, compared the same way as compereUid.
     */
    private var matchedUid: Long = 0

    private var mAllaDorMicCardModelStrategySniperEventBinder: `AllaDorMicCardModelStrategy$$EventBinder`? = null


    override fun hasLeftCompereVideoStream(): Boolean {
        return LoveModelManager.getModelNullable(FenreNiaFightModel::class.java)?.currentCompereHasVideo() ?: false
    }

    override fun hasRightCompereVideoStream(): Boolean {
        return LoveModelManager.getModelNullable(FenreNiaFightModel::class.java)?.matchedUserHasVideo() ?: false
    }

    override val rightCompereUid: Long
        get() {
            val model = LoveModelManager.getModelNullable(FenreNiaFightModel::class.java)
            // A matched uid of 0, or an absent model, makes hasRightCompere false, so the right
            // card shows the no-host state.
            return model?.getMatchedUid() ?: 0
        }

    override val leftCompereUid: Long
        get() {
            return LoveModelManager.getModelNullable(LoveEngagementModel::class.java)?.compereUid ?: 0
        }


    override val leftCompereAvatarUrl: String
        get() {
            return LoveModelManager.getModelNullable(LoveEngagementModel::class.java)?.compereAvatarUrl ?: ""
        }

    override val rightCompereAvatarUrl: String
        get() {
            // The avatar is looked up by the matched uid, so it depends on LoveEngagementModel
            // having an avatar for that uid.
            val uid = rightCompereUid
            return LoveModelManager.getModelNullable(LoveEngagementModel::class.java)?.getCompereAvatarUrl(uid)
                    ?: ""
        }

    override fun hasLeftCompere(): Boolean {
        return leftCompereUid > 0
    }

    override fun hasRightCompere(): Boolean {
        return rightCompereUid > 0
    }


    @BusEvent(busName = "yylovemodel", busType = 1, scheduler = 2)
    fun onActivityKeyInfoUpdate(args: OnActivityKeyInfoUpdate_EventArgs) {
        MLog.debug(TAG, "onActivityKeyInfoUpdate called")
        val model = LoveModelManager.getModelNullable(LoveEngagementModel::class.java)
        val compere = model?.compereUid ?: 0L
        // Example: the cache holds 0 and the model reports 1234, so the cache becomes 1234 and the
        // cards refresh. A repeat of 1234 does nothing, and a drop back to 0 refreshes into the
        // no-host state.
        if (compereUid != compere) {
            compereUid = compere
            updateMicCardStatus()
        }
    }

    @BusEvent(busName = "yylovemodel", busType = 1)
    fun onFightKeyInfoNotice(args: AllaDor_AllaDorKeyInfoBroadcast_EventArgs) {
        MLog.debug(TAG, "onFightKeyInfoNotice called")
        val model = LoveModelManager.getModelNullable(FenreNiaFightModel::class.java)
        val matched = model?.getMatchedUid() ?: 0L
        if (matchedUid != matched) {
            matchedUid = matched
            updateMicCardStatus()
        }
    }

    override fun onEventBind() {
        // The base binder is attached first so that channel-join refreshes also reach this
        // strategy. This class's own binder is created once and reused on later binds.
        super.onEventBind()

        if (mAllaDorMicCardModelStrategySniperEventBinder == null) {
            mAllaDorMicCardModelStrategySniperEventBinder = `AllaDorMicCardModelStrategy$$EventBinder`()
        }
        mAllaDorMicCardModelStrategySniperEventBinder?.bindEvent(this)

    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        mAllaDorMicCardModelStrategySniperEventBinder?.unBindEvent()
    }

}

open class `AllaDorMicCardModelStrategy$$EventBinder` : EventProxy<AllaDorMicCardModelStrategy>() {

    override fun bindEvent(target: Any?) {
        // The flag lets only the first bindEvent call subscribe, so calling it twice adds no
        // duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as AllaDorMicCardModelStrategy?
            EventApi.getPluginBus("yylovemodel")?.let {
                if (it is RxBus) {
                    mSniperDisposableList.add(it.register(OnActivityKeyInfoUpdate_EventArgs::class.java, true).subscribe(mPluginConsumer))
                }
            }

            EventApi.getPluginBus("yylovemodel")?.let {
                if (it is RxBus) {
                    mSniperDisposableList.add(it.register(AllaDor_AllaDorKeyInfoBroadcast_EventArgs::class.java, true).subscribe(mPluginConsumer))
                }
            }
        }
    }

    override fun pluginEventConsume(o: Any?) {
        if (invoke.get()) {
            // Events are routed by type. Both checks run, so an object that matches neither type
            // is ignored.
            if (o is OnActivityKeyInfoUpdate_EventArgs) {
                target.onActivityKeyInfoUpdate(o)
            }

            if (o is AllaDor_AllaDorKeyInfoBroadcast_EventArgs) {
                target.onFightKeyInfoNotice(o)
            }
        }
    }
}
