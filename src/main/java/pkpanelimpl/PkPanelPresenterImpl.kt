package pkpanelimpl

import android.app.Activity
import com.biz.love.multiplayer.sylevel.model.SyleVelConfig
import com.yy.love.multi.midatia.MidaTiaManager
import com.yy.love.multi.midatia.model.LovePluginVideoPkModel
import com.yy.mobile.RxBus
import event.CountdownEvent
import fightpanelimpl.FightPanelPresenterImpl.Companion.charmDigits
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import pkevent.VideoPkKeyInfoEvent
import pkpanel.PkPanelContract
import pkpanel.PkPanelPresenter

/**
 * Fills the video PK panel from the model: the orange team (seats 0-2, team 1) shows the
 * model's teamTwoInfo and the green team (seats 3-5, team 2) its teamOneInfo, as the seats read
 * them; the bars split 100 by the two charms; the round's countdown shows as m:ss.
 */
class PkPanelPresenterImpl(private val view: PkPanelContract) : PkPanelPresenter {

    private val disposables = CompositeDisposable()

    override fun onPresenterCreate() {
        disposables.add(RxBus.getDefault().register(VideoPkKeyInfoEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ refresh() }, { }))
        disposables.add(RxBus.getDefault().register(CountdownEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showCountdown(it.remainSeconds) }, { }))
        refresh()
    }

    override fun onPresenterDestroy() {
        disposables.clear()
    }

    override fun onGreenEnterViewClick(activity: Activity?) = enter(activity, 2)

    override fun onOrangeEnterViewClick(activity: Activity?) = enter(activity, 1)

    private fun enter(activity: Activity?, team: Int) {
        if (MidaTiaManager.checkPermission(team)) {
            MidaTiaManager.enterTeam(activity, team)
        }
    }

    private fun showCountdown(seconds: Long) {
        if (seconds < 0) {
            view.resetView()
        } else {
            view.updateRemainTime(String.format("%d:%02d", seconds / 60, seconds % 60))
        }
    }

    /** Reads both teams' scores and the user's own seat from the model and the seat settings. */
    fun refresh() {
        val model = LovePluginVideoPkModel.INSTANCE
        val orange = model.teamTwoInfo?.value ?: 0L
        val green = model.teamOneInfo?.value ?: 0L
        view.updateCharm(charmDigits(green), charmDigits(orange))
        val total = orange + green
        if (total > 0) {
            val greenPercent = (green * 100 / total).toInt()
            view.updateProgress(greenPercent, 100 - greenPercent)
        } else {
            view.updateProgress(50, 50)
        }
        val myTeam = MidaTiaManager.getTeam(SyleVelConfig.getInstance().activeSeatIndex)
        if (myTeam != 0) {
            view.updateSeatStatus(myTeam, true, false)
        }
    }
}
