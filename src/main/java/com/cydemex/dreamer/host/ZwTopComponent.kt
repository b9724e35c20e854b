/*
 * Top layer that ties a LiveOverlayHost, looked up through DartsApi, to the fragment lifecycle.
 * The host's onCreate and onDestroy follow the fragment's own. The overlay is injected into
 * rl_top_component once the view exists and removed in onDestroyView. Each lookup may return null,
 * and then that step is skipped. Channel clears go to direct child fragments, as in the other
 * layers.
 */
package com.cydemex.dreamer.host

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.android.sniper.api.darts.DartsApi
import com.cydemex.mobile.arch.TopComponent
import app.dreamer.impl.LiveOverlayHost

open class ZwTopComponent : TopComponent(), ChannelClearContract.ChannelClearable {

    override fun onCreate(savedInstanceState: Bundle?) {
        LogInjectManager.info("Inject_ZwTopComponent", arrayOf<Any?>("onCreate", savedInstanceState))
        super.onCreate(savedInstanceState)
        DartsApi.getDartsNullable<LiveOverlayHost>(LiveOverlayHost::class.java)
            ?.onCreate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogInjectManager.info("Inject_ZwTopComponent", arrayOf<Any?>("onViewCreated", view, savedInstanceState))
        super.onViewCreated(view, savedInstanceState)
        // If rootView or rl_top_component is missing, the overlay is never injected, yet unInject
        // is still called in onDestroyView.
        rootView?.findViewById<RelativeLayout?>(R.id.rl_top_component)?.let {
            DartsApi.getDartsNullable<LiveOverlayHost>(LiveOverlayHost::class.java)
                ?.inject(this, it);
        }

    }

    /**
     * The mid container is placed in fl_open_game.
     */
    override fun getMidContainerId(): Int {
        LogInjectManager.info("Inject_ZwTopComponent", arrayOf<Any?>("getOpenGameContainerId"))
        return R.id.fl_open_game
    }

    override fun onDestroy() {
        LogInjectManager.info("Inject_ZwTopComponent", arrayOf<Any?>("onDestroy"))
        super.onDestroy()
        DartsApi.getDartsNullable<LiveOverlayHost>(LiveOverlayHost::class.java)
            ?.onDestroy()
    }

    override fun onDestroyView() {
        LogInjectManager.info("Inject_ZwTopComponent", arrayOf<Any?>("onDestroyView"))
        super.onDestroyView()
        DartsApi.getDartsNullable<LiveOverlayHost>(LiveOverlayHost::class.java)
            ?.unInject()
    }


    override fun onChannelClear() {
        LogInjectManager.info("Inject_ZwTopComponent", arrayOf<Any?>("onChannelClear"))
        for (fragment in childFragmentManager.fragments) {
            if (fragment is ChannelClearContract.ChannelClearable) {
                fragment.onChannelClear()
            }
        }
    }
}
