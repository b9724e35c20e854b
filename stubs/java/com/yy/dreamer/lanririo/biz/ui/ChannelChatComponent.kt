// Stand-in for the live host's public chat component (com.yy.dreamer.lanririo.biz.ui), a host
// component that no registry serves: a fragment with an empty chat area that the room's subclass
// extends and shows or hides; it hears room slides as the host's slide service tells them.
package com.yy.dreamer.lanririo.biz.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.duowan.mobile.basemedia.api.template.LiveDataSlideListener
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent

abstract class ChannelChatComponent : ChannelComponent(), LiveDataSlideListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FrameLayout(inflater.context)
}
