package fightpanelimpl

import app.gameapi.GameApi
import com.duowan.cydemex.R
import com.yy.love.multi.allador.model.LovePluginEvdaNexModel
import event.CountdownEvent
import event.FightInfoChangedEvent
import fightpanel.FightPanelContract
import fightpanel.FightPanelPresenter
import io.reactivex.disposables.CompositeDisposable
import proto.VideoPlayInfo
import roomevent.VideoFightRefreshEvent
import router.HousePartyRouter

/**
 * Fills the video fight's panel from the fight model: each team's charm, level, share of the charm
 * and channel (team 2 green, team 1 yellow), and the round's time left.
 */
class FightPanelPresenterImpl(private val view: FightPanelContract) : FightPanelPresenter {
    private val disposables = CompositeDisposable()

    override fun onPresenterCreate() {
        disposables.add(HousePartyRouter.observe(FightInfoChangedEvent::class.java).subscribe { render() })
        disposables.add(HousePartyRouter.observe(VideoFightRefreshEvent::class.java).subscribe { render() })
        disposables.add(HousePartyRouter.observe(CountdownEvent::class.java).subscribe { view.updateRemainTime(formatTime(it.remainSeconds)) })
        render()
    }

    override fun onPresenterDestroy() {
        disposables.clear()
    }

    private fun render() {
        val model = LovePluginEvdaNexModel.getInstance()
        if (model.getFightState() == 0) {
            view.resetView()
            return
        }
        val green: VideoPlayInfo? = model.loserPunishmentInfo
        val yellow: VideoPlayInfo? = model.getPunishmentInfo()
        view.updateCharm(green?.let { charmDigits(it.charm) }, yellow?.let { charmDigits(it.charm) })
        view.updateLevel(green?.let { "Lv.${it.level}" }, yellow?.let { "Lv.${it.level}" })
        val greenCharm = green?.charm ?: 0L
        val total = greenCharm + (yellow?.charm ?: 0L)
        val greenShare = if (total <= 0L) 50 else (greenCharm * 100 / total).toInt()
        view.updateProgress(greenShare, 100 - greenShare)
        view.updateSid(green?.sid?.toString() ?: "", yellow?.sid?.toString() ?: "")
    }

    companion object {
        /** A team's charm in the counter's digits (as many as its start number), capped at all nines. */
        @JvmStatic
        fun charmDigits(charm: Long): String {
            val width = GameApi.instance.context.getString(R.string.cydemex_video_pk_panel_charm).length
            val shown = charm.coerceIn(0L, "9".repeat(width).toLong())
            return shown.toString().padStart(width, '0')
        }

        /** Seconds as mm:ss; the end (-1) shows 00:00. */
        @JvmStatic
        fun formatTime(seconds: Long): String {
            val s = seconds.coerceAtLeast(0L)
            return String.format("%02d:%02d", s / 60, s % 60)
        }
    }
}
