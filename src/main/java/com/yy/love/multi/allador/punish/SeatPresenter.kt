package com.yy.love.multi.allador.punish

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.biz.love.pkresultview.PkResultComponent
import com.yy.love.multi.allador.EvdaNexHelper
import com.yy.love.multi.allador.model.LovePluginEvdaNexModel
import com.yy.love.multi.allador.view.EvdaNexBusinessSeatViewHolder
import com.yy.mobile.util.log.Logger
import event.FightInfoChangedEvent
import event.PunishmentAudioEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import router.HousePartyRouter

/**
 * The video fight seats' punishment: when the losers' punishment starts, the other team's seats show
 * it for its time ([EvdaNexPunishment]); it stops with the punishment, a fight that ends or a reload.
 * When the fight model announces the winning team, the result popup ([PkResultComponent]) shows the
 * guests of team 1 (seats 4 to 6) as winners or losers.
 */
class SeatPresenter(private val activity: Activity, private val disposables: CompositeDisposable) {
    private val punishment = EvdaNexPunishment()
    private var seats: List<EvdaNexBusinessSeatViewHolder> = emptyList()

    fun onCreate() {
        disposables.add(HousePartyRouter.observe(PunishmentAudioEvent::class.java).subscribe { onPunishment(it) })
        disposables.add(HousePartyRouter.observe(FightInfoChangedEvent::class.java).subscribe {
            if (LovePluginEvdaNexModel.getInstance().getFightState() == 0) stopPunishment()
        })
        disposables.add(LovePluginEvdaNexModel.getInstance().getTeamRelay()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showResult(it) })
    }

    private fun showResult(winnerTeam: Int) {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        val results = ArrayList(EvdaNexHelper.getGuestResults(EvdaNexHelper.isTeamOne(winnerTeam)))
        Logger.info(TAG, "showResult winnerTeam:%d guests:%d", winnerTeam, results.size)
        val popup = PkResultComponent()
        popup.arguments = Bundle().apply { putParcelableArrayList("pk_result_list", results) }
        popup.show(fragments, PkResultComponent::class.java.simpleName)
    }

    /** The seat views the grid made. */
    fun updateSeats(holders: List<*>) {
        seats = holders.filterIsInstance<EvdaNexBusinessSeatViewHolder>()
    }

    private fun onPunishment(event: PunishmentAudioEvent) {
        val cfg = event.punishment
        Logger.info(TAG, "onPunishment cfg:%s duration:%d", cfg, event.durationSec)
        if (cfg == null) {
            stopPunishment()
        } else {
            punishment.startPunishmentSetting(event.durationSec, seats, cfg)
        }
    }

    private fun stopPunishment() {
        punishment.reset()
        punishment.stopPunishmentSetting(seats)
    }

    fun reload() {
        stopPunishment()
    }

    fun onDestroy() {
        punishment.reset()
        seats = emptyList()
    }

    companion object {
        private const val TAG = "SeatPresenter"
    }
}
