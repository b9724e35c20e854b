/*
 * Team-fight join button whose label, icon and visibility are set by its JoinViewPresenter. A
 * click reports a stat code for the current status and hands the host activity to the presenter,
 * which decides whether to join or leave. Event binding follows the delegate: attaching binds the
 * presenter and detaching unbinds it. doLogic asks the presenter for an initial state from the
 * plugin model. The presenter then calls updateJoinButton whenever the status changes.
 */
package com.cydemex.dreamer.usercontrol.views.midatia

import android.content.Context
import android.view.View
import com.duowan.cydemex.R
import com.yy.mobile.plugin.fennero.core.utils.DreamerStatReporter
import com.cydemex.dreamer.usercontrol.base.IUserOperaDelegate
import com.cydemex.dreamer.usercontrol.views.BaseOperaView

class MidaTiaJoinView(context: Context) : BaseOperaView(context) {
    /**
     * The presenter keeps a reference back to this view and calls updateJoinButton on it.
     */
    private val joinPresenter = JoinViewPresenter(this)

    init {
        setOnClickListener {
            val joinStatus = joinPresenter.joinStatus
            // Not-started reports nothing. The other three statuses each report their own code
            // before the presenter acts.
            when (joinStatus) {
                JoinViewPresenter.STATUS_ENOSTARTED -> {
                }
                JoinViewPresenter.STATUS_ENOREG -> {
                    DreamerStatReporter.report("0006")
                }
                JoinViewPresenter.STATUS_EREGED -> {
                    DreamerStatReporter.report("0007")
                }
                JoinViewPresenter.STATUS_EONSEAT -> {
                    DreamerStatReporter.report("0004")
                    // 此时是团战中
                }
            }
            // A click without a delegate or host activity is ignored after the stat report.
            delegate?.provideActivity()?.let { hostActivity ->
                this.joinPresenter.onJoinClick(hostActivity)
            }
        }
    }

    override fun attachDelegate(delegate: IUserOperaDelegate?) {
        super.attachDelegate(delegate)
        // Binding is tied to attaching the delegate, so each attach should be paired with a detach
        // to unbind.
        joinPresenter.onEventBind()
    }

    override fun detachDelegate() {
        super.detachDelegate()
        joinPresenter.onEventUnBind()
    }

    override fun doLogic() {
        // Pulls the current state from the presenter, which leaves the button unchanged when no
        // key info is available yet.
        joinPresenter.initStateLogic()
    }

    fun updateJoinButton(joinStatus: Int) {
        // Each known status makes the view visible, and any other value hides it. Not-started and
        // not-registered share the "我要上场" label and differ only in icon.
        when (joinStatus) {
            JoinViewPresenter.STATUS_ENOSTARTED -> {
                this.visibility = View.VISIBLE
                text.text = "我要上场"
                icon.setImageResource(1057292846)
            }
            JoinViewPresenter.STATUS_ENOREG -> {
                this.visibility = View.VISIBLE
                text.text = "我要上场"
                icon.setImageResource(R.drawable.cydemex_love_join)
            }
            JoinViewPresenter.STATUS_EREGED -> {
                this.visibility = View.VISIBLE
                text.text = "候场中"
                icon.setImageResource(R.drawable.cydemex_love_in_line)
            }
            JoinViewPresenter.STATUS_EONSEAT -> {
                this.visibility = View.VISIBLE
                text.text = "团战中"
                icon.setImageResource(R.drawable.cydemex_love_in_fight)
            }
            else -> {
                this.visibility = View.GONE
            }
        }
    }
}
