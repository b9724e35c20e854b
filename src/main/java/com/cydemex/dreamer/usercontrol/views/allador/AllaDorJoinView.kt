/*
 * Join button for the brawl, whose state is kept by AllaDorJoinViewPresenter. The view reports
 * clicks, asks the presenter to join and renders status codes through setupJoinBtnByStatus. The
 * presenter refreshes on doLogic and listens for events only between attachDelegate and
 * detachDelegate.
 */
package com.cydemex.dreamer.usercontrol.views.allador

import android.content.Context
import android.view.View
import com.duowan.cydemex.R
import com.yy.mobile.plugin.fennero.core.utils.DreamerStatReporter
import com.cydemex.dreamer.usercontrol.base.IUserOperaDelegate
import com.cydemex.dreamer.usercontrol.views.BaseOperaView

class AllaDorJoinView(context: Context) : BaseOperaView(context) {

    private val joinPresenter = AllaDorJoinViewPresenter(this)

    private fun handleClick(view: AllaDorJoinView, it: View) {
        // 按当前按钮状态上报点击
        when (view.joinPresenter.currentStatus()) {
            0 -> DreamerStatReporter.report("0006")
            1 -> DreamerStatReporter.report("0007")
            2 -> DreamerStatReporter.report("0004")
        }
        // The presenter's join receives the activity. With no activity, nothing joins, although
        // the report has already been sent.
        delegate?.provideActivity()?.let(view.joinPresenter::join)
    }

    init {
        setOnClickListener {
            handleClick(this, it)
        }
    }

    override fun attachDelegate(delegate: IUserOperaDelegate?) {
        super.attachDelegate(delegate)

        // 开启事件绑定
        joinPresenter.onEventBind()
    }

    override fun detachDelegate() {
        super.detachDelegate()

        // 解绑事件
        joinPresenter.onEventUnBind()
    }

    override fun doLogic() {
        joinPresenter.refresh()
    }

    /**
     * 主持人不显示上场按钮
     */
    fun hideForCompere() {
        visibility = View.GONE
    }

    /**
     * 设置上下麦按钮状态
     */
    fun setupJoinBtnByStatus(status: Int) {
        when (status) {
            0 -> { // 我要上场
                visibility = View.VISIBLE
                text.text = "我要上场"
                icon.setImageResource(R.drawable.cydemex_wo_yao_shang_wang)
            }
            1 -> { // 候场中
                visibility = View.VISIBLE
                text.text = "候场中"
                icon.setImageResource(R.drawable.cydemex_hou_chang)
            }
            2 -> { // 乱斗中
                visibility = View.VISIBLE
                text.text = "乱斗中"
                icon.setImageResource(R.drawable.cydemex_luan_dou)
            }
            // Same label as status 0, with a different icon.
            3 -> {
                visibility = View.VISIBLE
                text.text = "我要上场"
                icon.setImageResource(R.drawable.cydemex_wo_yao_shang_chang)
            }
            else -> {
                visibility = View.GONE
            }
        }
    }
}
