/*
 * Music menu entry whose click opens the channel's MeltaVo control panel through CoreApiManager
 * and then dismisses the delegate's target. doLogic shows the entry when isLoginUserAsCompere() is
 * true; otherwise it hides the entry and stops the live stream.
 */
package com.cydemex.dreamer.usercontrol.views

import livestream.LiveStreamService
import services.ServiceLocator
import android.content.Context
import android.view.View
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.mobile.plugin.fennero.core.api.IChannelMeltaVoApi
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.cydemex.dreamer.usercontrol.views.engagement.BaseEngagementOperaView

class MeltaVoView(context: Context) : BaseEngagementOperaView(context) {

    init {
        getIcon().setImageResource(R.drawable.love_menu_btn_music)
        getText().text = "音乐"

        setOnClickListener {
            LogInjectManager.info("Inject_MeltaVoView", arrayOf<Any?>("_init_\$lambda-1", this, it))
            getDelegate()?.provideActivity()?.let { activity ->
                CoreApiManager.getInstance().getApi(IChannelMeltaVoApi::class.java).showMeltaVoControlPanel(activity, activity.supportFragmentManager)
            }
            // Runs whether or not an activity was found to open the panel, so the menu still
            // closes.
            getDelegate()?.dismissTarget()
        }

        doLogic()
    }

    override fun doLogic() {
        LogInjectManager.info("Inject_MeltaVoView", arrayOf<Any?>("doLogic"))
        if (isLoginUserAsCompere()) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
            // Because init and every obtainOperaView call run doLogic, creating or refreshing this
            // entry for a non-compere user calls stopLive each time. Nothing happens if
            // ServiceLocator returns no LiveStreamService.
            ServiceLocator.get(LiveStreamService::class.java)?.let {
                it.stopLive()
            }
        }
    }

}
