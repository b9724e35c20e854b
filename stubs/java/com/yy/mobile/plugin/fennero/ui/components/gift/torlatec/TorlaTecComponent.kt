// Stand-in for the platform's stream light component (fennero gift torlatec), a renderer not rebuilt:
// a plain strip that shows each stream light (sender, receiver, hits) for its time, one at a time.
package com.yy.mobile.plugin.fennero.ui.components.gift.torlatec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.yy.mobile.EventBus
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import streaminfo.StreamLightInfo

open class TorlaTecComponent : Component<MvpPresenter<MvpView>, MvpView>() {
    private var strip: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            strip = this
        }
    }

    /** Shows the stream light in its slot until its time (or 3 s) is over. */
    open fun handleReceiveTorlaTecEvent(event: StreamLightInfo) {
        val strip = strip ?: return
        val info = event.info ?: return
        val line = TextView(strip.context).apply {
            text = "${info.sendernickname} → ${info.recvernickname} x${event.currentHit}"
            setBackgroundColor(0xCC7E57C2.toInt())
            setTextColor(0xFFFFFFFF.toInt())
        }
        strip.addView(line)
        strip.postDelayed({ strip.removeView(line) }, if (event.delayTime > 0) event.delayTime else 3000L)
    }

    /** Posts the event on the host's bus. */
    fun postEvent(event: Any) {
        EventBus.getDefault().post(event)
    }
}
