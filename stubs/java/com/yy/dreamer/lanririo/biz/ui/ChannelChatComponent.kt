// Stand-in for the live host's public chat component (com.yy.dreamer.lanririo.biz.ui), a host
// component that no registry serves: a fragment whose chat area shows, one text a line, the lines
// the plug-in adds to the host's public chat (IChannelChatApi) while it is shown; the room's
// subclass shows or hides it; it hears room slides as the host's slide service tells them.
package com.yy.dreamer.lanririo.biz.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.mobile.basemedia.api.template.LiveSlideListener
import com.yy.mobile.plugin.fennero.core.api.ChannelChatApi
import com.yy.mobile.plugin.fennero.core.api.IChannelChatApi
import com.yy.mobile.plugin.fennero.core.entity.ChannelMessage
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.yy.mobile.ylink.bridge.CoreApiManager

abstract class ChannelChatComponent : ChannelComponent(), LiveSlideListener {
    private var chatArea: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val area = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        chatArea = area
        (CoreApiManager.getInstance().getApi(IChannelChatApi::class.java) as? ChannelChatApi)?.setListener(object : ChannelChatApi.Listener {
            override fun onChannelMessage(message: ChannelMessage) {
                YYTaskExecutor.postToMainThread { showLine(message) }
            }
        })
        return area
    }

    override fun onDestroyView() {
        (CoreApiManager.getInstance().getApi(IChannelChatApi::class.java) as? ChannelChatApi)?.setListener(null)
        chatArea = null
        super.onDestroyView()
    }

    private fun showLine(message: ChannelMessage) {
        val area = chatArea ?: return
        val text = message.text ?: listOfNotNull(message.senderNick ?: message.nick?.takeIf { message.showNick }, message.receiverNick?.let { "→ $it" },
            if (message.giftAmount > 0) "x${message.giftAmount}" else null).joinToString(" ")
        area.addView(TextView(area.context).apply { this.text = text })
    }
}
