/*
 * Builds the host-only menu item for going offline from the live broadcast. It takes its icon and
 * label from a LoveOfflineLiveAction and hands clicks to that action with the current activity. It
 * closes the delegate's target once the action reports it is finished.
 */
package com.cydemex.dreamer.usercontrol.views

import android.content.Context
import android.view.View
import com.yy.mobile.util.whenTrue
import com.yy.peiwan.util.ImageLoader
import com.cydemex.dreamer.room.menu.LoveOfflineLiveAction
import com.cydemex.dreamer.usercontrol.views.engagement.BaseEngagementOperaView
import com.yy.dreamer.bottomsheet.DismissCallback

/**
 * 下播
 */
class LoveOfflineLiveView(context: Context) : BaseEngagementOperaView(context) {

    private fun handleClick(action: LoveOfflineLiveAction, it: View) {
        // Inside let, it is the activity from the delegate, not the clicked view. With no
        // activity, the click does nothing.
        delegate?.provideActivity()?.let { action.onClick(it, it.supportFragmentManager, object : DismissCallback {
            override fun onClickFinished(newMode: Boolean) {
                delegate?.dismissTarget()
            }
        })}
    }

    init {
        //  直给静态下播的帮助类
        val loveOfflineLiveAction = LoveOfflineLiveAction()
        // 设置默认数据
        ImageLoader.load(icon, loveOfflineLiveAction.data.imageUrl)
        text.text = loveOfflineLiveAction.data.menuName
        setOnClickListener {
            handleClick(loveOfflineLiveAction, it)
        }

        // 刷新UI
        doLogic()
    }

    override fun doLogic() {
        // 仅主持人可见
        isLoginUserAsCompere().whenTrue {
            visibility = View.VISIBLE
            this
        } ?: run { visibility = View.GONE }
    }
}
