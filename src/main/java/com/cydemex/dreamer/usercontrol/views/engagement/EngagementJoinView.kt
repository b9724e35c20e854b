/*
 * A join entry whose look is driven by EngagementJoinViewPresenter. The view implements
 * EngagementView so the presenter can supply a status, hide it for the compere, or ask for the
 * activity. Presenter event binding follows the delegate: it binds on attach and unbinds on
 * detach. doLogic hands control to controller.start(), and clicks go to clickJoin.
 */
package com.cydemex.dreamer.usercontrol.views.engagement

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.duowan.cydemex.R
import com.cydemex.dreamer.usercontrol.base.IUserOperaDelegate

class EngagementJoinView(context: Context) : BaseEngagementOperaView(context), EngagementView {
    private val controller = EngagementJoinViewPresenter(this)
    init {
        setOnClickListener { controller.clickJoin() }
    }

    override fun attachDelegate(delegate: IUserOperaDelegate?) {
        super.attachDelegate(delegate)
        controller.onEventBind()
    }

    override fun detachDelegate() {
        super.detachDelegate()
        controller.onEventUnBind()
    }

    override fun doLogic() {
        controller.start()
    }

    /**
     * Returns null while no delegate is attached.
     */
    override fun getActivity(): FragmentActivity? {
        return delegate?.provideActivity()
    }

    /**
     * Statuses 0 and 3 share the label but use different icons, and any other status hides the
     * view. No branch sets VISIBLE, so once an unknown status hides the view, later calls here
     * keep it hidden.
     */
    override fun setupViewByStatus(status: Int) {
        when(status) {
            0 -> {
                text.text = "我要参加"
                icon.setImageResource(R.drawable.cydemex_join_engagement)
            }
            1 -> {
                text.text = "候场中"
                icon.setImageResource(R.drawable.cydemex_is_candidate)
            }
            2 -> {
                text.text = "约会中"
                icon.setImageResource(R.drawable.cydemex_is_engagement)
            }
            3 -> {
                text.text = "我要参加"
                icon.setImageResource(R.drawable.cydemex_apply_for)
            }
            else -> {
                visibility = View.GONE
            }
        }
    }

    /**
     * For the compere this entry is always hidden.
     */
    override fun setupViewIsCompere() {
        visibility = View.GONE
    }
}
