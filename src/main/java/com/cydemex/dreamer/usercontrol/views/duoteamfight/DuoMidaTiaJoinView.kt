/*
 * Join button for the team fight, drawn from a status code that its own DuoMidaTiaJoinPresenter
 * sets. A click reports a stat keyed by the current status and then hands the host Activity to the
 * presenter. Attaching and detaching the delegate binds and unbinds the presenter's events, and
 * doLogic loads the initial state.
 */
package com.cydemex.dreamer.usercontrol.views.duoteamfight

import android.content.Context
import android.view.View

import com.duowan.cydemex.R
import com.yy.mobile.plugin.fennero.core.utils.DreamerStatReporter
import com.cydemex.dreamer.usercontrol.base.IUserOperaDelegate
import com.cydemex.dreamer.usercontrol.views.BaseOperaView

class DuoMidaTiaJoinView(context: Context) : BaseOperaView(context) {

    /**
     * Built with this view so the presenter can call updateJoinBtnByStatus back on it.
     */
    private val presenter = DuoMidaTiaJoinPresenter(this)

    init {
        setOnClickListener(View.OnClickListener {
            // Status 3 reports no stat but still goes on to onJoinClick.
            when (presenter.joinedStatus) {
                0 -> {
                    DreamerStatReporter.report("0006")
                }

                1 -> {
                    DreamerStatReporter.report("0007")
                }

                2 -> {
                    DreamerStatReporter.report("0004")
                }
            }
            // Without a delegate or an Activity, the click only reports the stat.
            delegate?.provideActivity()?.let { presenter.onJoinClick(it) }
        })
    }

    override fun attachDelegate(delegate: IUserOperaDelegate?) {
        super.attachDelegate(delegate)
        // Presenter events are bound only while a delegate is attached; detachDelegate undoes
        // this.
        presenter.onEventBind()
    }

    override fun detachDelegate() {
        super.detachDelegate()
        presenter.onEventUnBind()
    }

    override fun doLogic() {
        presenter.initStateLogic()
    }

    fun updateJoinBtnByStatus(status: Int) {
        // Statuses 0 and 3 share the same label and differ only in icon; any value outside 0 to 3
        // hides the view.
        when (status) {
            0 -> {
                visibility = View.VISIBLE
                text.text = "我要上场"
                icon.setImageResource(R.drawable.dreamer_midatia_join)
            }
            1 -> {
                visibility = View.VISIBLE
                text.text = "候场中"
                icon.setImageResource(R.drawable.dreamer_team_fight_wait)
            }
            2 -> {
                visibility = View.VISIBLE
                text.text = "团战中"
                icon.setImageResource(R.drawable.dreamer_team_fight_joined)
            }
            3 -> {
                visibility = View.VISIBLE
                text.text = "我要上场"
                icon.setImageResource(R.drawable.dreamer_team_fight_complet)
            }
            else -> visibility = View.GONE
        }
    }

}
