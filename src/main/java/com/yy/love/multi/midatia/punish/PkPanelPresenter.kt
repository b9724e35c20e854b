package com.yy.love.multi.midatia.punish

import android.app.Activity
import com.yy.love.multi.midatia.MidaTiaManager
import com.yy.love.multi.midatia.model.LovePluginVideoPkModel
import com.yy.love.multi.midatia.view.VideoPkBusinessSeatViewHolder
import com.yy.mobile.RxBus
import event.KeyInfoChangedEvent
import event.PunishmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import punishment.PunishmentResource

/**
 * The video PK's seat punishment: when a punishment starts, the seats of the losing team (the
 * team whose score is in the losing state 2) show it; it ends when the key info leaves the
 * punishment state (type 2), on reload and when the grid goes.
 */
class PkPanelPresenter(private val activity: Activity?, private val toDestroy: CompositeDisposable) {

    private var holders: List<VideoPkBusinessSeatViewHolder> = emptyList()

    fun onCreate() {
        toDestroy.add(RxBus.getDefault().register(PunishmentEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ punish(it) }, { }))
        toDestroy.add(RxBus.getDefault().register(KeyInfoChangedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (LovePluginVideoPkModel.INSTANCE.keyInfoType != 2) stopAll()
            }, { }))
    }

    fun updateSeatHolders(holders: List<VideoPkBusinessSeatViewHolder>) {
        this.holders = holders
    }

    private fun punish(event: PunishmentEvent) {
        val cfg = event.punishmentCfg ?: return
        val model = LovePluginVideoPkModel.INSTANCE
        val loser = when {
            model.teamOneInfo?.state == 2 -> 2
            model.teamTwoInfo?.state == 2 -> 1
            else -> 0
        }
        val resource = PunishmentResource(cfg.svgaUrl, cfg.imageUrl)
        for (holder in holders) {
            if (loser != 0 && MidaTiaManager.getTeam(holder.seatPosition) == loser) {
                holder.startPunishmentOnSeat(resource)
            } else {
                holder.stopPunishmentOnSeat()
            }
        }
    }

    private fun stopAll() {
        holders.forEach { it.stopPunishmentOnSeat() }
    }

    fun reload() = stopAll()

    fun onDestroy() {
        stopAll()
        holders = emptyList()
    }
}
